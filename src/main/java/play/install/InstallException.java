/*
 * Exception for install failures, built either from a raw error code or from a ready Status. The
 * code constructor formats the status message from the code plus a description looked up in two
 * shared maps, and rejects code 0.
 */
package play.install;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import errors.InstallErrors;

import java.util.HashMap;
import java.util.Locale;

public final class InstallException extends ApiException {

    /** Creates the exception from an install error code. */
    public InstallException(int errorCode) {
        super(new Status(errorCode, String.format(Locale.getDefault(), "Install Error(%d): %s", errorCode, describe(errorCode))));
        // The check runs after super, so the message is already formatted when code 0 is rejected.
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    /**
     * Wraps the given Status unchanged, with no zero check.
     */
    public InstallException(Status status) {
        super(status);
    }

    // Description and documentation link for a known code, or an empty string.
    private static String describe(int errorCode) {
        HashMap descriptions = InstallErrors.descriptions;
        Integer code = errorCode;
        HashMap names;
        // Both maps must hold the code; otherwise the description is empty, giving a message such
        // as "Install Error(5): ".
        if (descriptions.containsKey(code) && (names = InstallErrors.names).containsKey(code)) {
            return (String) descriptions.get(code)
                    + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#"
                    + (String) names.get(code) + ")";
        }
        return "";
    }
}
