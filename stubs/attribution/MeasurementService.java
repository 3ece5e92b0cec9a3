// Stand-in for androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
// (privacysandbox ads-adservices), which is not served.
package attribution;

import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

/** Attribution measurement service; the stand-in reports the API as disabled and records nothing. */
public class MeasurementService {
    public final Context context;

    public MeasurementService(Context context) {
        this.context = context;
    }

    /** 0: the measurement API is disabled. */
    public int getMeasurementApiStatus() {
        return 0;
    }

    public void registerSource(Uri attributionSource, InputEvent inputEvent) {
    }

    public void registerTrigger(Uri trigger) {
    }
}
