package com.wellalia.cutebabypic.babystickers.activities;

import android.widget.Toast;

import network.RequestError;
import network.ResponseErrorListener;
import results.ActivityResultData;
import results.ResultCallback;

public final class ActivityResultHandler implements ResponseErrorListener, ResultCallback {
    public final AutoCutSelection selection;

    public ActivityResultHandler(AutoCutSelection autoCutSelection) {
        selection = autoCutSelection;
    }

    @Override
    public void onResult(Object obj) {
        ActivityResultData activityResultData = (ActivityResultData) obj;
        // Only result code 124 is passed on, with the same data, and then this screen finishes.
        // Other codes are ignored.
        if (activityResultData.resultCode == 124) {
            this.selection.setResult(124, activityResultData.data);
            this.selection.finish();
        }
    }

    @Override
    public void onErrorResponse(RequestError error) {
        // A failure while showing the error toast is caught so that the error callback itself
        // cannot crash.
        try {
            Toast.makeText(this.selection, this.selection.getResources().getString(2131820897), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            String str = this.selection.screenTag;
            e.getMessage();
        }
    }
}
