package com.wellalia.cutebabypic.babystickers.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.GridLayoutManager;

import com.wellalia.cutebabypic.babystickers.mytemplates.CollageData;
import com.wellalia.cutebabypic.babystickers.mytemplates.MyTemplate;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.gson.Gson;
import com.google.gson.internal.ObjectConstructor;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import activityresult.ActivityResultData;
import activityresult.ActivityResultHandler;
import adactions.AdCompletionAction;
import ads.interstitial.AdActionListener;
import app.ui.ThumbnailAdapter;
import coroutines.ContinuationHandle;
import events.EventListener;
import flows.DataFlow;
import functions.TransformFunction;
import hooks.HookCallback;
import install.InstallCallback;
import kotlinhelpers.Intrinsics;
import network.ResponseListener;
import store.DataStoreApi;
import storeops.UpdateTransform;
import widgets.PageScrollCallback;
import widgets.ViewCallback;
import widgets.WheelScrollCallback;

import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeVisitor;

/**
 * One dispatcher type serves many callback interfaces. Each callback casts target to the type it
 * needs, so an instance must only be handed to the callbacks matching the object it was built
 * with; any other call throws ClassCastException.
 */
public class CallbackDispatcher implements AdActionListener, ResponseListener, ActivityResultHandler, AdViewParentApi, ObjectConstructor, DataStoreApi, PageScrollCallback, WheelScrollCallback, EventListener, NodeVisitor, ViewCallback, HookCallback, InstallCallback {
    public final int kind;
    public Object target;

