/*
 * Lists the images saved in the app's output folder under the public Pictures directory and shows
 * them in a two-column grid. onCreate sets the shared AppUtils.outputDirectory, creates it if
 * needed and queries MediaStore for images whose path contains it. It then swaps the reversed list
 * into the GalleryAdapter, which reports taps back through ImageItemListener. When there are no
 * images it shows the empty-state layout and a toast, and it loads a banner only when images
 * exist. The two launchers send a picked image to EditActivity or finish a system-confirmed
 * delete.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.interstitial.AdManager;
import app.ui.ActionClickListener;
import app.ui.DeleteStep;
import app.ui.GalleryAdapter;
import com.wellalia.cutebabypic.babystickers.NewAds.ads.bannerAds.BannerAdView;
import com.wellalia.cutebabypic.babystickers.R;
import com.wellalia.cutebabypic.babystickers.language.LanguageActivity;
import com.wellalia.cutebabypic.babystickers.models.FolderImages;
import androidx.activity.result.ActivityResultLauncher;
import listeners.ImageItemListener;
import utils.AppUtils;

import java.io.File;
import java.util.ArrayList;

public class CreationActivity extends LanguageActivity implements ImageItemListener {
    public static final int RESULT_NONE = 0;
    public ImageView createButton;
    public RecyclerView photoGrid;
    public GalleryAdapter imageAdapter;
    /**
     * Shared by reference with the adapter at first, then replaced in onCreate by the query
     * result, with adapter.items pointed at the new list.
     */
    public ArrayList images = new ArrayList();
    public Dialog loadingDialog;
    public long lastClickTime = 0;
    public int selectedPosition = 0;
    public LinearLayout rightLayout;
    public LinearLayout leftLayout;
    public LinearLayout emptyStateLayout;
    /**
     * GetContent hands back null when the user cancels, so only a real pick starts EditActivity,
     * with the URI passed as a string under "URI".
     */
    public final ActivityResultLauncher pickerLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (uri != null) {
            String uriString = String.valueOf(uri);
            Intent intent = new Intent(getApplicationContext(), EditActivity.class);
            intent.putExtra("URI", uriString);
            startActivity(intent);
        }
    });

    /**
     * The delete dialog's state while the system asks the user to delete an image this app could
     * not remove itself (app.ui.DeleteImageListener sets them).
     */
    public int deletePosition;
    public Dialog deleteDialog;
    public LinearLayout confirmLayout;
    public LinearLayout successLayout;
    /** On the user's yes the dialog shows its success layout and then closes, as a direct delete does. */
    public final ActivityResultLauncher deleteLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            confirmLayout.setVisibility(View.INVISIBLE);
            successLayout.setVisibility(View.VISIBLE);
            // The 1500 ms delay keeps the success layout on screen before DeleteStep runs.
            new Handler().postDelayed(new DeleteStep(this, 6), 1500L);
        }
    });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        AppUtils.setupActivity(this);
        createButton = (ImageView) findViewById(R.id.imageView_back);
        photoGrid = (RecyclerView) findViewById(R.id.myCreations);
        emptyStateLayout = (LinearLayout) findViewById(R.id.emptyStateLayout);

        // Set before the query because the selection argument is built from this path, and other
        // classes read the same static field.
        AppUtils.outputDirectory = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES),
                "Cute Baby Photo Editor");

        // The adapter starts on the still-empty images list, so the grid is blank until the query
        // result is swapped in below.
        GalleryAdapter galleryAdapter = new GalleryAdapter();
        galleryAdapter.context = this;
        galleryAdapter.items = images;
        galleryAdapter.listener = this;
        imageAdapter = galleryAdapter;
        photoGrid.setLayoutManager(new GridLayoutManager(this, 2));
        photoGrid.setAdapter(imageAdapter);

        createButton.setOnClickListener(new ActionClickListener(this, 1));
        // mkdirs also creates missing parent folders; its boolean result is ignored.
        if(!AppUtils.outputDirectory.exists())
            AppUtils.outputDirectory.mkdirs();


        // The argument is wrapped in % on both sides, so any image whose DATA path contains the
        // folder path matches, including files in subfolders.
        String selection = MediaStore.Images.Media.DATA + " like ? ";
        String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.ImageColumns.SIZE};

        ArrayList imageNames = new ArrayList();
        // A null sort order leaves row order to the provider; the loop further down only reverses
        // whatever order comes back.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection,
                new String[]{"%"+AppUtils.outputDirectory.getAbsolutePath()+"%"}, null);
        try {
            // If no row matches, moveToFirst returns false and the first getString throws, and a
            // null cursor throws here; both land in the catch with imageNames still empty.
            cursor.moveToFirst();
            do {
                FolderImages imageModal = new FolderImages();
                imageModal.setPicturName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)));
                imageModal.setPicturePath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                imageModal.setPictureSize(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)));
                imageNames.add(imageModal);
            } while (cursor.moveToNext());
            cursor.close();
            // Newest images first
            ArrayList selectedImages = new ArrayList();
            // Walks from the last index down to 0, so rows A, B, C become C, B, A.
            for (int i = imageNames.size() - 1; i > -1; i--) {
                selectedImages.add(imageNames.get(i));
            }
            imageNames = selectedImages;
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        }

        FrameLayout adContainer = findViewById(R.id.adContainer);
        // The banner is only attempted when there is at least one image; otherwise the ad
        // container stays hidden.
        if (!imageNames.isEmpty()) {
            images = imageNames;
            imageNames.size();
            GalleryAdapter adapter = imageAdapter;
            adapter.items = images;
            adapter.notifyDataSetChanged();
            emptyStateLayout.setVisibility(View.GONE);
            adContainer.setVisibility(View.VISIBLE);
            // A banner loads only with a connection and a non-empty unit id; it uses the
            // adUnitIdAppOpen id, and any other case hides the container.
            if (AdManager.hasInternet(CreationActivity.this)) {
                if (!AdManager.adUnitIdAppOpen.isEmpty()) {
                    BannerAdView bannerAdView = findViewById(R.id.bannerAdView);
                    // The ad container goes to FrameLayoutHider, so the load callback can act on
                    // it.
                    bannerAdView.loadBannerAd(CreationActivity.this, AdManager.adUnitIdAppOpen, new FrameLayoutHider(adContainer, 0));

                } else {
                    adContainer.setVisibility(View.GONE);
                }

            } else {
                adContainer.setVisibility(View.GONE);

            }
        } else {

            // With no images the grid stays empty, and the empty-state layout plus a short toast
            // take its place.
            adContainer.setVisibility(View.GONE);
            emptyStateLayout.setVisibility(View.VISIBLE);
            Toast.makeText(CreationActivity.this, CreationActivity.this.getResources().getString(R.string.no_image_report_android), Toast.LENGTH_SHORT).show();
        }

    }

}
