/*
 * Moves the selected sticker one step, or repeats a scroll on the square editor, depending on
 * mode. Modes 0, 2, 4 and 6 show the border of the selected image or text sticker and nudge it
 * with decY, incrY, decX or incrX; any other view type is left alone. Modes 1, 3 and 5, and any
 * value above 6, run the activity's pendingScroll. While the holding flag is still set, they post
 * themselves again on holdHandler every 200 ms. That gives a press-and-hold repeat until the touch
 * listener clears the flag and removes the callback.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import com.wellalia.cutebabypic.babystickers.mystickerview.imagesticker.StickerImage;
import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.AutoTextView;

public final class StickerNudgeRunnable implements Runnable {
    /**
     * Values are not range-checked, so any value above 6 takes the repeating-scroll branch.
     */
    public final int mode;
    public final SquareActivity activity;

    public StickerNudgeRunnable(SquareActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // The border is shown before the move so the nudged sticker is visible. A null or
                // other view matches neither instanceof check, and nothing happens.
                if (activity.selectedView instanceof StickerImage) {
                    ((StickerImage)activity.selectedView).setBorderVisibility(true);
                    ((StickerImage)activity.selectedView).decY();
                } else if (activity.selectedView instanceof AutoTextView) {
                    ((AutoTextView)activity.selectedView).setBorderVisibility(true);
                    ((AutoTextView)activity.selectedView).decY();
                }
                break;
            }
            case 1:
                // The scroll runs first, and the repost happens only if holding is still true. For
                // example, a hold that lasts 650 ms after this run gives about three more runs, at
                // 200, 400 and 600 ms.
                activity.pendingScroll.run();
                if (activity.holding) {
                    this.activity.holdHandler.postDelayed(StickerNudgeRunnable.this, 200);
                }
                break;
            case 2:
                if (activity.selectedView instanceof StickerImage) {
                    ((StickerImage)activity.selectedView).setBorderVisibility(true);
                    ((StickerImage)activity.selectedView).incrY();
                } else if (activity.selectedView instanceof AutoTextView) {
                    ((AutoTextView)activity.selectedView).setBorderVisibility(true);
                    ((AutoTextView)activity.selectedView).incrY();
                }
                break;
            case 3: {
                activity.pendingScroll.run();
                if (activity.holding) {
                    this.activity.holdHandler.postDelayed(StickerNudgeRunnable.this, 200);
                }
                break;
            }
            case 4:
                if (activity.selectedView instanceof StickerImage) {
                    ((StickerImage)activity.selectedView).setBorderVisibility(true);
                    ((StickerImage)activity.selectedView).decX();
                } else if (activity.selectedView instanceof AutoTextView) {
                    ((AutoTextView)activity.selectedView).setBorderVisibility(true);
                    ((AutoTextView)activity.selectedView).decX();
                }
                break;
            case 5: {
                activity.pendingScroll.run();
                if (activity.holding) {
                    this.activity.holdHandler.postDelayed(StickerNudgeRunnable.this, 200);
                }
                break;
            }
            case 6:
                if (activity.selectedView instanceof StickerImage) {
                    ((StickerImage)activity.selectedView).setBorderVisibility(true);
                    ((StickerImage)activity.selectedView).incrX();
                } else if (activity.selectedView instanceof AutoTextView) {
                    ((AutoTextView)activity.selectedView).setBorderVisibility(true);
                    ((AutoTextView)activity.selectedView).incrX();
                }
                break;
            default:
                activity.pendingScroll.run();
                if (activity.holding) {
                    this.activity.holdHandler.postDelayed(StickerNudgeRunnable.this, 200);
                }
                break;
        }
    }
}
