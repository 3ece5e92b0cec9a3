package dialogparams;

import android.content.DialogInterface;

/**
 * Texts and button listeners that DialogBuilder puts into its alert dialog.
 */
public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
