/*
 * Connects the selection grid to the photo picker. Item clicks are forwarded to the selection
 * screen. The picked image's Uri is turned into a file path and sent to the auto-cut screen
 * together with the template at selectedPosition.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.content.Intent;
import android.net.Uri;

import java.io.Serializable;

import androidx.activity.result.ActivityResultCallback;

import listeners.CollageSelectionListener;
import utils.AppUtils;

public final class SelectionResultHandler implements ActivityResultCallback, CollageSelectionListener {
    public final AutoCutSelection selection;

    public SelectionResultHandler(AutoCutSelection autoCutSelection) {
        selection = autoCutSelection;
    }

    @Override
    public void onItemClick(int i) {
        selection.onItemClick(i);
    }

    @Override
    public void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        // A null Uri means the picker closed without a choice, so no screen is started.
        if (uri != null) {
            Intent intent;
            String path = AppUtils.getPathFromUri(selection, uri);
            intent = new Intent(selection, AutoCutActivity.class);
            intent.putExtra("selected", path);
            // selectedPosition must index a loaded item, or get throws. The item is passed as a
            // Serializable extra.
            intent.putExtra("autocut", (Serializable) selection.items.get(selection.selectedPosition));
            this.selection.startActivity(intent);
        }
    }
}
