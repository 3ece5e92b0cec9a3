// Stand-in for androidx.privacysandbox.ads.adservices.measurement.DeletionRequest (privacysandbox
// ads-adservices), which is not served.
package attribution;

/** A measurement request; the stand-in carries no fields. */
public class DeletionRequest {
}
