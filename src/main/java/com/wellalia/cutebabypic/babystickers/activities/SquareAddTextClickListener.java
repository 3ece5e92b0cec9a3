/*
 * Commits the text from the square screen's text editor dialog, either as a new text sticker or as
 * changes to the selected one. It reads the style state that the dialog's listeners leave on
 * SquareActivity: alignment tab, color string, size seek bar, shadow, typeface, fill mode and
 * texture. It clears the pending color, size and shadow flags it uses. A new sticker is added to
 * stickerContainer and to layerList, and the layer adapter is refreshed. The dialog is dismissed
 * on every path, including when the text is empty.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.wellalia.cutebabypic.babystickers.R;
import com.wellalia.cutebabypic.babystickers.models.LayerlistModel;
import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.AutoTextView;
import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.TextStickerInfo;

import utils.AppUtils;

public final class SquareAddTextClickListener implements View.OnClickListener {
    public final SquareActivity activity;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;

    public SquareAddTextClickListener(SquareActivity activity, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon) {
        this.activity = activity;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
    }

    @Override
    public void onClick(View view) {
        firstIcon.setColorFilter(-1);
        secondIcon.setColorFilter(-1);
        thirdIcon.setColorFilter(-1);
        fourthIcon.setColorFilter(-1);
        // Only the exact empty string is rejected, so text made only of spaces still becomes a
        // sticker. A Toast duration of 0 is Toast.LENGTH_SHORT.
        if (activity.previewText.getText().toString().equals("")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.enter_some_text_here), 0).show();
        } else if (!activity.editingText) {
            AutoTextView autoTextView = new AutoTextView(activity);
            TextStickerInfo textStickerInfo = new TextStickerInfo();
            textStickerInfo.setText(activity.previewText.getText().toString());
            textStickerInfo.setFont_family("SofiaProBold.ttf");
            // Every sticker made here gets text id "000" and starts at position 200, 200 with no
            // rotation, all stored as strings.
            textStickerInfo.setText_id("000");
            textStickerInfo.setTxt_x_pos("200");
            textStickerInfo.setTxt_y_pos("200");
            textStickerInfo.setTxt_rotation("0");
            // selectedTab follows the cycle kept by ToolbarClickListener: 0 center, 1 left, 2
            // right.
            if (activity.selectedTab == 0) {
                textStickerInfo.setTxt_align("center");
            } else if (activity.selectedTab == 1) {
                textStickerInfo.setTxt_align("left");
            } else {
                textStickerInfo.setTxt_align("right");
            }
            // The color is textColorString on both branches; the branch only decides whether the
            // pending flag is cleared.
            if (activity.pendingColorChange) {
                textStickerInfo.setTxt_color(activity.textColorString);
                activity.pendingColorChange = false;
            } else {
                textStickerInfo.setTxt_color(activity.textColorString);
            }
            if (activity.pendingFontChange) {
                // Width and height are written only above progress 40, as twice the progress:
                // progress 50 gives "100".
                if (activity.seekBarTextSize.getProgress() > 40) {
                    textStickerInfo.setTxt_height(String.valueOf(activity.seekBarTextSize.getProgress() * 2));
                    textStickerInfo.setTxt_width(String.valueOf(activity.seekBarTextSize.getProgress() * 2));
                }
                activity.pendingFontChange = false;
            }
            if (activity.shadowChanged) {
                autoTextView.setTextShadowColor(activity.currentShadow);
                activity.shadowChanged = false;
            }
            // fontChanged is read but not cleared here, so a chosen typeface carries on to later
            // stickers.
            if (activity.fontChanged) {
                textStickerInfo.setFont_family(activity.currentTypeface.getString());
            }
            // fillMode 0 means a solid color; any other value also applies textureBitmap as the
            // text's texture.
            if (activity.fillMode == 0) {
                textStickerInfo.setTxt_color(activity.textColorString);
                autoTextView.setTextInfo(textStickerInfo, false);
            } else {
                autoTextView.setTextInfo(textStickerInfo, false);
                autoTextView.setTexture(activity.textureBitmap);
            }
            autoTextView.setTextShadowColor(activity.currentShadow);
            // The size is four times the progress, so progress 50 gives 200, whether or not
            // pendingFontChange was set.
            autoTextView.setTextSize(activity.seekBarTextSize.getProgress() * 4);
            autoTextView.setTextInfo(textStickerInfo, false);
            autoTextView.setBorderVisibility(false);
            autoTextView.setOnTouchCallbackListener(activity);
            // Width and height are both AppUtils.layoutSize minus 50.
            autoTextView.setMainLayoutWH(AppUtils.layoutSize - 50, AppUtils.layoutSize - 50);
            activity.stickerContainer.addView(autoTextView);
            activity.editingText = false;
            // The layer entry keeps the sticker view, its text and its typeface name.
            activity.layerList.add(new LayerlistModel(autoTextView, activity.previewText.getText().toString(), activity.currentTypeface.getString(), false, true, 1));
            activity.layerAdapter.notifyDataSetChanged();
            activity.layerToggleButton.setVisibility(View.VISIBLE);
        } else if (activity.selectedView instanceof AutoTextView) {
            new TextStickerInfo();
            // The existing TextStickerInfo is changed in place and passed back through
            // setTextInfo, so fields not touched here, such as position and rotation, keep their
            // values in that object.
            TextStickerInfo textInfo = ((AutoTextView) activity.selectedView).getTextInfo();
            textInfo.setText(activity.previewText.getText().toString());
            if (activity.selectedTab == 0) {
                textInfo.setTxt_align("center");
            } else if (activity.selectedTab == 1) {
                textInfo.setTxt_align("left");
            } else {
                textInfo.setTxt_align("right");
            }
            // Unlike the new-sticker path, the size changes here only when pendingFontChange is
            // set.
            if (activity.pendingFontChange) {
                ((AutoTextView) activity.selectedView).setTextSize(activity.seekBarTextSize.getProgress() * 4);
                if (activity.seekBarTextSize.getProgress() > 40) {
                    textInfo.setTxt_height(String.valueOf(activity.seekBarTextSize.getProgress() * 2));
                    textInfo.setTxt_width(String.valueOf(activity.seekBarTextSize.getProgress() * 2));
                }
                activity.pendingFontChange = false;
            }
            if (activity.pendingColorChange) {
                textInfo.setTxt_color(activity.textColorString);
                activity.pendingColorChange = false;
            }
            if (activity.shadowChanged) {
                ((AutoTextView) activity.selectedView).setTextShadowColor(activity.currentShadow);
                activity.shadowChanged = false;
            }
            if (activity.fontChanged) {
                textInfo.setFont_family(activity.currentTypeface.getString());
            }
            if (activity.fillMode == 0) {
                textInfo.setTxt_color(activity.textColorString);
                ((AutoTextView) activity.selectedView).setTextInfo(textInfo, false);
            } else {
                ((AutoTextView) activity.selectedView).setTextInfo(textInfo, false);
                ((AutoTextView) activity.selectedView).setTexture(activity.textureBitmap);
            }
            activity.editingText = false;
        }
        // Reached on every path, including the empty-text toast.
        activity.textEditorDialog.dismiss();
    }
}