    /**
     * Only onResult reads kind: 2 selects the SquareActivity branch and every other value the
     * SquareCollageSelection branch. The other constructors fix kind at 6, 4 or 9.
     */
    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void loadTemplate(String str) {
        // Used with kind 1, where target is the selection screen that created this dispatcher.
        PortraitCollageSelection frontFacingCollageSelectionScreen = (PortraitCollageSelection) this.target;
        try {
            // If parsing or the cast fails, control jumps to the catch before the list is
            // replaced, so templateList keeps its previous contents.
            frontFacingCollageSelectionScreen.templateList = (ArrayList) ((MyTemplate) new Gson().b(MyTemplate.class, str)).getData();
            CollageSelectionCallback collageSelectionCallback = new CollageSelectionCallback(frontFacingCollageSelectionScreen);
            ThumbnailAdapter singleImageSquareCollageAdapter = new ThumbnailAdapter(0);
            singleImageSquareCollageAdapter.context = frontFacingCollageSelectionScreen;
            singleImageSquareCollageAdapter.items = frontFacingCollageSelectionScreen.templateList;
            singleImageSquareCollageAdapter.listener = collageSelectionCallback;
            frontFacingCollageSelectionScreen.templateAdapter = singleImageSquareCollageAdapter;
            // Two columns of template thumbnails.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(2);
            frontFacingCollageSelectionScreen.recyclerView.setLayoutManager(gridLayoutManager);
            frontFacingCollageSelectionScreen.recyclerView.setAdapter(frontFacingCollageSelectionScreen.templateAdapter);
            frontFacingCollageSelectionScreen.loader.setVisibility(View.GONE);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onActivityResult(int i, Serializable serializable) {
        // For codes 6, 7 and 8 the payload must be a Throwable, or the cast throws
        // ClassCastException before the code is forwarded.
        if (i == 6 || i == 7 || i == 8) {
            Throwable th = (Throwable) serializable;
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public void onPageSelected(int i) {
    }

    /**
     * Each call moves the scale by scaleFactor times one 15000th of the scale range. With min 1
     * and max 10 that is 9 / 15000 = 0.0006 per unit, so scaleFactor 100 adds 0.06.
     */
    @Override
    public void onScale(float scaleFactor) {
        UCropActivity mUCropActivity = (UCropActivity) this.target;
        // A scaleFactor of exactly 0 takes the zoom-out branch, where the ratio works out to 1.
        if (scaleFactor > 0) {
            GestureCropImageView mGestureCropImageView = mUCropActivity.U;
            mGestureCropImageView.i(mGestureCropImageView.getCurrentScale() + (scaleFactor * ((mUCropActivity.U.getMaxScale() - mUCropActivity.U.getMinScale()) / 15000)), mGestureCropImageView.B.centerX(), mGestureCropImageView.B.centerY());
        } else {
            GestureCropImageView mGestureCropImageView2 = mUCropActivity.U;
            float newScale = mGestureCropImageView2.getCurrentScale() + (scaleFactor * ((mUCropActivity.U.getMaxScale() - mUCropActivity.U.getMinScale()) / 15000));
            float centerX = mGestureCropImageView2.B.centerX();
            float centerY = mGestureCropImageView2.B.centerY();
            // Zoom out only while the result stays above the minimum scale
            if (newScale >= mGestureCropImageView2.getMinScale()) {
                // The value passed is relative to the current scale: with a current scale of 2.0
                // and newScale 1.94 it is 0.97.
                mGestureCropImageView2.h(newScale / mGestureCropImageView2.getCurrentScale(), centerX, centerY);
            }
        }
    }

    @Override
    public void onCropReady() {
        ((UCropActivity) this.target).U.setImageToWrapCropBounds(true);
    }

    /**
     * The kind set at construction decides which screen target is cast to.
     */
    @Override
    public void onResult(Object obj) {
        switch (this.kind) {
            case 2:
                ActivityResultData activityResultData = (ActivityResultData) obj;
                SquareActivity squareActivity = (SquareActivity) this.target;
                String string = squareActivity.logTag;
                int i = activityResultData.resultCode;
                squareActivity.loader.setVisibility(View.GONE);
                Intent intent2 = activityResultData.data;
                // Code 111 reloads images into the current layout. Code 112 also records the
                // collage as applied. Any other code only hides the loader. For 111 and 112 the
                // result Intent must be non-null.
                if (activityResultData.resultCode == 111) {
                    squareActivity.collageData = (CollageData) intent2.getSerializableExtra("collage");
                    squareActivity.selectedImages = (ArrayList) intent2.getSerializableExtra("selected");
                    ((ArrayList) squareActivity.selectedImages).size();
                    squareActivity.loadImages();
                }
                if (activityResultData.resultCode == 112) {
                    squareActivity.loader.setVisibility(View.GONE);
                    squareActivity.collageData = (CollageData) intent2.getSerializableExtra("collage");
                    squareActivity.appliedCollage = squareActivity.collageData;
                    squareActivity.selectedImages = (ArrayList) intent2.getSerializableExtra("selected");
                    ((ArrayList) squareActivity.selectedImages).size();
                    squareActivity.applyCollage();
                    return;
                }
                return;
            default:
                ActivityResultData activityResultData2 = (ActivityResultData) obj;
                SquareCollageSelection squareCollageSelection = (SquareCollageSelection) this.target;
                String string2 = squareCollageSelection.logTag;
                // Only 112 is handled here. The same "collage" and "selected" extras go back as
                // result 112, and the screen then finishes.
                if (activityResultData2.resultCode == 112) {
                    Intent intent = activityResultData2.data;
                    squareCollageSelection.selectedCollage = (CollageData) intent.getSerializableExtra("collage");
                    squareCollageSelection.selectedImages = (ArrayList) intent.getSerializableExtra("selected");
                    ArrayList arrayList = squareCollageSelection.selectedImages;
                    arrayList.size();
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
     * Wraps the transform, then delegates to the DataStoreApi held in target.
     */
    @Override
    public Object collect(TransformFunction transform, ContinuationHandle continuation) {
        UpdateTransform updateTransform = new UpdateTransform(transform, null);
        return ((DataStoreApi) this.target).collect(updateTransform, continuation);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public DataFlow getData() {
        return ((DataStoreApi) this.target).getData();
    }

    @Override
    public void onPageScrolled(int i, float f) {
    }

    /**
     * Appends the text of every TextNode in traversal order to the StringBuilder target. Other
     * node types add nothing, and tail adds no separators, so adjacent texts run together.
     */
    @Override
    public void head(Node node, int i) {
        if (node instanceof TextNode) {
            TextNode textNode = (TextNode) node;
            Object obj = this.target;
            ((StringBuilder) obj).append(textNode.getWholeText());
        }
    }

    @Override
    public void onImageLoaded() {
        UCropActivity uCropActivity = (UCropActivity) this.target;
        uCropActivity.U.f();
    }

    @Override
    public void openFrames() {
        // Frame categories travel as JSON under "FrameCat", so the receiving screen must read that
        // same key.
        MainMenuClickListener mainMenuClickListener = (MainMenuClickListener) this.target;
        Intent intent = new Intent(mainMenuClickListener.activity, FramesCatActivity.class);
        intent.putExtra("FrameCat", new Gson().toJson(mainMenuClickListener.activity.frameCategories));
        mainMenuClickListener.activity.startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        AdView.access$001((AdView) this.target, configuration);
    }

    @Override
    public void tail(Node node, int i) {
    }

    /**
     * target must be a no-argument Constructor. An exception thrown by the constructor itself is
     * rethrown with that exception as the cause. Lack of access is treated as impossible, so the
     * constructor must already be accessible.
     */
    @Override
    public Object w() {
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
     * kind 6. A null bundle is replaced by an empty one, so the parameters passed on are never
     * null.
     */
    public CallbackDispatcher(String str, Bundle bundle) {
        this.kind = 6;
        if (bundle == null) {
            bundle = new Bundle();
        }
        com.facebook.internal.x_2[] actions = com.facebook.internal.x_2.values();
        // contains uses equals, so only an exact, case-sensitive match with one of the enum's j
        // values takes the "fb.gg" branch. Every other name builds FacebookSdk.d() + "/dialog/" +
        // name.
        ArrayList arrayList = new ArrayList(actions.length);
        for (com.facebook.internal.x_2 action : actions) {
            arrayList.add(action.j);
        }
        this.target = arrayList.contains(str) ? com.facebook.internal.G_2.a(String.format("%s", "fb.gg"), Intrinsics.h(str, "/dialog/"), bundle) : com.facebook.internal.G_2.a(com.facebook.internal.G_2.o(), FacebookSdk.d() + "/dialog/" + str, bundle);
    }

    public CallbackDispatcher() {
        this.kind = 4;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "FacebookSdk.getApplicationContext()\n              .getSharedPreferences(\n                  AccessTokenManager.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)");
        this.target = sharedPreferences;
    }

    /**
     * kind 9. The EditText is checked before it is wrapped in the completion action.
     */
    public CallbackDispatcher(EditText editText) {
        this.kind = 9;
        com.bumptech.glide.c_2.f(editText, "editText cannot be null");
        this.target = new AdCompletionAction(editText);
    }
}
