package errors;

import com.google.android.gms.ads.AdError;

/**
 * Why an ad failed to show: the SDK's error, with its message kept next to it.
 */
public final class AdFailure {
    public final AdError error;
    public final String message;

    public AdFailure(AdError error) {
        this.error = error;
        this.message = error.getMessage();
    }
}
