/*
 * Fills the auto-cut selection screen's template grid from a JSON response, and opens the
 * image-only photo picker when a task completes. Gson parses the response into MyTemplate, and its
 * data list becomes the screen's items. A two-column grid adapter wired to SelectionResultHandler
 * is installed, then the loading animation is hidden.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.wellalia.cutebabypic.babystickers.mytemplates.MyTemplate;

import java.util.ArrayList;

import app.ui.ThumbnailAdapter;
import ads.interstitial.ImageRequestTask;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly;
import androidx.activity.result.PickVisualMediaRequest;

public final class TemplateLoadCallback implements Response.Listener<String>, ImageRequestTask {
    public final AutoCutSelection selection;

    public TemplateLoadCallback(AutoCutSelection autoCutSelection) {
        selection = autoCutSelection;
    }

    @Override
    public void onResponse(String str) {
        // Any parse or view error stops the remaining steps, so the grid stays empty and the
        // loading animation keeps showing.
        try {
            MyTemplate myTemplate = new Gson().fromJson(str, MyTemplate.class);
            ArrayList arrayList = (ArrayList) myTemplate.getData();
            this.selection.items = arrayList;
            arrayList.size();
            this.selection.adapter = new ThumbnailAdapter(this.selection, this.selection.items, new SelectionResultHandler(this.selection));
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.selection, 2);
            this.selection.recyclerView.setLayoutManager(gridLayoutManager);
            this.selection.recyclerView.setAdapter(this.selection.adapter);
            this.selection.loadingAnimation.setVisibility(View.GONE);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onComplete() {
        // The request limits the system photo picker to images before it is launched through the
        // selection screen's launcher.
        PickVisualMediaRequest.Builder request = new PickVisualMediaRequest.Builder();
        request.setMediaType(ImageOnly.INSTANCE);
        selection.resultLauncher.launch(request.build());
    }
}
