package consent;

import com.google.android.ump.FormError;

/** Told that consent gathering has finished; formError is null when it went without error. */
public interface OnConsentGatheringCompleteListener {
    void consentGatheringComplete(FormError formError);
}
