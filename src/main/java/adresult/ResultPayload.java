package adresult;

/** The result an ad callback receives in ViewUtils.onResult; the code reads nothing from it. */
public class ResultPayload {
}
