// Stand-in for MultiDex's IS_VM_MULTIDEX_CAPABLE of androidx.multidex 2.0.1, which is served but
// keeps that flag private; the install itself goes through the served MultiDex.install.
package dexloader;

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
}
