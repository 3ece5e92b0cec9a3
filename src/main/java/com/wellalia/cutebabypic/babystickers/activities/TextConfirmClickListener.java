/*
 * Applies the text dialog's settings on the auto-cut screen when it is confirmed, either creating
 * a new text sticker or updating the selected one. First it resets the four tool icons to a white
 * tint. Empty text shows a toast. Otherwise a TextStickerInfo is built from the dialog's
 * alignment, colour, size, shadow and font choices, and a new AutoTextView is added to the canvas
 * and layer list; in editing mode the selected AutoTextView's info is rewritten instead. One-shot
 * flags on the activity are cleared after use, and the dialog is dismissed on every path.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.wellalia.cutebabypic.babystickers.models.LayerlistModel;
import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.AutoTextView;
import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.TextStickerInfo;

import tasks.DelayedTask;
import utils.AppUtils;

public final class TextConfirmClickListener implements View.OnClickListener {
    public final AutoCutActivity activity;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;

    public TextConfirmClickListener(AutoCutActivity autoCutActivity, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon) {
        activity = autoCutActivity;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
    }

    @Override
    public final void onClick(View view) {

        // A colour of -1 is the ARGB int 0xFFFFFFFF, so each icon is tinted opaque white.
        firstIcon.setColorFilter(-1);
        secondIcon.setColorFilter(-1);
        thirdIcon.setColorFilter(-1);
        fourthIcon.setColorFilter(-1);

        // Empty text shows a toast and skips both sticker paths, but the dialog is still dismissed
        // at the end.
        if(activity.previewText.getText().toString().equals("")) {
            Toast.makeText(activity, activity.getResources().getString(2131820844), Toast.LENGTH_SHORT).show();
        } else if(!activity.isEditingText) {
            // The default font, id, position 200,200 and zero rotation are set first; a font
            // change further down can replace the font.
            AutoTextView autoTextView = new AutoTextView(activity);
            TextStickerInfo textStickerInfo = new TextStickerInfo();
            textStickerInfo.setText(activity.previewText.getText().toString());
            textStickerInfo.setFont_family("SofiaProBold.ttf");
            textStickerInfo.setText_id("000");
            textStickerInfo.setTxt_x_pos("200");
            textStickerInfo.setTxt_y_pos("200");
            textStickerInfo.setTxt_rotation("0");

            // selectedIndex 0 is center, 1 is left, and any other value is right.
            if(activity.selectedIndex == 0) {
                textStickerInfo.setTxt_align("center");
            } else if(activity.selectedIndex == 1) {
                textStickerInfo.setTxt_align("left");
            } else {
                textStickerInfo.setTxt_align("right");
            }

            if(activity.hasEditedColor) {
                textStickerInfo.setTxt_color(activity.textColorHex);
                activity.hasEditedColor = false;
            } else {
                textStickerInfo.setTxt_color(activity.textColorHex);
            }

            // Width and height are written only when the texture flag is set and the seek bar is
            // above 40. For example, progress 50 gives "100" for both, and progress 40 leaves them
            // unset.
            if(activity.isTextureApplied) {
                if(activity.textSizeSeekBar.getProgress() > 40) {
                    textStickerInfo.setTxt_height(String.valueOf(activity.textSizeSeekBar.getProgress() * 2));
                    textStickerInfo.setTxt_width(String.valueOf(activity.textSizeSeekBar.getProgress() * 2));
                }

                activity.isTextureApplied = false;
            }

            if(activity.isShadowChanged) {
                autoTextView.setTextShadowColor(activity.shadowSettings);
                activity.isShadowChanged = false;
            }

            if(activity.isFontChanged) {
                textStickerInfo.setFont_family(activity.currentTypeface.getString());
            }

            // fillMode 0 uses a plain colour. Any other value also applies textureBitmap and posts
            // a DelayedTask with this listener and the new view after 500 ms.
            if(activity.fillMode == 0) {
                textStickerInfo.setTxt_color(activity.textColorHex);
                autoTextView.setTextInfo(textStickerInfo, false);
            } else {
                autoTextView.setTextInfo(textStickerInfo, false);
                autoTextView.setTexture(activity.textureBitmap);
                autoTextView.invalidate();
                Handler handler = new Handler();
                handler.postDelayed(new DelayedTask(this, autoTextView, 16, false), 500);
            }

            // These steps run for both fill modes. The text size is the seek bar progress times 4
            // (progress 30 gives 120), and setTextInfo is then applied once more.
            autoTextView.setTextShadowColor(activity.shadowSettings);
            autoTextView.setTextSize(activity.textSizeSeekBar.getProgress() * 4);
            autoTextView.setTextInfo(textStickerInfo, false);
            autoTextView.setBorderVisibility(false);
            autoTextView.setOnTouchCallbackListener(activity);
            autoTextView.setMainLayoutWH(AppUtils.mainLayoutSize, AppUtils.mainLayoutSize);
            // The view is added to the canvas before it is recorded in layerList, and the adapter
            // is notified so the layer panel lists the new entry.
            activity.stickerCanvas.addView(autoTextView);
            activity.isEditingText = false;
            activity.layerList.add(new LayerlistModel(autoTextView, activity.previewText.getText().toString(), activity.currentTypeface.getString(), false, true, 1));
            activity.layerAdapter.notifyDataSetChanged();
            activity.layerPanelArrow.setVisibility(View.VISIBLE);
        } else if (activity.selectedView instanceof AutoTextView) {
            TextStickerInfo textStickerInfo = new TextStickerInfo();
            // The sticker's own info object replaces the fresh instance. The edits below are made
            // on it and then passed back through setTextInfo.
            textStickerInfo = ((AutoTextView) activity.selectedView).getTextInfo();
            textStickerInfo.setText(activity.previewText.getText().toString());
            if(activity.selectedIndex == 0) {
                textStickerInfo.setTxt_align("center");
            } else if(activity.selectedIndex == 1) {
                textStickerInfo.setTxt_align("left");
            } else {
                textStickerInfo.setTxt_align("right");
            }

            // Unlike the new-sticker path, the size here changes only when the texture flag is
            // set.
            if(activity.isTextureApplied) {
                ((AutoTextView)activity.selectedView).setTextSize(activity.textSizeSeekBar.getProgress() * 4);

                if(activity.textSizeSeekBar.getProgress() > 40) {
                    textStickerInfo.setTxt_height(String.valueOf(activity.textSizeSeekBar.getProgress() * 2));
                    textStickerInfo.setTxt_width(String.valueOf(activity.textSizeSeekBar.getProgress() * 2));
                }
                activity.isTextureApplied = false;
            }
            if(activity.hasEditedColor) {
                textStickerInfo.setTxt_color(activity.textColorHex);
                activity.hasEditedColor = false;
            }
            if(activity.isShadowChanged) {
                ((AutoTextView)activity.selectedView).setTextShadowColor(activity.shadowSettings);
                activity.isShadowChanged = false;
            }
            if(activity.isFontChanged) {
                textStickerInfo.setFont_family(activity.currentTypeface.getString());
            }

            if(activity.fillMode == 0) {
                textStickerInfo.setTxt_color(activity.textColorHex);
                ((AutoTextView)activity.selectedView).setTextInfo(textStickerInfo, false);
            } else {
                ((AutoTextView)activity.selectedView).setTextInfo(textStickerInfo, false);
                ((AutoTextView)activity.selectedView).setTexture(activity.textureBitmap);
            }

            // After this, the next confirm creates a new sticker unless editing is turned on
            // again.
            activity.isEditingText = false;
        }
        activity.textEditDialog.dismiss();
    }
}
