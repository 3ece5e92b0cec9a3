package listeners;

import android.view.View;

import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.AutoTextView;

/**
 * Click listener whose action is picked by type. Type 4: the edit icon of a text sticker
 * (target is the AutoTextView), which opens the text editor for that sticker.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ClickDispatcher(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 4:
                AutoTextView.forwardEditClick((AutoTextView) target, view);
                return;
            default:
        }
    }
}
