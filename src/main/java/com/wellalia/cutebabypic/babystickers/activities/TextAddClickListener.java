/*
 * Applies the text editor's current settings when its confirm button is clicked: it either creates
 * a new AutoTextView sticker or updates the selected one, then dismisses the editor dialog. It
 * reads PortraitActivity state set elsewhere, including SeekBarChangeHandler: previewText,
 * textColor, the alignment index pendingTab, the colorChanged, strokeChanged and shadowChanged
 * flags, the font, fillMode and textureBitmap. Each flag it consumes is cleared. editingText
 * chooses between creating and updating.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.wellalia.cutebabypic.babystickers.R;
import com.wellalia.cutebabypic.babystickers.models.LayerlistModel;
import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.AutoTextView;
import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.TextStickerInfo;

import utils.AppUtils;

public final class TextAddClickListener implements View.OnClickListener {
    public final PortraitActivity activity;
    public final ImageView colorIconA;
    public final ImageView colorIconB;
    public final ImageView colorIconC;
    public final ImageView colorIconD;

    public TextAddClickListener(
            PortraitActivity activity,
            ImageView colorIconA,
            ImageView colorIconB,
            ImageView colorIconC,
            ImageView colorIconD
    ) {

        this.activity = activity;
        this.colorIconA = colorIconA;
        this.colorIconB = colorIconB;
        this.colorIconC = colorIconC;
        this.colorIconD = colorIconD;
    }

    @Override
    public void onClick(View view) {
        // -1 as an ARGB int is opaque white, so all four icons are tinted white on every click,
        // including when the text is empty.
        this.colorIconA.setColorFilter(-1);
        this.colorIconB.setColorFilter(-1);
        this.colorIconC.setColorFilter(-1);
        this.colorIconD.setColorFilter(-1);
        PortraitActivity activity = this.activity;
        String TAG = activity.defaultFontToken;
        TAG = activity.textColor;
        // Empty text only shows a toast and leaves the stickers unchanged, but the dialog is still
        // dismissed at the end.
        if (activity.previewText.getText().toString().equals("")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.enter_text_), Toast.LENGTH_SHORT).show();
        } else if (!activity.editingText) {
            AutoTextView textSticker = new AutoTextView(activity);
            TextStickerInfo textStickerInfo = new TextStickerInfo();
            textStickerInfo.setText(activity.previewText.getText().toString());
            textStickerInfo.setFont_family("SofiaProBold.ttf");
            textStickerInfo.setText_id("000");
            // New stickers start at position 200,200 with no rotation and id 000. The font starts
            // as SofiaProBold unless fontChanged replaces it below.
            textStickerInfo.setTxt_x_pos("200");
            textStickerInfo.setTxt_y_pos("200");
            textStickerInfo.setTxt_rotation("0");
            // pendingTab 0 centres the text, 1 aligns it left, and any other value aligns it
            // right.
            if (activity.pendingTab == 0) {
                textStickerInfo.setTxt_align("center");
            } else if (activity.pendingTab == 1) {
                textStickerInfo.setTxt_align("left");
            } else {
                textStickerInfo.setTxt_align("right");
            }
            // The colour is textColor either way; this branch only decides whether colorChanged
            // needs clearing.
            if (activity.colorChanged) {
                TAG = activity.textColor;
                textStickerInfo.setTxt_color(TAG);
                activity.colorChanged = false;
            } else {
                textStickerInfo.setTxt_color(activity.textColor);
            }
            if (activity.strokeChanged) {
                // Width and height are stored only when progress is above 40, as twice the
                // progress; for example, 50 gives 100. At 40 or below, the info keeps whatever
                // values TextStickerInfo already holds.
                if (activity.textSizeBar.getProgress() > 40) {
                    textStickerInfo.setTxt_height(String.valueOf(activity.textSizeBar.getProgress() * 2));
                    textStickerInfo.setTxt_width(String.valueOf(activity.textSizeBar.getProgress() * 2));
                }
                activity.strokeChanged = false;
            }
            if (activity.shadowChanged) {
                textSticker.setTextShadowColor(activity.shadow);
                activity.shadowChanged = false;
            }
            if (activity.fontChanged) {
                textStickerInfo.setFont_family(activity.currentTypeface.getString());
            }
            // fillMode 0 means a plain colour. Any other value applies textureBitmap and then
            // posts two TextureUpdateRunnable refreshes: one after 500 ms on a new Handler, and
            // one through runOnUiThread.
            if (activity.fillMode == 0) {
                textStickerInfo.setTxt_color(activity.textColor);
                textSticker.setTextInfo(textStickerInfo, false);
            } else {
                textSticker.setTextInfo(textStickerInfo, false);
                textSticker.setTexture(activity.textureBitmap);
                Handler handler = new Handler();
                handler.postDelayed(new TextureUpdateRunnable(this,textSticker,0), 500);
                activity.runOnUiThread(new TextureUpdateRunnable(this,textSticker,1));
            }
            // Shadow and size are applied to every new sticker, whether or not the flags are set,
            // with size as progress × 4; for example, 25 gives 100. The text info is then set once
            // more after them.
            textSticker.setTextShadowColor(activity.shadow);
            textSticker.setTextSize(activity.textSizeBar.getProgress() * 4);
            textSticker.setTextInfo(textStickerInfo, false);
            textSticker.setBorderVisibility(false);
            textSticker.setOnTouchCallbackListener(activity);
            int canvasSize = AppUtils.canvasSize;
            // The sticker is bounded by a square of canvasSize by canvasSize.
            textSticker.setMainLayoutWH(canvasSize, canvasSize);
            activity.stickerContainer.addView(textSticker);
            activity.editingText = false;
            // A layer entry is appended and the adapter notified so the layer list shows the new
            // text, and nextButton becomes visible once a text has been added.
            activity.layerList.add(new LayerlistModel(textSticker, activity.previewText.getText().toString(), activity.currentTypeface.getString(), false, true, 1));
            activity.layerAdapter.notifyDataSetChanged();
            activity.nextButton.setVisibility(View.VISIBLE);
            textSticker.invalidate();
        } else if (activity.selectedView instanceof AutoTextView) {
            new TextStickerInfo();
            // The info object from the view is changed in place and then set back on the same view
            // below.
            TextStickerInfo textInfo = ((AutoTextView) activity.selectedView).getTextInfo();
            textInfo.setText(activity.previewText.getText().toString());
            if (activity.pendingTab == 0) {
                textInfo.setTxt_align("center");
            } else if (activity.pendingTab == 1) {
                textInfo.setTxt_align("left");
            } else {
                textInfo.setTxt_align("right");
            }

            // Unlike the add path, text size here changes only when strokeChanged is set.
            if (activity.strokeChanged) {
                ((AutoTextView) activity.selectedView).setTextSize(activity.textSizeBar.getProgress() * 4);

                if (activity.textSizeBar.getProgress() > 40) {
                    textInfo.setTxt_height(String.valueOf(activity.textSizeBar.getProgress() * 2));
                    textInfo.setTxt_width(String.valueOf(activity.textSizeBar.getProgress() * 2));
                }
                activity.strokeChanged = false;
            }

            if (activity.colorChanged) {
                TAG = activity.textColor;
                textInfo.setTxt_color(TAG);
                activity.colorChanged = false;
            }


            if (activity.shadowChanged) {
                ((AutoTextView) activity.selectedView).setTextShadowColor(activity.shadow);
                activity.shadowChanged = false;
            }
            if (activity.fontChanged) {
                textInfo.setFont_family(activity.currentTypeface.getString());
            }
            // The colour is reapplied only in fillMode 0. In texture mode, this path sets the
            // texture but posts no refresh runnables.
            if (activity.fillMode == 0) {
                textInfo.setTxt_color(activity.textColor);
                ((AutoTextView) activity.selectedView).setTextInfo(textInfo, false);

            } else {
                ((AutoTextView) activity.selectedView).setTextInfo(textInfo, false);
                ((AutoTextView) activity.selectedView).setTexture(activity.textureBitmap);
            }
            activity.editingText = false;
        }


        // Runs on every path, including the empty-text toast and a non-text selection.
        activity.editorDialog.dismiss();


    }
}
