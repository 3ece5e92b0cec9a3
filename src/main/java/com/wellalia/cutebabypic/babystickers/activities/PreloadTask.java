/*
 * Fetches list data for three editor screens in the background, queuing one Volley request for
 * each list that is still empty. Mode 0 loads stickers for the auto-cut screen, mode 1 loads
 * overlays, stickers and categories for the edit screen, and any other value loads sticker
 * categories for the square screen. Each request gets its own queue and a screen-specific response
 * handler that fills the list later. So doInBackground returns before any data arrives.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.os.AsyncTask;

import com.wellalia.cutebabypic.babystickers.language.LanguageActivity;

import common.version.TypedDelegate;
import errors.ErrorListener;
import handlers.ResponseHandler;
import menu.MenuActionListener;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import utils.AppUtils;

public final class PreloadTask extends AsyncTask {
    /**
     * 0 is auto-cut, 1 is edit, anything else is square. The owner is cast to that type, so the
     * mode and owner must match.
     */
    public final int mode;
    public final LanguageActivity owner;

    public PreloadTask(LanguageActivity languageActivity, int mode) {
        this.mode = mode;
        owner = languageActivity;
    }

    @Override
    public final Object doInBackground(Object[] voidArr) {
        switch (mode) {
            case 0:
                final AutoCutActivity autoCutActivity = (AutoCutActivity) this.owner;
                // The empty check stops an already loaded list from being fetched again when the
                // task is rerun.
                if (autoCutActivity.pendingLayers.isEmpty()) {
                    RequestQueue queue = Volley.newRequestQueue(autoCutActivity);
                    // Method 1 is Volley's POST. The request is only enqueued here, and the
                    // network work runs on Volley's own threads.
                    queue.add(new ResponseCacheRequest(1, AppUtils.baseUrl + AppUtils.stickerEndpoint, new ResponseHandler(autoCutActivity, 25), new ErrorListener(16), 0));
                    queue.getCache().clear();
                    autoCutActivity.pendingLayers.size();
                }
                return null;
            case 1:
                final EditActivity editActivity = (EditActivity) this.owner;
                // Each of the three lists is checked separately, so only the missing ones are
                // requested, each through a new queue.
                if (editActivity.overlayData.isEmpty()) {
                    RequestQueue queue = Volley.newRequestQueue(editActivity);
                    queue.add(new ResponseCacheRequest(1, AppUtils.baseUrl + AppUtils.overlayEndpoint, new MenuActionListener(editActivity, 24), new ErrorListener(16), 2));
                    queue.getCache().clear();
                    editActivity.overlayData.size();
                }
                if (editActivity.stickerData.isEmpty()) {
                    RequestQueue queue = Volley.newRequestQueue(editActivity);
                    queue.add(new ResponseCacheRequest(1, AppUtils.baseUrl + AppUtils.stickerEndpoint, new ResponseHandler(editActivity, 26), new ErrorListener(17), 3));
                    queue.getCache().clear();
                    editActivity.stickerData.size();
                }
                if (editActivity.overlayCategories.isEmpty()) {
                    RequestQueue queue = Volley.newRequestQueue(editActivity);
                    queue.add(new ResponseCacheRequest(1, AppUtils.baseUrl + AppUtils.categoryEndpoint, new TypedDelegate(editActivity, 26), new ErrorListener(17), 4));
                    queue.getCache().clear();
                    editActivity.overlayCategories.size();
                }
                return null;
            default:
                // Any mode other than 0 or 1 lands here, so an unexpected mode is treated as the
                // square screen.
                final SquareActivity squareActivity = (SquareActivity) this.owner;
                if (squareActivity.stickerCategories.isEmpty()) {
                    RequestQueue queue = Volley.newRequestQueue(squareActivity);
                    queue.add(new ResponseCacheRequest(1, AppUtils.baseUrl + AppUtils.stickerEndpoint, new MultiCallbackHandler(squareActivity, 1), new ErrorListener(19), 10));
                    queue.getCache().clear();
                    squareActivity.stickerCategories.size();
                }
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object voidR)
    {
        // This runs on the main thread once the requests are queued, not once their responses
        // arrive, so the lists may still be empty here.
        switch(mode) {
            case 0:
                super.onPostExecute(voidR);
                AutoCutActivity autoCutActivity = (AutoCutActivity)owner;
                autoCutActivity.pendingLayers.size();
                break;
            case 1:
                super.onPostExecute(voidR);
                EditActivity editActivity = (EditActivity)owner;
                editActivity.overlayData.size();
                editActivity.overlayData.size();
                break;
            default:
                super.onPostExecute(voidR);
                SquareActivity squareActivity = (SquareActivity)owner;
                squareActivity.stickerCategories.size();
                break;
        }
    }
}
