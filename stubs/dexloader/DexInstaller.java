// Stand-in for androidx.multidex.MultiDex (multidex), which is not served. Every runtime this app
// supports (ART, API 21 and up) loads the secondary dex files itself.
package dexloader;

import android.content.Context;

import java.io.File;

public final class DexInstaller {
    /** As MultiDex decides it: a VM whose version is 2.1 or later loads secondary dex files itself. */
    public static final boolean isVmMultidexCapable = isCapable(System.getProperty("java.vm.version"));

    private DexInstaller() {
    }

    static boolean isCapable(String vmVersion) {
        if (vmVersion == null) {
            return false;
        }
        String[] parts = vmVersion.split("[^0-9]+");
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 && !parts[1].isEmpty() ? Integer.parseInt(parts[1]) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Only reached on a VM without multidex support, which this app does not run on. */
    public static void install(Context context, File sourceApk, File dataDir) {
        throw new UnsupportedOperationException("This VM cannot load secondary dex files.");
    }
}
