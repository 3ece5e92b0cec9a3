/*
 * Shows a grid of templates for one category, passed in as a JSON extra, and opens GalleryActivity
 * in portrait mode for the tapped template. onCreate loads a native ad into the banner slot only
 * when the device is online and a banner unit id is set, and hides the slot otherwise. It parses
 * the TemplateCat extra with Gson into templates and shows them in a two-column grid on
 * categoryList. It then queues a Volley request handled by MultiCallbackHandler mode 2, and wires
 * the two tabs and the back button to TemplateTabClickListener modes 0, 1 and 2. The first tab
 * starts highlighted, and resetTabStyles returns both tabs to the plain look.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalia.cutebabypic.babystickers.NewAds.ads.nativeAds.NativeAdView;
import com.wellalia.cutebabypic.babystickers.R;
import com.wellalia.cutebabypic.babystickers.language.LanguageActivity;
import com.wellalia.cutebabypic.babystickers.mytemplates.CollageData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

import errors.ErrorListener;
import ads.interstitial.AdManager;
import app.ui.ThumbnailAdapter;
import templates.TemplateCallback;
import androidx.core.content.ContextCompat;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import listeners.CollageSelectionListener;
import utils.AppUtils;

public class TemplateCatActivity extends LanguageActivity implements CollageSelectionListener {
    /**
     * The grid built from the intent extra is attached to categoryList, not to templateList.
     */
    public RecyclerView templateList, categoryList;
    public LinearLayout firstTab, secondTab;
    public ImageView firstTabIcon, secondTabIcon, backButton;
    public TextView firstTabLabel, secondTabLabel;
  
    public ThumbnailAdapter templateAdapter;
    /**
     * Replaced wholesale by the Gson result when the extra is present and left empty otherwise.
     * onItemClick indexes it by adapter position, so it must match the adapter's items.
     */
    public ArrayList templates = new ArrayList();
    public ArrayList collages = new ArrayList();

    /**
     * Time of the last accepted tap, on the elapsedRealtime clock; 0 lets the first tap through.
     */
    public long lastClickTime = 0;

    @Override
    public void onItemClick(int position) {
        // Taps within 1000 ms of the last accepted tap are ignored.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        Intent i = new Intent(TemplateCatActivity.this, GalleryActivity.class);
        i.putExtra("category", "portrait");
        // repeat is always false here, and unlike SquareCollageSelection this screen starts the
        // gallery directly, with no interstitial first.
        i.putExtra("repeat", false);
        i.putExtra("collage", (Serializable) templates.get(position));
        // max is the slot count of the chosen template; 3 image infos give 3.
        i.putExtra("max", ((CollageData)templates.get(position)).getImageInfoList().size());
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_cat);
        AppUtils.setupWindow(TemplateCatActivity.this);
        RelativeLayout bannerAd = findViewById(R.id.template_catBannerView);
        NativeAdView nativeAd = findViewById(R.id.template_catnativeAdView);

        if(AdManager.hasInternet(TemplateCatActivity.this)) {
            // The ad loads only when both checks pass. In every other case the slot is set to GONE
            // so that it takes no layout space. LayoutHider mode 3 is given the banner layout for
            // the load result.
            if(!AdManager.adUnitIdBanner.isEmpty()) {
                nativeAd.loadAd(TemplateCatActivity.this, AdManager.adUnitIdBanner,new LayoutHider(bannerAd,3));
            } else {
                bannerAd.setVisibility(View.GONE);
            }
        } else {
            bannerAd.setVisibility(View.GONE);
        }

        categoryList = (RecyclerView) findViewById(R.id.templateCatList);
        templateList = (RecyclerView) findViewById(R.id.templateList);
        firstTab = (LinearLayout) findViewById(R.id.TabTemplates);
        secondTab = (LinearLayout) findViewById(R.id.TabSticker);
        firstTabIcon = (ImageView) findViewById(R.id.TemplateTabIcon);
        secondTabIcon = (ImageView) findViewById(R.id.StickerTabIcon);
        firstTabLabel = (TextView) findViewById(R.id.TemplateLabel);
        secondTabLabel = (TextView) findViewById(R.id.StickerLabel);
        backButton = (ImageView) findViewById(R.id.temp_backBtn);
        firstTab.setBackgroundResource(R.drawable.oval_shape_cream);
        firstTabIcon.setColorFilter(ContextCompat.getColor(this,R.color.appMainColor));
        firstTabLabel.setTextColor(ContextCompat.getColor(this,R.color.appMainColor));

        String extra = getIntent().getStringExtra("TemplateCat");
        // Without the extra, the grid gets no adapter and stays empty, and templates stays an
        // empty list.
        if(extra != null){
            Gson gson = new Gson();
            // The TypeToken keeps the generic type ArrayList<CollageData>, so Gson builds
            // CollageData elements rather than generic maps. The cast in onItemClick depends on
            // this.
            templates = gson.fromJson(extra, new TypeToken<ArrayList<CollageData>>() {}.getType());
            TemplateCallback templateCallback = new TemplateCallback(TemplateCatActivity.this,22);
            // The adapter's context, items and listener are set as fields after construction and
            // before the adapter is attached to the list.
            ThumbnailAdapter adapter = new ThumbnailAdapter(1);
            adapter.context = TemplateCatActivity.this;
            adapter.items = templates;
            adapter.listener = templateCallback;
            templateAdapter = adapter;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(TemplateCatActivity.this, 2);
            categoryList.setLayoutManager(gridLayoutManager);
            categoryList.setAdapter(templateAdapter);
        }

        RequestQueue queue = Volley.newRequestQueue(TemplateCatActivity.this);
        String url = AppUtils.baseUrl + AppUtils.endpoint ;
        // The response goes to MultiCallbackHandler mode 2 and failures go to ErrorListener 20.
        // The last request argument is 12, while the square screen uses 11.
        MultiCallbackHandler responseHandler = new MultiCallbackHandler(TemplateCatActivity.this,2);
        ErrorListener errorHandler = new ErrorListener(20);
        queue.add(new ResponseCacheRequest(
                1,
        url,
                responseHandler,
                errorHandler,
                12
        ));
        queue.start();
      

        // Tabs 0 and 1 and the back button share one listener class and are told apart by mode.
        firstTab.setOnClickListener(new TemplateTabClickListener(TemplateCatActivity.this,0));
        secondTab.setOnClickListener(new TemplateTabClickListener(TemplateCatActivity.this,1));
        backButton.setOnClickListener(new TemplateTabClickListener(TemplateCatActivity.this, 2));
    }


    /**
     * Clears both tabs to the no-stroke oval, removes both icon tints and sets both labels to
     * white. This undoes the first-tab highlight from onCreate, which uses the cream oval and
     * appMainColor.
     */
    public static void resetTabStyles(TemplateCatActivity activity) {
        activity.firstTab.setBackgroundResource(R.drawable.oval_shape_no_stroke);
        activity.secondTab.setBackgroundResource(R.drawable.oval_shape_no_stroke);
        activity.secondTabIcon.clearColorFilter();
        activity.firstTabIcon.clearColorFilter();
        activity.secondTabLabel.setTextColor(ContextCompat.getColor(activity,R.color.white));
        activity.firstTabLabel.setTextColor(ContextCompat.getColor(activity,R.color.white));
    }
}
