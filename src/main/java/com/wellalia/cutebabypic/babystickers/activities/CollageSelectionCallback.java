package com.wellalia.cutebabypic.babystickers.activities;

import android.content.Intent;

import com.wellalia.cutebabypic.babystickers.mytemplates.CollageData;

import listeners.CollageSelectionListener;

import java.util.ArrayList;

/**
 * Receives results from a launched screen and page changes, and applies both to
 * PortraitCollageSelection.
 */
public final class CollageSelectionCallback implements f.b_2, CollageSelectionListener {
    public final PortraitCollageSelection activity;

    public CollageSelectionCallback(PortraitCollageSelection portraitCollageSelection) {
        this.activity = portraitCollageSelection;
    }

    @Override
    public final void e(Object obj) {
        f.a_2 result = (f.a_2) obj;
        PortraitCollageSelection selection = this.activity;
        // Pass the chosen collage and images back to the caller
        if (result.j == 112) {
            // Only result code 112 is handled. Any other code leaves collageData, selectedList and
            // the screen untouched.
            Intent data = result.k;
            selection.collageData = (CollageData) data.getSerializableExtra("collage");
            (selection.selectedList = (ArrayList) data.getSerializableExtra("selected")).size();
            Intent intent = new Intent(selection, PortraitActivity.class);
            intent.putExtra("selected", selection.selectedList);
            intent.putExtra("collage", selection.collageData);
            // Replies with the same code 112 it accepted, carrying the collage and the selected
            // list under the same extra names.
            selection.setResult(112, intent);
            selection.finish();
        }
    }

    @Override
    public final void onPageChanged(int i) {
        this.activity.onPageChanged(i);
    }
}
