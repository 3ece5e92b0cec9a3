/*
 * Applies the activity's current texture bitmap to an AutoTextView, and is built by
 * TextAddClickListener with an action code. Action 0 invalidates, then sets the texture three
 * times with an invalidate after the second set. Any other code sets it twice and invalidates
 * once. The bitmap is read from the activity when run executes, not when the runnable is created,
 * so it picks up the latest texture.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.graphics.Bitmap;

import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.AutoTextView;

public final class TextureUpdateRunnable implements Runnable {
    public final TextAddClickListener owner;
    public final int action;
    public final AutoTextView textView;

    public TextureUpdateRunnable(TextAddClickListener owner, AutoTextView textView, int action) {
        this.action = action;
        this.owner = owner;
        this.textView = textView;
    }

    @Override
    public final void run() {
        switch(this.action) {
            case 0:
                this.textView.invalidate();
                this.textView.setTexture(this.owner.activity.textureBitmap);
                this.textView.setTexture(this.owner.activity.textureBitmap);
                this.textView.invalidate();
                this.textView.setTexture(this.owner.activity.textureBitmap);
                break;
            default:
                // Read once into a local for the first set, then read again from the activity for
                // the second.
                Bitmap texture = this.owner.activity.textureBitmap;
                this.textView.setTexture(texture);
                this.textView.setTexture(this.owner.activity.textureBitmap);
                this.textView.invalidate();
        }

    }
}
