/*
 * Runs an editor screen that places a picture from a file path over a template and lets the user
 * add, style, reorder and delete sticker and text layers. onCreate decodes the picture and reads
 * the CollageData template from the intent. It builds the exit dialog, the layer list and its drag
 * helper, then calls loadCollageLayers to lay out the background, photo frames, stickers and texts
 * inside a square canvas one screen width wide. Touch callbacks from the sticker views record
 * selectedView, which onDelete, onEdit and the text editor dialog then read. The dialog's font,
 * color, texture and shadow pickers write into shared fields such as textColorHex, shadowSettings,
 * fillMode and textureBitmap while updating the previewText view live. saveCroppedImage runs last
 * in setup; it clears two cached cutout files and starts a background thread.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import ads.interstitial.AdManager;

import app.ui.LayerAdapter;
import app.ui.MultiTypeAdapter;
import app.ui.StyleOptionAdapter;

import menu.MenuActionListener;

import com.wellalia.cutebabypic.babystickers.R;
import com.wellalia.cutebabypic.babystickers.language.LanguageActivity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalia.cutebabypic.babystickers.NewAds.ads.bannerAds.BannerAdView;
import com.wellalia.cutebabypic.babystickers.models.LayerlistModel;
import com.wellalia.cutebabypic.babystickers.models.MainModel;
import com.wellalia.cutebabypic.babystickers.models.MyTypeface;
import com.wellalia.cutebabypic.babystickers.models.ShadowModel;
import com.wellalia.cutebabypic.babystickers.mystickerview.imagesticker.StickerImage;
import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.AutoTextView;
import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.TextStickerInfo;
import com.wellalia.cutebabypic.babystickers.mytemplates.CollageData;
import com.wellalia.cutebabypic.babystickers.mytemplates.ImageInfo;
import com.wellalia.cutebabypic.babystickers.mytemplates.StickerInfo;

import java.io.File;
import java.util.ArrayList;

import listeners.ColorChangeListener;
import listeners.ColorPickListener;
import listeners.FontChangeListener;
import listeners.ImageChangeListener;
import listeners.LayerTouchCallback;
import listeners.ShadowChangeListener;

import gestures.CanvasTouchListener;

import app.segmentation.CutoutCache;

import ui.TextShadows;

import utils.AppUtils;

/**
 * Receives callbacks from both text and image stickers and from the style pickers. Its fields are
 * public, and helper listener and runnable classes are built from this activity plus an integer
 * selector, for example AutoCutClickListener(this, 7) for the save button.
 */
public class AutoCutActivity extends LanguageActivity implements AutoTextView.TouchEventListener, StickerImage.TouchEventListener, ImageChangeListener, ShadowChangeListener, ColorChangeListener, ColorPickListener, FontChangeListener {
    public StyleOptionAdapter textureAdapter;
    public LinearLayout colorLayout;
    public LinearLayout stickerLayout;
    public LinearLayout borderLayout;
    public LinearLayout frameLayout;
    public LinearLayout saveLayout;
    public String selectedImagePath;
    /**
     * previewIcon and overlayPreview are both bound to R.id.previewIcon in onCreate, so they refer
     * to one view. secondaryPhotoView is sized and placed from the template's second ImageInfo
     * entry, when there is one.
     */
    public ImageView backButton, backgroundView, photoView, layerPanelArrow, previewIcon, overlayPreview, secondaryPhotoView;
    public RelativeLayout canvasContainer;
    public RelativeLayout stickerCanvas;
    public CardView stickerCard, bottomCard;
    public LinearLayout alignLayout;
    public LinearLayout shapeLayout;
    public LinearLayout textureLayout;
    public LinearLayout backLayout;
    public LinearLayout toolbarLayout;
    public LinearLayout filterLayout;
    public RelativeLayout photoContainer;
    public RelativeLayout loadingLayout;
    public LinearLayout menuLayout;
    public LinearLayout menuOptionLayout;
    public LinearLayout optionSixLayout, optionSevenLayout, optionEightLayout, layoutOptionOne, layoutOptionTwo, layoutOptionThree, layoutOptionFour, layoutOptionFive;
    public TextView titleText, subtitleText, toolLabelOne, toolLabelTwo;
    /**
     * Both fields receive the same deserialized object in onCreate. The repeated currentCollage =
     * originalCollage assignments in the layout methods therefore keep one template reference.
     */
    public CollageData currentCollage;
    public CollageData originalCollage;

    public RecyclerView layerRecyclerView;
    /**
     * Holds LayerlistModel entries whose last constructor argument is 0 for image stickers and 1
     * for texts. layerAdapter shows this same list, so every change here must be followed by
     * notifyDataSetChanged.
     */
    public final ArrayList layerList = new ArrayList();

    /**
     * Set in onCreate to the display width minus 4 dp and the height minus 109 dp. The layout code
     * shown sizes views from AppUtils.screenWidthPx instead.
     */
    public int screenWidth;
    public int screenHeight;

    /**
     * Null when decoding selectedImagePath fails; saveCroppedImage then shows an error and
     * finishes the activity.
     */
    public Bitmap sourceBitmap;
    public Bitmap previewBitmap;

    public LayerAdapter layerAdapter;
    public ItemTouchHelper itemTouchHelper;
    public boolean isProcessing = false;

    /**
     * Created while the activity is being constructed, so it posts to the main thread's looper;
     * handleMoveDirection posts through it.
     */
    public final Handler uiHandler = new Handler();

    /**
     * Holds the repeating move step chosen by handleMoveDirection; the runnable posted alongside
     * it starts that step.
     */
    public Runnable pendingAction;

    /**
     * Only toggleLayerPanel sets this to true; toggleLayerPanel and resetSelection set it back to
     * false when they slide the panel out.
     */
    public boolean isLayerPanelOpen = false;
    public RecyclerView toolRecyclerView;
    /**
     * These four lists are refilled from MainModel in onCreate and feed the pickers that
     * showTextEditor builds.
     */
    public ArrayList fontList = new ArrayList();
    public ArrayList colorList = new ArrayList();
    public ArrayList shadowList = new ArrayList();
    public ArrayList textureList = new ArrayList();
    /**
     * The last StyleOptionAdapter constructor argument differs per picker: 0 for text colors, 1
     * for fonts, 2 for shadows, 3 for the shadow color list and 4 for textures.
     */
    public StyleOptionAdapter fontAdapter;
    public StyleOptionAdapter colorAdapter;
    public StyleOptionAdapter colorAdapterTwo;
    public StyleOptionAdapter shadowAdapter;
    public MultiTypeAdapter textureHelper;
    public int selectedIndex = 0;


