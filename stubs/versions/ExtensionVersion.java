// Stand-in for androidx.privacysandbox.ads.adservices's AdServicesInfo (privacysandbox ads-adservices),
// which is not served.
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
