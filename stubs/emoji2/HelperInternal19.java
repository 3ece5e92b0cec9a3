// Stand-in for EmojiEditTextHelper.HelperInternal19 of androidx.emoji2 (emoji2-views-helper 1.2.0),
// which is served but keeps that class package-private, so CallbackDispatcher can't construct it.
package emoji2;

import android.widget.EditText;

/** Emoji handling of one EditText; the stand-in keeps the view and changes nothing. */
public class HelperInternal19 {
    public final EditText editText;

    public HelperInternal19(EditText editText) {
        this.editText = editText;
    }
}
