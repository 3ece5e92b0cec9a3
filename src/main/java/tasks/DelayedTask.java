package tasks;

import com.wellalia.cutebabypic.babystickers.activities.TextConfirmClickListener;
import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.AutoTextView;

/**
 * Work posted to run a little later, picked by type. Type 16: after a new text sticker of the
 * auto-cut screen is laid out, fill it again with the screen's current texture (owner is the
 * TextConfirmClickListener, target the AutoTextView).
 */
public final class DelayedTask implements Runnable {
    public final Object owner;
    public final Object target;
    public final int type;
    public final boolean flag;

    public DelayedTask(Object owner, Object target, int type, boolean flag) {
        this.owner = owner;
        this.target = target;
        this.type = type;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (type) {
            case 16: {
                AutoTextView textView = (AutoTextView) target;
                textView.setTexture(((TextConfirmClickListener) owner).activity.textureBitmap);
                textView.invalidate();
                return;
            }
            default:
        }
    }
}
