/*
 * Lists square collage layouts fetched over Volley and, on a tap, opens GalleryActivity for the
 * chosen layout after an interstitial shown with the rewarded unit id. onCreate binds the views,
 * reads the repeat flag from the launching intent and queues a ResponseCacheRequest whose response
 * goes to TaskDispatcher mode 1. It also registers pickerLauncher with CallbackDispatcher mode 3.
 * onItemClick reads from collageItems, which must hold CollageData entries.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.wellalia.cutebabypic.babystickers.R;
import com.wellalia.cutebabypic.babystickers.language.LanguageActivity;
import com.wellalia.cutebabypic.babystickers.mytemplates.CollageData;

import java.io.Serializable;
import java.util.ArrayList;

import app.ui.ActionClickListener;
import app.ui.ThumbnailAdapter;
import ads.interstitial.AdManager;
import androidx.activity.result.ActivityResultLauncher;
import support.TaskRunner;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import listeners.CollageSelectionListener;
import errors.ErrorListener;
import utils.AppUtils;
import adactions.StartActivityAction;

public class SquareCollageSelection extends LanguageActivity implements CollageSelectionListener
{
    public ThumbnailAdapter collageAdapter;
    public ActivityResultLauncher pickerLauncher;
    public ImageView backButton;
    public RecyclerView collageList;
   /**
    * Raw list whose entries onItemClick casts to CollageData and passes on as Serializable, so any
    * other type stored here fails on tap.
    */
   public ArrayList collageItems = new ArrayList<>();
    public ArrayList selectedImages;
    public CollageData selectedCollage;
    public long lastClickTime = 0;

    /**
     * Copied from the launching intent's repeat extra in onCreate. It decides whether the extra is
     * forwarded and which action runs after the ad.
     */
    public boolean isRepeat = false;


    public LottieAnimationView loadingAnimation;

    @Override
    public void onItemClick(int position) {
        // Taps within 1000 ms of the last accepted tap are dropped. elapsedRealtime does not jump
        // when the wall clock changes, so a clock change cannot defeat the check.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        Intent i = new Intent(SquareCollageSelection.this, GalleryActivity.class);
        i.putExtra("category", "square");
        i.putExtra("collage", (Serializable) collageItems.get(position));
        // max is the number of image slots in the chosen layout; a layout with 4 image infos sends
        // 4.
        i.putExtra("max", ((CollageData) collageItems.get(position)).getImageInfoList().size());

        // Both branches show the interstitial with the rewarded unit id and hand the prepared
        // intent on. The repeat branch uses a TaskRunner with mode 12, and the other branch a
        // StartActivityAction with mode 13.
        if(isRepeat) {
            i.putExtra("repeat", true);
            AdManager.showInterstitial(this, AdManager.adUnitIdRewarded, new TaskRunner(SquareCollageSelection.this, i,12,false));
        } else {
            AdManager.showInterstitial(this, AdManager.adUnitIdRewarded, new StartActivityAction(SquareCollageSelection.this,i,13,false));
        }
    }

    @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_square_collage_selection);

        AppUtils.setupWindow(SquareCollageSelection.this);

        backButton = (ImageView) findViewById(R.id.temp_backBtn);
            collageList = (RecyclerView) findViewById(R.id.cropRatioList);
            loadingAnimation = (LottieAnimationView) findViewById(R.id.cropRatioLoading);
            isRepeat = getIntent().getBooleanExtra("repeat", false);
            backButton.setOnClickListener(new ActionClickListener(SquareCollageSelection.this,4));

            RequestQueue queue = Volley.newRequestQueue(SquareCollageSelection.this);
            String url = AppUtils.baseUrl + AppUtils.endpoint ;

            // The response goes to TaskDispatcher mode 1 and errors go to ErrorListener 19. The
            // last argument is 11, while the template screen uses 12.
            queue.add(new ResponseCacheRequest(
                    1,
                    url,
                    new TaskDispatcher(SquareCollageSelection.this,1),
                    new ErrorListener(19),
                    11
            ));
                    queue.start();

            // registerForActivityResult has to be called before the activity reaches STARTED,
            // which is why it runs in onCreate.
            pickerLauncher = this.registerForActivityResult(
                    new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                    new CallbackDispatcher(SquareCollageSelection.this,3)
            );

        }

}
