/*
 * Routes many unrelated callback interfaces through one object by casting the stored target to
 * whatever type the incoming callback needs. The creator must pair the target with the callbacks
 * it will receive: a PortraitCollageSelection for the Volley response, a UCropView for the
 * progress-wheel scroll events, a StringBuilder for jsoup traversal, a DataStore for the
 * data-store methods, a Constructor for Gson object construction and a MainMenuClickListener for
 * onComplete. A mismatched pair throws ClassCastException on the first call. Only onActivityResult
 * reads kind. The three extra constructors compute their own target: a dialog Uri, the
 * access-token SharedPreferences, or a wrapped EditText.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;
import androidx.recyclerview.widget.GridLayoutManager;

import com.wellalia.cutebabypic.babystickers.mytemplates.CollageData;
import com.wellalia.cutebabypic.babystickers.mytemplates.MyTemplate;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.gson.Gson;
import com.google.gson.internal.ObjectConstructor;
import com.facebook.internal.GamingAction;
import com.facebook.internal.ServerProtocol;
import com.facebook.internal.Utility;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.UCropView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Objects;

import emoji2.HelperInternal19;
import ads.interstitial.ImageRequestTask;
import app.ui.ThumbnailAdapter;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import com.android.volley.Response;
import androidx.datastore.core.DataStore;
import storeops.UpdateTransform;
import widgets.PageScrollCallback;

import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeVisitor;

public class CallbackDispatcher implements ImageRequestTask, Response.Listener<String>, ActivityResultCallback<ActivityResult>, AdViewParentApi, ObjectConstructor, DataStore, PageScrollCallback, HorizontalProgressWheelView.ScrollingListener, NodeVisitor, ProfileInstaller.DiagnosticsCallback {
    /**
     * Fixed at construction. Only onActivityResult branches on it, so for every other callback its
     * value has no effect.
     */
    public final int kind;
    /**
     * Public and mutable. Each callback casts it afresh, so its runtime type at call time decides
     * which callbacks can run.
     */
    public Object target;

    /**
     * Only onActivityResult reads kind: 2 selects the SquareActivity branch and every other value the
     * SquareCollageSelection branch. The other constructors fix kind at 6, 4 or 9.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(String response) {
        PortraitCollageSelection frontFacingCollageSelectionScreen = (PortraitCollageSelection) this.target;
        try {
            frontFacingCollageSelectionScreen.templateList = (ArrayList) new Gson().fromJson(response, MyTemplate.class).getData();
            CollageSelectionCallback collageSelectionCallback = new CollageSelectionCallback(frontFacingCollageSelectionScreen);
            ThumbnailAdapter singleImageSquareCollageAdapter = new ThumbnailAdapter(0);
            singleImageSquareCollageAdapter.context = frontFacingCollageSelectionScreen;
            singleImageSquareCollageAdapter.items = frontFacingCollageSelectionScreen.templateList;
            singleImageSquareCollageAdapter.listener = collageSelectionCallback;
            frontFacingCollageSelectionScreen.templateAdapter = singleImageSquareCollageAdapter;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(frontFacingCollageSelectionScreen, 2);
            frontFacingCollageSelectionScreen.recyclerView.setLayoutManager(gridLayoutManager);
            frontFacingCollageSelectionScreen.recyclerView.setAdapter(frontFacingCollageSelectionScreen.templateAdapter);
            frontFacingCollageSelectionScreen.loader.setVisibility(View.GONE);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onResultReceived(int i, Object serializable) {
        if (i == 6 || i == 7 || i == 8) {
            Throwable th = (Throwable) serializable;
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public void onDiagnosticReceived(int i, Object data) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onScroll(float scaleFactor, float totalDistance) {
        UCropView cropView = (UCropView) this.target;
        if (scaleFactor > 0) {
            GestureCropImageView cropImageView = cropView.getCropImageView();
            cropImageView.zoomInImage(cropImageView.getCurrentScale() + (scaleFactor * ((cropView.getCropImageView().getMaxScale() - cropView.getCropImageView().getMinScale()) / 15000)), cropView.getOverlayView().getCropViewRect().centerX(), cropView.getOverlayView().getCropViewRect().centerY());
        } else {
            GestureCropImageView cropImageView = cropView.getCropImageView();
            // Worked zoom-out: current 2.0 and scaleFactor −300 give newScale 1.82, and the call
            // receives the ratio 1.82 / 2.0 = 0.91. From a current 1.1 the same step gives 0.92,
            // which is below min 1, so nothing happens.
            float newScale = cropImageView.getCurrentScale() + (scaleFactor * ((cropView.getCropImageView().getMaxScale() - cropView.getCropImageView().getMinScale()) / 15000));
            float centerX = cropView.getOverlayView().getCropViewRect().centerX();
            float centerY = cropView.getOverlayView().getCropViewRect().centerY();
            // Zoom out only while the result stays above the minimum scale
            if (newScale >= cropImageView.getMinScale()) {
                // Zoom-in passes the absolute target scale, while zoom-out passes a ratio to the
                // current scale.
                cropImageView.zoomOutImage(newScale / cropImageView.getCurrentScale(), centerX, centerY);
            }
        }
    }

    @Override
    public void onScrollEnd() {
        ((UCropView) this.target).getCropImageView().setImageToWrapCropBounds(true);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (this.kind) {
            case 2:
                SquareActivity squareActivity = (SquareActivity) this.target;
                // The preview card is hidden for every result code, including cancellation.
                squareActivity.previewCard.setVisibility(View.GONE);
                Intent intent2 = result.getData();
                // Code 111 reloads images into the current layout. Code 112 also records the
                // collage as applied. Any other code only hides the preview card. For 111 and 112 the
                // result Intent must be non-null.
                if (result.getResultCode() == 111) {
                    // The extras must hold a CollageData under "collage" and an ArrayList under
                    // "selected", or the casts throw.
                    squareActivity.collageData = (CollageData) intent2.getSerializableExtra("collage");
                    squareActivity.selectedImages = (ArrayList) intent2.getSerializableExtra("selected");
                    ((ArrayList) squareActivity.selectedImages).size();
                    squareActivity.loadImages();
                }
                if (result.getResultCode() == 112) {
                    squareActivity.previewCard.setVisibility(View.GONE);
                    squareActivity.collageData = (CollageData) intent2.getSerializableExtra("collage");
                    // Both fields now refer to the same CollageData object, so a change made
                    // through one is seen through the other.
                    squareActivity.originalCollageData = squareActivity.collageData;
                    squareActivity.selectedImages = (ArrayList) intent2.getSerializableExtra("selected");
                    ((ArrayList) squareActivity.selectedImages).size();
                    squareActivity.loadCollage();
                    return;
                }
                return;
            default:
                SquareCollageSelection squareCollageSelection = (SquareCollageSelection) this.target;
                // Only code 112 is handled here. Any other code leaves this screen open with
                // nothing changed.
                if (result.getResultCode() == 112) {
                    Intent intent = result.getData();
                    squareCollageSelection.selectedCollage = (CollageData) intent.getSerializableExtra("collage");
                    squareCollageSelection.selectedImages = (ArrayList) intent.getSerializableExtra("selected");
                    ArrayList arrayList = squareCollageSelection.selectedImages;
                    arrayList.size();
                    // The Intent is never started. setResult hands it back to whoever launched
                    // this screen, carrying the same collage and image list onward with code 112.
                    Intent intent3 = new Intent(squareCollageSelection, SquareActivity.class);
                    intent3.putExtra("selected", (ArrayList) squareCollageSelection.selectedImages);
                    intent3.putExtra("collage", squareCollageSelection.selectedCollage);
                    squareCollageSelection.setResult(112, intent3);
                    squareCollageSelection.finish();
                    return;
                }
                return;
        }
    }

    /**
     * Wraps the transform, then delegates to the DataStore held in target.
     */
    @Override
    public Object updateData(Function2 transform, Continuation continuation) {
        UpdateTransform updateTransform = new UpdateTransform(transform, null);
        return ((DataStore) this.target).updateData(updateTransform, continuation);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public Flow getData() {
        return ((DataStore) this.target).getData();
    }

    @Override
    public void onPageScrolled(int i, float f) {
    }

    @Override
    public void head(Node node, int i) {
        if (node instanceof TextNode) {
            TextNode textNode = (TextNode) node;
            ((StringBuilder) this.target).append(textNode.getWholeText());
        }
    }

    @Override
    public void onScrollStart() {
        UCropView cropView = (UCropView) this.target;
        cropView.getCropImageView().cancelAllAnimations();
    }

    @Override
    public void onComplete() {
        MainMenuClickListener mainMenuClickListener = (MainMenuClickListener) this.target;
        Intent intent = new Intent(mainMenuClickListener.activity, FramesCatActivity.class);
        intent.putExtra("FrameCat", new Gson().toJson(mainMenuClickListener.activity.frameDataList));
        mainMenuClickListener.activity.startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        AdView.access$001((AdView) this.target, configuration);
    }

    @Override
    public void tail(Node node, int i) {
    }

    @Override
    public Object construct() {
        Constructor constructor = (Constructor) this.target;
        try {
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e2.getTargetException());
        } catch (IllegalAccessException e3) {
            throw new AssertionError(e3);
        }
    }

    /**
     * Builds a dialog Uri with kind 6. A null bundle is replaced by an empty one, so buildUri
     * always receives a parameter bundle. The result is stored in target, so none of the casting
     * callbacks apply to an object built this way.
     */
    public CallbackDispatcher(String str, Bundle bundle) {
        this.kind = 6;
        if (bundle == null) {
            bundle = new Bundle();
        }
        GamingAction[] actions = GamingAction.values();
        // contains uses equals, so only an exact, case-sensitive match with one of the enum's raw
        // values takes the "fb.gg" branch. Every other name builds the Graph API version + "/dialog/" +
        // name.
        ArrayList arrayList = new ArrayList(actions.length);
        for (GamingAction action : actions) {
            arrayList.add(action.getRawValue());
        }
        this.target = arrayList.contains(str) ? Utility.buildUri(ServerProtocol.getGamingDialogAuthority(), "/dialog/" + str, bundle) : Utility.buildUri(ServerProtocol.getDialogAuthority(), FacebookSdk.getGraphApiVersion() + "/dialog/" + str, bundle);
    }

    public CallbackDispatcher() {
        // Kind 4: target becomes the SharedPreferences file with that name, opened with mode 0
        // (private). The Kotlin null check throws if the lookup returns null.
        this.kind = 4;
        SharedPreferences sharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "FacebookSdk.getApplicationContext()\n              .getSharedPreferences(\n                  AccessTokenManager.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)");
        this.target = sharedPreferences;
    }

    /**
     * kind 9. The EditText is checked before it is wrapped in the emoji helper.
     */
    public CallbackDispatcher(EditText editText) {
        this.kind = 9;
        // A null EditText throws NullPointerException with this message, so the helper is never
        // created around null.
        Objects.requireNonNull(editText, "editText cannot be null");
        this.target = new HelperInternal19(editText);
    }
}
