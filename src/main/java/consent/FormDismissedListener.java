package consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/** Ends consent gathering when the consent form is dismissed, or was not needed. */
public final class FormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final OnConsentGatheringCompleteListener listener;

    public FormDismissedListener(OnConsentGatheringCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        listener.consentGatheringComplete(formError);
    }
}
