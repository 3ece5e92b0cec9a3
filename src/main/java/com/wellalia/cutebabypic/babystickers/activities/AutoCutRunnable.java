/*
 * One Runnable type does several jobs for the cut-out editor, chosen by the mode passed in. Mode 0
 * loads a screen-sized preview bitmap and then hands off to the UI thread. Modes 1, 3, 5 and 7
 * step the selected sticker by decreasing Y, increasing Y, decreasing X or increasing X. Modes 2,
 * 4, 6 and any other value run the activity's pending action and repost themselves on the UI
 * handler every 200 ms while the processing flag stays set. They stop only when that flag is
 * cleared.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.view.View;

import com.wellalia.cutebabypic.babystickers.mystickerview.imagesticker.StickerImage;
import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.AutoTextView;

import imaging.BitmapLoader;
import tasks.PostedTask;

import java.io.IOException;

public final class AutoCutRunnable implements Runnable {

    public final int mode;
    public final AutoCutActivity activity;

    public AutoCutRunnable(AutoCutActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                AutoCutActivity act = activity;
                try {
                    // Decodes the shared image scaled to the screen size, and the result is posted
                    // back with runOnUiThread, so this mode is meant to run off the main thread.
                    // If decoding throws, previewBitmap keeps its earlier value.
                    act.previewBitmap = BitmapLoader.loadScaled(act, act.shareUri, act.screenWidth, act.screenHeight);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Task code 15 continues the work on the UI thread whether or not the load
                // succeeded.
                act.runOnUiThread(new PostedTask(this, 15));
                break;
            }
            case 1: {
                AutoCutActivity act = activity;
                String label = act.marker;
                View view = act.selectedView;
                // Only StickerImage and AutoTextView selections can move, so a null or other
                // selected view leaves everything unchanged. The border is turned on before each
                // step, so a moved item always shows its frame.
                if (view instanceof StickerImage) {
                    ((StickerImage) view).setBorderVisibility(true);
                    ((StickerImage) act.selectedView).decY();
                } else if (view instanceof AutoTextView) {
                    ((AutoTextView) view).setBorderVisibility(true);
                    ((AutoTextView) act.selectedView).decY();
                }
                break;
            }
            case 2: {
                AutoCutActivity act = activity;
                // The first call runs at once and each repost runs it again after 200 ms. While
                // isProcessing stays true, the action repeats about five times a second (1000 /
                // 200). Clearing the flag stops the chain after the current run.
                act.pendingAction.run();
                if (act.isProcessing) {
                    act.uiHandler.postDelayed(this, 200L);
                }
                break;
            }
            case 3: {
                AutoCutActivity act = activity;
                View view = act.selectedView;
                if (view instanceof StickerImage) {
                    ((StickerImage) view).setBorderVisibility(true);
                    ((StickerImage) act.selectedView).incrY();
                } else if (view instanceof AutoTextView) {
                    ((AutoTextView) view).setBorderVisibility(true);
                    ((AutoTextView) act.selectedView).incrY();
                }
                break;
            }
            case 4: {
                AutoCutActivity act = activity;
                // Same repeating loop as mode 2.
                act.pendingAction.run();
                String label = act.marker;
                if (act.isProcessing) {
                    act.uiHandler.postDelayed(this, 200L);
                }
                break;
            }
            case 5: {
                AutoCutActivity act = activity;
                View view = act.selectedView;
                if (view instanceof StickerImage) {
                    ((StickerImage) view).setBorderVisibility(true);
                    ((StickerImage) act.selectedView).decX();
                } else if (view instanceof AutoTextView) {
                    ((AutoTextView) view).setBorderVisibility(true);
                    ((AutoTextView) act.selectedView).decX();
                }
                break;
            }
            case 6: {
                AutoCutActivity act = activity;
                String label = act.marker;
                act.pendingAction.run();
                if (act.isProcessing) {
                    act.uiHandler.postDelayed(this, 200L);
                }
                break;
            }
            case 7: {
                AutoCutActivity act = activity;
                View view = act.selectedView;
                if (view instanceof StickerImage) {
                    ((StickerImage) view).setBorderVisibility(true);
                    ((StickerImage) act.selectedView).incrX();
                } else if (view instanceof AutoTextView) {
                    ((AutoTextView) view).setBorderVisibility(true);
                    ((AutoTextView) act.selectedView).incrX();
                }
                break;
            }
            default: {
                AutoCutActivity act = activity;
                act.pendingAction.run();
                if (act.isProcessing) {
                    act.uiHandler.postDelayed(this, 200L);
                }
                break;
            }
        }
    }
}
