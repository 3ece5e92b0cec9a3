package com.wellalia.cutebabypic.babystickers.activities;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.wellalia.cutebabypic.babystickers.mytemplates.CollageData;

import java.util.ArrayList;

/**
 * Typed result callback of PortraitActivity's launcher. Type 29: code 111 (new photos from the
 * gallery) puts them into the current template; code 112 (another template with its photos from
 * the selection screen) rebuilds the canvas from it. Other codes change nothing.
 */
public final class PortraitResultCallback implements ActivityResultCallback<ActivityResult> {
    public final PortraitActivity activity;
    public final int type;

    public PortraitResultCallback(PortraitActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (this.type) {
            case 29:
            default: {
                Intent data = result.getData();
                if (result.getResultCode() == 111) {
                    activity.selectedImages = (ArrayList) data.getSerializableExtra("selected");
                    activity.addImageLayers();
                } else if (result.getResultCode() == 112) {
                    activity.collage = (CollageData) data.getSerializableExtra("collage");
                    activity.originalCollage = activity.collage;
                    activity.selectedImages = (ArrayList) data.getSerializableExtra("selected");
                    activity.loadCollage();
                }
                return;
            }
        }
    }
}
