/*
 * Parses the sticker answer with Gson and publishes it in the shared AppUtils list, then gives the
 * target screen a horizontal list built from the first entry's categories. The type picks the
 * screen: 25 casts target to AutoCutActivity, and any other type casts it to EditActivity.
 */
package handlers;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellalia.cutebabypic.babystickers.activities.AutoCutActivity;
import com.wellalia.cutebabypic.babystickers.activities.EditActivity;
import com.wellalia.cutebabypic.babystickers.models.calls.stickers.StickerData;

import java.util.ArrayList;

import app.ui.MultiTypeAdapter;
import utils.AppUtils;

/**
 * Listener of the sticker answer, by type: 25 for the auto-cut editor, 26 for the photo editor; each
 * shows the first category's stickers in its horizontal list. The stickers are also kept in
 * AppUtils.stickerDataList so later screens need not ask again. Bad JSON is ignored.
 */
public final class ResponseHandler implements Response.Listener<String> {
    /**
     * Cast by type in onResponse before its try block, so a target of the wrong class throws a
     * ClassCastException that is not caught.
     */
    public final Object target;
    public final int type;

    public ResponseHandler(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    /** The sticker answer is a JSON array of StickerData. */
    public static ArrayList<StickerData> parseStickers(String json) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // StickerData objects instead of plain maps.
        return new Gson().fromJson(json, new TypeToken<ArrayList<StickerData>>() {
        }.getType());
    }

    @Override
    public void onResponse(String json) {
        switch (type) {
            case 25: {
                AutoCutActivity activity = (AutoCutActivity) target;
                try {
                    // Assigned only after a successful parse, so bad JSON leaves the previous
                    // shared list in place.
                    AppUtils.stickerDataList = parseStickers(json);
                    // Appends; pendingLayers is not cleared first.
                    activity.pendingLayers.addAll(AppUtils.stickerDataList);
                    activity.toolRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    // get(0) on an empty array throws, which the catch below absorbs, so the list
                    // is left without a new adapter.
                    activity.toolRecyclerView.setAdapter(new MultiTypeAdapter(activity, (ArrayList) AppUtils.stickerDataList.get(0).getStickercats(), activity));
                } catch (Exception e) {
                    e.getMessage();
                }
                return;
            }
            default: {
                EditActivity activity = (EditActivity) target;
                try {
                    AppUtils.stickerDataList = parseStickers(json);
                    // Cleared first so a repeated answer replaces the editor's stickers rather
                    // than adding to them.
                    activity.stickerData.clear();
                    activity.stickerData.addAll(AppUtils.stickerDataList);
                    MultiTypeAdapter adapter = new MultiTypeAdapter(activity, (ArrayList) activity.stickerData.get(0).getStickercats(), activity);
                    activity.stickerAdapter = adapter;
                    activity.stickerList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    activity.stickerList.setAdapter(adapter);
                } catch (Exception e) {
                    e.getMessage();
                }
                return;
            }
        }
    }
}
