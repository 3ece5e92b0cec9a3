/*
 * Moves the activity's selected sticker by one step, or drives a repeating move, depending on
 * mode. Modes 0, 2, 4 and 6 show the border of selectedView and call decY, incrY, decX or incrX on
 * it, but only when it is a StickerImage or an AutoTextView. Modes 1, 3 and 5, and any value above
 * 6, run the activity's pendingMove. While isMoving is true they then repost this same runner on
 * the activity's handler after 200 ms. The step therefore repeats every 200 ms until isMoving is
 * false.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.view.View;

import com.wellalia.cutebabypic.babystickers.mystickerview.imagesticker.StickerImage;
import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.AutoTextView;

public final class PortraitTaskRunner implements Runnable {
    /**
     * Values 0 to 6 pick a fixed case. Any other value falls to the default, which behaves like
     * the odd-numbered repeat cases rather than like a single step.
     */
    public final int mode;
    public final  PortraitActivity activity;
    public PortraitTaskRunner(
            PortraitActivity activity,
            int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
           case 0: {
               final PortraitActivity activity = this.activity;
               String TAG = activity.defaultFontToken;
               View selected = activity.selectedView;
               // instanceof is false for null, so with nothing selected this mode does nothing. A
               // selected view of any other type is also left untouched.
               if (selected instanceof StickerImage) {
                   ((StickerImage) selected).setBorderVisibility(true);
                   ((StickerImage) activity.selectedView).decY();
               } else if (selected instanceof AutoTextView) {
                   ((AutoTextView) selected).setBorderVisibility(true);
                   ((AutoTextView) activity.selectedView).decY();
               }
                return;
            }
            case 1: {
                final PortraitActivity activity = this.activity;
                // pendingMove runs before isMoving is checked. A runner posted once therefore
                // moves at least once, even if isMoving was already false when it ran.
                activity.pendingMove.run();
                if (activity.isMoving) {
                    // Reposting this same Runnable every 200 ms makes a repeat loop. It ends only
                    // when isMoving is false at the next run.
                    activity.handler.postDelayed(this, 200);
                }
                return;
            }
            case 2: {
                final PortraitActivity activity = this.activity;
                View selected = activity.selectedView;
                // Same pattern as mode 0, but the step is incrY. The border is shown before the
                // move so the selection stays visible while it shifts.
                if (selected instanceof StickerImage) {
                    ((StickerImage) selected).setBorderVisibility(true);
                    ((StickerImage) activity.selectedView).incrY();
                } else if (selected instanceof AutoTextView) {
                    ((AutoTextView) selected).setBorderVisibility(true);
                    ((AutoTextView) activity.selectedView).incrY();
                }
                return;
            }
            case 3: {
                final PortraitActivity activity = this.activity;
                // Same repeat loop as mode 1: run pendingMove, then repost after 200 ms while
                // isMoving holds.
                activity.pendingMove.run();
                String TAG = activity.defaultFontToken;
                if (activity.isMoving) {
                    activity.handler.postDelayed(this, 200);
                }
                return;
            }
            case 4: {
                final PortraitActivity activity = this.activity;
                View selected = activity.selectedView;
                // Same pattern as mode 0, with decX as the step.
                if (selected instanceof StickerImage) {
                    ((StickerImage) selected).setBorderVisibility(true);
                    ((StickerImage) activity.selectedView).decX();
                } else if (selected instanceof AutoTextView) {
                    ((AutoTextView) selected).setBorderVisibility(true);
                    ((AutoTextView) activity.selectedView).decX();
                }
                return;
            }
            case 5: {
                final PortraitActivity activity = this.activity;
                String TAG = activity.defaultFontToken;
                // Same repeat loop as modes 1 and 3.
                activity.pendingMove.run();
                if (activity.isMoving) {
                    activity.handler.postDelayed(this, 200);
                }
                return;
            }
            case 6: {
                final PortraitActivity activity = this.activity;
                View selected = activity.selectedView;
                // Same pattern as mode 0, with incrX as the step.
                if (selected instanceof StickerImage) {
                    ((StickerImage) selected).setBorderVisibility(true);
                    ((StickerImage) activity.selectedView).incrX();
                } else if (selected instanceof AutoTextView) {
                    ((AutoTextView) selected).setBorderVisibility(true);
                    ((AutoTextView) activity.selectedView).incrX();
                }
                return;
            }
            // Any mode that is not 0 to 6 lands here and repeats pendingMove like the odd cases.
            default: {
                final PortraitActivity activity = this.activity;
                activity.pendingMove.run();
                if (activity.isMoving) {
                    activity.handler.postDelayed(this, 200);
                }
                return;
            }
        }
    }
}
