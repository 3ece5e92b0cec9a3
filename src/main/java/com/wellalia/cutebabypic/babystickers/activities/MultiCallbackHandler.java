/*
 * One object serves as the splash's Runnable for type 0 and as the Volley string listener for
 * types 1 and 2. Each method switches on type and returns without effect for any type it does not
 * list, so the type must match the method it is handed to.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.wellalia.cutebabypic.babystickers.models.calls.stickers.StickerData;
import com.wellalia.cutebabypic.babystickers.mytemplates.MyTemplate;

import java.util.ArrayList;

import app.ui.FrameAdapter;
import app.ui.MultiTypeAdapter;
import handlers.ResponseHandler;
import utils.AppUtils;

/**
 * Typed callback; target is cast by type. Type 0: the splash start-up task has finished, so the
 * splash fetches the remote config. Server answers: type 1 the square collage's stickers, type 2
 * the square templates of TemplateCatActivity's second tab. Bad JSON is ignored.
 */
public final class MultiCallbackHandler implements Runnable, Response.Listener<String> {
    /**
     * Its runtime class must fit the type (SplashActivity for 0, SquareActivity for 1,
     * TemplateCatActivity for 2), or the cast throws.
     */
    public final Object target;
    public final int type;

    public MultiCallbackHandler(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                ((SplashActivity) target).fetchRemoteConfig();
                return;
            default:
                return;
        }
    }

    @Override
    public void onResponse(String json) {
        switch (type) {
            case 1: {
                SquareActivity activity = (SquareActivity) target;
                try {
                    // The shared AppUtils.stickerDataList is replaced before the screen's list is
                    // touched, so it keeps the parsed data even if a later step fails.
                    AppUtils.stickerDataList = ResponseHandler.parseStickers(json);
                    // addAll appends, so the adapter always shows the stickers of whatever
                    // category sits at index 0, even after repeated answers; an empty list makes
                    // get(0) throw into the catch.
                    activity.stickerCategories.addAll(AppUtils.stickerDataList);
                    activity.stickerCategoryAdapter = new MultiTypeAdapter(activity,
                            (ArrayList) ((StickerData) activity.stickerCategories.get(0)).getStickercats(), activity);
                    activity.stickerCategoryRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    activity.stickerCategoryRecycler.setAdapter(activity.stickerCategoryAdapter);
                } catch (Exception e) {
                    // A failure leaves every step done before it in place, for example a filled
                    // category list with no adapter set.
                    e.getMessage();
                }
                return;
            }
            case 2: {
                TemplateCatActivity activity = (TemplateCatActivity) target;
                try {
                    // Gson maps the whole body onto MyTemplate, and getData replaces the
                    // activity's collages.
                    activity.collages = (ArrayList) new Gson().fromJson(json, MyTemplate.class).getData();
                    // Default mode: template cards; a tap reads the activity back from the
                    // TaskDispatcher.
                    FrameAdapter adapter = new FrameAdapter(3);
                    adapter.iconProvider = activity;
                    adapter.items = activity.collages;
                    adapter.callback = new TaskDispatcher(activity, 2);
                    // Two columns of template cards.
                    activity.templateList.setLayoutManager(new GridLayoutManager(activity, 2));
                    activity.templateList.setAdapter(adapter);
                } catch (Exception e) {
                    e.getMessage();
                }
                return;
            }
            default:
                return;
        }
    }
}
