// Stand-in for facebook-core's FetchedAppSettings, whose field form the code reads.
package appsettings;

/** App settings fetched from the server; g tells whether the feature is on. */
public class FetchedAppSettings {
    public final boolean g;

    public FetchedAppSettings(boolean g) {
        this.g = g;
    }
}
