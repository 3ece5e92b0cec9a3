// Stand-in for EmojiEditTextHelper.HelperInternal19 of androidx.emoji2 (emoji2-views-helper 1.2.0),
// which is served but keeps that class package-private, so CallbackDispatcher can't construct it.
package adactions;

import android.widget.EditText;

/** Emoji handling of one EditText; the stand-in keeps the view and changes nothing. */
public class AdCompletionAction {
    public final EditText editText;

    public AdCompletionAction(EditText editText) {
        this.editText = editText;
    }
}
