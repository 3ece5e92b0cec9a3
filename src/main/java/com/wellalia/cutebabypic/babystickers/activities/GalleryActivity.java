/*
 * Lets the user browse device images by folder and pick up to a maximum count, reading everything
 * from the MediaStore. onCreate reads the launch extras and scans every image row once to build a
 * horizontal folder strip headed by an All_Images entry. It then calls loadFolderImages to fill a
 * three-column grid with the images under external storage, in reverse query order.
 * loadFolderImages keeps imageList and imageAdapter in step and builds the adapter only when none
 * exists. A crop result arriving in onActivityResult is resized and handed to EditActivity
 * together with framesUrl. A denied permission request 100 shows a message for each refused
 * permission.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalia.cutebabypic.babystickers.NewAds.ads.bannerAds.BannerAdView;
import com.wellalia.cutebabypic.babystickers.language.LanguageActivity;
import com.wellalia.cutebabypic.babystickers.models.AllFolderImages;
import com.wellalia.cutebabypic.babystickers.models.FolderImages;
import com.wellalia.cutebabypic.babystickers.models.Folders;
import com.wellalia.cutebabypic.babystickers.mytemplates.CollageData;

import app.ui.FolderImagesAdapter;
import app.ui.ChoiceListAdapter;
import ads.interstitial.AdManager;
import listeners.ImageSelectListener;
import strings.StringUtils;
import utils.AppUtils;

import java.io.File;
import java.util.ArrayList;

public class GalleryActivity extends LanguageActivity implements ImageSelectListener {
    public ArrayList selectedImages;
    public ArrayList extraImages;
    /**
     * Holds one AllFolderImages entry per loaded folder; onCreate adds the All_Images result here.
     */
    public ArrayList allFolderImages;
    public RecyclerView folderRecycler;
    public ChoiceListAdapter folderAdapter;
    public ImageView backButton;
    public RecyclerView imageRecycler;
    public RecyclerView imageRecyclerTemp;
    public FolderImagesAdapter imageAdapter;
    public FolderImagesAdapter secondaryImageAdapter;
    public String selectedFolderName;
    public ArrayList folders;
    /**
     * The default 3 is replaced in onCreate by the "max" extra, which falls back to 0 when absent.
     * A value of 1 hides the multi-select bar.
     */
    public int maxCount = 3;
    public CollageData collageData;
    public LinearLayout imagesLayout;
    public LinearLayout emptyLayout;
    public boolean repeat = false;
    /**
     * Current grid contents. loadFolderImages replaces this list with the reversed query result,
     * and onCreate builds the final adapter over it.
     */
    public ArrayList imageList;
    public TextView selectedCountText;
    public TextView doneButton;
    public long lastClickTime = 0;
    public LinearLayout multiSelectLayout;

    /**
     * Queries MediaStore for images whose file path contains folderPath anywhere, using SQL LIKE
     * with % on both sides, so passing the storage root matches every image under it. Returns the
     * rows in reverse order and also stores them in imageList and the grid adapter. If the query
     * matches nothing, reading the first row throws. The catch then closes the cursor and an empty
     * list is returned with the adapter untouched.
     */
    public final ArrayList loadFolderImages(String folderPath) {
        FolderImages FolderImages;
        ArrayList<FolderImages> images = new ArrayList<>();

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.SIZE};
        String selection = MediaStore.Images.Media.DATA + " like ? ";
        // For example, folderPath /storage/emulated/0 gives the pattern %/storage/emulated/0%,
        // which matches /storage/emulated/0/DCIM/Camera/a.jpg.
        String[] selectionArgs = new String[]{StringUtils.concat("%", folderPath, "%")};
        Cursor cursor = getContentResolver().query(uri, projection, selection, selectionArgs, null);
        try {
            cursor.moveToFirst();
            do {
                FolderImages = new FolderImages();
                FolderImages.setPicturName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME)));
                FolderImages.setPicturePath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                FolderImages.setPictureSize(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE)));
                images.add(FolderImages);
            } while (cursor.moveToNext());

            cursor.close();

            // reverse the order returned by the query
            ArrayList<FolderImages> reSelection = new ArrayList<>();

            // Walks from the last index down to 0, so rows A, B, C come out as C, B, A.
            for (int i = images.size() - 1; i > -1; i--) {
                reSelection.add(images.get(i));
            }
            images = reSelection;
            images.size();
            imageList = images;

            // Reuses the existing adapter so the grid keeps its layout manager; only the first
            // call builds the adapter and attaches it to the grid.
            if (imageAdapter != null) {
                imageAdapter.items = images;
                imageAdapter.notifyDataSetChanged();
            } else {
                imageAdapter = new FolderImagesAdapter(this, images, this);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                imageRecycler.setLayoutManager(gridLayoutManager);
                imageRecycler.setAdapter(imageAdapter);
                imageRecycler.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        }

        return images;
    }

    /**
     * Handles the uCrop result, identified by request code 69, the library's default crop request
     * code. Any other request code, or a cancelled crop, falls to the final else and shows a
     * message.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && requestCode == 69) {
            Uri uri = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (uri != null) {
                File newFile = new File(uri.getPath());
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap sampledImage = BitmapFactory.decodeFile(newFile.getAbsolutePath(), options);
                sampledImage = Bitmap.createScaledBitmap(sampledImage, sampledImage.getWidth(), sampledImage.getHeight(), false);
                float ratio = sampledImage.getWidth() / (float) sampledImage.getHeight();
                float ratio1 = sampledImage.getHeight() / (float) sampledImage.getWidth();
                float new_width;
                float new_height;
                // Picks the target size. If the image is wider than maxWidth, the width is clamped
                // and the height follows the aspect ratio. Otherwise, if it is taller than
                // maxHeight, the height is clamped and the width follows. Otherwise the width is
                // set to maxWidth, which enlarges narrower images. Example: a 2000×1000 image
                // wider than maxWidth gets height maxWidth × 0.5.
                if (sampledImage.getWidth() > AppUtils.maxWidth) {
                    new_width = AppUtils.maxWidth;
                    new_height = new_width * ratio1;
                } else if (sampledImage.getHeight() > AppUtils.maxHeight) {
                    new_height = AppUtils.maxHeight;
                    new_width = new_height * ratio;
                } else {
                    new_width = AppUtils.maxWidth;
                    new_height = new_width * ratio1;
                }
                sampledImage = Bitmap.createScaledBitmap(sampledImage, (int) new_width, (int) new_height, false);
                // EditActivity opens only when connectivity is available. It receives the crop
                // output as a string URI and the framesUrl taken from the launch intent.
                if (AppUtils.checkConnectivity(this)) {
                    Intent intent2 = new Intent(this, EditActivity.class);
                    intent2.putExtra("URI", uri.toString());
                    intent2.putExtra("framesUrl", this.framesUrl);
                    startActivity(intent2);
                } else {
                    Toast.makeText(this, getResources().getString(2131820843), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, getResources().getString(2131820881), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getResources().getString(2131820679), Toast.LENGTH_SHORT).show();
        }
    }

    public String category;

    /**
     * Read from the launch intent in onCreate and forwarded to EditActivity after a crop.
     */
    public String framesUrl;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492898);

        AppUtils.configureWindow(this);

        backButton = findViewById(2131296596);
        folderRecycler = findViewById(2131296925);
        imageRecycler = findViewById(2131296928);
        imageRecyclerTemp = findViewById(2131296932);
        selectedCountText = findViewById(2131297130);
        doneButton = findViewById(2131297112);
        multiSelectLayout = findViewById(2131296677);
        imagesLayout = findViewById(2131296707);
        emptyLayout = findViewById(2131296701);
        folders = new ArrayList();
        selectedImages = new ArrayList();
        extraImages = new ArrayList();
        imageList = new ArrayList();
        allFolderImages = new ArrayList();
        // category and framesUrl are null when their extras are absent; collage is read as a
        // serialized CollageData.
        category = getIntent().getStringExtra("category");
        framesUrl = getIntent().getStringExtra("framesUrl");
        collageData = (CollageData) getIntent().getSerializableExtra("collage");
        maxCount = getIntent().getIntExtra("max", 0);
        repeat = getIntent().getBooleanExtra("repeat", false);
        // The label is resource text followed by count/max), for example 0/3) on entry, since
        // nothing is selected yet.
        selectedCountText.setText(getResources().getString(2131820888) + selectedImages.size() + "/" + maxCount + ")");
        if (this.maxCount == 1) {
            multiSelectLayout.setVisibility(View.GONE);
        } else {
            multiSelectLayout.setVisibility(View.VISIBLE);
        }

        backButton.setOnClickListener(new GalleryClickListener(this, 0));

        ArrayList folders2 = new ArrayList();
        ArrayList folderPath = new ArrayList();
        // The synthetic All_Images entry always sits at index 0. The folder list therefore has at
        // least one element, and a size above 1 means the scan found a real folder.
        Folders folder = new Folders();
        folder.setPath("All_Images");
        folder.setFolderName("All_Images");
        folder.addpics();
        folders2.add(folder);
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.BUCKET_ID};
        String selection = null;
        String[] selectionArgs = null;
        // A null selection and null sort order return every external image row in provider order.
        Cursor cursor = getContentResolver().query(uri, projection, selection, selectionArgs, null);
        try {
            if (cursor != null) {
                cursor.moveToFirst();
            }
            do {
                Folders folders3 = new Folders();
                // Despite its name, bucketId holds the file's display name here. It is used only
                // in the fallback below, to strip the name from the path.
                String bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME));
                String bucketName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                String dataPath;
                try {
                    // The folder path is the file path up to and including the last bucketName/.
                    // For example, /storage/emulated/0/DCIM/Camera/a.jpg with bucket Camera gives
                    // /storage/emulated/0/DCIM/Camera/. When the bucket name does not appear in
                    // the path, lastIndexOf returns -1 and substring throws. The fallback then
                    // removes the display name from the path and files the image under the name
                    // others.
                    dataPath = path.substring(0, path.lastIndexOf(bucketName + "/")) + bucketName + "/";
                } catch (Exception ex) {
                    dataPath = path.replace(bucketId, "");
                    bucketName = "others";
                }
                // folderPath de-duplicates folders by path. A repeated path instead updates every
                // Folders entry with that path: it overwrites the first picture with the current
                // row, so the last row seen wins, and calls addpics.
                if (!folderPath.contains(dataPath)) {
                    folderPath.add(dataPath);
                    folders3.setPath(dataPath);
                    folders3.setFolderName(bucketName);
                    folders3.setFirstPic(path);
                    folders3.addpics();
                    folders2.add(folders3);
                } else {
                    for (int i = 0; i < folders2.size(); i++) {
                        if (((Folders) folders2.get(i)).getPath().equals(dataPath)) {
                            ((Folders) folders2.get(i)).setFirstPic(path);
                            ((Folders) folders2.get(i)).addpics();
                        }
                    }
                }
            } while (cursor.moveToNext());
            cursor.close();
        } catch (Exception ex) {
            ex.getMessage();
            if (cursor != null) {
                cursor.close();
            }
        }
        folders = folders2;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // The folder strip starts with All_Images selected. The activity serves as both the icon
        // provider and the selection callback.
        ChoiceListAdapter adapter = new ChoiceListAdapter(0);
        adapter.selectedPosition = 0;
        adapter.iconProvider = this;
        adapter.items = folders2;
        adapter.callback = this;
        folderAdapter = adapter;
        folderRecycler.setLayoutManager(linearLayoutManager);
        folderRecycler.setAdapter(folderAdapter);
        FrameLayout adContainer = findViewById(2131296895);
        // With at least one real folder, the All_Images grid is loaded from the storage root and
        // the image area is shown. Otherwise the empty layout replaces both the images and the ad.
        if (folders.size() > 1) {
            selectedFolderName = ((Folders) folders.get(0)).getFolderName();
            allFolderImages.add(new AllFolderImages(loadFolderImages(Environment.getExternalStorageDirectory().getAbsolutePath()), selectedFolderName));
            imagesLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            adContainer.setVisibility(View.VISIBLE);

            // The banner loads only with internet and a non-empty adUnitIdAppOpen, and
            // FrameLayoutHider receives the container to act on. In every other case the container
            // is hidden immediately.
            if (AdManager.hasInternet(this)) {
                if (!AdManager.adUnitIdAppOpen.isEmpty()) {
                    BannerAdView adLoader = findViewById(2131296386);
                    adLoader.loadBannerAd(this, AdManager.adUnitIdAppOpen, new FrameLayoutHider(adContainer, 2));
                } else {
                    adContainer.setVisibility(View.GONE);
                }
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } else {
            adContainer.setVisibility(View.GONE);
            imagesLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }

        // Builds a fresh adapter over imageList after the load, replacing any adapter
        // loadFolderImages created. With no folders, it shows the empty list created earlier in
        // onCreate.
        imageAdapter = new FolderImagesAdapter(this, imageList, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        imageRecycler.setLayoutManager(gridLayoutManager);
        imageRecycler.setAdapter(imageAdapter);
        imageRecycler.setVisibility(View.VISIBLE);

        doneButton.setOnClickListener(new GalleryClickListener(this, 1));

        Window window = this.getWindow();

        // The translucent flag must be cleared and system-bar backgrounds enabled for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), 2131034146));

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 100 shows the message once per permission not granted, so two denials show it
        // twice; an empty grant array shows nothing.
        if (requestCode == 100) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults.length <= 0 || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, getResources().getString(2131820912), Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
