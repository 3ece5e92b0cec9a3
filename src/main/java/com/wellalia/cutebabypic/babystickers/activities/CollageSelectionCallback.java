/*
 * Sends a result from a screen started by PortraitCollageSelection back up to that activity's own
 * caller. On result code 112 it stores the collage and the selected list in the activity's fields,
 * returns them in a new intent under the same keys and code, and finishes the activity. Any other
 * code leaves the activity open and its fields unchanged.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.wellalia.cutebabypic.babystickers.mytemplates.CollageData;

import listeners.CollageSelectionListener;

import java.util.ArrayList;

/**
 * Receives results from a launched screen and template taps, and applies both to
 * PortraitCollageSelection.
 */
public final class CollageSelectionCallback implements ActivityResultCallback, CollageSelectionListener {
    public final PortraitCollageSelection activity;

    public CollageSelectionCallback(PortraitCollageSelection portraitCollageSelection) {
        this.activity = portraitCollageSelection;
    }

    @Override
    public final void onActivityResult(Object output) {
        // The raw Object is cast, so this callback must be registered with a contract that
        // delivers ActivityResult.
        ActivityResult result = (ActivityResult) output;
        PortraitCollageSelection selection = this.activity;
        // Pass the chosen collage and images back to the caller
        if (result.getResultCode() == 112) {
            Intent data = result.getData();
            selection.collageData = (CollageData) data.getSerializableExtra("collage");
            (selection.selectedList = (ArrayList) data.getSerializableExtra("selected")).size();
            Intent intent = new Intent(selection, PortraitActivity.class);
            intent.putExtra("selected", selection.selectedList);
            intent.putExtra("collage", selection.collageData);
            selection.setResult(112, intent);
            selection.finish();
        }
    }

    @Override
    public final void onItemClick(int i) {
        // Template taps are handled by the activity's own onItemClick.
        this.activity.onItemClick(i);
    }
}
