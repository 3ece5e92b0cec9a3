package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import dialogparams.DialogParams;

/**
 * Collects the dialog's texts and listeners in params, then builds an alert dialog from them.
 */
public final class DialogBuilder {
    public final Context context;
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        return new AlertDialog.Builder(context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setNegativeButton(params.negativeText, params.negativeListener)
                .create();
    }
}
