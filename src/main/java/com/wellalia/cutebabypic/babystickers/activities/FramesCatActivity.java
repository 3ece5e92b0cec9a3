/*
 * Shows frame categories in two tabs and sends a chosen image, together with the selected frame
 * path, to EditActivity. onCreate decodes the "FrameCat" JSON extra into FrameData entries and
 * fills a FrameAdapter with the first category's frames. FrameCatClickListener later swaps the
 * adapter's list and tab highlight through the shared fields and resetTabColors. An image reaches
 * EditActivity either from the photo picker or from a uCrop result with request code 69. Either
 * way it goes as a "URI" string, with selectedFramePath under "framesUrl". A banner is loaded when
 * there is a connection and a unit id.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.interstitial.AdManager;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FrameAdapter;
import androidx.core.content.ContextCompat;
import com.wellalia.cutebabypic.babystickers.NewAds.ads.bannerAds.BannerAdView;
import com.wellalia.cutebabypic.babystickers.R;
import com.wellalia.cutebabypic.babystickers.models.calls.frames.FrameCat;
import com.wellalia.cutebabypic.babystickers.models.calls.frames.FrameData;
import com.wellalia.cutebabypic.babystickers.language.LanguageActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import androidx.activity.result.ActivityResultLauncher;
import menu.MenuActionListener;
import utils.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FramesCatActivity extends LanguageActivity {
    public static final int RESULT_NONE = 0;
    public ImageView backButton;
    /**
     * Holds the decoded FrameData list; index 0 fills the first tab and index 1 the second.
     */
    public ArrayList frameCats;
    /**
     * Sent as "framesUrl" with every image; it is whatever value the field holds when the result
     * arrives, null if nothing assigned it.
     */
    public String selectedFramePath;
    public FrameAdapter catAdapter;
    public RecyclerView frameRecycler;
    public LinearLayout firstTab;
    public LinearLayout secondTab;
    public ImageView firstTabIcon;
    public ImageView secondTabIcon;
    public TextView firstTabLabel;
    public TextView secondTabLabel;

    /**
     * PickVisualMedia returns null on cancel, so only a chosen image opens the editor.
     */
    public final ActivityResultLauncher pickImageLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
        if (uri != null) {
            String uriString = String.valueOf(uri);
            Intent intent = new Intent(getApplicationContext(), EditActivity.class);
            intent.putExtra("URI", uriString);
            intent.putExtra("framesUrl", selectedFramePath);
            startActivity(intent);
        }
    });

    /**
     * Puts both tabs back to the unselected background, clears both icon tints and sets both
     * labels to textColor, so a caller can then highlight one tab.
     */
    public static void resetTabColors(FramesCatActivity activity) {
        activity.secondTab.setBackgroundResource(2131165652);
        activity.firstTab.setBackgroundResource(2131165652);
        activity.firstTabIcon.clearColorFilter();
        activity.secondTabIcon.clearColorFilter();
        activity.firstTabLabel.setTextColor(ContextCompat.getColor(activity, R.color.textColor));
        activity.secondTabLabel.setTextColor(ContextCompat.getColor(activity, R.color.textColor));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 69 is the crop request code
        if (resultCode == RESULT_OK && requestCode == 69) {
            // With RESULT_OK, data is expected to be non-null; the cropped image's URI is read
            // under uCrop's output key.
            Uri result = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            // A crop result without an output URI is ignored and no editor opens.
            if (result != null) {
                String uriString = String.valueOf(result);
                Intent intent = new Intent(this, EditActivity.class);
                intent.putExtra("URI", uriString);
                intent.putExtra("framesUrl", selectedFramePath);
                startActivity(intent);
            }

        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupActivity(this);
        setContentView(R.layout.activity_frames_catg);
        FrameLayout adContainer = findViewById(R.id.adContainer);
        // The container starts visible and is hidden when there is no connection or the unit id is
        // empty.
        adContainer.setVisibility(View.VISIBLE);
        if (AdManager.hasInternet(this)) {
            if (!AdManager.adUnitIdAppOpen.isEmpty()) {
                BannerAdView bannerAdView = findViewById(R.id.bannerAdView);
                bannerAdView.loadBannerAd(FramesCatActivity.this, AdManager.adUnitIdAppOpen, new NoOpAdCallback());

            } else {
                adContainer.setVisibility(View.GONE);
            }

        } else {
            adContainer.setVisibility(View.GONE);

        }

        frameRecycler = (RecyclerView) findViewById(R.id.framesCat);

        firstTab = (LinearLayout) findViewById(R.id.firstTab);
        secondTab = (LinearLayout) findViewById(R.id.secondTab);

        firstTabIcon = (ImageView) findViewById(R.id.firstTabIcon);
        secondTabIcon = (ImageView) findViewById(R.id.secondTabIcon);

        firstTabLabel = (TextView) findViewById(R.id.firstTabLabel);
        secondTabLabel = (TextView) findViewById(R.id.secondTabLabel);
        backButton = (ImageView) findViewById(R.id.imageView_back);
        // The first tab starts highlighted to match the adapter, which is filled from category 0
        // below.
        firstTab.setBackgroundResource(R.drawable.frame_button);
        firstTabIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
        firstTabLabel.setTextColor(ContextCompat.getColor(this, R.color.white));


        String _cat = getIntent().getStringExtra("FrameCat");
        // Without the extra, frameCats and catAdapter stay null and the grid has no adapter.
        if (_cat != null) {
            // The anonymous TypeToken subclass keeps the generic type ArrayList<FrameData> at
            // runtime so Gson can build typed elements.
            Type type = new TypeToken<ArrayList<FrameData>>() {
            }.getType();
            Gson gson = new Gson();
            frameCats = (ArrayList) gson.fromJson(_cat, type);
            ArrayList<FrameCat> _frameCats = (ArrayList) ((FrameData) frameCats.get(0)).getFrameCatList();

            // Taps on a frame item go through this MenuActionListener in mode 25.
            MenuActionListener frameClickListener = new MenuActionListener(this, 25);
            FrameAdapter frameAdapter = new FrameAdapter(0);
            frameAdapter.iconProvider = this;
            frameAdapter.items = _frameCats;
            frameAdapter.callback = frameClickListener;
            catAdapter = frameAdapter;

            frameRecycler.setAdapter(frameAdapter);
        }

        // Modes 0 and 1 select the tabs and mode 2 is back, as handled in FrameCatClickListener.
        firstTab.setOnClickListener(new FrameCatClickListener(this, 0));

        secondTab.setOnClickListener(new FrameCatClickListener(this, 1));

        backButton.setOnClickListener(new FrameCatClickListener(this, 2));


    }

}
