package menu;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.wellalia.cutebabypic.babystickers.activities.AutoCutActivity;
import com.wellalia.cutebabypic.babystickers.activities.AutoCutRunnable;
import com.wellalia.cutebabypic.babystickers.activities.AutoCutSelection;
import com.wellalia.cutebabypic.babystickers.activities.EditActivity;
import com.wellalia.cutebabypic.babystickers.activities.MainActivity;
import com.wellalia.cutebabypic.babystickers.activities.MainActivityCallback;
import com.wellalia.cutebabypic.babystickers.activities.PortraitActivity;
import com.wellalia.cutebabypic.babystickers.models.FolderImages;
import com.wellalia.cutebabypic.babystickers.models.calls.frames.FrameResponse;
import com.wellalia.cutebabypic.babystickers.mytemplates.CollageData;
import com.wellalia.cutebabypic.babystickers.activities.MainMenuClickListener;

import ads.interstitial.ImageRequestTask;
import app.ui.MultiTypeAdapter;
import handlers.ResponseHandler;
import utils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Typed callback; target is cast by type. Type 28 runs after the home screen's interstitial for
 * the second menu entry and opens the creations screen. Content server answers: type 24 the
 * editor's frames, 26 the home screen's auto-cut data, 29 the portrait collage's stickers; bad JSON
 * is ignored. Type 23 runs after the auto-cut template list's interstitial when a template was asked
 * for from the auto-cut editor: the picked template goes back with result code 124. Type 22 takes
 * the auto-cut editor's picker results (see onActivityResult).
 */
public final class MenuActionListener implements ImageRequestTask, Response.Listener<String>, ActivityResultCallback {
    public final Object target;
    public final int type;

    public MenuActionListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onComplete() {
        switch (type) {
            case 28:
                ((MainMenuClickListener) target).activity.requestCreationPermissions();
                return;
            case 27:
                // A home-screen frame category was tapped: the photo picker opens for that frame.
                ((MainActivityCallback) target).activity.requestCollagePermissions();
                return;
            case 23: {
                AutoCutSelection selection = (AutoCutSelection) target;
                Intent data = new Intent();
                data.putExtra("autocut", (Serializable) selection.items.get(selection.selectedPosition));
                selection.setResult(124, data);
                selection.finish();
                return;
            }
            default:
                return;
        }
    }

    /**
     * Type 22, the auto-cut editor's picker (result codes 123 and 124): an "autocut" template
     * replaces the current one and its layers are rebuilt; the first "selected" image replaces the
     * photo and is cut out anew, and without one the cut-out is placed again (SegmentationTask
     * reuses the cached one). Other results are ignored.
     */
    @Override
    public void onActivityResult(Object obj) {
        switch (type) {
            case 22: {
                AutoCutActivity activity = (AutoCutActivity) target;
                ActivityResult result = (ActivityResult) obj;
                Intent data = result.getData();
                if (data == null || (result.getResultCode() != 123 && result.getResultCode() != 124)) {
                    return;
                }
                CollageData template = (CollageData) data.getSerializableExtra("autocut");
                if (template != null) {
                    activity.currentCollage = template;
                    activity.loadCollageLayers();
                }
                ArrayList selected = (ArrayList) data.getSerializableExtra("selected");
                if (selected == null || selected.isEmpty()) {
                    new Thread(new AutoCutRunnable(activity, 0)).start();
                    return;
                }
                activity.selectedImagePath = ((FolderImages) selected.get(0)).getPicturePath();
                activity.sourceBitmap = BitmapFactory.decodeFile(activity.selectedImagePath);
                activity.photoView.setImageBitmap(activity.sourceBitmap);
                activity.saveCroppedImage();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onResponse(String json) {
        switch (type) {
            case 24: {
                EditActivity activity = (EditActivity) target;
                try {
                    activity.overlayData = (ArrayList) new Gson().fromJson(json, FrameResponse.class).getFrameData();
                } catch (Exception e) {
                    e.getMessage();
                }
                return;
            }
            case 26:
                ((MainActivity) target).autoCutLoader.setVisibility(View.GONE);
                return;
            case 29: {
                PortraitActivity activity = (PortraitActivity) target;
                try {
                    AppUtils.stickerDataList = ResponseHandler.parseStickers(json);
                    activity.stickerAdapter = new MultiTypeAdapter(activity, (ArrayList) AppUtils.stickerDataList.get(0).getStickercats(), activity);
                    activity.stickerCategoryRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    activity.stickerCategoryRecycler.setAdapter(activity.stickerAdapter);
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