    /**
     * Rebuilt on every showTextEditor call; onDestroy dismisses whichever instance was built last.
     */
    public Dialog textEditDialog;
    /**
     * textSizeSeekBar starts at 55 for new text, or at the edited text's size times 1.6 clamped to
     * 50..245. The shadow offset bars start at 50 for new text.
     */
    public SeekBar opacitySeekBar, shadowRadiusSeekBar, shadowDxSeekBar, shadowDySeekBar, textSizeSeekBar;
    public RecyclerView colorRecyclerView, textureRecyclerView, fontRecyclerView, shadowRecyclerView, secondaryColorRecyclerView;
    public TextView previewText;
    public EditText textInputField;
    public MyTypeface currentTypeface;
    /**
     * onShadowSelected and onEdit replace this object, while onShadowColorSelected changes its
     * color in place.
     */
    public ShadowModel shadowSettings = new ShadowModel(0, 0, 0, "#FFFFFF");
    /**
     * Written by onColorSelected and copied from the edited text in onEdit. applyOpacity expects a
     * leading '#' before the color digits.
     */
    public String textColorHex = "#ffffff";
    public Dialog exitDialog;

    /**
     * 0 means a plain text color (set by onColorSelected and for new text); 1 means the texture
     * shader chosen in onTextureSelected.
     */
    public int fillMode = 0;

    public MainModel dataModel;
    public boolean hasEditedColor = false;
    public boolean isTextureApplied = false;
    /**
     * Set by onShadowSelected and onFontSelected. isFontChanged is cleared each time the editor
     * opens for new text.
     */
    public boolean isShadowChanged = false;
    public boolean isFontChanged = false;

    public ArrayList pendingLayers = new ArrayList();

    /**
     * True while an existing text is being edited. showTextEditor uses it to choose between
     * loading that text's style and loading defaults, and onBackPressed clears it.
     */
    public boolean isEditingText = false;

    /**
     * The most recently touched sticker or text view. onDelete matches layers against it by hash
     * code, and onEdit plus showTextEditor cast it to AutoTextView.
     */
    public View selectedView;

    /**
     * Every border on the canvas is cleared first and only then enabled on the touched text, so
     * exactly one text shows a selection border.
     */
    @Override
    public void onTouchDownTxt(View view) {
        stickerCard.setVisibility(View.GONE);
        selectedView = view;
        clearSelectionBorders();
        if (view instanceof AutoTextView) {
            ((AutoTextView) view).setBorderVisibility(true);
        }
    }

    /**
     * Same selection steps as onTouchDownTxt, for image stickers.
     */
    @Override
    public void onTouchDown(View view) {
        stickerCard.setVisibility(View.GONE);
        selectedView = view;
        clearSelectionBorders();
        if (view instanceof StickerImage) {
            ((StickerImage) view).setBorderVisibility(true);
        }
    }

    /**
     * The move, centering and position callbacks required by the listener interfaces have empty
     * bodies here.
     */
    @Override
    public void onTouchUp(View view) {

    }

    @Override
    public void onTouchMove(View view) {

    }

    @Override
    public void onCenterX(View view) {

    }

    @Override
    public void onCenterY(View view) {

    }

    @Override
    public void onCenterXY(View view) {

    }

    @Override
    public void onOtherXY(View view) {

    }

    /**
     * Scans the whole list and removes any entry whose view hash equals selectedView's. The loop
     * ends only through the return once counter reaches the current size.
     */
    @Override
    public final void onDelete() {
        stickerCard.setVisibility(View.GONE);
        int counter = 0;
        while (true) {
            if (counter >= layerList.size()) {
                return;
            }
            LayerlistModel model = (LayerlistModel) layerList.get(counter);
            if (model.getView().hashCode() == selectedView.hashCode()) {
                layerList.remove(counter);
                // The adapter is handed the list again and refreshed, so the layer panel drops the
                // removed row.
                layerAdapter.items = layerList;
                layerAdapter.notifyDataSetChanged();
                if (layerList.isEmpty()) {
                    layerPanelArrow.setVisibility(View.GONE);
                    // With the list now empty, toggleLayerPanel takes its closing path and slides
                    // the open panel off screen.
                    if (isLayerPanelOpen) {
                        toggleLayerPanel();
                    }
                }
            }
            counter++;
        }
    }

    /**
     * The casts require selectedView to be an AutoTextView, which holds when this callback comes
     * from a text sticker. The copied style seeds the editor. fontSize is set to half the text
     * size here, but showTextEditor overwrites it: a size of 100 becomes 50 here and then 160
     * there.
     */
    @Override
    public final void onEdit(String txt) {
        isEditingText = true;
        if (selectedView != null) {
            textColorHex = ((AutoTextView) selectedView).getColorString();
            shadowSettings = ((AutoTextView) selectedView).getShadowModel();
            textureBitmap = ((AutoTextView) selectedView).getTexture();
            fontSize = (((AutoTextView) selectedView).getTextSize()) / 2.0f;
        }
        showTextEditor();
    }

    /**
     * The scale and rotate callbacks have empty bodies here.
     */
    @Override
    public void onScaleDown(View view) {

    }

    @Override
    public void onScaleMove(View view) {

    }

    @Override
    public void onScaleUp(View view) {

    }

    @Override
    public void onRotateDown(View view) {

    }

    @Override
    public void onRotateMove(View view) {

    }

    @Override
    public void onRotateUp(View view) {

    }

    @Override
    public final void onDoubleTap() {

    }

    public ActivityResultLauncher imagePickerLauncher;

    /**
     * Content URI for the selected image file, built through FileProvider in saveCroppedImage, and
     * only when that file exists.
     */
    public Uri shareUri;
    public final String marker = "JJJJJJJJ";
    public long startTime = 0L;
    public boolean isFirstRun = true;

    public int counter = 0;


    public Bitmap tempBitmapOne, tempBitmapTwo;
    /**
     * onBackPressed opens the exit dialog only when this is true; otherwise it shows a short
     * toast.
     */
    public boolean isReady = false;
    /**
     * Value in text-size seekbar units, derived from the edited text in onEdit and showTextEditor.
     */
    public float fontSize;
    public Bitmap textureBitmap;

