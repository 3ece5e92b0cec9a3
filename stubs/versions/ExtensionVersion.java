// Stand-in for AdServicesInfo of androidx.privacysandbox.ads (ads-adservices 1.0.0-beta05), which is
// served but keeps it in its package internal (androidx.privacysandbox.ads.adservices.internal,
// restricted to the library) and names getVersion version there.
package versions;

import android.os.Build;
import android.os.ext.SdkExtensions;

/** The AdServices extension version of the device. */
public final class ExtensionVersion {
    public static final ExtensionVersion INSTANCE = new ExtensionVersion();

    /** The AdServices extension level from API 30 on, else 0. */
    public int getVersion() {
        return Build.VERSION.SDK_INT >= 30 ? SdkExtensions.getExtensionVersion(1000000) : 0;
    }
}
