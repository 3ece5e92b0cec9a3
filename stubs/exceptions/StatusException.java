// Stand-in for the Play Core review exception (not served here): a failed review request with
// its Status.
package exceptions;

import com.google.android.gms.common.api.Status;

/**
 * A review request failure carrying the Status (code and message).
 */
public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }

    public int getErrorCode() {
        return status.getStatusCode();
    }
}
