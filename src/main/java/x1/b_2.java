package x1;

import com.google.android.ump.FormError;

/** Told that consent gathering has finished; formError is null when it went without error. */
public interface b_2 {
    void consentGatheringComplete(FormError formError);
}