    // Slides the layer list in when closed and layers exist, otherwise slides it out.
    public final void toggleLayerPanel() {
        // The toolbar is shown on every call, whether the panel opens or closes.
        toolbarLayout.setVisibility(View.VISIBLE);

        // The open branch runs only when layers exist and the panel is closed; an already open
        // panel falls through to the closing code below.
        if (layerList.size() > 0){
            if (!isLayerPanelOpen) {
                isLayerPanelOpen = true;
                layerPanelArrow.animate().translationX(0.0f).setDuration(300);
                layerRecyclerView.animate().translationX(0.0f).setDuration(300).setListener(new EmptyAnimatorListener());
                return;
            }
        } else {
            layerPanelArrow.setVisibility(View.GONE);
        }
        isLayerPanelOpen = false;
        // A shift of minus the list's width moves the panel fully past the left edge. The arrow
        // moves by the same distance, using the animator's default duration.
        layerPanelArrow.animate().translationX(-((float) layerRecyclerView.getWidth()));
        layerRecyclerView.animate().translationX(-((float) layerRecyclerView.getWidth())).setDuration(300).setListener(new EmptyAnimatorListener());
    }

    /**
     * Back never finishes the activity directly. It shows the exit dialog, or hides it if it is
     * already showing, and the dialog's yes and no buttons (selectors 11 and 12) decide what
     * follows.
     */
    @Override
    public final void onBackPressed() {
        if (isReady) {
            isEditingText = false;
            try {
                if (textEditDialog != null && !textEditDialog.isShowing()) {
                    isEditingText = false;
                }
                if (exitDialog != null) {
                    if (!exitDialog.isShowing()) {
                        exitDialog.show();
                    } else {
                        exitDialog.dismiss();
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            // While the screen is not ready, back only shows a short toast from a string resource.
            Toast.makeText(this, getResources().getString(2131820847), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_cut);
        // Fullscreen mode is applied after the content view has been set.
        AppUtils.applyFullscreen(this);

        backButton = findViewById(R.id.backbutton);
        backgroundView = findViewById(R.id.backView);
        photoView = findViewById(R.id.photoView);
        secondaryPhotoView = findViewById(R.id.stickerView);
        canvasContainer = findViewById(R.id.canvasView);
        stickerCanvas = findViewById(R.id.editCanvas);
        photoContainer = findViewById(R.id.relativeLayout);
        loadingLayout = findViewById(R.id.relativeMain);
        stickerCard = findViewById(R.id.stickerCard);

        alignLayout = findViewById(R.id.alignLayout);
        shapeLayout = findViewById(R.id.shapeLayout);
        textureLayout = findViewById(R.id.textureLayout);
        colorLayout = findViewById(R.id.colorLayout);
        backLayout = findViewById(R.id.backLayout);
        toolRecyclerView = findViewById(R.id.toolRecyclerView);
        layerRecyclerView = findViewById(R.id.layerRecyclerView);
        stickerLayout = findViewById(R.id.stickerLayout);
        borderLayout = findViewById(R.id.borderLayout);
        frameLayout = findViewById(R.id.frameLayout);
        saveLayout = findViewById(R.id.saveLayout);
        toolbarLayout = findViewById(R.id.toolbarLayout);
        layerPanelArrow = findViewById(R.id.layerPanelArrow);
        previewIcon = findViewById(R.id.previewIcon);
        filterLayout = findViewById(R.id.filterLayout);
        menuOptionLayout = findViewById(R.id.menuOptionLayout);
        menuLayout = findViewById(R.id.menuLayout);
        bottomCard = findViewById(R.id.bottomCard1);
        overlayPreview = findViewById(R.id.previewIcon);

        titleText = findViewById(R.id.tTitle);
        subtitleText = findViewById(R.id.tSubTitle);
        toolLabelOne = findViewById(R.id.toolLabelOne);
        toolLabelTwo = findViewById(R.id.toolLabelTwo);
        // Making these labels selected lets marquee ellipsizing scroll, if the layout enables it.
        titleText.setSelected(true);
        subtitleText.setSelected(true);
        toolLabelOne.setSelected(true);
        toolLabelTwo.setSelected(true);

        findViewById(R.id.toolLabelThree).setSelected(true);


        // The ad container stays visible only when there is a connection and
        // AdManager.adUnitIdAppOpen is non-empty; that id is passed to the banner loader.
        FrameLayout chk = (FrameLayout) findViewById(R.id.adContainer);
        chk.setVisibility(View.VISIBLE);
        if (AdManager.hasInternet(this)) {
            if (!AdManager.adUnitIdAppOpen.isEmpty()) {
                BannerAdView bannerAdView = findViewById(R.id.bannerContainer);
                String adId = AdManager.adUnitIdAppOpen;
                bannerAdView.loadBannerAd(this, adId, new NoOpAdCallback());
            } else {
                chk.setVisibility(View.GONE);
            }
        } else {
            chk.setVisibility(View.GONE);
        }

        loadingLayout.setVisibility(View.GONE);

        // This default typeface is paired with its file name in MyTypeface and stays in use until
        // onFontSelected replaces it.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/SofiaProBold.ttf");
        currentTypeface = new MyTypeface(typeface, "SofiaProBold.ttf");

        // Reads two intent extras: the template under "autocut" and the image file path under
        // "selected".
        currentCollage = (CollageData) getIntent().getSerializableExtra("autocut");
        originalCollage = currentCollage;
        selectedImagePath = getIntent().getStringExtra("selected");

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, a 1080 px wide, 2340 px tall display at density 3 gives screenWidth 1080 -
        // 12 = 1068 and screenHeight 2340 - 327 = 2013.
        screenWidth = displayMetrics.widthPixels - ((int) (4 * getResources().getSystem().getDisplayMetrics().density));
        screenHeight = displayMetrics.heightPixels - ((int) (109 * getResources().getSystem().getDisplayMetrics().density));

        // This no-argument listener is replaced in applyImageInfo whenever the template has image
        // entries.
        photoView.setOnTouchListener(new CanvasTouchListener());


        secondaryPhotoView.setOnTouchListener(new AutoCutDirectionTouchListener(this, 0));
        photoView.setOnClickListener(new NoOpClickListener());
        ((SeekBar) findViewById(R.id.outline_seek)).setOnSeekBarChangeListener(new AutoCutSeekBarListener(this, 0));

        dataModel = new MainModel(this);
        fontList = dataModel.getfontlist();
        colorList = dataModel.getcolorlist();
        shadowList = dataModel.getShadowlist();
        textureList = dataModel.getTextureList();

        // The dialog style comes from a numeric theme resource id.
        exitDialog = new Dialog(this, 2131887295);
        exitDialog.setCancelable(true);

        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
        exitDialog.setCancelable(true);
        // Window features must be requested before setContentView, which is called further down.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The yes and no buttons route to AutoCutClickListener selectors 11 and 12.
        TextView yesButton = customView.findViewById(R.id.yesBtn);
        TextView noButton = customView.findViewById(R.id.noBtn);
        yesButton.setOnClickListener(new AutoCutClickListener(this, 11));
        noButton.setOnClickListener(new AutoCutClickListener(this, 12));

        exitDialog.setContentView(customView);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Default options decode the image at full resolution; decodeFile returns null on failure,
        // and that case is checked right after.
        sourceBitmap = BitmapFactory.decodeFile(selectedImagePath, options);

        if (sourceBitmap != null) {

            Bitmap calculatedWidth = Bitmap.createScaledBitmap(sourceBitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight(), false);
            DisplayMetrics adjustedWidth = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(adjustedWidth);
            float scaledWidth = (float) calculatedWidth.getWidth();
            float scaledHeight = (float) calculatedWidth.getHeight();
            // Both ratios are kept so either side can be derived from the other when fitting to
            // the screen.
            float widthHeightRatio = scaledWidth / scaledHeight;
            float heightWidthRatio = scaledHeight / scaledWidth;

            // Fit the image into the screen while keeping its aspect ratio
            float finalScaledWidth;
            float finalScaledHeight;
            // Example with screenWidthPx 1080 and screenHeightPx 1920: a 600x800 image is not
            // wider than the screen, so scaledWidth becomes 1080. Its height of 800 does not
            // exceed 1920, so the result is 1080 x 1080*(800/600) = 1080 x 1440.
            if (scaledWidth > ((float) AppUtils.screenWidthPx)) {
                finalScaledWidth = (float) AppUtils.screenWidthPx;
                finalScaledHeight = finalScaledWidth * heightWidthRatio;
            } else {
                scaledWidth = (float) AppUtils.screenWidthPx;
                if (scaledHeight > ((float) AppUtils.screenHeightPx)) {
                    finalScaledWidth = (float) AppUtils.screenHeightPx * widthHeightRatio;
                    finalScaledHeight = (float) AppUtils.screenHeightPx;
                } else {
                    finalScaledWidth = scaledWidth;
                    finalScaledHeight = scaledWidth * heightWidthRatio;
                }
            }
            // The fitted copy is kept in scaledBitmap, which later seeds fallbackBitmap; photoView
            // itself shows the unscaled sourceBitmap.
            scaledBitmap = Bitmap.createScaledBitmap(calculatedWidth, (int) finalScaledWidth, (int) finalScaledHeight, false);
            photoView.setImageBitmap(sourceBitmap);

        }
        // The adapter must exist before loadCollageLayers runs, because that method calls
        // layerAdapter.notifyDataSetChanged() for every layer it adds.
        layerAdapter = new LayerAdapter(this, layerList, this, this);

        layerRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Drag gestures on the layer rows go through LayerTouchCallback; onStartDrag hands a row
        // to this helper.
        itemTouchHelper = new ItemTouchHelper(new LayerTouchCallback(layerAdapter));
        itemTouchHelper.attachToRecyclerView(layerRecyclerView);

        layerRecyclerView.setAdapter(layerAdapter);

        new AdCountdownTimer(AutoCutActivity.this).start();

        // Every canvas layer is a square one screen width wide, so toPixels, which scales by width
        // only, maps template x, y, width and height on the same scale.
        canvasContainer.getLayoutParams().width = AppUtils.screenWidthPx;
        canvasContainer.getLayoutParams().height = AppUtils.screenWidthPx;

        backgroundView.getLayoutParams().width = AppUtils.screenWidthPx;
        backgroundView.getLayoutParams().height = AppUtils.screenWidthPx;

        photoView.getLayoutParams().width = AppUtils.screenWidthPx;
        photoView.getLayoutParams().height = AppUtils.screenWidthPx;

        secondaryPhotoView.getLayoutParams().width = AppUtils.screenWidthPx;
        secondaryPhotoView.getLayoutParams().height = AppUtils.screenWidthPx;

        stickerCanvas.getLayoutParams().width = AppUtils.screenWidthPx;
        stickerCanvas.getLayoutParams().height = AppUtils.screenWidthPx;

        photoContainer.getLayoutParams().width = AppUtils.screenWidthPx;
        photoContainer.getLayoutParams().height = AppUtils.screenWidthPx;

        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why it runs in onCreate.
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MenuActionListener(this, 22));

        // Layers are built first; saveCroppedImage may then finish the activity if the image could
        // not be decoded.
        loadCollageLayers();

        saveCroppedImage();

        // PreloadTask (selector 0) runs after the layers are loaded and the cache cleanup has
        // begun.
        new PreloadTask(this, 0).execute(new Void[0]);

        // The arrow, align, shape, texture and color controls use direction-touch selectors 1 to
        // 4, and the bottom-bar buttons use click selectors 0 to 7.
        backButton.setOnClickListener(new AutoCutClickListener(this, 14));
        alignLayout.setOnTouchListener(new AutoCutDirectionTouchListener(this, 1));
        shapeLayout.setOnTouchListener(new AutoCutDirectionTouchListener(this, 2));
        textureLayout.setOnTouchListener(new AutoCutDirectionTouchListener(this, 3));
        colorLayout.setOnTouchListener(new AutoCutDirectionTouchListener(this, 4));
        backLayout.setOnClickListener(new AutoCutClickListener(this, 0));
        layerPanelArrow.setOnClickListener(new AutoCutClickListener(this, 1));
        menuOptionLayout.setOnClickListener(new AutoCutClickListener(this, 2));
        filterLayout.setOnClickListener(new AutoCutClickListener(this, 3));
        stickerLayout.setOnClickListener(new AutoCutClickListener(this, 4));
        borderLayout.setOnClickListener(new AutoCutClickListener(this, 5));
        frameLayout.setOnClickListener(new AutoCutClickListener(this, 6));
        saveLayout.setOnClickListener(new AutoCutClickListener(this, 7));

    }

    /**
     * Dismissing the dialogs before the window goes away avoids a leaked-window error.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // exitDialog is also set to null, while textEditDialog is only dismissed.
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        if (textEditDialog != null) {
            textEditDialog.dismiss();
        }
    }

    // Rebuilds the background, photo frames, stickers and texts from the template.
    public final void loadCollageLayers() {
        // Clearing the canvas views and the list first lets a repeated call rebuild the layers
        // without duplicates.
        stickerCanvas.removeAllViews();
        layerList.clear();

        originalCollage = currentCollage;

        // Glide shows a quarter-size thumbnail first and limits decoding to a square of screen
        // width; the image path is AppUtils.assetBasePath plus the template's back_image.
        com.bumptech.glide.Glide.with(this).asBitmap().load(AppUtils.assetBasePath + currentCollage.getBack_image()).thumbnail(0.25f).apply(new com.bumptech.glide.request.RequestOptions().override(AppUtils.screenWidthPx, AppUtils.screenWidthPx)).listener(new NoOpImageLoadListener()).into(backgroundView);

        // applyImageInfo runs only when the template has an image list.
        if (this.currentCollage.getImageInfoList() != null) {
            applyImageInfo();
        }
        if (currentCollage.getStickerInfoList() != null) {
            currentCollage = originalCollage;
            stickerCard.setVisibility(View.GONE);
            for (int sticker = 0; sticker < currentCollage.getStickerInfoList().size(); sticker++) {
                StickerImage stickerImage = new StickerImage(this);
                stickerImage.setOnTouchCallbackListener(this);
                // Each sticker is given the square canvas size so its gestures use the same bounds
                // as the layout.
                stickerImage.setMainLayoutWH(AppUtils.screenWidthPx, AppUtils.screenWidthPx);
                stickerCanvas.addView(stickerImage);
                stickerImage.setMyImage(AppUtils.assetBasePath + ((StickerInfo) currentCollage.getStickerInfoList().get(sticker)).getStImage());
                // Sizes and positions are template percentages of the canvas width; for example,
                // stWidth "25" with screenWidthPx 1080 gives 270 px.
                stickerImage.getLayoutParams().height = (int) toPixels(((StickerInfo) currentCollage.getStickerInfoList().get(sticker)).getStHeight());
                stickerImage.getLayoutParams().width = (int) toPixels(((StickerInfo) currentCollage.getStickerInfoList().get(sticker)).getStWidth());
                stickerImage.setX(toPixels(((StickerInfo) currentCollage.getStickerInfoList().get(sticker)).getStXPos()));
                stickerImage.setY(toPixels(((StickerInfo) currentCollage.getStickerInfoList().get(sticker)).getStYPos()));
                // Rotation is a numeric string in the template; Float.parseFloat throws
                // NumberFormatException if it is not a number.
                stickerImage.setRotation(Float.parseFloat(((StickerInfo) currentCollage.getStickerInfoList().get(sticker)).getStRotation()));
                stickerImage.setBorderVisibility(false);
                // fallbackBitmap takes scaledBitmap on the first sticker only; it stays null if
                // the source image never decoded.
                if (fallbackBitmap == null) {
                    fallbackBitmap = scaledBitmap;
                }
                layerList.add(new LayerlistModel(stickerImage, AppUtils.assetBasePath + ((StickerInfo) currentCollage.getStickerInfoList().get(sticker)).getStImage(), false, true, 0));
                layerAdapter.notifyDataSetChanged();
                layerPanelArrow.setVisibility(View.VISIBLE);
            }
        }
        if (currentCollage.getTextInfoList() != null) {
            currentCollage = originalCollage;
            for (int text = 0; text < currentCollage.getTextInfoList().size(); text++) {
                AutoTextView autoTextView = new AutoTextView(this);
                TextStickerInfo textStickerInfo = new TextStickerInfo();
                textStickerInfo.setText(((TextStickerInfo) currentCollage.getTextInfoList().get(text)).getText());
                textStickerInfo.setTxt_color(((TextStickerInfo) currentCollage.getTextInfoList().get(text)).getTxt_color());
                textStickerInfo.setFont_family(((TextStickerInfo) currentCollage.getTextInfoList().get(text)).getFont_family());
                textStickerInfo.setText_id(((TextStickerInfo) currentCollage.getTextInfoList().get(text)).getText_id());
                // Height, width and x/y are converted from percentages into pixel strings before
                // setTextInfo receives them; rotation and alignment are copied unchanged.
                textStickerInfo.setTxt_height(String.valueOf(toPixels(((TextStickerInfo) currentCollage.getTextInfoList().get(text)).getTxt_height())));
                textStickerInfo.setTxt_width(String.valueOf(toPixels(((TextStickerInfo) currentCollage.getTextInfoList().get(text)).getTxt_width())));
                textStickerInfo.setTxt_x_pos(String.valueOf(toPixels(((TextStickerInfo) currentCollage.getTextInfoList().get(text)).getTxt_x_pos())));
                textStickerInfo.setTxt_y_pos(String.valueOf(toPixels(((TextStickerInfo) currentCollage.getTextInfoList().get(text)).getTxt_y_pos())));
                textStickerInfo.setTxt_rotation(String.valueOf(((TextStickerInfo) currentCollage.getTextInfoList().get(text)).getTxt_rotation()));
                textStickerInfo.setTxt_align(((TextStickerInfo) currentCollage.getTextInfoList().get(text)).getTxt_align());
                autoTextView.setTextInfo(textStickerInfo, false);
                autoTextView.setBorderVisibility(false);
                autoTextView.setOnTouchCallbackListener(this);
                autoTextView.setMainLayoutWH(AppUtils.screenWidthPx, AppUtils.screenWidthPx);
                stickerCanvas.addView(autoTextView);
                // Text layers record their text and font family, and use type 1.
                layerList.add(new LayerlistModel(autoTextView, ((TextStickerInfo) currentCollage.getTextInfoList().get(text)).getText(), ((TextStickerInfo) currentCollage.getTextInfoList().get(text)).getFont_family(), false, true, 1));
                layerList.size();
                layerPanelArrow.setVisibility(View.VISIBLE);
                layerAdapter.notifyDataSetChanged();
            }
        }
    }

    public Bitmap scaledBitmap;

    public Bitmap fallbackBitmap;

    @Override
    public final byte[] getResBytes(Context context, String str) {
        return new byte[0];
    }

    // Stores the repeating move action and posts its starter for the given direction.
    public final void handleMoveDirection(String direction) {
        // The first switch turns the string into a code, and the second picks runnables from that
        // code. up uses selectors 1/2, down 3/4 and left 5/6. right breaks out of the switch and
        // is handled after it with 7/8, and any other string (code 65535) does nothing.
        char c;
        switch (direction) {
            case "up":
                c = 0;
                break;
            case "right":
                c = 1;
                break;
            case "down":
                c = 2;
                break;
            case "left":
                c = 3;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                pendingAction = new AutoCutRunnable(this, 1);
                uiHandler.post(new AutoCutRunnable(this, 2));
                return;
            case 1:
                break;
            case 2:
                pendingAction = new AutoCutRunnable(this, 3);
                uiHandler.post(new AutoCutRunnable(this, 4));
                return;
            case 3:
                pendingAction = new AutoCutRunnable(this, 5);
                uiHandler.post(new AutoCutRunnable(this, 6));
                return;
            default:
                return;
        }
        pendingAction = new AutoCutRunnable(this, 7);
        uiHandler.post(new AutoCutRunnable(this, 8));
    }

    /**
     * Requires the template's image list to have at least one entry, because entry 0 is read
     * without a check; that entry places photoView.
     */
    public final void applyImageInfo() {
        currentCollage = originalCollage;
        photoView.getLayoutParams().height = (int) toPixels(((ImageInfo) currentCollage.getImageInfoList().get(0)).getImageHeight());
        photoView.getLayoutParams().width = (int) toPixels(((ImageInfo) currentCollage.getImageInfoList().get(0)).getImageWidth());
        photoView.setX(toPixels(((ImageInfo) currentCollage.getImageInfoList().get(0)).getImageXPos()));
        photoView.setY(toPixels(((ImageInfo) currentCollage.getImageInfoList().get(0)).getImageYPos()));
        photoView.setRotation(Float.parseFloat(((ImageInfo) currentCollage.getImageInfoList().get(0)).getImageRotation()));
        // The touch listener built with this activity replaces the no-argument one set in
        // onCreate.
        photoView.setOnTouchListener(new CanvasTouchListener(this));
        // A second entry is optional; when present, its asset image loads into secondaryPhotoView
        // with the same percentage placement.
        if (currentCollage.getImageInfoList().size() > 1) {
            com.bumptech.glide.Glide.with(this).load(AppUtils.assetBasePath + ((ImageInfo) currentCollage.getImageInfoList().get(1)).getStImage()).thumbnail(0.25f).into(secondaryPhotoView);
            secondaryPhotoView.getLayoutParams().height = (int) toPixels(((ImageInfo) currentCollage.getImageInfoList().get(1)).getImageHeight());
            secondaryPhotoView.getLayoutParams().width = (int) toPixels(((ImageInfo) currentCollage.getImageInfoList().get(1)).getImageWidth());
            secondaryPhotoView.setX(toPixels(((ImageInfo) currentCollage.getImageInfoList().get(1)).getImageXPos()));
            secondaryPhotoView.setY(toPixels(((ImageInfo) currentCollage.getImageInfoList().get(1)).getImageYPos()));
            secondaryPhotoView.setRotation(Float.parseFloat(((ImageInfo) currentCollage.getImageInfoList().get(1)).getImageRotation()));
        }
    }

    // Converts a percentage of the canvas width into pixels.
    public final float toPixels(String str) {
        // For example, "50" with screenWidthPx 1080 gives 540.0; Float.valueOf throws
        // NumberFormatException for text that is not a number.
        return (AppUtils.screenWidthPx * Float.valueOf(str)) / 100.0f;
    }

    // Returns the blurred alpha of the bitmap shrunk inward [0] and grown outward [1] by the radius.
    public static Bitmap[] createOutlineBitmaps(Bitmap bitmap, int radius) {
        Bitmap[] bitmaps = new Bitmap[2];
        // Only the alpha channel is drawn, through a blur of the given radius, so the result is a
        // soft mask of the shape.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Bitmap extractAlpha = bitmap.extractAlpha();
        Canvas canvas = new Canvas();
        canvas.setBitmap(createBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        canvas.drawBitmap(extractAlpha, 0.0f, 0.0f, paint);
        bitmaps[0] = Bitmap.createBitmap(createBitmap.getWidth(), createBitmap.getHeight(), createBitmap.getConfig());
        // Shrinking by 2*radius and drawing at (radius, radius) keeps the mask centered. For a
        // 200x100 input with radius 10, [0] draws 180x80 at (10,10). Both sides must stay larger
        // than 2*radius, or createScaledBitmap gets a non-positive size and throws.
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(createBitmap, createBitmap.getWidth() - (radius * 2), createBitmap.getHeight() - (radius * 2), true);
        Canvas canvas2 = new Canvas();
        canvas2.setBitmap(bitmaps[0]);
        canvas2.drawBitmap(createScaledBitmap, (float) radius, (float) radius, null);
        bitmaps[1] = Bitmap.createBitmap(createBitmap.getWidth(), createBitmap.getHeight(), createBitmap.getConfig());
        // Growing by 2*radius and drawing at (-radius, -radius) centers the enlarged mask and
        // crops it to the original size; for 200x100 with radius 10, [1] draws 220x120 at
        // (-10,-10).
        Bitmap createScaledBitmap2 = Bitmap.createScaledBitmap(createBitmap, createBitmap.getWidth() + (radius * 2), createBitmap.getHeight() + (radius * 2), true);
        Canvas canvas3 = new Canvas();
        canvas3.setBitmap(bitmaps[1]);
        canvas3.drawBitmap(createScaledBitmap2, (float) (-radius), (float) (-radius), null);
        return bitmaps;
    }

    public final void saveCroppedImage() {
        // With no decoded image, the user sees an error toast and the activity finishes.
        if (sourceBitmap != null) {
            try {
                File croppedImgFile = new File(selectedImagePath);
                if (croppedImgFile.exists()) {
                    // The FileProvider authority is the package name plus ".provider";
                    // getUriForFile throws if the path is not covered, and the catch below absorbs
                    // that.
                    shareUri = FileProvider.getUriForFile(AutoCutActivity.this, getApplicationContext().getPackageName() + ".provider", croppedImgFile);
                }
                // Both cached cutout files are removed and CutoutCache.stale is set before the
                // background runnable (selector 0) starts, so that thread begins without the old
                // files.
                CutoutCache.delete(this, "temp_croped_bitmap.png");
                CutoutCache.stale = true;
                CutoutCache.delete(this, "temp_croped_mask_bitmap.png");
                new Thread(new AutoCutRunnable(this, 0)).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public final void onFontSelected(MyTypeface typeface) {
        isFontChanged = true;
        currentTypeface = typeface;
        typeface.getString();
        TextView textView = previewText;
        textView.setTypeface(typeface.getTypeface());
    }

    @Override
    public final void onShadowSelected(ShadowModel shadow) {
        isShadowChanged = true;
        shadowSettings = shadow;
        TextView textView = previewText;
        float radius = shadow.getRadius();
        float dx = shadow.getDx();
        float dy = shadow.getDy();
        TextShadows.apply(shadow, textView, radius, dx, dy);
    }

    /**
     * Builds a new dialog and new picker adapters on every call, then fills the preview from the
     * selected text when isEditingText is set, or with defaults otherwise.
     */
    public final void showTextEditor() {
        textEditDialog = new Dialog(this, 2131887296);
        textEditDialog.setCancelable(true);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_text_edit, null);
        textEditDialog.setCancelable(true);
        textEditDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        textEditDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        textEditDialog.getWindow().setBackgroundDrawable(getDrawable(R.drawable.bg_dark));
        layoutOptionOne = dialogView.findViewById(R.id.textColorLayout);
        layoutOptionTwo = dialogView.findViewById(R.id.texturecolorlayout);
        layoutOptionThree = dialogView.findViewById(R.id.fontTextureLayout);
        layoutOptionFour = dialogView.findViewById(R.id.shaddowColorLayout);
        layoutOptionFive = dialogView.findViewById(R.id.shaddowTextureLayout);
        ImageView tv4 = dialogView.findViewById(R.id.touchViewFour);
        optionSixLayout = dialogView.findViewById(R.id.optionSixLayout);
        optionSevenLayout = dialogView.findViewById(R.id.optionSevenLayout);
        optionEightLayout = dialogView.findViewById(R.id.optionEightLayout);
        textSizeSeekBar = dialogView.findViewById(R.id.textSizeSeekBar);
        opacitySeekBar = dialogView.findViewById(R.id.opacitySeekBar);
        shadowRadiusSeekBar = dialogView.findViewById(R.id.shadowRadiusSeekBar);
        shadowDxSeekBar = dialogView.findViewById(R.id.shadowDxSeekBar);
        shadowDySeekBar = dialogView.findViewById(R.id.shadowDySeekBar);
        colorRecyclerView = dialogView.findViewById(R.id.textColorRecyclerView);
        textureRecyclerView = dialogView.findViewById(R.id.textureRecyclerView);
        fontRecyclerView = dialogView.findViewById(R.id.fontRecyclerView);
        shadowRecyclerView = dialogView.findViewById(R.id.shaddowRecyclerView);
        secondaryColorRecyclerView = dialogView.findViewById(R.id.shaddowColorRecyclerView);
        previewText = dialogView.findViewById(R.id.previewText);
        textInputField = dialogView.findViewById(R.id.textInputField);
        ImageView touchViewOne = dialogView.findViewById(R.id.touchViewOne);
        ImageView touchViewTwo = dialogView.findViewById(R.id.touchViewTwo);
        ImageView touchViewThree = dialogView.findViewById(R.id.touchViewThree);
        ImageView touchViewFour = dialogView.findViewById(R.id.touchViewFour);
        LinearLayoutManager layoutManagerOne = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager layoutManagerTwo = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager layoutManagerThree = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager layoutManagerFour = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager layoutManagerFive = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        fontAdapter = new StyleOptionAdapter(this, fontList, this, 1);
        fontRecyclerView.setLayoutManager(layoutManagerOne);
        fontRecyclerView.setAdapter(fontAdapter);
        shadowAdapter = new StyleOptionAdapter(this, shadowList, this, 2);
        shadowRecyclerView.setLayoutManager(layoutManagerTwo);
        shadowRecyclerView.setAdapter(shadowAdapter);
        textureAdapter = new StyleOptionAdapter(this, textureList, this, 4);
        textureRecyclerView.setLayoutManager(layoutManagerThree);
        textureRecyclerView.setAdapter(textureAdapter);
        colorAdapterTwo = new StyleOptionAdapter(this, colorList, this, 3);
        secondaryColorRecyclerView.setLayoutManager(layoutManagerFive);
        secondaryColorRecyclerView.setAdapter(colorAdapterTwo);
        colorAdapter = new StyleOptionAdapter(this, colorList, this, 0);
        colorRecyclerView.setLayoutManager(layoutManagerFour);
        colorRecyclerView.setAdapter(colorAdapter);
        if (isEditingText) {
            if (selectedView != null) {
                previewText.setText(((AutoTextView) selectedView).getText());
                textInputField.setText(((AutoTextView) selectedView).getText());
                previewText.setTextColor(((AutoTextView) selectedView).getTextColor());
                // The preview shows the text at its size divided by 2.8.
                previewText.setTextSize(((AutoTextView) selectedView).getTextSize() / 2.8f);
                Typeface selectedViewTypeface = ((AutoTextView) selectedView).getTypefaces();
                if (selectedViewTypeface != null) {
                    previewText.setTypeface(selectedViewTypeface);
                }
                // Text size times 1.6 is clamped for the seekbar. Size 40 gives 64 and is kept.
                // Size 200 gives 320, above 250, and becomes 245. Size 20 gives 32 and is raised
                // to 50. Values from 245 up to 250 pass through unchanged.
                fontSize = (float) (((AutoTextView) selectedView).getTextSize() * 1.6);
                shadowSettings = ((AutoTextView) selectedView).getShadowModel();
                shadowRadiusSeekBar.setProgress((int) shadowSettings.getRadius());
                if (fontSize > 250.0f) {
                    fontSize = 245.0f;
                } else if (fontSize < 50.0f) {
                    fontSize = 50.0f;
                }
                textSizeSeekBar.setProgress((int) fontSize);
                shadowDxSeekBar.setProgress((int) shadowSettings.getDx());
                shadowDySeekBar.setProgress((int) shadowSettings.getDy());
                TextView textView1 = previewText;
                float radius1 = shadowSettings.getRadius();
                float dx1 = shadowSettings.getDx();
                float dy1 = shadowSettings.getDy();
                TextShadows.apply(shadowSettings, textView1, radius1, dx1, dy1);
            }
        } else {
            // New text starts with no shadow radius, white color, the sample string "Cute Baby",
            // size 55, centered offset bars and color fill mode.
            shadowSettings = new ShadowModel(0.0f, 0, 0, "#FFF602");
            previewText.setText("Cute Baby");
            textColorHex = "#ffffff";
            previewText.setTextColor(Color.parseColor("#ffffff"));
            shadowRadiusSeekBar.setProgress((int) shadowSettings.getRadius());
            shadowDxSeekBar.setProgress(50);
            textSizeSeekBar.setProgress(55);
            shadowDySeekBar.setProgress(50);
            fillMode = 0;
            isFontChanged = false;
        }
        // The dialog opens on its first tab: that tab's icon is tinted red and only
        // optionSevenLayout is visible.
        touchViewOne.setColorFilter(getResources().getColor(R.color.red));
        optionSevenLayout.setVisibility(View.VISIBLE);
        optionSixLayout.setVisibility(View.GONE);
        optionEightLayout.setVisibility(View.GONE);
        // Typing in the input field is mirrored into the preview through TextSyncWatcher.
        textInputField.addTextChangedListener(new TextSyncWatcher(this, 0));
        // The three tab listeners receive all four tab icons so each can tint the chosen one;
        // layoutOptionFive confirms the edit.
        layoutOptionOne.setOnClickListener(new AutoCutColorTabClickListener(this, touchViewOne, touchViewTwo, touchViewThree, touchViewFour, 0));
        layoutOptionTwo.setOnClickListener(new AutoCutColorTabClickListener(this, touchViewOne, touchViewTwo, touchViewThree, touchViewFour, 1));
        layoutOptionThree.setOnClickListener(new AutoCutColorTabClickListener(this, touchViewOne, touchViewTwo, touchViewThree, touchViewFour, 2));
        layoutOptionFour.setOnClickListener(new ToolbarClickListener(this, touchViewFour, 0));
        layoutOptionFive.setOnClickListener(new TextConfirmClickListener(this, touchViewOne, touchViewTwo, touchViewThree, touchViewFour));
        opacitySeekBar.setOnSeekBarChangeListener(new AutoCutSeekBarListener(this, 1));
        textSizeSeekBar.setOnSeekBarChangeListener(new AutoCutSeekBarListener(this, 2));
        shadowRadiusSeekBar.setOnSeekBarChangeListener(new AutoCutSeekBarListener(this, 3));
        shadowDxSeekBar.setOnSeekBarChangeListener(new AutoCutSeekBarListener(this, 4));
        shadowDySeekBar.setOnSeekBarChangeListener(new AutoCutSeekBarListener(this, 5));
        ((ImageView) dialogView.findViewById(R.id.backbutton)).setOnClickListener(new AutoCutClickListener(this, 13));
        // The dialog content is sized to the full AppUtils screen width and height in pixels.
        textEditDialog.setContentView(dialogView, new LinearLayout.LayoutParams(AppUtils.screenWidthPx, AppUtils.screenHeightPx));
        textEditDialog.show();
    }

    // Prefixes the "#RRGGBB" color with an alpha for opacity steps 1 to 10.
    public final String applyOpacity(int progress, String hexColor) {
        // Drops the first character (the '#') and prefixes an alpha byte that falls by about 10%
        // per step. Step 1 gives FF (opaque) and step 10 gives 1A; for example, progress 3 with
        // "#FF0000" returns "#CCFF0000". Any step outside 1..10 returns null.
        String withoutHash = hexColor.substring(1);
        switch (progress) {
            case 1:
                return "#FF" + withoutHash;
            case 2:
                return "#E6" + withoutHash;
            case 3:
                return "#CC" + withoutHash;
            case 4:
                return "#B3" + withoutHash;
            case 5:
                return "#99" + withoutHash;
            case 6:
                return "#80" + withoutHash;
            case 7:
                return "#66" + withoutHash;
            case 8:
                return "#4D" + withoutHash;
            case 9:
                return "#33" + withoutHash;
            case 10:
                return "#1A" + withoutHash;
            default:
                return null;
        }
    }

    @Override
    public final void onColorSelected(String str) {
        // Removing any texture shader is required, otherwise the shader would hide the new plain
        // color.
        fillMode = 0;
        previewText.getPaint().setShader(null);
        previewText.setTextColor(Color.parseColor(str));
        textColorHex = str;
        return;
    }

    @Override
    public final void onShadowColorSelected(String str) {
        // Changes only the color of the current shadow and reapplies it with the existing radius
        // and offsets.
        shadowSettings.setColor(str);
        TextView textView2 = previewText;
        float radius2 = shadowSettings.getRadius();
        float dx2 = shadowSettings.getDx();
        float dy2 = shadowSettings.getDy();
        TextShadows.apply(shadowSettings, textView2, radius2, dx2, dy2);
        return;
    }

    @Override
    public final void onFilterSelected(int position) {

    }

    @Override
    public final void onTextureSelected(Bitmap bitmap) {
        // Remembers the texture for the final text and switches fill mode to textured.
        textureBitmap = bitmap;
        fillMode = 1;

        // The texture repeats in both directions across the preview glyphs; layer type 1 is
        // View.LAYER_TYPE_SOFTWARE, used for drawing with the shader.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        previewText.setLayerType(1, null);
        previewText.getPaint().setShader(bitmapShader);

    }

    @Override
    public final void onStickerSelected(String str) {
        // A picked sticker gets a fixed 150x150 px size at (200, 200) px and no rotation, unlike
        // template stickers, which are placed from percentages.
        StickerImage stickerImage = new StickerImage(this);
        stickerImage.setOnTouchCallbackListener(this);
        stickerCanvas.addView(stickerImage);
        stickerImage.setDrawingCacheEnabled(true);
        stickerImage.setMyImage(str);
        stickerImage.setMainLayoutWH(AppUtils.screenWidthPx, AppUtils.screenWidthPx);
        stickerImage.setBorderVisibility(false);
        stickerImage.getLayoutParams().height = 150;
        stickerImage.getLayoutParams().width = 150;
        stickerImage.setX(200.0f);
        stickerImage.setY(200.0f);
        stickerImage.setRotation(0.0f);
        if (fallbackBitmap == null) {
            fallbackBitmap = scaledBitmap;
        }
        // The layer entry stores the sticker path, its clickable state and type 0, and the arrow
        // is shown because at least one layer now exists.
        layerList.add(new LayerlistModel(stickerImage, str, stickerImage.isClickable(), true, 0));
        layerPanelArrow.setVisibility(View.VISIBLE);
        layerAdapter.notifyDataSetChanged();
        return;
    }

    @Override
    public final void onFrameSelected(String str) {

    }

    @Override
    public final void onOverlaySelected(int position) {

    }

    // Brings the layer views to front in reverse list order so the first entry ends on top.
    @Override
    public final void refreshLayerOrder() {
        ArrayList firstList = this.layerList;

        // This loop only reads each entry's type and changes nothing.
        for (int i = 0; i < firstList.size(); i++) {
            ((LayerlistModel) firstList.get(i)).getType();
        }

        // Walking from the last entry to the first means the first entry is raised last: for [A,
        // B, C], C, then B, then A come to the front, leaving A on top.
        for (int i = firstList.size() - 1; i >= 0; i--) {
            ((LayerlistModel) firstList.get(i)).getType();
            ((LayerlistModel) firstList.get(i)).getView().bringToFront();
        }

        layerAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Begins a manual drag of the given row through the attached ItemTouchHelper.
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public final void resetSelection() {
        // Unlike toggleLayerPanel, this always slides the panel out and leaves the arrow's
        // visibility as it is; it also drops every selection border and hides the sticker card.
        isLayerPanelOpen = false;
        layerPanelArrow.animate().translationX(-(float) layerRecyclerView.getWidth());
        layerRecyclerView.animate().translationX(-(float) layerRecyclerView.getWidth()).setDuration(300);
        clearSelectionBorders();
        stickerCard.setVisibility(View.GONE);
    }

    public final void clearSelectionBorders() {
        // Only AutoTextView and StickerImage children have borders to hide; other canvas children
        // are skipped.
        for (int i = 0; i < stickerCanvas.getChildCount(); i++) {
            if ((stickerCanvas.getChildAt(i) instanceof AutoTextView)) {
                ((AutoTextView) stickerCanvas.getChildAt(i)).setBorderVisibility(false);
            } else if (stickerCanvas.getChildAt(i) instanceof StickerImage) {
                ((StickerImage) stickerCanvas.getChildAt(i)).setBorderVisibility(false);
            }
        }
    }

}
