// Stand-in for MeasurementManager.Api33Ext5Impl of androidx.privacysandbox.ads (ads-adservices
// 1.0.0-beta05), which is served but keeps that class package-private and makes its calls suspend
// functions, where the app's continuations call them directly.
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
