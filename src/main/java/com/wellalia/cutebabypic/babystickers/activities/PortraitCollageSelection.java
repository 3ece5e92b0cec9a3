/*
 * Loads collage templates from the server and shows them in a grid. Tapping a template opens
 * GalleryActivity so the user can pick images for it. onCreate binds the views, posts the request
 * with a kind-1 CallbackDispatcher as its listener, and that dispatcher's onResponse fills
 * templateList, installs the adapter and hides the loader. The "repeat" extra, stored in isRepeat,
 * decides whether the gallery is opened through IntentAdAction or StartActivityAction. Results
 * come back through CollageSelectionCallback.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.wellalia.cutebabypic.babystickers.language.LanguageActivity;
import com.wellalia.cutebabypic.babystickers.mytemplates.CollageData;

import java.io.Serializable;
import java.util.ArrayList;

import androidx.activity.result.ActivityResultLauncher;
import adactions.StartActivityAction;
import adactions.IntentAdAction;
import errors.ErrorListener;
import ads.interstitial.AdManager;
import app.ui.ActionClickListener;
import app.ui.ThumbnailAdapter;
import listeners.CollageSelectionListener;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import utils.AppUtils;

public class PortraitCollageSelection extends LanguageActivity implements CollageSelectionListener {
   public static final int DEFAULT_VALUE = 0;
   public ImageView backButton;
   public RecyclerView recyclerView;
   public ThumbnailAdapter templateAdapter;
   /**
    * Starts out empty, so the grid shows nothing until the response arrives. The adapter later
    * holds this same list.
    */
   public ArrayList templateList = new ArrayList();
   public LottieAnimationView loader;
   public ActivityResultLauncher pickImageLauncher;
   public boolean isRepeat = false;
   public ArrayList selectedList;
   public CollageData collageData;
   public long lastClickTime = 0L;

   @Override
   public final void onItemClick(int index) {
      // Taps within 1000 ms of the last accepted tap are ignored, and only accepted taps reset
      // lastClickTime.
      if (SystemClock.elapsedRealtime() - this.lastClickTime >= 1000L) {
         this.lastClickTime = SystemClock.elapsedRealtime();
         Intent intent = new Intent(this, GalleryActivity.class);

         intent.putExtra("category", "portrait");
         intent.putExtra("repeat", this.isRepeat);
         intent.putExtra("collage", (Serializable)this.templateList.get(index));
         // "max" is the template's number of image slots, so a template with 3 slots asks the
         // gallery for 3 images. The template at index must be a CollageData.
         intent.putExtra("max", ((CollageData)this.templateList.get(index)).getImageInfoList().size());
         if (this.isRepeat) {
            AdManager.showInterstitial(this, AdManager.adUnitIdRewarded, new IntentAdAction(this, intent, 12));
         } else {
            AdManager.showInterstitial(this, AdManager.adUnitIdRewarded, new StartActivityAction(this, intent, 12, false));
         }
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131492902);
      AppUtils.setupFullScreen(this);
      this.backButton = (ImageView)this.findViewById(2131296596);
      this.recyclerView = (RecyclerView)this.findViewById(2131296921);
      this.loader = (LottieAnimationView)this.findViewById(2131296731);
      this.isRepeat = this.getIntent().getBooleanExtra("repeat", false);
      this.backButton.setOnClickListener(new ActionClickListener(this, 3));
      // With kind 1, onResponse fills templateList, builds the grid and hides the loader.
      CallbackDispatcher cb = new CallbackDispatcher(this, 1);
      this.loader.setVisibility(View.VISIBLE);
      RequestQueue queue = Volley.newRequestQueue(this);
      String apiEndpoint = AppUtils.baseUrl + AppUtils.templatesPath;
      // Method 1 is POST in Volley's Request.Method numbering. The dispatcher receives the
      // response body.
      ResponseCacheRequest postRequest = new ResponseCacheRequest(1, apiEndpoint, cb, new ErrorListener(19), 9);
      queue.add(postRequest);
      queue.getCache().clear();
      // The AndroidX activity-result API requires registration before the activity is started,
      // which is why this happens in onCreate. Returned results go to CollageSelectionCallback.
      this.pickImageLauncher = this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new CollageSelectionCallback(this));
   }
}
