package com.wellalia.cutebabypic.babystickers.activities;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.wellalia.cutebabypic.babystickers.mytemplates.MyTemplate;

import java.util.ArrayList;

import app.ui.ThumbnailAdapter;
import ads.AdFinishListener;
import network.ResponseListener;
import pickers.ImageOnlyType;
import results.MediaPickRequest;
import results.ResultLauncher;

public final class TemplateLoadCallback implements ResponseListener, AdFinishListener {
    public final AutoCutSelection selection;

    public TemplateLoadCallback(AutoCutSelection autoCutSelection) {
        selection = autoCutSelection;
    }

    /**
     * Any exception, including bad JSON, is caught and ignored. The loading animation then stays
     * visible because hiding it is the last step.
     */
    @Override
    public void onResponse(String str) {
        try {
            MyTemplate myTemplate = (MyTemplate) new com.google.gson.h_2().b(MyTemplate.class, str);
            ArrayList arrayList = (ArrayList) myTemplate.getData();
            this.selection.items = arrayList;
            arrayList.size();
            this.selection.adapter = new ThumbnailAdapter(this.selection, this.selection.items, new SelectionResultHandler(this.selection));
            // Two columns per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(2);
            this.selection.recyclerView.setLayoutManager(gridLayoutManager);
            this.selection.recyclerView.setAdapter(this.selection.adapter);
            this.selection.loadingAnimation.setVisibility(View.GONE);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onAdFinished() {
        ResultLauncher launcher = selection.resultLauncher;
        ImageOnlyType mediaType = ImageOnlyType.INSTANCE;
        MediaPickRequest request = new MediaPickRequest();
        request.mediaType = mediaType;
        launcher.launch(request);
    }
}
