/*
 * Routes a tap on a RecyclerView item to a behaviour chosen by the action code fixed at
 * construction, along with the adapter and the bound position. Each case casts the adapter to the
 * type its code expects, so pairing a code with the wrong adapter fails with ClassCastException
 * only when the item is tapped. Most cases set the adapter's selectedPosition, tell its listener
 * or owning activity, and refresh rows. Others query the media store, launch an image picker, a
 * crop or an interstitial, or start or finish an activity. The position is captured at bind time,
 * so it is only correct while the list is unchanged since binding.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import menu.MenuActionListener;

import com.wellalia.cutebabypic.babystickers.activities.AutoCutActivity;
import com.yalantis.ucrop.UCrop;
import com.wellalia.cutebabypic.babystickers.activities.FramesCatActivity;
import com.wellalia.cutebabypic.babystickers.activities.GalleryActivity;
import com.wellalia.cutebabypic.babystickers.activities.LanguageSelectActivity;
import com.wellalia.cutebabypic.babystickers.activities.MainActivity;
import com.wellalia.cutebabypic.babystickers.activities.MainActivityCallback;
import com.wellalia.cutebabypic.babystickers.activities.TaskDispatcher;
import com.wellalia.cutebabypic.babystickers.activities.TemplateCatActivity;
import com.wellalia.cutebabypic.babystickers.models.AllFolderImages;
import com.wellalia.cutebabypic.babystickers.models.FolderImages;
import com.wellalia.cutebabypic.babystickers.models.Folders;
import com.wellalia.cutebabypic.babystickers.models.MyTypeface;
import com.wellalia.cutebabypic.babystickers.models.ShadowModel;
import com.wellalia.cutebabypic.babystickers.models.calls.frames.FrameCat;
import com.wellalia.cutebabypic.babystickers.models.calls.stickers.Stickercat;
import com.wellalia.cutebabypic.babystickers.mytemplates.CollageData;

import ads.interstitial.AdManager;

import common.version.TypedDelegate;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import adactions.StartActivityAction;
import listeners.ImageSelectListener;

import tasks.PositionTask;

import strings.StringUtils;

import utils.AppUtils;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Selects the switch case in onClick. Codes 0 to 17 have their own cases, and any other value
     * falls to the default branch.
     */
    public final int action;
    public final RecyclerView.Adapter adapter;
    /**
     * Adapter position at bind time, used directly as an index into the adapter's or the
     * activity's lists.
     */
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                StyleOptionAdapter optionAdapter = (StyleOptionAdapter) this.adapter;
                // The previous selectedPosition must be read and passed to notifyItemChanged
                // before it is overwritten. Then notifyItemChanged gets the new one.
                optionAdapter.notifyItemChanged(optionAdapter.selectedPosition);
                int position = this.position;
                optionAdapter.selectedPosition = position;
                optionAdapter.notifyItemChanged(position);
                // The item at the new position is cast to String, so this code needs a
                // StyleOptionAdapter whose items are strings.
                optionAdapter.listener.onColorSelected((String) optionAdapter.items.get(position));
                return;
            }
            case 1: {
                MultiTypeAdapter itemAdapter = (MultiTypeAdapter) this.adapter;
                // Here the listener is notified before notifyDataSetChanged. Case 3 does the opposite order.
                int selected = itemAdapter.selectedPosition = this.position;
                itemAdapter.listener.onFilterSelected(selected);
                // notifyDataSetChanged rebinds every row against the new selectedPosition, whereas
                // case 0 refreshes only the old and the new rows.
                itemAdapter.notifyDataSetChanged();
                return;
            }
            case 2: {
                // Folders already opened are served from gallery.allFolderImages. Any other folder
                // is queried once and appended there, so the cache gains one entry per newly
                // opened folder.
                ChoiceListAdapter choiceAdapter = (ChoiceListAdapter) this.adapter;
                int position = this.position;
                choiceAdapter.selectedPosition = position;
                GalleryActivity gallery = (GalleryActivity) choiceAdapter.callback;
                // selectedFolderName is assigned inside the test itself. The name "All_Images"
                // takes the else branch, which loads from the external storage root.
                if (!(gallery.selectedFolderName = ((Folders) gallery.folders.get(position)).getFolderName()).equals("All_Images")) {
                    String folderName = gallery.selectedFolderName;
                    int index = 0;
                    // Linear search of the cache by folder name. The loop ends only through one of
                    // its two breaks: a cache hit at index, or index reaching the cache size,
                    // which runs the query.
                    while (true) {
                        if (index >= gallery.allFolderImages.size()) {
                            // Folder not loaded yet: query its images from the media store
                            ArrayList loaded = gallery.allFolderImages;
                            String[] selectionArgs = new String[1];
                            String path = ((Folders) gallery.folders.get(position)).getPath();
                            ArrayList images = new ArrayList<>();
                            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            String[] projection = {"_data", "_display_name", "_size"};
                            ContentResolver contentResolver = gallery.getContentResolver();
                            // The selection argument is built from the folder path and % signs,
                            // for the LIKE match on the _data column.
                            selectionArgs[0] = StringUtils.concat("%", path, "%");
                            Cursor cursor = contentResolver.query(uri, projection, "_data like ? ", selectionArgs, null);
                            try {
                                // On an empty result, the first getString after moveToFirst
                                // throws; the catch closes the cursor and images stays empty. A
                                // null cursor reaches the same catch through a
                                // NullPointerException, and the null check skips close.
                                cursor.moveToFirst();
                                do {
                                    FolderImages folderImage = new FolderImages();
                                    folderImage.setPicturName(cursor.getString(cursor.getColumnIndexOrThrow("_display_name")));
                                    folderImage.setPicturePath(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                                    folderImage.setPictureSize(cursor.getString(cursor.getColumnIndexOrThrow("_size")));
                                    images.add(folderImage);
                                } while (cursor.moveToNext());
                                cursor.close();
                                // Newest first
                                ArrayList reversed = new ArrayList<>();
                                // Copies from the last index down to 0, so rows A, B, C become C,
                                // B, A.
                                for (int i = images.size() - 1; i > -1; i--) {
                                    reversed.add((FolderImages) images.get(i));
                                }
                                images = reversed;
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            // imageList must be the same list the image adapter shows, because
                            // cases 7 and 12 index imageList with that adapter's positions.
                            gallery.imageList = images;
                            FolderImagesAdapter imageAdapter = gallery.imageAdapter;
                            // The images adapter is created lazily on the first query, with a
                            // 3-column grid.
                            if (imageAdapter != null) {
                                imageAdapter.items = images;
                                imageAdapter.notifyDataSetChanged();
                            } else {
                                gallery.imageAdapter = new FolderImagesAdapter(gallery, images, gallery);
                                GridLayoutManager manager = new GridLayoutManager(gallery, 3);
                                gallery.imageRecycler.setLayoutManager(manager);
                                gallery.imageRecycler.setAdapter(gallery.imageAdapter);
                                gallery.imageRecycler.setVisibility(View.VISIBLE);
                            }
                            String currentName = gallery.selectedFolderName;
                            // The entry is appended even when the query threw, so on later taps
                            // that folder is served from the cache with whatever images had been
                            // gathered.
                            loaded.add(new AllFolderImages(images, currentName));
                            break;
                        }
                        if (((AllFolderImages) gallery.allFolderImages.get(index)).getName().equals(folderName)) {
                            // The cached branch assumes imageAdapter already exists. Only the
                            // query branch creates it.
                            ArrayList images = gallery.imageList = ((AllFolderImages) gallery.allFolderImages.get(index)).getFolderImages();
                            FolderImagesAdapter imageAdapter = gallery.imageAdapter;
                            imageAdapter.items = images;
                            imageAdapter.notifyDataSetChanged();
                            break;
                        }
                        index++;
                    }
                } else {
                    // The cache is never searched for All_Images; each tap on it appends another
                    // cache entry.
                    ArrayList loaded = gallery.allFolderImages;
                    ArrayList allImages = gallery.loadFolderImages(Environment.getExternalStorageDirectory().getAbsolutePath());
                    String folderName = gallery.selectedFolderName;
                    loaded.add(new AllFolderImages(allImages, folderName));
                }
                // Rebinds the folder list against the new selectedPosition.
                choiceAdapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                StyleOptionAdapter optionAdapter = (StyleOptionAdapter) this.adapter;
                // Here notifyDataSetChanged runs before the listener, the reverse of case 1.
                int selected = optionAdapter.selectedPosition = this.position;
                optionAdapter.notifyDataSetChanged();
                // Items here are MyTypeface objects, unlike the strings read in case 0, so this
                // code needs a StyleOptionAdapter filled with typefaces.
                optionAdapter.listener.onFontSelected((MyTypeface) optionAdapter.items.get(selected));
                return;
            }
            case 4: {
                MultiTypeAdapter itemAdapter = (MultiTypeAdapter) this.adapter;
                int position = this.position;
                itemAdapter.selectedPosition = position;
                // Position 0 sends an empty string and never reads items[0]. Any other position
                // sends AppUtils.baseUrl followed by the frame's getFrame value.
                if (position != 0) {
                    itemAdapter.listener.onFrameSelected(AppUtils.baseUrl + ((FrameCat) itemAdapter.items.get(position)).getFrame());
                } else {
                    itemAdapter.listener.onFrameSelected("");
                }
                itemAdapter.notifyDataSetChanged();
                return;
            }
            case 5: {
                androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly imageOnly = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                FrameAdapter categoryAdapter = (FrameAdapter) this.adapter;
                int position = this.position;
                // Both branches launch the same image-only picker through pickImageLauncher. They
                // differ only in selectedFramePath, which is set before launch: empty for position
                // 0, otherwise baseUrl plus the frame path.
                if (position != 0) {
                    MenuActionListener callback = (MenuActionListener) categoryAdapter.callback;
                    String framePath = AppUtils.baseUrl + ((FrameCat) categoryAdapter.items.get(position)).getFrame();
                    FramesCatActivity activity = (FramesCatActivity) callback.target;
                    activity.selectedFramePath = framePath;
                    androidx.activity.result.ActivityResultLauncher launcher = activity.pickImageLauncher;
                    androidx.activity.result.PickVisualMediaRequest.Builder request = new androidx.activity.result.PickVisualMediaRequest.Builder();
                    request.setMediaType(imageOnly);
                    launcher.launch(request.build());
                } else {
                    FramesCatActivity activity = (FramesCatActivity) ((MenuActionListener) categoryAdapter.callback).target;
                    activity.selectedFramePath = "";
                    androidx.activity.result.ActivityResultLauncher launcher = activity.pickImageLauncher;
                    androidx.activity.result.PickVisualMediaRequest.Builder request = new androidx.activity.result.PickVisualMediaRequest.Builder();
                    request.setMediaType(imageOnly);
                    launcher.launch(request.build());
                }
                return;
            }
            case 6: {
                FrameAdapter categoryAdapter = (FrameAdapter) this.adapter;
                MainActivityCallback callback = (MainActivityCallback) categoryAdapter.callback;
                String framePath = AppUtils.baseUrl + ((FrameCat) categoryAdapter.items.get(this.position)).getFrame();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                MainActivity mainActivity = callback.activity;
                // Ignore taps within a second of the previous one
                if (elapsedRealtime - mainActivity.lastClickTime >= 1000L) {
                    // lastClickTime is restamped only for accepted taps. With taps every 0.9 s,
                    // the taps at 0 s, 1.8 s and 3.6 s are accepted and the ones in between are
                    // dropped.
                    mainActivity.lastClickTime = SystemClock.elapsedRealtime();
                    // framesUrl is stored before the permission check, so it is set even when a
                    // permission request is made instead.
                    mainActivity.framesUrl = framePath;
                    if (mainActivity.hasStoragePermissions()) {
                        // With permissions granted, the interstitial gets a MenuActionListener
                        // built from the callback and code 27 as its follow-up.
                        AdManager.showInterstitial(mainActivity, AdManager.adUnitIdRewarded, new MenuActionListener(callback, 27));
                    } else {
                        mainActivity.requestCollagePermissions();
                    }
                }
                return;
            }
            case 7: {
                FolderImagesAdapter imageAdapter = (FolderImagesAdapter) this.adapter;
                ImageSelectListener callback = imageAdapter.listener;
                ArrayList images = imageAdapter.items;
                int position = this.position;
                ((FolderImages) images.get(position)).getPicturePath();
                GalleryActivity activity = (GalleryActivity) callback;
                // With maxCount above 1 this is multi-select. Images are appended until
                // selectedImages.size() reaches maxCount.
                if (activity.maxCount > 1) {
                    // Marks the entry in imageList, which case 2 made the same list as the image
                    // adapter's items. Tapping the same image twice appends it twice, and both
                    // count toward maxCount.
                    if (activity.selectedImages.size() < activity.maxCount) {
                        ((FolderImages) activity.imageList.get(position)).setSelected(Boolean.TRUE);
                        activity.selectedImages.add((FolderImages) activity.imageList.get(position));
                        // The strip adapter is created on the first selection around the live
                        // selectedImages list, so later additions only need notifyDataSetChanged.
                        RecyclerView.Adapter selectedAdapter = activity.secondaryImageAdapter;
                        if (selectedAdapter != null) {
                            selectedAdapter.notifyDataSetChanged();
                        } else {
                            ArrayList selected = activity.selectedImages;
                            FolderImagesAdapter newAdapter = new FolderImagesAdapter();
                            newAdapter.context = activity;
                            newAdapter.items = selected;
                            newAdapter.listener = activity;
                            activity.secondaryImageAdapter = newAdapter;
                            // Orientation 0 is horizontal, and the layout is not reversed.
                            LinearLayoutManager manager = new LinearLayoutManager(activity, 0, false);
                            activity.imageRecyclerTemp.setLayoutManager(manager);
                            activity.imageRecyclerTemp.setAdapter(activity.secondaryImageAdapter);
                        }
                        // The counter reads the resource string, then count/max and a closing
                        // parenthesis. With 2 of 5 chosen it ends in "2/5)".
                        activity.selectedCountText.setText(activity.getResources().getString(2131820888) + activity.selectedImages.size() + "/"
                                + activity.maxCount + ")");
                    } else {
                        // At the limit, the tap only refreshes the counter and shows a short toast
                        // with maxCount. Nothing is added.
                        activity.selectedCountText.setText(activity.getResources().getString(2131820888) + activity.selectedImages.size() + "/"
                                + activity.maxCount + ")");
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(activity,
                                activity.getResources().getString(2131820745) + " " + activity.maxCount
                                + activity.getResources().getString(2131820699), 0).show();
                    }
                } else {
                    // selectedImages also grows in single-select mode, and only the frame branch
                    // clears it below. A debounced tap there leaves the image in the list.
                    activity.selectedImages.add((FolderImages) activity.imageList.get(position));
                    // Cleared first, so extraImages holds exactly the tapped image.
                    activity.extraImages.clear();
                    activity.extraImages.add((FolderImages) activity.imageList.get(position));
                    Intent intent = new Intent(activity, AutoCutActivity.class);
                    // The intent is started only by the fallback branch. The autocut categories
                    // return it as result data, and the frame branch does not use it.
                    intent.putExtra("selected", activity.extraImages);
                    intent.putExtra("autocut", activity.collageData);
                    // category is compared exactly. "frame" starts a crop of at most AppUtils.cropSize
                    // square into files/cropped. "autocut1" and "autocut11" return the intent with
                    // result codes 123 and 124. Any other category goes through the interstitial.
                    if (activity.category.equals("frame")) {
                        String picturePath = ((FolderImages) activity.extraImages.get(0)).getPicturePath();
                        // UCrop writes its output to a file named cropped in the app's files
                        // directory, with the destination Uri parsed from the plain absolute path.
                        String croppedPath = activity.getFilesDir() + "/cropped";
                        File file = new File(croppedPath);
                        Bundle bundle = new Bundle();
                        // -16777216 is 0xFF000000, an opaque black ARGB color, under UCrop's
                        // status bar color key.
                        bundle.putInt("com.yalantis.ucrop.StatusBarColor", -16777216);
                        if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000L) {
                            activity.lastClickTime = SystemClock.elapsedRealtime();
                            UCrop crop = UCrop.of(Uri.parse("file://" + picturePath),
                                    Uri.parse(file.getAbsolutePath()));
                            crop.useSourceImageAspectRatio();
                            int size = AppUtils.cropSize;
                            crop.withMaxResultSize(size, size);
                            UCrop.Options options = new UCrop.Options();
                            options.getOptionBundle().putAll(bundle);
                            crop.withOptions(options);
                            crop.start(activity);
                            // Cleared only once the crop has started. A tap within a second of the
                            // previous one leaves the appended image in selectedImages.
                            activity.selectedImages.clear();
                        }
                    } else if (activity.category.equals("autocut1")) {
                        if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000L) {
                            activity.lastClickTime = SystemClock.elapsedRealtime();
                            activity.setResult(123, intent);
                            activity.finish();
                        }
                    } else if (activity.category.equals("autocut11")) {
                        if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000L) {
                            activity.lastClickTime = SystemClock.elapsedRealtime();
                            activity.setResult(124, intent);
                            activity.finish();
                        }
                    } else {
                        // The fallback has no debounce. The interstitial gets a
                        // StartActivityAction carrying the intent and request code 11, and the
                        // gallery stays open.
                        AdManager.showInterstitial(activity, AdManager.adUnitIdRewarded, new StartActivityAction(activity, intent, 11, false));
                    }
                }
                // Rebinds the grid against the selected flags changed above.
                imageAdapter.notifyDataSetChanged();
                return;
            }
            case 8: {
                MultiTypeAdapter itemAdapter = (MultiTypeAdapter) this.adapter;
                itemAdapter.notifyItemChanged(itemAdapter.selectedPosition);
                int position = this.position;
                itemAdapter.selectedPosition = position;
                itemAdapter.notifyItemChanged(position);
                // The listener receives the position itself, so this case never reads items.
                itemAdapter.listener.onOverlaySelected(position);
                return;
            }
            // Codes 9, 10 and 15 behave the same: each hands the bound position to the
            // ThumbnailAdapter's listener. ThumbnailAdapter chooses the code by its viewType.
            case 9:
                ((ThumbnailAdapter) this.adapter).listener.onItemClick(this.position);
                return;
            case 10:
                ((ThumbnailAdapter) this.adapter).listener.onItemClick(this.position);
                return;
            case 11: {
                MainActivityCallback callback = (MainActivityCallback) ((FrameAdapter) this.adapter).callback;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                MainActivity mainActivity = callback.activity;
                if (elapsedRealtime - mainActivity.lastClickTime >= 1000L) {
                    mainActivity.lastClickTime = SystemClock.elapsedRealtime();
                    // The position is stored on MainActivity before the permission check, so it is
                    // kept even when a permission request is made instead. The PositionTask also
                    // carries it.
                    int selected = mainActivity.selectedPosition = this.position;
                    if (mainActivity.hasStoragePermissions()) {
                        AdManager.showInterstitial(mainActivity, AdManager.adUnitIdRewarded, new PositionTask(callback, selected));
                    } else {
                        mainActivity.requestPortraitPermissions();
                    }
                }
                return;
            }
            case 12: {
                FolderImagesAdapter imageAdapter = (FolderImagesAdapter) this.adapter;
                ArrayList images = imageAdapter.items;
                int position = this.position;
                // The bind-time position is used for removal, so later items shift down by one.
                // The list must be re-bound (notifyDataSetChanged below) before the next tap,
                // or a stale index is used.
                FolderImages removed = (FolderImages) images.get(position);
                // remove(int) is the index overload because position is an int, not an Object.
                imageAdapter.items.remove(position);
                ImageSelectListener callback = imageAdapter.listener;
                ArrayList remaining = imageAdapter.items;
                GalleryActivity activity = (GalleryActivity) callback;
                removed.getPicturePath();
                // The count uses the size after removal, so removing one of 3 shows "2/" followed
                // by maxCount and ")".
                activity.selectedCountText.setText(activity.getResources().getString(2131820888) + remaining.size() + "/" + activity.maxCount
                        + ")");
                // Matches by equals in imageList. Only an image from the visible folder gets
                // its selected flag cleared.
                if (activity.imageList.contains(removed)) {
                    // indexOf uses the same equals as contains, so with duplicates only the first
                    // match has its flag cleared.
                    int indexOf = activity.imageList.indexOf(removed);
                    ((FolderImages) activity.imageList.get(indexOf)).setSelected(Boolean.FALSE);
                    activity.imageAdapter.notifyDataSetChanged();
                }
                imageAdapter.notifyDataSetChanged();
                return;
            }
            case 13: {
                StyleOptionAdapter optionAdapter = (StyleOptionAdapter) this.adapter;
                // Same ordering as case 0: the previous selection goes to notifyItemChanged before
                // reassignment.
                optionAdapter.notifyItemChanged(optionAdapter.selectedPosition);
                int position = this.position;
                optionAdapter.selectedPosition = position;
                optionAdapter.notifyItemChanged(position);
                optionAdapter.listener.onShadowSelected((ShadowModel) optionAdapter.items.get(position));
                return;
            }
            case 14: {
                StyleOptionAdapter optionAdapter = (StyleOptionAdapter) this.adapter;
                // Same old-row-then-new-row refresh as cases 0 and 13, and the item is cast to
                // String for onShadowColorSelected.
                optionAdapter.notifyItemChanged(optionAdapter.selectedPosition);
                int position = this.position;
                optionAdapter.selectedPosition = position;
                optionAdapter.notifyItemChanged(position);
                optionAdapter.listener.onShadowColorSelected((String) optionAdapter.items.get(position));
                return;
            }
            case 15:
                ((ThumbnailAdapter) this.adapter).listener.onItemClick(this.position);
                return;
            case 16: {
                TaskDispatcher dispatcher = (TaskDispatcher) ((FrameAdapter) this.adapter).callback;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                TemplateCatActivity activity = (TemplateCatActivity) dispatcher.target;
                if (elapsedRealtime - activity.lastClickTime >= 1000L) {
                    activity.lastClickTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent(activity, GalleryActivity.class);
                    // Opens the gallery in the "square" category with the tapped collage. max is
                    // set to the collage's ImageInfo count, so a collage with 4 entries passes 4.
                    intent.putExtra("category", "square");
                    ArrayList collages = activity.collages;
                    int position = this.position;
                    intent.putExtra("collage", (Serializable) collages.get(position));
                    intent.putExtra("max", ((CollageData) activity.collages.get(position)).getImageInfoList().size());
                    intent.putExtra("repeat", false);
                    activity.startActivity(intent);
                }
                return;
            }
            case 17: {
                MultiTypeAdapter itemAdapter = (MultiTypeAdapter) this.adapter;
                // No selectedPosition is kept. Each tap sends baseUrl plus the sticker's
                // getSticker_data value, with no debounce.
                itemAdapter.listener.onStickerSelected(AppUtils.baseUrl + ((Stickercat) itemAdapter.items.get(this.position)).getSticker_data());
                return;
            }
            // Any code not listed above lands here, including negatives and values above 17. It
            // stores the position as the target LanguageSelectActivity's selectedIndex and rebinds
            // every row.
            default: {
                ChoiceListAdapter choiceAdapter = (ChoiceListAdapter) this.adapter;
                int selected = choiceAdapter.selectedPosition = this.position;
                ((LanguageSelectActivity) ((TypedDelegate) choiceAdapter.callback).target).selectedIndex = selected;
                choiceAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
