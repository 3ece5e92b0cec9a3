/*
 * Runs the photo editing screen: it decodes the image whose URI arrives in the intent and shows it
 * in stacked square layers sized to the screen width. The user can apply colour filters, a frame,
 * an overlay, image stickers and text. Clicks and seek bar changes go through small listener
 * objects built with an integer code, while adapter and sticker view callbacks come back through
 * the interface methods implemented here. Every filter starts from originalBitmap, and the text
 * dialog built by showTextDialog owns the preview views that the colour, shadow, font and texture
 * callbacks change. showToolPanel and showSubPanel switch the bottom panels, and onBackPressed
 * closes one open layer per press before toggling the exit dialog.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicColorMatrix;
import android.renderscript.ScriptIntrinsicConvolve3x3;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import com.wellalia.cutebabypic.babystickers.NewAds.ads.bannerAds.BannerAdView;
import com.wellalia.cutebabypic.babystickers.R;
import com.wellalia.cutebabypic.babystickers.language.LanguageActivity;
import com.wellalia.cutebabypic.babystickers.models.FilterModel;
import com.wellalia.cutebabypic.babystickers.models.MainModel;
import com.wellalia.cutebabypic.babystickers.models.MyTypeface;
import com.wellalia.cutebabypic.babystickers.models.ShadowModel;
import com.wellalia.cutebabypic.babystickers.models.calls.overlay.OverlayCat;
import com.wellalia.cutebabypic.babystickers.models.calls.overlay.OverlayData;
import com.wellalia.cutebabypic.babystickers.models.calls.stickers.StickerData;
import com.wellalia.cutebabypic.babystickers.models.calls.stickers.Stickercat;
import com.wellalia.cutebabypic.babystickers.mystickerview.imagesticker.StickerImage;
import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.AutoTextView;

import java.io.IOException;
import java.util.ArrayList;

import app.ui.MultiTypeAdapter;
import app.ui.StyleOptionAdapter;
import ads.interstitial.AdManager;
import ui.TextShadows;
import effects.FilterEffects;
import gestures.CanvasTouchListener;
import listeners.ColorChangeListener;
import listeners.ColorPickListener;
import listeners.FontChangeListener;
import strings.StringUtils;
import utils.AppUtils;

/**
 * The implemented interfaces make this activity the single receiver for the list adapters, the
 * colour and style adapters of the text dialog, and the touch callbacks of the AutoTextView and
 * StickerImage views placed in stickerContainer.
 */
public class EditActivity extends LanguageActivity implements ColorPickListener, AutoTextView.TouchEventListener, StickerImage.TouchEventListener, ColorChangeListener, FontChangeListener {

    /**
     * Built in onCreate with this activity as context; it supplies the filter, colour, font,
     * shadow and texture lists held in the fields below.
     */
    public MainModel mainModel;
    /**
     * Drives filterList; its items are the filters list, so a tapped row's position is the same
     * index that onFilterSelected switches on.
     */
    public MultiTypeAdapter filterAdapter;
    public MultiTypeAdapter overlayAdapter;
    /**
     * Set only when AppUtils.stickerDataList has entries at startup; otherwise stickerList is left
     * without an adapter.
     */
    public MultiTypeAdapter stickerAdapter;
    public MultiTypeAdapter fontAdapter;
    /**
     * Built once in onCreate by createExitDialog, built again by onBackPressed if showing or
     * dismissing it throws, and set to null in onDestroy.
     */
    public Dialog exitDialog;
    /**
     * Replaced by a new dialog on every showTextDialog call, so the dialog views and adapters
     * below always belong to the most recently opened text dialog.
     */
    public Dialog textDialog;
    public ImageFilterView mainImage;
    public ImageView frameImage;
    public ImageView overlayImage;
    public ImageView filterBackground;
    /**
     * These three containers, like the image views inside them, are forced to a square of
     * AppUtils.screenWidth in onCreate, so the photo, frame and sticker layers cover the same
     * area.
     */
    public RelativeLayout imageContainer;
    public RelativeLayout frameContainer;
    public RelativeLayout stickerContainer;
    public RecyclerView filterList;
    public RecyclerView overlayList;
    public RecyclerView stickerList;
    public RecyclerView secondaryList;
    public ImageView closeButton;
    public ImageView undoButton;
    public ImageView redoButton;
    public ImageView saveButton;
    public LinearLayout strokeTab;
    public LinearLayout backgroundTab, textureTab, fontsTab, colourTab, fontsLayout, styleLayout, fillTypeLayout;
    public LinearLayout optionsPanel;
    public LinearLayout toolbarPanel;
    public LinearLayout textEditPanel;
    public LinearLayout tabButtonN;
    public LinearLayout tabButtonO;
    public LinearLayout tabButtonP;
    public LinearLayout tabButtonQ;
    public LinearLayout tabButtonR;
    public LinearLayout tabButtonS;
    public LinearLayout tabButtonT;
    public LinearLayout tabButtonU;
    public LinearLayout tabButtonV;
    public LinearLayout filterPanel;
    public LinearLayout effectPanel;
    public LinearLayout sizePanel;
    public LinearLayout colorPanel;
    public LinearLayout shadowPanel;
    public LinearLayout alignPanel;
    public LinearLayout textPanelButton;
    public TextView labelFirst;
    public TextView labelSecond;
    public TextView labelThird;
    public TextView labelFourth;
    public TextView tabLabel1;
    public TextView tabLabel2;
    public TextView tabLabel3;
    public TextView tabLabel4;
    public TextView tabLabel5;
    public TextView tabLabel6;
    public TextView tabLabel7;
    public TextView tabLabel8;
    public SeekBar textSizeSeek;
    public SeekBar outlineSeek;
    public SeekBar blurSeek;
    public SeekBar offsetXSeek;
    public SeekBar offsetYSeek;
    public TextView textPreview;
    public RecyclerView colorGrid;
    public RecyclerView textureGrid;
    public RecyclerView fontGrid;
    public RecyclerView shadowGrid;
    public RecyclerView strokeGrid;
    public EditText textInput;
    /**
     * Position N in this list matches case N in onFilterSelected; positions above 16 fall back to
     * the original photo with only the entry's background colour applied.
     */
    public ArrayList<FilterModel> filters = new ArrayList<>();
    /**
     * Filled from the shared AppUtils.stickerDataList; only the first entry's sticker categories
     * are shown in stickerList.
     */
    public ArrayList<StickerData> stickerData = new ArrayList<>();
    // Frame categories (FrameData) for the frames panel, despite the name.
    public ArrayList overlayData = new ArrayList<>();
    /**
     * onOverlaySelected reads its first entry only, so it must hold at least one element before an
     * overlay with a nonzero position is picked.
     */
    public ArrayList<OverlayData> overlayCategories = new ArrayList<>();
    public ImageView applyButton;
    public SeekBar spacingSeekBar;
    public SeekBar sizeSeekBar;
    public SeekBar brightnessSeekBar;
    public SeekBar alphaSeekBar;
    public ProgressBar loadingBar;
    /**
     * The text or sticker view last touched; onEdit and showTextDialog cast it to AutoTextView, so
     * it must be a text view whenever text editing starts.
     */
    public View selectedView;
    /**
     * Decoded once in onCreate and never replaced by a filter, so picking a new filter always
     * restarts from the unfiltered photo instead of stacking effects.
     */
    public Bitmap originalBitmap;
    /**
     * Holds the latest filter result; it starts as the same bitmap object as originalBitmap, and
     * positions 0 and above 16 leave it unchanged.
     */
    public Bitmap filteredBitmap;
    /**
     * The bitmap last tiled into the preview text by onTextureSelected, or the texture read from
     * the selected text view in onEdit.
     */
    public Bitmap textureBitmap;
    public int selectedTab = 0;
    /**
     * Default text shadow with zero radius and offsets; replaced by onShadowSelected or by the
     * selected text view's model when editing starts, and recoloured in place by
     * onShadowColorSelected.
     */
    public ShadowModel shadow = new ShadowModel(0f, 0, 0, "#FFF602");
    /**
     * Hex colour string of the preview text; reset to white for new text, read from the selected
     * view in onEdit and updated by onColorSelected.
     */
    public String currentColor = "#ffffff";
    /**
     * 0 means the preview is filled with a solid colour and 1 means it is filled with a tiled
     * texture; onColorSelected and onTextureSelected switch between them.
     */
    public int fillMode = 0;
    /**
     * Starts as the bundled SofiaProBold asset and is replaced when a font is picked or when an
     * existing text view is opened for editing.
     */
    public MyTypeface currentTypeface;
    public boolean shadowEnabled = false;
    public boolean textChanged = false;
    /**
     * Set to true only by onShadowSelected, never by a shadow colour change.
     */
    public boolean shadowChanged = false;
    /**
     * Set to true by onFontSelected and cleared when the dialog opens for new text.
     */
    public boolean fontChanged = false;
    /**
     * Size value fed to the text size seek bar; onEdit sets it to half the view's text size, and
     * showTextDialog then recomputes it as 1.6 times that size and clamps it.
     */
    public float textScale;
    public String imageUri;
    public String framesUrl;
    public ArrayList fonts = new ArrayList<>();
    public ArrayList colors = new ArrayList<>();
    public ArrayList shadows = new ArrayList<>();
    public ArrayList textures = new ArrayList<>();

