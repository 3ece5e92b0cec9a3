package dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain dialog in the given theme, used as the splash screen's loading dialog.
 */
public final class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
