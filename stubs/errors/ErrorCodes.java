// Stand-in for the error code tables of Play In-App Review 2.0.1, which is served but keeps them
// private (review.model.zza).
package errors;

import java.util.HashMap;

/**
 * Review error codes: their messages and their constant names.
 */
public final class ErrorCodes {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> codeNames = new HashMap<>();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        codeNames.put(-1, "PLAY_STORE_NOT_FOUND");
        messages.put(-100, "Unknown error.");
        codeNames.put(-100, "INTERNAL_ERROR");
    }

    private ErrorCodes() {
    }
}