    public StyleOptionAdapter fontListAdapter;
    public StyleOptionAdapter colorAdapter;
    public StyleOptionAdapter shadowAdapter;
    public StyleOptionAdapter strokeColorAdapter;
    public StyleOptionAdapter textureAdapter;
    /**
     * True from onEdit until the next back press; showTextDialog uses it to choose between loading
     * the selected view's style and using defaults for new text.
     */
    public boolean isEditingText = false;
    public long lastClickTime = 0L;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492895);

        // Must run before anything below reads AppUtils.screenWidth, which sizes every layer here
        // and places new stickers later.
        AppUtils.initScreenSize(this);

        // Read here but used at the end of onCreate, where a nonempty value starts loading a frame
        // into frameImage.
        framesUrl = getIntent().getStringExtra("framesUrl");
        closeButton = findViewById(2131296596);
        mainImage = findViewById(2131296608);
        overlayImage = findViewById(2131296623);
        frameImage = findViewById(2131296612);
        filterBackground = findViewById(2131296610);
        imageContainer = findViewById(2131296906);
        frameContainer = findViewById(2131296909);
        stickerContainer = findViewById(2131296913);
        stickerList = findViewById(2131296935);
        secondaryList = findViewById(2131296927);
        overlayList = findViewById(2131296931);
        filterList = findViewById(2131296924);
        RecyclerView thirdList = findViewById(2131296936);
        optionsPanel = findViewById(2131296692);
        toolbarPanel = findViewById(2131296677);
        textPanelButton = findViewById(2131296709);
        labelFirst = findViewById(2131297105);
        labelSecond = findViewById(2131297107);
        labelThird = findViewById(2131297121);
        labelFourth = findViewById(2131297126);
        undoButton = findViewById(2131296599);
        redoButton = findViewById(2131296616);
        saveButton = findViewById(2131296613);
        filterPanel = findViewById(2131296729);
        effectPanel = findViewById(2131296693);
        textEditPanel = findViewById(2131296706);
        sizePanel = findViewById(2131296679);
        colorPanel = findViewById(2131296685);
        shadowPanel = findViewById(2131296708);
        alignPanel = findViewById(2131296718);
        spacingSeekBar = findViewById(2131296964);
        sizeSeekBar = findViewById(2131296968);
        brightnessSeekBar = findViewById(2131296960);
        alphaSeekBar = findViewById(2131296959);
        tabButtonN = findViewById(2131296673);
        tabButtonO = findViewById(2131296674);
        tabButtonP = findViewById(2131296678);
        tabButtonQ = findViewById(2131296668);
        tabButtonR = findViewById(2131296682);
        tabButtonS = findViewById(2131296671);
        tabButtonT = findViewById(2131296680);
        tabButtonU = findViewById(2131296672);
        tabButtonV = findViewById(2131296681);
        applyButton = findViewById(2131296607);
        loadingBar = findViewById(2131296886);
        tabLabel1 = findViewById(2131297101);
        tabLabel2 = findViewById(2131297096);
        tabLabel3 = findViewById(2131297099);
        tabLabel4 = findViewById(2131297095);
        tabLabel5 = findViewById(2131297102);
        tabLabel6 = findViewById(2131297100);
        tabLabel7 = findViewById(2131297098);
        tabLabel8 = findViewById(2131297097);

        tabLabel1.setSelected(true);
        tabLabel2.setSelected(true);
        tabLabel3.setSelected(true);
        tabLabel4.setSelected(true);
        tabLabel5.setSelected(true);
        tabLabel6.setSelected(true);
        tabLabel7.setSelected(true);
        tabLabel8.setSelected(true);

        findViewById(2131297129).setSelected(true);
        // Code 4 in both methods hides every tool list and option panel, so the screen opens with
        // only the photo and the tab row visible.
        showToolPanel(4);
        showSubPanel(4);

        FrameLayout bannerContainer = findViewById(2131296895);

        // The container is made visible first and hidden again in each branch that skips loading,
        // so it stays on screen only while a banner load is attempted.
        bannerContainer.setVisibility(View.VISIBLE);

        if (AdManager.hasInternet(this)) {
            if (!AdManager.adUnitIdAppOpen.isEmpty()) {
                BannerAdView bannerAdView = findViewById(2131296386);
                // The container is handed to the load callback together with a code, so the
                // container can be reached from there once the load reports back.
                bannerAdView.loadBannerAd(this, AdManager.adUnitIdAppOpen, new FrameLayoutHider(bannerContainer, 1));
            } else {
                bannerContainer.setVisibility(View.GONE);
            }
        } else {
            bannerContainer.setVisibility(View.GONE);
        }

        // Built up front so the first back press with no panel open has a dialog ready to show.
        createExitDialog();

        // Typeface.createFromAsset throws if the asset is absent, so this font file must ship in
        // the assets folder.
        Typeface boldFont = Typeface.createFromAsset(getAssets(), "fonts/SofiaProBold.ttf");
        currentTypeface = new MyTypeface(boldFont, "SofiaProBold.ttf");
        // The shared sticker list is copied rather than referenced, so later changes to
        // AppUtils.stickerDataList do not alter the list this screen shows.
        if (!AppUtils.stickerDataList.isEmpty()) {
            stickerData.clear();
            stickerData.addAll(AppUtils.stickerDataList);
            // Only the first StickerData entry is used; its categories become the items of the
            // horizontal sticker list.
            ArrayList<Stickercat> stickercats = (ArrayList) ((StickerData) stickerData.get(0)).getStickercats();
            stickerAdapter = new MultiTypeAdapter(this, stickercats, this);
            LinearLayoutManager layoutManager5 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            stickerList.setLayoutManager(layoutManager5);
            stickerList.setAdapter(stickerAdapter);
        }
        mainModel = new MainModel(this);
        // The URI string is parsed without a null check, so callers must always pass the URI
        // extra.
        imageUri = getIntent().getStringExtra("URI");
        try {
            // An IOException is caught and printed, leaving originalBitmap null so the check below
            // closes the screen.
            originalBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.parse(imageUri));
            // Both fields point at one bitmap until a filter produces a new one.
            filteredBitmap = originalBitmap;
            com.bumptech.glide.Glide.with(this).load(originalBitmap).into((mainImage));
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        // A photo that cannot be read or decoded leaves nothing to edit, so the editor says so and
        // closes instead of running on null bitmaps.
        if (originalBitmap == null) {
            Toast.makeText(this, getResources().getString(2131820881), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Touches on the photo go to CanvasTouchListener, which receives this activity so it can
        // reach its views and state.
        mainImage.setOnTouchListener(new CanvasTouchListener(this));
        new PreloadTask(this, 1).execute();
        // Every layer gets the same square side, for example 1080 by 1080 on a screen 1080 pixels
        // wide, so frame, overlay and stickers line up over the photo.
        imageContainer.getLayoutParams().height = AppUtils.screenWidth;
        imageContainer.getLayoutParams().width = AppUtils.screenWidth;
        frameContainer.getLayoutParams().height = AppUtils.screenWidth;
        frameContainer.getLayoutParams().width = AppUtils.screenWidth;
        stickerContainer.getLayoutParams().height = AppUtils.screenWidth;
        stickerContainer.getLayoutParams().width = AppUtils.screenWidth;
        filterBackground.getLayoutParams().height = AppUtils.screenWidth;
        filterBackground.getLayoutParams().width = AppUtils.screenWidth;
        frameImage.getLayoutParams().height = AppUtils.screenWidth;
        frameImage.getLayoutParams().width = AppUtils.screenWidth;
        mainImage.getLayoutParams().height = AppUtils.screenWidth;
        mainImage.getLayoutParams().width = AppUtils.screenWidth;
        overlayImage.getLayoutParams().height = AppUtils.screenWidth;
        overlayImage.getLayoutParams().width = AppUtils.screenWidth;

        // The lists are fetched from mainModel and stored in fields because the text dialog
        // adapters in showTextDialog are built from these same lists.
        filters = mainModel.getfilters();
        mainModel.getOverlays();
        mainModel.getcolorlist();
        mainModel.getfontlist();
        mainModel.getShadowlist();
        mainModel.getTextureList();
        textures = mainModel.getTextureList();
        int textureCount = textures.size();
        colors = mainModel.getcolorlist();
        int colorCount = colors.size();
        filters = mainModel.getfilters();
        int filterCount = filters.size();
        shadows = mainModel.getShadowlist();
        int shadowCount = shadows.size();
        fonts = mainModel.getfontlist();
        int fontCount = fonts.size();
        // The adapter's context, items and listener are set directly after construction with mode
        // 0, so these fields must be assigned before the list is first drawn.
        filterAdapter = new MultiTypeAdapter(0);
        filterAdapter.context = this;
        filterAdapter.items = filters;
        filterAdapter.listener = this;
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(EditActivity.this, LinearLayoutManager.HORIZONTAL, false);
        filterList.setLayoutManager(layoutManager2);
        filterList.setAdapter(filterAdapter);
        // The frames panel's list: the effect panel's two buttons fill it from `overlayData`.
        overlayAdapter = new MultiTypeAdapter(1);
        overlayAdapter.context = this;
        overlayAdapter.items = new ArrayList<>();
        overlayAdapter.listener = this;
        secondaryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        secondaryList.setAdapter(overlayAdapter);
        // Each view gets its own EditClickListener code; codes 8 and 9 belong to the exit dialog
        // and 12 to the text dialog's close icon, so a new button needs a code not used by any of
        // them.
        closeButton.setOnClickListener(new EditClickListener(this, 10));
        textPanelButton.setOnClickListener(new EditClickListener(this, 11));
        mainImage.setOnClickListener(new EditClickListener(this, 13));
        applyButton.setOnClickListener(new EditClickListener(this, 14));
        saveButton.setOnClickListener(new EditClickListener(this, 15));
        undoButton.setOnClickListener(new EditClickListener(this, 16));
        redoButton.setOnClickListener(new EditClickListener(this, 17));

        tabButtonO.setOnClickListener(new EditClickListener(this, 18));

        // The integer passed in is the code `EditClickListener` switches on. It follows that
        // listener's cases, not the letter order of the field names (U gets 5, T gets 6).
        tabButtonN.setOnClickListener(new EditClickListener(this, 0));
        tabButtonP.setOnClickListener(new EditClickListener(this, 1));
        tabButtonQ.setOnClickListener(new EditClickListener(this, 2));
        tabButtonR.setOnClickListener(new EditClickListener(this, 3));
        tabButtonS.setOnClickListener(new EditClickListener(this, 4));
        tabButtonU.setOnClickListener(new EditClickListener(this, 5));
        tabButtonT.setOnClickListener(new EditClickListener(this, 6));
        tabButtonV.setOnClickListener(new EditClickListener(this, 7));

        // Codes 0 to 3 serve these four main screen seek bars, while codes 4 to 8 are used by the
        // text dialog's seek bars in showTextDialog.
        alphaSeekBar.setOnSeekBarChangeListener(new EditSeekBarListener(this, 0));
        brightnessSeekBar.setOnSeekBarChangeListener(new EditSeekBarListener(this, 1));
        spacingSeekBar.setOnSeekBarChangeListener(new EditSeekBarListener(this, 2));
        sizeSeekBar.setOnSeekBarChangeListener(new EditSeekBarListener(this, 3));

        // framesUrl is called with isEmpty without a null check, so the starting intent must
        // always carry the framesUrl extra, even as an empty string.
        if (!framesUrl.isEmpty()) {
            loadingBar.setVisibility(View.VISIBLE);
            try {
                // Glide's thumbnail(0.25f) shows a quarter size version first; listener code 2
                // separates this startup load from frame picks, which use code 0.
                com.bumptech.glide.Glide.with(this).load(framesUrl).thumbnail(0.25f).listener(new ImageLoadListener(this, 2)).into(frameImage);
            } catch (Exception e) {
                loadingBar.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Shows one bottom tool area for codes 0 to 3 (filter list, effect panel, overlay list,
     * sticker list) and hides them all for 4; any other code changes nothing.
     */
    public final void showToolPanel(int type) {
        switch (type) {
            // Cases 0, 2 and 3 tint their tab label, but no case clears the tint again;
            // resetLabelColors does that on back press.
            case 0:
                tabLabel8.setTextColor(ContextCompat.getColor(this, R.color.tab_text_selected));
                filterList.setVisibility(View.VISIBLE);
                effectPanel.setVisibility(View.GONE);
                filterPanel.setVisibility(View.GONE);
                overlayList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                break;
            // The text edit panel is made INVISIBLE here rather than GONE, so it keeps its layout
            // space while the effect panel is shown.
            case 1:
                filterList.setVisibility(View.GONE);
                textEditPanel.setVisibility(View.INVISIBLE);
                effectPanel.setVisibility(View.VISIBLE);
                filterPanel.setVisibility(View.GONE);
                overlayList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                break;
            case 2:
                tabLabel7.setTextColor(ContextCompat.getColor(this, R.color.tab_text_selected));
                filterList.setVisibility(View.GONE);
                filterPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.GONE);
                overlayList.setVisibility(View.VISIBLE);
                stickerList.setVisibility(View.GONE);
                break;
            case 3:
                tabLabel6.setTextColor(ContextCompat.getColor(this, R.color.tab_text_selected));
                filterList.setVisibility(View.GONE);
                filterPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.GONE);
                overlayList.setVisibility(View.GONE);
                stickerList.setVisibility(View.VISIBLE);
                break;
            // This is the only case that hides textEditPanel with GONE, which is why back press
            // and resetSelection use code 4 to return to the bare screen.
            case 4:
                filterList.setVisibility(View.GONE);
                effectPanel.setVisibility(View.GONE);
                filterPanel.setVisibility(View.GONE);
                overlayList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                textEditPanel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Gives all eight tab labels the same colour, undoing the highlight that showToolPanel adds to
     * one label.
     */
    public final void resetLabelColors() {
        tabLabel1.setTextColor(ContextCompat.getColor(this, R.color.tab_icon_selected));
        tabLabel2.setTextColor(ContextCompat.getColor(this, R.color.tab_icon_selected));
        tabLabel3.setTextColor(ContextCompat.getColor(this, R.color.tab_icon_selected));
        tabLabel4.setTextColor(ContextCompat.getColor(this, R.color.tab_icon_selected));
        tabLabel5.setTextColor(ContextCompat.getColor(this, R.color.tab_icon_selected));
        tabLabel6.setTextColor(ContextCompat.getColor(this, R.color.tab_icon_selected));
        tabLabel7.setTextColor(ContextCompat.getColor(this, R.color.tab_icon_selected));
        tabLabel8.setTextColor(ContextCompat.getColor(this, R.color.tab_icon_selected));
    }

    /**
     * Shows one option panel and its matching label for codes 0 to 3 (size, colour, shadow, align)
     * and hides everything, including the container, for 4.
     */
    public final void showSubPanel(int type) {
        // The container is made visible before the switch, so a code outside 0 to 4 leaves it
        // visible with its children unchanged.
        optionsPanel.setVisibility(View.VISIBLE);
        switch (type) {
            case 0:
                sizePanel.setVisibility(View.VISIBLE);
                colorPanel.setVisibility(View.GONE);
                shadowPanel.setVisibility(View.GONE);
                alignPanel.setVisibility(View.GONE);
                labelFirst.setVisibility(View.VISIBLE);
                labelSecond.setVisibility(View.GONE);
                labelThird.setVisibility(View.GONE);
                labelFourth.setVisibility(View.GONE);
                break;
            case 1:
                sizePanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.VISIBLE);
                shadowPanel.setVisibility(View.GONE);
                alignPanel.setVisibility(View.GONE);
                labelFirst.setVisibility(View.GONE);
                labelSecond.setVisibility(View.VISIBLE);
                labelThird.setVisibility(View.GONE);
                labelFourth.setVisibility(View.GONE);
                break;
            case 2:
                sizePanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                shadowPanel.setVisibility(View.VISIBLE);
                alignPanel.setVisibility(View.GONE);
                labelFirst.setVisibility(View.GONE);
                labelSecond.setVisibility(View.GONE);
                labelThird.setVisibility(View.VISIBLE);
                labelFourth.setVisibility(View.GONE);
                break;
            case 3:
                sizePanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                shadowPanel.setVisibility(View.GONE);
                alignPanel.setVisibility(View.VISIBLE);
                labelFirst.setVisibility(View.GONE);
                labelSecond.setVisibility(View.GONE);
                labelThird.setVisibility(View.GONE);
                labelFourth.setVisibility(View.VISIBLE);
                break;
            case 4:
                optionsPanel.setVisibility(View.GONE);
                sizePanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                shadowPanel.setVisibility(View.GONE);
                alignPanel.setVisibility(View.GONE);
                labelFirst.setVisibility(View.GONE);
                labelSecond.setVisibility(View.GONE);
                labelThird.setVisibility(View.GONE);
                labelFourth.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Builds the exit dialog without showing it; onBackPressed decides when it appears.
     */
    public final void createExitDialog() {
        exitDialog = new Dialog(this, 2131887295);

        exitDialog.setCancelable(true);
        // Inflated with a null parent, so the layout's own root layout params are not applied
        // until setContentView below.
        View dialogView = LayoutInflater.from(this).inflate(2131492945, null);

        exitDialog.setCancelable(true);
        // Android requires requestWindowFeature to run before the dialog's content is set, so this
        // call must stay above setContentView.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        TextView exitButton = dialogView.findViewById(2131297106);
        TextView closeButton = dialogView.findViewById(2131297111);

        // The dialog's two buttons use codes 8 and 9, which the EditClickListener instances on the
        // main screen never receive.
        exitButton.setOnClickListener(new EditClickListener(this, 8));
        closeButton.setOnClickListener(new EditClickListener(this, 9));

        exitDialog.setContentView(dialogView);
    }

    /**
     * Builds and shows a new full screen text dialog, wires its five option lists and five seek
     * bars, and fills the preview either from the selected text view or with defaults for new
     * text.
     */
    public final void showTextDialog() {
        // A new Dialog is created on every call, and every dialog view field below is reassigned,
        // so callbacks always act on the newest dialog's preview.
        textDialog = new Dialog(this, 2131887296);
        textDialog.setCancelable(true);
        View dialogView = LayoutInflater.from(this).inflate(2131492947, null);
        textDialog.setCancelable(true);

        strokeTab = dialogView.findViewById(2131296721);
        backgroundTab = dialogView.findViewById(2131296722);
        textureTab = dialogView.findViewById(2131296726);
        fontsTab = dialogView.findViewById(2131296723);
        colourTab = dialogView.findViewById(2131296724);
        ImageView iconView = dialogView.findViewById(2131296617);
        fontsLayout = dialogView.findViewById(2131296689);
        styleLayout = dialogView.findViewById(2131296687);
        fillTypeLayout = dialogView.findViewById(2131296691);
        textSizeSeek = dialogView.findViewById(2131296966);
        outlineSeek = dialogView.findViewById(2131296963);
        blurSeek = dialogView.findViewById(2131296965);
        offsetXSeek = dialogView.findViewById(2131296961);
        offsetYSeek = dialogView.findViewById(2131296962);
        colorGrid = dialogView.findViewById(2131296922);
        textureGrid = dialogView.findViewById(2131296937);
        fontGrid = dialogView.findViewById(2131296926);
        shadowGrid = dialogView.findViewById(2131296934);
        strokeGrid = dialogView.findViewById(2131296933);
        textPreview = dialogView.findViewById(2131297127);
        textInput = dialogView.findViewById(2131296517);
        ImageView fontIcon = dialogView.findViewById(2131296603);
        ImageView styleIcon = dialogView.findViewById(2131296611);
        ImageView filterIcon = dialogView.findViewById(2131296617);
        ImageView editIcon = dialogView.findViewById(2131296632);


        LinearLayoutManager fontDialogMan = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager shadowMan = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager colorMan = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager textureMan = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager strokeMan = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        // The last constructor argument is a mode code: 1 fonts, 2 shadows, 4 textures, 3 stroke
        // colours and 0 text colours; the stroke and text colour lists share the same colors list.
        fontListAdapter = new StyleOptionAdapter(this, fonts, this, 1);
        fontGrid.setLayoutManager(fontDialogMan);
        fontGrid.setAdapter(fontListAdapter);

        shadowAdapter = new StyleOptionAdapter(this, shadows, this, 2);
        shadowGrid.setLayoutManager(shadowMan);
        shadowGrid.setAdapter(shadowAdapter);

        textureAdapter = new StyleOptionAdapter(this, textures, this, 4);
        textureGrid.setLayoutManager(textureMan);
        textureGrid.setAdapter(textureAdapter);

        strokeColorAdapter = new StyleOptionAdapter(this, colors, this, 3);
        strokeGrid.setLayoutManager(strokeMan);
        strokeGrid.setAdapter(strokeColorAdapter);

        colorAdapter = new StyleOptionAdapter(this, colors, this, 0);
        colorGrid.setLayoutManager(colorMan);
        colorGrid.setAdapter(colorAdapter);

        // Editing existing text needs both the flag from onEdit and a selected view; if either is
        // missing, the preview keeps whatever the new dialog's layout holds.
        if (isEditingText) {
            if (selectedView != null) {
                textPreview.setText(((AutoTextView) selectedView).getText());
                textInput.setText(((AutoTextView) selectedView).getText());
                textPreview.setTextColor(((AutoTextView) selectedView).getTextColor());
                // The view's pixel text size is divided by 2.8 for the preview, so a view at 140
                // pixels previews at size 50.
                textPreview.setTextSize(((AutoTextView) selectedView).getTextSize() / 2.8F);

                if (((AutoTextView) selectedView).getTypefaces() != null) {
                    textPreview.setTypeface(((AutoTextView) selectedView).getTypefaces());
                }

                // With a view text size of 100 this gives 160, which passes both checks below; a
                // size of 200 gives 320 and is set to 245, and a size of 20 gives 32 and is raised
                // to 50.
                textScale = (float) (((AutoTextView) selectedView).getTextSize() * 1.6);

                shadow = ((AutoTextView) selectedView).getShadowModel();
                blurSeek.setProgress((int) shadow.getRadius());
                // keep the size seek bar inside its usable range
                if (textScale > 250) {
                    textScale = 245;
                }
                if (textScale < 50) {
                    textScale = 50;
                }
                textSizeSeek.setProgress((int) textScale);
                offsetXSeek.setProgress((int) shadow.getDx());
                offsetYSeek.setProgress((int) shadow.getDy());
                TextShadows.apply(shadow, textPreview, shadow.getRadius(), shadow.getDx(), shadow.getDy());
            }
        } else {

            // New text starts with a placeholder string, white colour, centred shadow offset bars
            // at 50, size bar at 55 and solid fill; only the blur bar follows the current shadow's
            // radius.
            textPreview.setText(getResources().getString(2131820653));
            currentColor = "#ffffff";
            textPreview.setTextColor(Color.parseColor("#ffffff"));
            blurSeek.setProgress((int) shadow.getRadius());
            offsetXSeek.setProgress(50);
            textSizeSeek.setProgress(55);
            offsetYSeek.setProgress(50);
            // Clearing fillMode and fontChanged here stops a texture or font chosen for a previous
            // text from counting for the new one.
            fillMode = 0;
            fontChanged = false;
        }
        fontIcon.setColorFilter(this.getResources().getColor(2131034251));
        styleLayout.setVisibility(View.VISIBLE);
        fontsLayout.setVisibility(View.GONE);
        fillTypeLayout.setVisibility(View.GONE);

        // Typing in the input goes through TextSyncWatcher with code 1, keeping the preview in
        // step with the edit box.
        textInput.addTextChangedListener(new TextSyncWatcher(this, 1));

        // The three style tabs share one listener class that receives all four tab icons, so the
        // clicked tab can update each icon; the code picks which tab was clicked.
        strokeTab.setOnClickListener(new EditTabClickListener(this, fontIcon, styleIcon, editIcon, filterIcon, 0));
        backgroundTab.setOnClickListener(new EditTabClickListener(this, fontIcon, styleIcon, editIcon, filterIcon, 1));
        textureTab.setOnClickListener(new EditTabClickListener(this, fontIcon, styleIcon, editIcon, filterIcon, 2));
        fontsTab.setOnClickListener(new ToolbarClickListener(this, filterIcon, 1));
        colourTab.setOnClickListener(new ApplyTextClickListener(this, fontIcon, styleIcon, editIcon, filterIcon));
        // These five dialog seek bars use codes 4 to 8 of EditSeekBarListener, after the four main
        // screen codes 0 to 3.
        outlineSeek.setOnSeekBarChangeListener(new EditSeekBarListener(this, 4));
        textSizeSeek.setOnSeekBarChangeListener(new EditSeekBarListener(this, 5));
        blurSeek.setOnSeekBarChangeListener(new EditSeekBarListener(this, 6));
        offsetXSeek.setOnSeekBarChangeListener(new EditSeekBarListener(this, 7));
        offsetYSeek.setOnSeekBarChangeListener(new EditSeekBarListener(this, 8));
        ((ImageView) dialogView.findViewById(2131296596)).setOnClickListener(new EditClickListener(this, 12));
        int dialogWidth = AppUtils.screenWidth;
        // The dialog content is sized to the full screen width and height recorded by
        // AppUtils.initScreenSize.
        textDialog.setContentView(dialogView, new LinearLayout.LayoutParams(AppUtils.screenWidth, AppUtils.screenHeight));
        textDialog.show();
    }

    @Override
    public final void onBackPressed() {
        // Every back press leaves text editing mode and clears the tab highlights, whichever
        // branch runs below.
        isEditingText = false;
        resetLabelColors();
        // The align, shadow, colour and size panels are checked one after another but are all
        // closed the same way with code 4.
        if (alignPanel.getVisibility() == View.VISIBLE) {
            showToolPanel(4);
            showSubPanel(4);
        }else
        if (shadowPanel.getVisibility() == View.VISIBLE) {
            showToolPanel(4);
            showSubPanel(4);
        }
        else if (colorPanel.getVisibility() == View.VISIBLE) {
            showToolPanel(4);
            showSubPanel(4);
        } else if (sizePanel.getVisibility() == View.VISIBLE) {
            showToolPanel(4);
            showSubPanel(4);
        } else if (textEditPanel.getVisibility() == View.VISIBLE) {
            textEditPanel.setVisibility(View.GONE);
            showToolPanel(4);
        } else if (optionsPanel.getVisibility() == View.VISIBLE) {
            optionsPanel.setVisibility(View.GONE);
        } else {
            // A second press while the exit dialog is showing dismisses it, so back works as a
            // toggle on that dialog.
            try {
                if (!exitDialog.isShowing()) {
                    exitDialog.show();
                } else {
                    exitDialog.dismiss();
                }
            } catch (Exception e) {
                // If the stored dialog is null or fails, a new one is built and the toggle is
                // tried once more; a second failure is swallowed.
                createExitDialog();
                try {
                    if (!exitDialog.isShowing()) {
                        exitDialog.show();
                    } else {
                        exitDialog.dismiss();
                    }
                } catch (Exception ignored) {
                    ignored.getMessage();
                }
            }
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // exitDialog is also set to null, while textDialog is only dismissed and keeps its
        // reference.
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        if (textDialog != null) {
            textDialog.dismiss();
        }
    }


    @Override
    public final void onFilterSelected(int position) {
        // Positions above 16 have no effect of their own: they show the original photo and use
        // only the entry's colour, and filteredBitmap keeps its previous value.
        if (position > 16) {
            mainImage.setImageBitmap(originalBitmap);
            filterBackground.setBackgroundColor(Color.parseColor(((FilterModel) filters.get(position)).getColor()));
            return;
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // FilterModel colour must be a valid colour string.
        switch (position) {
            // Position 0 shows the unfiltered photo and, like positions above 16, leaves
            // filteredBitmap unchanged.
            case 0: {
                filterBackground.setBackgroundColor(Color.parseColor(((FilterModel) filters.get(position)).getColor()));
                mainImage.setImageBitmap(originalBitmap);
                return;
            }
            case 1: {
                filterBackground.setBackgroundColor(Color.parseColor(((FilterModel) filters.get(position)).getColor()));
                FilterEffects filterEffects = new FilterEffects();
                filteredBitmap = filterEffects.presetFilter1(this, originalBitmap);
                mainImage.setImageBitmap(filteredBitmap);
                return;
            }
            case 2: {
                filterBackground.setBackgroundColor(Color.parseColor(((FilterModel) filters.get(position)).getColor()));
                // The RenderScript path: wrap the source in an input allocation, make an output of
                // the same type, run the intrinsic, copy into a new bitmap of the same size and
                // config, then destroy the context.
                Bitmap source = originalBitmap;
                RenderScript renderScript = RenderScript.create(this);
                // A new bitmap is created so the greyscale result never overwrites originalBitmap.
                Bitmap blackAndWhiteBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
                Allocation input = Allocation.createFromBitmap(renderScript, source);
                Allocation output = Allocation.createTyped(renderScript, input.getType());
                // U8_4 is four 8-bit channels per pixel, the element layout of an ARGB_8888 bitmap
                // allocation.
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript,
                        Element.U8_4(renderScript));
                colorMatrix.setGreyscale();
                colorMatrix.forEach(input, output);
                output.copyTo(blackAndWhiteBitmap);
                // The RenderScript context is created and destroyed on every tap, so no context
                // outlives a single filter run.
                renderScript.destroy();
                filteredBitmap = blackAndWhiteBitmap;
                mainImage.setImageBitmap(blackAndWhiteBitmap);
                return;
            }
            case 3: {
                filterBackground.setBackgroundColor(Color.parseColor(((FilterModel) filters.get(position)).getColor()));
                FilterEffects filterEffects3 = new FilterEffects();
                filteredBitmap = filterEffects3.presetFilter3(this, originalBitmap);
                mainImage.setImageBitmap(filteredBitmap);
                return;
            }
            case 4: {
                filterBackground.setBackgroundColor(Color.parseColor(((FilterModel) filters.get(position)).getColor()));
                FilterEffects filterEffects4 = new FilterEffects();
                filteredBitmap = filterEffects4.presetFilter4(this, originalBitmap);
                mainImage.setImageBitmap(filteredBitmap);
                return;
            }
            case 5: {
                filterBackground.setBackgroundColor(Color.parseColor(((FilterModel) filters.get(position)).getColor()));
                FilterEffects filterEffects5 = new FilterEffects();
                filteredBitmap = filterEffects5.presetFilter5(this, originalBitmap);
                mainImage.setImageBitmap(filteredBitmap);
                return;
            }
            case 6: {
                filterBackground.setBackgroundColor(Color.parseColor(((FilterModel) filters.get(position)).getColor()));
                FilterEffects filterEffects6 = new FilterEffects();
                filteredBitmap = filterEffects6.presetFilter6(this, originalBitmap);
                mainImage.setImageBitmap(filteredBitmap);
                return;
            }
            case 7: {
                filterBackground.setBackgroundColor(Color.parseColor(((FilterModel) filters.get(position)).getColor()));
                FilterEffects filterEffects7 = new FilterEffects();
                filteredBitmap = filterEffects7.presetFilter7(this, originalBitmap);
                mainImage.setImageBitmap(filteredBitmap);
                return;
            }
            case 8: {
                filterBackground.setBackgroundColor(Color.parseColor(((FilterModel) filters.get(position)).getColor()));
                FilterEffects filterEffects8 = new FilterEffects();
                filteredBitmap = filterEffects8.presetFilter8(this, originalBitmap);
                mainImage.setImageBitmap(filteredBitmap);
                return;
            }
            case 9: {
                filterBackground.setBackgroundColor(Color.parseColor(((FilterModel) filters.get(position)).getColor()));
                FilterEffects filterEffects9 = new FilterEffects();
                filteredBitmap = filterEffects9.presetFilter9(this, originalBitmap);
                mainImage.setImageBitmap(filteredBitmap);
                return;
            }
            case 10: {
                filterBackground.setBackgroundColor(Color.parseColor(((FilterModel) filters.get(position)).getColor()));
                FilterEffects filterEffects10 = new FilterEffects();
                filteredBitmap = filterEffects10.presetFilter10(this, originalBitmap);
                mainImage.setImageBitmap(filteredBitmap);
                return;
            }
            case 11: {
                filterBackground.setBackgroundColor(Color.parseColor(((FilterModel) filters.get(position)).getColor()));
                FilterEffects filterEffects11 = new FilterEffects();
                filteredBitmap = filterEffects11.presetFilter11(this, originalBitmap);
                mainImage.setImageBitmap(filteredBitmap);
                return;
            }
            case 12: {
                filterBackground.setBackgroundColor(Color.parseColor(((FilterModel) filters.get(position)).getColor()));
                FilterEffects filterEffects12 = new FilterEffects();
                filteredBitmap = filterEffects12.presetFilter12(this, originalBitmap);
                mainImage.setImageBitmap(filteredBitmap);
                return;
            }
            case 13: {
                filterBackground.setBackgroundColor(Color.parseColor(((FilterModel) filters.get(position)).getColor()));
                // Same allocation steps as case 2, but with a 3 by 3 convolution, which reads each
                // pixel's eight neighbours from the input set by setInput.
                Bitmap source = originalBitmap;
                RenderScript renderScript = RenderScript.create(this);
                Bitmap sharpenedBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
                Allocation input = Allocation.createFromBitmap(renderScript, source);
                Allocation output = Allocation.createTyped(renderScript, input.getType());
                ScriptIntrinsicConvolve3x3 convolve = ScriptIntrinsicConvolve3x3.create(renderScript,
                        Element.U8_4(renderScript));
                convolve.setInput(input);
                // emboss kernel
                convolve.setCoefficients(new float[]{-2.0F, -1.0F, 0.0F, -1.0F, 1.0F, 1.0F, 0.0F, 1.0F, 2.0F});
                // The nine coefficients sum to 1, so a flat area keeps its value, for example a
                // channel of 100 stays 100, and only edges change.
                convolve.forEach(output);
                output.copyTo(sharpenedBitmap);
                renderScript.destroy();
                filteredBitmap = sharpenedBitmap;
                mainImage.setImageBitmap(sharpenedBitmap);
                return;
            }
            case 14: {
                filterBackground.setBackgroundColor(Color.parseColor(((FilterModel) filters.get(position)).getColor()));
                Bitmap source = originalBitmap;
                RenderScript renderScript = RenderScript.create(this);
                Bitmap softenBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
                Allocation input = Allocation.createFromBitmap(renderScript, source);
                Allocation output = Allocation.createTyped(renderScript, input.getType());
                ScriptIntrinsicConvolve3x3 convolve = ScriptIntrinsicConvolve3x3.create(renderScript,
                        Element.U8_4(renderScript));
                convolve.setInput(input);
                // smoothing kernel
                convolve.setCoefficients(new float[]{0.2F, 0.3F, 0.2F, 0.1F, 0.1F, 0.1F, 0.2F, 0.3F, 0.2F});
                // These coefficients sum to 1.7, so a flat area is brightened as well as smoothed:
                // a channel value of 100 becomes 170.
                convolve.forEach(output);
                output.copyTo(softenBitmap);
                renderScript.destroy();
                filteredBitmap = softenBitmap;
                mainImage.setImageBitmap(softenBitmap);
                return;
            }
            case 15: {
                filterBackground.setBackgroundColor(Color.parseColor(((FilterModel) filters.get(position)).getColor()));
                FilterEffects filterEffects15 = new FilterEffects();
                filteredBitmap = filterEffects15.presetFilter15(this, originalBitmap);
                mainImage.setImageBitmap(filteredBitmap);
                return;
            }
            case 16: {
                filterBackground.setBackgroundColor(Color.parseColor(((FilterModel) filters.get(position)).getColor()));
                FilterEffects filterEffects16 = new FilterEffects();
                filteredBitmap = filterEffects16.presetFilter16(this, originalBitmap);
                mainImage.setImageBitmap(filteredBitmap);
                return;
            }
            // Negative positions reach this case and change nothing.
            default: {
                return;
            }
        }
    }

    @Override
    public final byte[] getResBytes(Context context, String str) {
        return new byte[0];
    }


    @Override
    public final void onFrameSelected(String url) {
        if (!url.equals("")) {
            loadingBar.setVisibility(View.VISIBLE);
            try {
                // Listener code 0 separates frame picks from the startup frame load, which uses
                // code 2.
                com.bumptech.glide.Glide.with(this).load(url).thumbnail(0.25f).listener(new ImageLoadListener(this, 0)).into(frameImage);
            } catch (Exception e) {
                loadingBar.setVisibility(View.GONE);
            }
        } else {
            // Setting a null bitmap removes the frame so only the photo and overlays show.
            frameImage.setImageBitmap(null);
        }

    }

    @Override
    public void onTouchDownTxt(View view) {
        selectedView = view;
        // Borders are cleared before the touched view's border is turned on; in the other order
        // the new border would be hidden again.
        clearBorders();

        if (view instanceof AutoTextView) {
            ((AutoTextView) view).setBorderVisibility(true);
        }
    }

    @Override
    public void onTouchDown(View view) {
        selectedView = view;
        clearBorders();
        if (view instanceof StickerImage) {
            ((StickerImage) view).setBorderVisibility(true);

        }
    }

    @Override
    public final void onOverlaySelected(int position) {
        if (position != 0) {
            // The loaded address is AppUtils.overlayBaseUrl followed by the entry's overlay data
            // string, and listener code 1 marks it as an overlay load.
            com.bumptech.glide.Glide.with(this)
                    .load(AppUtils.overlayBaseUrl + ((OverlayCat) ((OverlayData) overlayCategories.get(0)).getOverlayCats().get(position)).getOverlaydata())
                    .listener(new ImageLoadListener(this, 1))
                    .into(overlayImage);
        } else {
            overlayImage.setImageBitmap(null);
        }

    }

    @Override
    public final void onStickerSelected(String url) {
        StickerImage sticker = new StickerImage(this);
        sticker.setOnTouchCallbackListener(this);
        // The view is added before its layout params are read, since a view created in code has no
        // layout params until a parent assigns them in addView.
        stickerContainer.addView(sticker);
        sticker.setDrawingCacheEnabled(true);
        com.bumptech.glide.Glide.with(this).load(url).into(sticker.main_iv);
        float layoutSize = AppUtils.screenWidth;
        sticker.setMainLayoutWH(layoutSize, layoutSize);
        sticker.setBorderVisibility(false);
        // A fixed 250 pixel square is used whatever the screen size.
        int stickerSize = 250;
        sticker.getLayoutParams().height = stickerSize;
        sticker.getLayoutParams().width = stickerSize;
        // The top left corner is placed at the centre of the square layer, so on a 1080 pixel
        // screen the sticker spans 540 to 790 on both axes.
        sticker.setX(Math.round(AppUtils.screenWidth / 2));
        sticker.setY(Math.round(AppUtils.screenWidth / 2));
        sticker.setRotation(0.0f);
    }

    @Override
    public final void onTextureSelected(Bitmap bitmap) {
        textureBitmap = bitmap;
        fillMode = 1;
        // REPEAT on both axes tiles the bitmap, so a texture smaller than the text still covers
        // every glyph.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // The shader is set on the preview's `Paint` and paints over the text colour until
        // `onColorSelected` removes it.
        textPreview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        textPreview.getPaint().setShader(shader);

    }

    @Override
    public final void onEdit(String currentText) {
        showToolPanel(4);
        showSubPanel(4);
        // Must be set before showTextDialog runs, since that method uses it to load the selected
        // view's style instead of defaults.
        isEditingText = true;
        if (textPreview != null) {
            textPreview.setText(currentText);
            textInput.setText(currentText);
        }
        // selectedView is cast to AutoTextView, so it must be a text view; an image sticker here
        // would throw ClassCastException.
        if (selectedView != null) {
            textPreview.setText(((AutoTextView) selectedView).getText());
            currentColor = ((AutoTextView) selectedView).getColorString();
            // A colour string that cannot be parsed is ignored, leaving the preview's previous
            // colour.
            try {
                textPreview.setTextColor(Color.parseColor(currentColor));
            } catch (Exception ignored) {

            }
            shadow = ((AutoTextView) selectedView).getShadowModel();
            textureBitmap = ((AutoTextView) selectedView).getTexture();
            // Half the view's text size, for example 50 for a view at 100; showTextDialog then
            // replaces it with 160 when editing mode and a selected view are present.
            textScale = ((AutoTextView) selectedView).getTextSize() / 2.0F;
            // The font file is loaded from the fonts asset folder by the family name stored in the
            // view's text info, and createFromAsset throws if no such asset exists.
            Typeface tf = Typeface.createFromAsset(getAssets(),
                    "fonts/" + ((AutoTextView) selectedView).getTextInfo().getFont_family());
            String fontName = ((AutoTextView) selectedView).getTextInfo().getFont_family();
            currentTypeface = new MyTypeface(tf, ((AutoTextView) selectedView).getTextInfo().getFont_family());
            currentTypeface.getString();
        }

        // Runs last so the dialog is built from the state collected above.
        showTextDialog();
    }

    @Override
    public void onTouchMove(View view) {

    }

    @Override
    public void onTouchUp(View view) {
    }

    @Override
    public final void onDoubleTap() {

    }

    @Override
    public final void onDelete() {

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

    @Override
    public void onRotateUp(View view) {

    }

    @Override
    public void onRotateMove(View view) {

    }

    @Override
    public void onRotateDown(View view) {

    }

    @Override
    public void onScaleUp(View view) {

    }

    @Override
    public void onScaleMove(View view) {

    }

    @Override
    public void onScaleDown(View view) {

    }


    @Override
    public final void onColorSelected(String colorHex) {
        // The texture shader is removed as well as fillMode reset, because a shader left on the
        // paint would keep hiding the new text colour.
        fillMode = 0;
        textPreview.getPaint().setShader(null);
        textPreview.setTextColor(Color.parseColor(colorHex));
        currentColor = colorHex;
    }

    /**
     * Only the colour of the current shadow changes. Unlike `onShadowSelected`, `shadowChanged` is
     * not set here.
     */
    @Override
    public final void onShadowColorSelected(String colorHex) {
        shadow.setColor(colorHex);
        // Only the colour changed, so the shadow is reapplied with its existing radius and
        // offsets.
        TextShadows.apply(shadow, textPreview, shadow.getRadius(), shadow.getDx(), shadow.getDy());
    }

    @Override
    public final void onShadowSelected(ShadowModel shadowModel) {
        shadowChanged = true;
        shadow = shadowModel;
        TextShadows.apply(shadow, textPreview, shadow.getRadius(), shadow.getDx(), shadow.getDy());

    }

    @Override
    public final void onFontSelected(MyTypeface myTypeface) {
        fontChanged = true;
        currentTypeface = myTypeface;
        textPreview.setTypeface(myTypeface.getTypeface());
    }

    /**
     * Hides the border of every text and image sticker in the sticker layer; children of any other
     * type are left untouched.
     */
    public final void clearBorders() {
        for (int i = 0; i < stickerContainer.getChildCount(); i++) {
            if (stickerContainer.getChildAt(i) instanceof AutoTextView) {
                ((AutoTextView) stickerContainer.getChildAt(i)).setBorderVisibility(false);
            } else if (stickerContainer.getChildAt(i) instanceof StickerImage) {
                ((StickerImage) stickerContainer.getChildAt(i)).setBorderVisibility(false);
            }
        }

    }

    @Override
    public final void resetSelection() {
        clearBorders();
        showToolPanel(4);
        showSubPanel(4);
    }

    // Replaces the alpha part of a "#RRGGBB" color with one of ten preset opacity steps.
    public final String applyAlpha(int mode, String color) {
        // The first character is dropped, so the input must start with # followed by the six RGB
        // digits.
        String rgb = color.substring(1);
        String applyColor;

        // The prefixes step down by about a tenth of 255 each: FF is 255, E6 is 230, CC is 204,
        // down to 1A, which is 26.
        switch (mode) {
            case 1:
                applyColor = StringUtils.concat("#FF", rgb);
                break;
            case 2:
                applyColor = StringUtils.concat("#E6", rgb);
                break;
            case 3:
                applyColor = StringUtils.concat("#CC", rgb);
                break;
            case 4:
                applyColor = StringUtils.concat("#B3", rgb);
                break;
            case 5:
                applyColor = StringUtils.concat("#99", rgb);
                break;
            case 6:
                applyColor = StringUtils.concat("#80", rgb);
                break;
            case 7:
                applyColor = StringUtils.concat("#66", rgb);
                break;
            case 8:
                applyColor = StringUtils.concat("#4D", rgb);
                break;
            case 9:
                applyColor = StringUtils.concat("#33", rgb);
                break;
            case 10:
                applyColor = StringUtils.concat("#1A", rgb);
                break;
            // Modes outside 1 to 10 return null, so callers must handle a null colour before
            // parsing it.
            default:
                applyColor = null;
                break;
        }
        return applyColor;
    }
}
