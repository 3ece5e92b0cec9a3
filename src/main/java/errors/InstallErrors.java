/*
 * Fills two lookup tables once, at class load: the static block calls add for each Play install
 * error code, and add stores its name and description under that code in both maps.
 */
package errors;

import com.google.android.play.core.install.model.InstallErrorCode;

import java.util.HashMap;

/** Description and constant name of each Play install error code. */
public final class InstallErrors {

    /**
     * A code with no entry returns null from get, so callers need their own fallback text.
     */
    public static final HashMap<Integer, String> descriptions = new HashMap<>();
    public static final HashMap<Integer, String> names = new HashMap<>();

    static {
        add(InstallErrorCode.ERROR_UNKNOWN, "ERROR_UNKNOWN", "An unknown error occurred.");
        add(InstallErrorCode.ERROR_API_NOT_AVAILABLE, "ERROR_API_NOT_AVAILABLE", "The API is not available on this device.");
        add(InstallErrorCode.ERROR_INVALID_REQUEST, "ERROR_INVALID_REQUEST", "The request that was sent by the app is malformed.");
        add(InstallErrorCode.ERROR_INSTALL_UNAVAILABLE, "ERROR_INSTALL_UNAVAILABLE", "The install is unavailable to this user or device.");
        add(InstallErrorCode.ERROR_INSTALL_NOT_ALLOWED, "ERROR_INSTALL_NOT_ALLOWED", "The download/install is not allowed, due to the current device state (e.g. low battery, low disk space, ...).");
        add(InstallErrorCode.ERROR_DOWNLOAD_NOT_PRESENT, "ERROR_DOWNLOAD_NOT_PRESENT", "The install/update has not been (fully) downloaded yet.");
        // This entry uses the literal -8 rather than a library constant; the maps match on the int
        // value alone, so it is found whenever the reported code is -8.
        add(-8, "ERROR_INSTALL_IN_PROGRESS", "The install is already in progress and there is no UI flow to resume.");
        add(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND, "ERROR_PLAY_STORE_NOT_FOUND", "The Play Store app is either not installed or not the official version.");
        add(InstallErrorCode.ERROR_APP_NOT_OWNED, "ERROR_APP_NOT_OWNED", "The app is not owned by any user on this device. An app is \"owned\" if it has been acquired from Play.");
        add(InstallErrorCode.ERROR_INTERNAL_ERROR, "ERROR_INTERNAL_ERROR", "An internal error happened in the Play Store.");
    }

    /**
     * If two codes share a value, the later call replaces both the name and the description of the
     * earlier one.
     */
    private static void add(int code, String name, String description) {
        descriptions.put(code, description);
        names.put(code, name);
    }
}
