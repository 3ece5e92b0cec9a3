/*
 * Connects two callbacks back to an AutoCutSelection screen. The activity-result callback passes
 * result code 124 and its data back to the caller, then closes the screen. The Volley error
 * listener shows a short toast.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ActivityResultHandler implements Response.ErrorListener, ActivityResultCallback {
    public final AutoCutSelection selection;

    public ActivityResultHandler(AutoCutSelection autoCutSelection) {
        selection = autoCutSelection;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResultData = (ActivityResult) result;
        // Any other result code is ignored, so the selection screen stays open.
        if (activityResultData.getResultCode() == 124) {
            this.selection.setResult(124, activityResultData.getData());
            this.selection.finish();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            Toast.makeText(this.selection, this.selection.getResources().getString(2131820897), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
