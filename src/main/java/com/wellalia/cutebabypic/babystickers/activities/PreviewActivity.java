/*
 * Displays an image saved at the path in the "path" extra, with its path text, share options and a
 * back button. onCreate loads a native ad only when the device is online and the banner unit id is
 * non-empty; otherwise it hides the ad container. It then builds a FileProvider content Uri, asks
 * the media scanner to index the file, loads the Uri into the preview with Glide, and gives each
 * button a PreviewShareClickListener with codes 0 to 6. onResume turns app-open ads back on each
 * time the screen returns.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.FileProvider;

import com.wellalia.cutebabypic.babystickers.NewAds.ads.nativeAds.NativeAdView;
import com.wellalia.cutebabypic.babystickers.language.LanguageActivity;

import java.io.File;

import ads.interstitial.AdManager;
import app.ads.AppOpenAdManager;
import utils.AppUtils;

public class PreviewActivity extends LanguageActivity {
    public ImageFilterView previewImage;
    public String imagePath;
    public ImageView option4Button;
    public ImageView option3Button;
    public ImageView option2Button;
    public ImageView option1Button;
    public ImageView option5Button;
    public ImageView option0Button;
    public Dialog shareDialog;
    public Uri imageUri;
    public ImageView backButton;
    public TextView pathText;
    public long lastClickTime = 0L;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131492903);
        AppUtils.setupStatusBar(this);
        this.previewImage = (ImageFilterView)this.findViewById(2131296627);
        this.pathText = (TextView)this.findViewById(2131297117);
        this.option0Button = (ImageView)this.findViewById(2131296642);
        this.option1Button = (ImageView)this.findViewById(2131296609);
        this.option2Button = (ImageView)this.findViewById(2131296619);
        this.option4Button = (ImageView)this.findViewById(2131296633);
        this.option3Button = (ImageView)this.findViewById(2131296622);
        this.option5Button = (ImageView)this.findViewById(2131296634);
        this.backButton = (ImageView)this.findViewById(2131296625);
        // The extra must be present: new File(null) throws NullPointerException before anything is
        // shown.
        this.imagePath = this.getIntent().getStringExtra("path");
        RelativeLayout adContainer = (RelativeLayout)this.findViewById(2131296894);
        NativeAdView nativeAdView = (NativeAdView)this.findViewById(2131296271);
        boolean hasInternet = AdManager.hasInternet(this);
        if (hasInternet) {
            String bannerAdUnitId = AdManager.adUnitIdBanner;
            if (!bannerAdUnitId.isEmpty()) {
                // The LayoutHider around the container is what the native ad view receives as its
                // callback for the load.
                nativeAdView.loadAd(this, bannerAdUnitId, new LayoutHider(adContainer, 2));
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }

        File imageFile = new File(this.imagePath);
        Context context = this.getApplicationContext();
        // FileProvider.getUriForFile throws IllegalArgumentException unless this authority matches
        // a provider declared in the manifest and the file lies under one of its configured paths.
        String authority = context.getPackageName() + ".provider";
        Uri uri = FileProvider.getUriForFile(this, authority, imageFile);
        // The content Uri is kept in imageUri, and the same Uri is loaded into the preview below.
        imageUri = uri;
        try {
            Context applicationContext = this.getApplicationContext();
            Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            // A missing file throws here. The exception is caught below, so no scan is requested,
            // but the screen still shows the path and tries to load the image.
            if (!imageFile.exists()) {
                throw new IllegalArgumentException("bmp should not be null");
            }
            scanIntent.setData(Uri.fromFile(imageFile));
            this.sendBroadcast(scanIntent);
            // Each broadcast asks the media scanner to index the file so it appears in gallery
            // apps.
            applicationContext.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(imageFile)));
        } catch (Exception e) {
            e.getMessage();
        }

        TextView pathTextView = this.pathText;
        String pathValue = imagePath;
        pathTextView.setText(pathValue);
        // Selection lets the path text scroll if the layout uses marquee ellipsizing.
        pathTextView.setSelected(true);
        com.bumptech.glide.Glide.with(this).as(Drawable.class).load(uri).into(this.previewImage);
        this.option0Button.setOnClickListener(new PreviewShareClickListener(this, 0));
        this.option1Button.setOnClickListener(new PreviewShareClickListener(this, 1));
        this.option2Button.setOnClickListener(new PreviewShareClickListener(this, 2));
        this.option3Button.setOnClickListener(new PreviewShareClickListener(this, 3));
        this.option4Button.setOnClickListener(new PreviewShareClickListener(this, 4));
        this.option5Button.setOnClickListener(new PreviewShareClickListener(this, 5));
        this.backButton.setOnClickListener(new PreviewShareClickListener(this, 6));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set to true on every resume, including returns from sharing screens.
        AppOpenAdManager.getInstance().enabled = true;
    }
}
