// Stand-in for EmojiEditTextHelper's helper of androidx.emoji2 (emoji2), which is not served.
package adactions;

import android.widget.EditText;

/** Emoji handling of one EditText; the stand-in keeps the view and changes nothing. */
public class AdCompletionAction {
    public final EditText editText;

    public AdCompletionAction(EditText editText) {
        this.editText = editText;
    }
}
