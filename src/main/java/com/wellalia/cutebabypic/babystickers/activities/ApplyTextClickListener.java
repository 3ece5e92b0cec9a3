/*
 * Click handler for the editor's text dialog button that turns the typed text into a text sticker.
 * It resets all four tab icons to white, then either builds a new AutoTextView from a fresh
 * TextStickerInfo and adds it to the sticker container, or, when the activity is editing and its
 * selected view is an AutoTextView, updates that view's existing info. Style choices come from
 * fields on EditActivity, and the one-shot flags textChanged, shadowEnabled and shadowChanged are
 * cleared once applied. The dialog is dismissed on every path, including empty input and an edit
 * with a non-text selection.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.AutoTextView;
import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.TextStickerInfo;

import utils.AppUtils;

public final class ApplyTextClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;

    public ApplyTextClickListener(EditActivity activity, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon) {
        this.activity = activity;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
    }

    @Override
    public final void onClick(View v) {
        firstIcon.setColorFilter(Color.WHITE);
        secondIcon.setColorFilter(Color.WHITE);
        thirdIcon.setColorFilter(Color.WHITE);
        fourthIcon.setColorFilter(Color.WHITE);

        // Only an exactly empty string is refused, so input made only of spaces still creates a
        // sticker; the refusal shows a toast and changes no sticker.
        if (activity.textInput.getText().toString().equals("")) {
            Toast.makeText(activity, activity.getResources().getString(2131820844), 0).show();
        } else {
            if (!activity.isEditingText) {
                // New-sticker path: defaults place the sticker at 200,200 with no rotation and a
                // fixed font, and the activity's choices below may override them.
                final AutoTextView textView = new AutoTextView(activity);
                TextStickerInfo id = new TextStickerInfo();
                id.setText(activity.textInput.getText().toString());
                id.setFont_family("SofiaProBold.ttf");
                id.setText_id("000");
                id.setTxt_x_pos("200");
                id.setTxt_y_pos("200");
                id.setTxt_rotation("0");

                // Tab 0 selects center, tab 1 left, and any other value right.
                if(activity.selectedTab == 0) {
                    id.setTxt_align("center");
                } else if(activity.selectedTab == 1) {
                    id.setTxt_align("left");
                } else {
                    id.setTxt_align("right");
                }

                String textColor = activity.currentColor;

                // Both branches set the same color, so the branch only decides whether
                // shadowEnabled is cleared.
                if (activity.shadowEnabled) {
                    id.setTxt_color(textColor);
                    activity.shadowEnabled = false;
                }else {
                    id.setTxt_color(textColor);
                }
                //size



                if (activity.textChanged) {
                    // Explicit width and height are set only above 40, at twice the progress, e.g.
                    // progress 50 gives 100; at 40 or below they stay unset.
                    if (activity.textSizeSeek.getProgress() > 40) {
                        id.setTxt_height(String.valueOf(activity.textSizeSeek.getProgress() * 2));
                        id.setTxt_width(String.valueOf(activity.textSizeSeek.getProgress() * 2));
                    }
                    activity.textChanged = false;
                }
                if (activity.shadowChanged) {
                    textView.setTextShadowColor(activity.shadow);
                    activity.shadowChanged = false;
                }
                // Unlike the other flags, fontChanged is left set here, so the chosen font keeps
                // applying to later stickers.
                if (activity.fontChanged) {
                    id.setFont_family(activity.currentTypeface.getString());
                }
              // fillMode 0 applies the solid current color; any other value applies textureBitmap
              // after the info is set.
              if(activity.fillMode==0){
                  id.setTxt_color(activity.currentColor);
                  textView.setTextInfo(id, false);
              }else{
                  textView.setTextInfo(id, false);
                  textView.setTexture(activity.textureBitmap);
              }

                textView.setTextShadowColor(activity.shadow);
                // Text size is four times the seek progress, e.g. progress 30 gives 120, applied
                // whether or not textChanged was set.
                textView.setTextSize(((float) (activity.textSizeSeek.getProgress() * 4)));

                textView.setTextInfo(id, false);
                textView.setBorderVisibility(false);
                textView.setOnTouchCallbackListener(activity);
                // Both dimensions use the screen width, so the sticker's layout area is treated as
                // a square.
                textView.setMainLayoutWH(AppUtils.screenWidth, AppUtils.screenWidth);

                activity.stickerContainer.addView(textView);
                activity.isEditingText = false;
            } else if (activity.selectedView instanceof AutoTextView) {
                TextStickerInfo textStickerInfo = new TextStickerInfo();
                textStickerInfo = ((AutoTextView) activity.selectedView).getTextInfo();
                textStickerInfo.setText(activity.textInput.getText().toString());

                if(activity.selectedTab == 0) {
                    textStickerInfo.setTxt_align("center");
                } else if(activity.selectedTab == 1) {
                    textStickerInfo.setTxt_align("left");
                } else {
                    textStickerInfo.setTxt_align("right");
                }

                // Here the size is applied only when textChanged is set, whereas the new-sticker
                // path always sets it.
                if (activity.textChanged) {
                    ((AutoTextView) activity.selectedView).setTextSize(((float) (activity.textSizeSeek.getProgress() * 4)));
                    if (activity.textSizeSeek.getProgress() > 40) {
                        textStickerInfo.setTxt_height(String.valueOf(activity.textSizeSeek.getProgress() * 2));
                        textStickerInfo.setTxt_width(String.valueOf(activity.textSizeSeek.getProgress() * 2));
                    }
                    activity.textChanged = false;
                }

                if (activity.shadowEnabled){
                    textStickerInfo.setTxt_color(activity.currentColor);
                    activity.shadowEnabled = false;
                }

                if (activity.shadowChanged) {
                    ((AutoTextView) activity.selectedView).setTextShadowColor(activity.shadow);
                    activity.shadowChanged = false;
                }
                if (activity.fontChanged) {
                    textStickerInfo.setFont_family(activity.currentTypeface.getString());
                }

                if(activity.fillMode==0){
                    textStickerInfo.setTxt_color(activity.currentColor);
                    ((AutoTextView) activity.selectedView).setTextInfo(textStickerInfo,false);
                }else{
                    ((AutoTextView) activity.selectedView).setTextInfo(textStickerInfo,false);
                    ((AutoTextView) activity.selectedView).setTexture(activity.textureBitmap);
                }
                activity.isEditingText = false;
            }
        }
        activity.textDialog.dismiss();
    }
}
