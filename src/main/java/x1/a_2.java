package x1;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/** Ends consent gathering when the consent form is dismissed, or was not needed. */
public final class a_2 implements ConsentForm.OnConsentFormDismissedListener {
    public final b_2 listener;

    public a_2(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        listener.consentGatheringComplete(formError);
    }
}
