// Stand-in for androidx.privacysandbox.ads.adservices.measurement.WebTriggerRequest (privacysandbox
// ads-adservices), which is not served.
package attribution;

/** A measurement request; the stand-in carries no fields. */
public class WebTriggerRequest {
}
