/*
 * Drives a collage editing screen. It sizes a 2:3 canvas from the screen, loads the collage
 * template passed in the intent, and places the background, the user's picked photos, sticker
 * images and text stickers onto stacked containers, positioning each one from percentage
 * coordinates. Sticker and text views are tracked in layerList, which feeds a draggable
 * RecyclerView whose order refreshLayerOrder pushes back onto the canvas. Touch callbacks record
 * selectedView and toggle selection borders, while onEdit and showTextEditor build a full-screen
 * dialog whose pickers call back here to restyle a preview TextView. onCreate must set canvasWidth
 * and canvasHeight before loadCollage runs, because every position and size is scaled from them.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import androidx.recyclerview.widget.ItemTouchHelper;

import menu.MenuActionListener;
import ads.interstitial.AdManager;
import androidx.core.content.ContextCompat;
import gestures.CanvasTouchListener;
import app.ui.GlideCallback;
import app.ui.LayerAdapter;
import app.ui.MultiTypeAdapter;
import app.ui.StyleOptionAdapter;
import utils.AppUtils;
import androidx.activity.result.ActivityResultLauncher;
import com.wellalia.cutebabypic.babystickers.activities.PortraitResultCallback;
import com.android.volley.toolbox.Volley;
import listeners.ColorChangeListener;
import listeners.ColorPickListener;
import listeners.FontChangeListener;
import listeners.ImageChangeListener;
import listeners.LayerTouchCallback;
import listeners.ShadowChangeListener;
import ui.TextShadows;
import errors.ErrorListener;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalia.cutebabypic.babystickers.R;
import com.wellalia.cutebabypic.babystickers.NewAds.ads.bannerAds.BannerAdView;
import com.wellalia.cutebabypic.babystickers.language.LanguageActivity;
import com.wellalia.cutebabypic.babystickers.models.FolderImages;
import com.wellalia.cutebabypic.babystickers.models.LayerlistModel;
import com.wellalia.cutebabypic.babystickers.models.MainModel;
import com.wellalia.cutebabypic.babystickers.models.MyTypeface;
import com.wellalia.cutebabypic.babystickers.models.ShadowModel;
import com.wellalia.cutebabypic.babystickers.models.calls.stickers.StickerData;
import com.wellalia.cutebabypic.babystickers.mystickerview.imagesticker.StickerImage;
import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.AutoTextView;
import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.TextStickerInfo;
import com.wellalia.cutebabypic.babystickers.mytemplates.CollageData;
import com.wellalia.cutebabypic.babystickers.mytemplates.ImageInfo;
import com.wellalia.cutebabypic.babystickers.mytemplates.StickerInfo;

import java.util.ArrayList;

/**
 * Acts as the listener for its own sticker and text views (touch, edit, delete), for the style
 * pickers in the text editor (font, colour, shadow, texture) and for the layer list adapter, so
 * most of the interface methods below only update shared fields and views of this activity.
 */
public class PortraitActivity extends LanguageActivity implements AutoTextView.TouchEventListener, StickerImage.TouchEventListener, ImageChangeListener, ShadowChangeListener, ColorChangeListener, ColorPickListener, FontChangeListener {

    public ImageView nextButton;
    public RelativeLayout innerLayer;
    public RelativeLayout imageContainer;
    public RelativeLayout stickerContainer;
    public ImageView backgroundImage;
    public RelativeLayout overlayPanel;
    public CardView popupCard;

    /**
     * Holds the photos picked before this screen opened, read from the "selected" intent extra;
     * addImageLayers pairs entry i with the template's i-th image slot.
     */
    public ArrayList selectedImages = new ArrayList<>();
    /**
     * Set in onCreate to the same object as collage; loadCollage and addImageLayers assign collage
     * back to it before reading the template lists.
     */
    public CollageData originalCollage;

    public Dialog editorDialog;
    public Dialog exitDialog;

    public MyTypeface currentTypeface;
    public ArrayList fontList = new ArrayList<>();
    public ArrayList colorList = new ArrayList<>();
    public ArrayList shadowList = new ArrayList<>();
    public ArrayList textureList = new ArrayList<>();

    /**
     * Text colour as a "#RRGGBB" string, reset to white whenever the editor opens for a new text
     * and replaced by the picked colour in onColorSelected.
     */
    public String textColor = "#ffffff";
    /**
     * Default shadow with zero radius and offsets; showTextEditor recreates this same value for a
     * new text, so the shadow is off until the user changes it.
     */
    public ShadowModel shadow = new ShadowModel(0.0f, 0, 0, "#FFF602");
    /**
     * Pixel size of the fitted canvas, computed in onCreate; scaleHeight and scaleWidth multiply
     * template percentages by these values, so both are 0 until onCreate has run.
     */
    public int canvasHeight = 0;
    public int canvasWidth = 0;
    public float textSizeValue;
    /**
     * 0 means the preview text is filled with a plain colour and 1 means it is filled with
     * textureBitmap through a shader; onColorSelected and onTextureSelected switch between the
     * two.
     */
    public int fillMode = 0;
    public Bitmap textureBitmap;
    public int pendingTab = 0;
    public boolean firstLaunch = true;

    /**
     * Slides the layer list and the next button in or out over 300 ms. With layers present it
     * flips panelOpen and moves both views to x offset 0 (open) or to minus the list width (hidden
     * off the left edge). With no layers it always closes and hides the next button, which is the
     * path onDelete relies on once the last layer is removed.
     */
    public final void toggleLayerPanel() {
        // The bottom panel is made visible on every call, whichever way the panel moves.
        bottomPanel.setVisibility(View.VISIBLE);
        if (!layerList.isEmpty()) {
            if (!panelOpen) {
                panelOpen = true;
                nextButton.animate().translationX(0.0f).setDuration(300);
                layerRecycler.animate().translationX(0.0f).setDuration(300).
                        setListener(new PortraitAnimationListener(this, 0));
            } else {
                panelOpen = false;
                nextButton.animate().translationX(-layerRecycler.getWidth());
                layerRecycler.animate().translationX(-layerRecycler.getWidth()).setDuration(300).setListener(new PortraitAnimationListener(this, 1));
            }
        } else {
            nextButton.setVisibility(View.GONE);
            panelOpen = false;
            nextButton.animate().translationX(-layerRecycler.getWidth());
            layerRecycler.animate().translationX(-layerRecycler.getWidth()).setDuration(300).setListener(new PortraitAnimationListener(this, 1));
        }
    }


    /**
     * Builds an "#AARRGGBB" colour by putting an alpha byte in front of a "#RRGGBB" string, where
     * alpha level 1 is fully opaque (FF) and each step up to 10 lowers it by about a tenth. For
     * example withAlpha(6, "#123456") drops the '#' and returns "#80123456". Any level outside 1
     * to 10 matches no case and returns null.
     */
    public final String withAlpha(int alpha, String hex) {
        String cleaned = hex.substring(1); // remove '#'
        String result = null;

        switch (alpha) {
            case 1:
                result = "#FF" + cleaned;
                break;
            case 2:
                result = "#E6" + cleaned;
                break;
            case 3:
                result = "#CC" + cleaned;
                break;
            case 4:
                result = "#B3" + cleaned;
                break;
            case 5:
                result = "#99" + cleaned;
                break;
            case 6:
                result = "#80" + cleaned;
                break;
            case 7:
                result = "#66" + cleaned;
                break;
            case 8:
                result = "#4D" + cleaned;
                break;
            case 9:
                result = "#33" + cleaned;
                break;
            case 10:
                result = "#1A" + cleaned;
                break;
        }

        return result;
    }


    /**
     * Hides the overlay panel and turns off the selection border on every text and image sticker
     * in stickerContainer; other child types are left untouched. The touch-down handlers call this
     * first so only the newly touched view ends up with a border.
     */
    public final void hideAllBorders() {
        overlayPanel.setVisibility(View.GONE);
        for (int i = 0; i < stickerContainer.getChildCount(); i++) {
            if (stickerContainer.getChildAt(i) instanceof AutoTextView) {
                ((AutoTextView) stickerContainer.getChildAt(i)).setBorderVisibility(false);
            } else if (stickerContainer.getChildAt(i) instanceof StickerImage) {
                ((StickerImage) stickerContainer.getChildAt(i)).setBorderVisibility(false);
            }
        }
    }

    /**
     * Rebuilds the whole canvas from the template. It clears the background, both containers and
     * layerList, then loads the background, the photo slots, the image stickers and the text
     * stickers in that order. Views added later sit above earlier ones in their container. Every
     * size and position comes from the template as a percentage string, converted through
     * scaleWidth and scaleHeight; a non-numeric string makes Float.parseFloat throw
     * NumberFormatException.
     */
    public final void loadCollage() {

        backgroundImage.setImageBitmap(null);
        imageContainer.removeAllViews();
        stickerContainer.removeAllViews();
        layerList.clear();

        // Glide first shows a quarter-resolution thumbnail, then the full image decoded at the
        // canvas size; GlideCallback receives the load result.
        com.bumptech.glide.Glide.with(this)
                .asBitmap().load(AppUtils.baseUrl + collage.getBack_image()).thumbnail(0.25f)
                .apply(new com.bumptech.glide.request.RequestOptions().override(canvasWidth, canvasHeight)).listener(new GlideCallback(this, 10)).into(backgroundImage);


        // Photo slots are only built when the template defines image positions.
        if (collage.getImageInfoList() != null) {
            addImageLayers();
        }

        if (collage.getStickerInfoList() != null) {
            collage = originalCollage;
            popupCard.setVisibility(View.GONE);
            // Each template sticker becomes a StickerImage. Width and x are scaled by canvasWidth,
            // height and y by canvasHeight, and rotation is used as raw degrees. With a 932 by
            // 1400 canvas, an x of "10" becomes 93 px and a y of "10" becomes 140 px.
            for (int i3 = 0; i3 < collage.getStickerInfoList().size(); i3++) {
                StickerImage stickerImage = new StickerImage(this);
                stickerImage.setOnTouchCallbackListener(this);
                float screenWidth = AppUtils.screenWidth;
                // The sticker's bounding area is given as a square the width of the screen rather
                // than the canvas size used for text stickers.
                stickerImage.setMainLayoutWH(screenWidth, screenWidth);
                // The view is added to stickerContainer before its layout params are read, because
                // a freshly created view only gets layout params once it has a parent.
                stickerContainer.addView(stickerImage);
                stickerImage.setMyImage(AppUtils.baseUrl + ((StickerInfo) collage.getStickerInfoList().get(i3)).getStImage());
                stickerImage.getLayoutParams().height = scaleHeight(Float.parseFloat(((StickerInfo) collage.getStickerInfoList().get(i3)).getStHeight()));
                stickerImage.getLayoutParams().width = scaleWidth(Float.parseFloat(((StickerInfo) collage.getStickerInfoList().get(i3)).getStWidth()));
                stickerImage.setX((float) scaleWidth(Float.parseFloat(((StickerInfo) collage.getStickerInfoList().get(i3)).getStXPos())));
                stickerImage.setY((float) scaleHeight(Float.parseFloat(((StickerInfo) collage.getStickerInfoList().get(i3)).getStYPos())));
                stickerImage.setRotation(Float.parseFloat(((StickerInfo) collage.getStickerInfoList().get(i3)).getStRotation()));
                stickerImage.setBorderVisibility(false);
                // Layer entries for image stickers use type 0 and keep the full image URL as their
                // label.
                this.layerList.add(new LayerlistModel((View) stickerImage, AppUtils.baseUrl + ((StickerInfo) collage.getStickerInfoList().get(i3)).getStImage(), false, true, 0));
                this.layerAdapter.notifyDataSetChanged();
                nextButton.setVisibility(0);
            }
        }
        if (collage.getTextInfoList() != null) {
            collage = originalCollage;
            // Each template text becomes a new TextStickerInfo whose height, width and position
            // are already converted to pixels (as strings) before setTextInfo. Text, colour, font,
            // id, rotation and alignment are copied unchanged.
            for (int i4 = 0; i4 < collage.getTextInfoList().size(); i4++) {
                AutoTextView autoTextView = new AutoTextView(this);
                TextStickerInfo textStickerInfo = new TextStickerInfo();
                textStickerInfo.setText(((TextStickerInfo) collage.getTextInfoList().get(i4)).getText());
                textStickerInfo.setTxt_color(((TextStickerInfo) collage.getTextInfoList().get(i4)).getTxt_color());
                textStickerInfo.setFont_family(((TextStickerInfo) collage.getTextInfoList().get(i4)).getFont_family());
                textStickerInfo.setText_id(((TextStickerInfo) collage.getTextInfoList().get(i4)).getText_id());
                textStickerInfo.setTxt_height(String.valueOf(scaleHeight(Float.parseFloat(((TextStickerInfo) collage.getTextInfoList().get(i4)).getTxt_height()))));
                textStickerInfo.setTxt_width(String.valueOf(scaleWidth(Float.parseFloat(((TextStickerInfo) collage.getTextInfoList().get(i4)).getTxt_width()))));
                textStickerInfo.setTxt_x_pos(String.valueOf(scaleWidth(Float.parseFloat(((TextStickerInfo) collage.getTextInfoList().get(i4)).getTxt_x_pos()))));
                textStickerInfo.setTxt_y_pos(String.valueOf(scaleHeight(Float.parseFloat(((TextStickerInfo) collage.getTextInfoList().get(i4)).getTxt_y_pos()))));
                textStickerInfo.setTxt_rotation(String.valueOf(((TextStickerInfo) collage.getTextInfoList().get(i4)).getTxt_rotation()));
                textStickerInfo.setTxt_align(((TextStickerInfo) collage.getTextInfoList().get(i4)).getTxt_align());

                autoTextView.setTextInfo(textStickerInfo, false);
                autoTextView.setBorderVisibility(false);
                autoTextView.setOnTouchCallbackListener(this);
                // Text stickers are bounded by the fitted canvas size.
                autoTextView.setMainLayoutWH(canvasWidth, canvasHeight);
                stickerContainer.addView(autoTextView);
                // Layer entries for text use type 1 and carry the text and its font family, so the
                // layer list can show them differently from image stickers.
                layerList.add(new LayerlistModel(autoTextView, ((TextStickerInfo) collage.getTextInfoList().get(i4)).getText(), ((TextStickerInfo) collage.getTextInfoList().get(i4)).getFont_family(), false, true, 1));
                layerAdapter.notifyDataSetChanged();
                nextButton.setVisibility(0);
                layerList.size();
            }
        }



    }


    @Override
    public final void onFilterSelected(int i) {

    }

    /**
     * Changes only the shadow colour and reapplies the shadow to the preview with its current
     * radius and offsets.
     */
    @Override
    public final void onShadowColorSelected(String str) {
        overlayPanel.setVisibility(8);
        shadow.setColor(str);
        TextShadows.apply(shadow, previewText, shadow.getRadius(), shadow.getDx(), shadow.getDy());
    }

    @Override
    public final void onOverlaySelected(int i) {

    }

    /**
     * Switches the preview to a plain colour fill. The shader is cleared first because a paint
     * shader, such as a texture set in onTextureSelected, would otherwise keep drawing over the
     * text colour.
     */
    @Override
    public final void onColorSelected(String str) {
        overlayPanel.setVisibility(View.GONE);
        fillMode = 0;
        previewText.getPaint().setShader(null);
        previewText.setTextColor(Color.parseColor(str));
        textColor = str;
    }

    /**
     * Replaces the whole shadow model with the picked preset and sets shadowChanged so later code
     * can tell the shadow differs from the default.
     */
    @Override
    public final void onShadowSelected(ShadowModel shadowModel) {
        overlayPanel.setVisibility(8);
        shadowChanged = true;
        shadow = shadowModel;
        TextShadows.apply(shadowModel, previewText, shadowModel.getRadius(), shadowModel.getDx(), shadowModel.getDy());
    }

    /**
     * Fills the preview glyphs with the picked bitmap, tiled in both directions, and records
     * fillMode 1. The view is switched to a software layer (type 1) before the shader is set.
     */
    @Override
    public final void onTextureSelected(Bitmap bitmap) {
        overlayPanel.setVisibility(8);
        textureBitmap = bitmap;
        fillMode = 1;
        previewText.setLayerType(1, null);
        previewText.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    /**
     * Stores the picked font in currentTypeface, marks fontChanged and shows it on the preview at
     * once.
     */
    @Override
    public final void onFontSelected(MyTypeface myTypeface) {
        overlayPanel.setVisibility(8);
        fontChanged = true;
        currentTypeface = myTypeface;
        previewText.setTypeface(myTypeface.getTypeface());
    }


    /**
     * Builds one photo slot per picked image. Each slot is a RelativeLayout wrapping an ImageView
     * that Glide fills from the image's local path, sized, placed and rotated from the template
     * entry with the same index. selectedImages must not hold more entries than the template's
     * image list, or get(i2) throws IndexOutOfBoundsException. Existing photo slots are cleared
     * first, so calling it again does not stack duplicates.
     */
    public final void addImageLayers() {
        collage = originalCollage;
        imageContainer.removeAllViews();
        for (int i2 = 0; i2 < selectedImages.size(); i2++) {
            RelativeLayout relativeLayout = new RelativeLayout(this);
            ImageView imageView = new ImageView(this);
            relativeLayout.addView(imageView);
            com.bumptech.glide.Glide
                    .with(this).
                    load(((FolderImages) selectedImages.get(i2)).getPicturePath()).
                    thumbnail(0.25f).into(imageView);
            // The slot is added to imageContainer before its layout params are changed, since they
            // exist only after the view has a parent.
            imageContainer.addView(relativeLayout);
            relativeLayout.getLayoutParams().height = scaleHeight(Float.parseFloat(((ImageInfo) collage.getImageInfoList().get(i2)).getImageHeight()));
            relativeLayout.getLayoutParams().width = scaleWidth(Float.parseFloat(((ImageInfo) collage.getImageInfoList().get(i2)).getImageWidth()));
            relativeLayout.setX((float) scaleWidth(Float.parseFloat(((ImageInfo) collage.getImageInfoList().get(i2)).getImageXPos())));
            relativeLayout.setY((float) scaleHeight(Float.parseFloat(((ImageInfo) collage.getImageInfoList().get(i2)).getImageYPos())));
            relativeLayout.setRotation(Float.parseFloat(((ImageInfo) collage.getImageInfoList().get(i2)).getImageRotation()));
            // Each photo gets its own CanvasTouchListener so it can be handled by touch inside its
            // slot.
            imageView.setOnTouchListener(new CanvasTouchListener(this));
            imageContainer.setOnClickListener(new PortraitClickListener(this, 10));
        }
    }

    /**
     * Turns a percentage of canvas height into whole pixels, truncating toward zero; with
     * canvasHeight 1400, scaleHeight(25.5f) gives 357.
     */
    public final int scaleHeight(float f2) {
        return (int) ((((float) canvasHeight) * f2) / 100.0f);
    }

    /**
     * Width counterpart of scaleHeight; with canvasWidth 932, scaleWidth(50f) gives 466.
     */
    public final int scaleWidth(float f2) {
        return (int) ((((float) canvasWidth) * f2) / 100.0f);
    }


    /**
     * Puts all five bottom tab labels back to the unselected colour; onBackPressed calls it so no
     * tab stays highlighted.
     */
    public final void resetTabColors() {
        tabLabel1.setTextColor(ContextCompat.getColor(this, R.color.white_72));
        tabLabel2.setTextColor(ContextCompat.getColor(this, R.color.white_72));
        tabLabel3.setTextColor(ContextCompat.getColor(this, R.color.white_72));
        tabLabel4.setTextColor(ContextCompat.getColor(this, R.color.white_72));
        tabLabel5.setTextColor(ContextCompat.getColor(this, R.color.white_72));
    }
    /**
     * Canvas layers in list order, each entry holding its view. refreshLayerOrder treats index 0
     * as the topmost layer, and onDelete finds entries by matching their view against
     * selectedView.
     */
    public final ArrayList<LayerlistModel> layerList = new ArrayList<>();
    public boolean isMoving = false;
    /**
     * Created during activity construction, so it posts to that thread's looper; startMoving uses
     * it to run the movement tasks.
     */
    public final Handler handler = new Handler();
    public Runnable pendingMove;
    /**
     * True while the layer list is slid into view; toggleLayerPanel flips it and onDelete reads it
     * to close the panel after the last layer is removed.
     */
    public boolean panelOpen = false;
    /**
     * True when the text editor is opened to change an existing text, set by onEdit and cleared by
     * onBackPressed; showTextEditor fills the preview from selectedView only when it is true.
     */
    public boolean editingText = false;
    /**
     * Last sticker or text view touched. onEdit and showTextEditor cast it to AutoTextView, so it
     * must be a text view when those run, and onDelete requires it to be set.
     */
    public View selectedView;
    public MainModel mainModel;
    public RelativeLayout fullLayer;
    public LinearLayout fontOptionLayout;
    public LinearLayout colorOptionLayout;
    public LinearLayout shadowOptionLayout;
    public LinearLayout textureOptionLayout;
    public LinearLayout styleOption;
    public LinearLayout colorPanel;
    public LinearLayout mainPanel;
    public LinearLayout stylePanel;
    public SeekBar textSizeBar;
    public SeekBar opacityBar;
    public SeekBar shadowRadiusBar;
    public SeekBar shadowDxBar;
    public SeekBar shadowDyBar;
    public RecyclerView colorRecycler;
    public RecyclerView textureRecycler;
    public RecyclerView fontRecycler;
    public RecyclerView shadowRecycler;
    public RecyclerView shadowColorRecycler;
    public TextView previewText;
    public EditText textInputField;
    public StyleOptionAdapter fontAdapter;
    public StyleOptionAdapter shadowAdapter;
    public StyleOptionAdapter textureAdapter;
    public StyleOptionAdapter colorAdapter;
    public StyleOptionAdapter shadowColorAdapter;
    public final String defaultFontToken = "JJJJJJJJ";
    public ImageView backButton;
    public LinearLayout toolPanelW;
    public LinearLayout toolPanelX;
    public LinearLayout toolPanelY;
    public LinearLayout toolPanelZ;
    public LinearLayout saveLayout;
    public RecyclerView stickerCategoryRecycler;
    public MultiTypeAdapter stickerAdapter;
    public RecyclerView layerRecycler;
    public LayerAdapter layerAdapter;
    public LinearLayout layerTab, imageTab, stickersTab, backgroundTab;
    public LinearLayout textTab;
    public LinearLayout bottomPanel;
    public LinearLayout undoLayout;
    public TextView tabLabel1;
    public TextView tabLabel2;
    public TextView tabLabel3;
    public TextView tabLabel4;
    public TextView tabLabel5;
    public LinearLayout topToolbar;
    public LinearLayout bottomToolbar;
    public CollageData collage;
    public ActivityResultLauncher pickImageLauncher;
    public boolean colorChanged = false;
    /**
     * Set by onShadowSelected and onFontSelected so other code can tell whether the user changed
     * those styles in the editor.
     */
    public boolean shadowChanged = false;
    public boolean strokeChanged = false;
    public boolean fontChanged = false;

    public long startTime = 0L;

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        // The status bar is painted black to match the editor's dark chrome.
        getWindow().setStatusBarColor(Color.BLACK);
        setContentView(R.layout.layout_portrait);

        this.backButton = findViewById(R.id.iv_back);


        this.nextButton = (ImageView) findViewById(R.id.iv_next);

        this.textTab = findViewById(R.id.text_tab_bottom);

        this.backgroundImage = findViewById(R.id.iv_background);

        this.fullLayer = findViewById(R.id.Full_layer);
        this.innerLayer = findViewById(R.id.Full_Layer_inner);
        this.imageContainer = findViewById(R.id.photoLayer);

        this.stickerContainer = findViewById(R.id.stickerLayer);
        this.overlayPanel = findViewById(R.id.overlayLayout);
        this.popupCard = findViewById(R.id.popupdialog);
        this.toolPanelW = findViewById(R.id.toolPanelW);
        this.toolPanelX = findViewById(R.id.toolPanelX);
        this.toolPanelY = findViewById(R.id.toolPanelY);
        this.toolPanelZ = findViewById(R.id.toolPanelZ);
        this.saveLayout = findViewById(R.id.saveLayout);
        this.stickerCategoryRecycler = findViewById(R.id.sticker_recyclerview);
        this.layerRecycler = findViewById(R.id.layerlist_menu);
        this.layerTab = findViewById(R.id.layer_tab_bottom);
        this.imageTab = findViewById(R.id.image_tab_bottom);
        this.stickersTab = findViewById(R.id.stickers_tab_bottom);
        this.backgroundTab = findViewById(R.id.background_tab_bottom);
        this.bottomPanel = findViewById(R.id.rightPanel);
        this.nextButton = (ImageView) findViewById(R.id.iv_next);
        // The view held in bottomToolbar is the one with id top_panel, and topToolbar holds
        // bottom_panel; the sizing below follows the fields, not the ids.
        this.bottomToolbar = (LinearLayout) findViewById(R.id.top_panel);
        this.topToolbar = (LinearLayout) findViewById(R.id.bottom_panel);
        this.undoLayout = findViewById(R.id.undoAction);
        this.tabLabel1 = findViewById(R.id.tabText1);
        this.tabLabel2 = findViewById(R.id.tabText2);
        this.tabLabel3 = findViewById(R.id.tabText3);
        this.tabLabel4 = findViewById(R.id.tabText4);
        this.tabLabel5 = findViewById(R.id.tabText5);

        this.tabLabel1.setSelected(true);
        this.tabLabel2.setSelected(true);
        this.tabLabel3.setSelected(true);
        this.tabLabel4.setSelected(true);
        this.tabLabel5.setSelected(true);
        findViewById(R.id.undoText).setSelected(true);
        FrameLayout frameLayout =(FrameLayout) findViewById(R.id.adsBanner);
        frameLayout.setVisibility(View.VISIBLE);

        // The banner is only requested with network access and a non-empty ad unit id; otherwise
        // its frame is hidden so it takes no space.
        if (AdManager.hasInternet(this)) {
            if (!AdManager.adUnitIdAppOpen.isEmpty()) {

                BannerAdView bannerAdView = (BannerAdView) findViewById(2131296386);
                bannerAdView.loadBannerAd(this, AdManager.adUnitIdAppOpen, new FrameLayoutHider(frameLayout, 3));

            } else {

                frameLayout.setVisibility(View.GONE);
            }
        } else {
            frameLayout.setVisibility(View.GONE);
        }

        new AdCountdownTimer(this, 1).start();


        currentTypeface = new MyTypeface(Typeface.createFromAsset(getAssets(), "fonts/SofiaProBold.ttf"), "SofiaProBold.ttf");
        // The template arrives as a serializable intent extra, and originalCollage keeps the same
        // object so later methods can reset collage to it.
        collage = (CollageData) getIntent().getSerializableExtra("collage");
        this.collage.getBack_image();
        this.originalCollage = collage;

        selectedImages = (ArrayList) getIntent().getSerializableExtra("selected");
        MainModel mainModel = new MainModel(this);
        this.mainModel = mainModel;
        fontList = mainModel.getfontlist();
        colorList = this.mainModel.getcolorlist();
        shadowList = this.mainModel.getShadowlist();
        textureList = this.mainModel.getTextureList();

        // The activity is passed both as context and as the listener for layer actions such as
        // drag start and reorder.
        layerAdapter = new LayerAdapter(this, layerList, this, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layerRecycler.setLayoutManager(layoutManager);

        // ItemTouchHelper driven by LayerTouchCallback lets rows of the layer list be dragged;
        // onStartDrag forwards manual drag starts to it.
        LayerTouchCallback dragCallback = new LayerTouchCallback(layerAdapter);
        itemTouchAttacher = new ItemTouchHelper(dragCallback);
        itemTouchAttacher.attachToRecyclerView(layerRecycler);

        layerRecycler.setAdapter(layerAdapter);

        // Sticker categories come from the first entry of the cached AppUtils.stickerDataList when
        // one exists. Otherwise a Volley request (method 1) is sent to the sticker endpoint, and
        // its response is handled by MenuActionListener.
        if (!AppUtils.stickerDataList.isEmpty()) {
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(this, (ArrayList) ((StickerData) AppUtils.stickerDataList.get(0)).getStickercats(), this);
            stickerAdapter = multiTypeAdapter;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            stickerCategoryRecycler.setLayoutManager(linearLayoutManager);
            stickerCategoryRecycler.setAdapter(stickerAdapter);
        } else {
            com.android.volley.RequestQueue requestQueue = Volley.newRequestQueue(this);
            String str = AppUtils.baseUrl + AppUtils.stickerEndpoint;
            requestQueue.add(new ResponseCacheRequest(1, str, new MenuActionListener(this, 29), new ErrorListener(18), 8));
            requestQueue.start();
        }
        // Activity result launchers must be registered before the activity is started, which is
        // why this happens in onCreate and not when an image is about to be picked.
        this.pickImageLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new PortraitResultCallback(this, 29));

        backButton.setOnClickListener(new PortraitClickListener(this, 9));


        // Each of the four tool panels gets its own touch listener, numbered 0 to 3.
        toolPanelW.setOnTouchListener(new PortraitTouchListener(this, 0));
        toolPanelX.setOnTouchListener(new PortraitTouchListener(this, 1));
        toolPanelY.setOnTouchListener(new PortraitTouchListener(this, 2));
        toolPanelZ.setOnTouchListener(new PortraitTouchListener(this, 3));

        this.saveLayout.setOnClickListener(new PortraitClickListener(this, 11));
        this.nextButton.setOnClickListener(new PortraitClickListener(this, 12));
        this.undoLayout.setOnClickListener(new PortraitClickListener(this, 0));

        textTab.setOnClickListener(new PortraitClickListener(this, 1));
        layerTab.setOnClickListener(new PortraitClickListener(this, 2));
        imageTab.setOnClickListener(new PortraitClickListener(this, 3));
        stickersTab.setOnClickListener(new PortraitClickListener(this, 4));
        backgroundTab.setOnClickListener(new PortraitClickListener(this, 5));

        // Toolbars are sized as screen percentages: with a 2000 px tall screen, the view in
        // bottomToolbar gets 140 px (7%) and the view in topToolbar gets 220 px (11%).
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomToolbar.getLayoutParams();
        layoutParams.height = (int) ((((float) AppUtils.screenHeight) * 7.0f) / 100.0f);
        layoutParams.width = AppUtils.screenWidth;
        bottomToolbar.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) topToolbar.getLayoutParams();
        layoutParams2.height = (int) ((((float) AppUtils.screenHeight) * 11.0f) / 100.0f);
        layoutParams2.width = AppUtils.screenWidth;
        topToolbar.setLayoutParams(layoutParams2);


        // Available canvas height is the screen height minus 252 dp of surrounding chrome (55 + 75
        // + 72 + 50), converted to pixels; width starts as the full screen width.
        canvasHeight = (AppUtils.screenHeight - AppUtils.dpToPx(this, 55) - AppUtils.dpToPx(this, 75) - AppUtils.dpToPx(this, 72) - AppUtils.dpToPx(this, 50));
        canvasWidth = AppUtils.screenWidth;
        this.fullLayer.getLayoutParams().width = canvasWidth;
        this.fullLayer.getLayoutParams().height = canvasHeight;
        // The background image keeps this first, unfitted size, because the fitting step below
        // resizes only the four layer containers.
        this.backgroundImage.getLayoutParams().width = canvasWidth;
        this.backgroundImage.getLayoutParams().height = canvasHeight;
        this.innerLayer.getLayoutParams().width = canvasWidth;
        this.innerLayer.getLayoutParams().height = canvasHeight;
        this.imageContainer.getLayoutParams().width = canvasWidth;
        this.imageContainer.getLayoutParams().height = canvasHeight;
        this.stickerContainer.getLayoutParams().width = canvasWidth;
        this.stickerContainer.getLayoutParams().height = canvasHeight;
        // Fit the canvas to a 2:3 (width:height) ratio
        int i2 = canvasWidth;
        // Fits the canvas to 2:3 (width:height). If width × 1.5 exceeds the height, width shrinks
        // to two thirds of the height; otherwise height becomes width × 1.5. For example, 1080
        // wide and 1400 high gives 1620 > 1400, so the width becomes (1400 / 3) × 2 = 932. With
        // 720 wide and 1400 high, 1080 ≤ 1400, so the height becomes 1080.
        if (((i2 / 2) + i2) > canvasHeight) {
            i2 = (canvasHeight / 3) * 2;
            canvasWidth = i2;
        } else {
            canvasHeight = i2 + (i2 / 2);
        }
        this.fullLayer.getLayoutParams().width = i2;
        this.fullLayer.getLayoutParams().height = canvasHeight;
        this.innerLayer.getLayoutParams().width = i2;
        this.innerLayer.getLayoutParams().height = canvasHeight;
        this.imageContainer.getLayoutParams().width = i2;
        this.imageContainer.getLayoutParams().height = canvasHeight;
        this.stickerContainer.getLayoutParams().width = i2;
        this.stickerContainer.getLayoutParams().height = canvasHeight;

        // Runs last, because loadCollage scales every template value by the canvas size fitted
        // just above.
        loadCollage();
    }


    /**
     * Starts a nudge in one of four directions: it keeps one task in pendingMove and posts a
     * second one to the handler right away. Any other string does nothing.
     */
    public final void startMoving(String direction) {
        switch (direction) {
            case "up":
                pendingMove = new PortraitTaskRunner(this, 0);
                handler.post(new PortraitTaskRunner(this, 1));
                break;
            case "down":
                pendingMove = new PortraitTaskRunner(this, 2);
                handler.post(new PortraitTaskRunner(this, 3));
                break;
            case "left":
                pendingMove = new PortraitTaskRunner(this, 4);
                handler.post(new PortraitTaskRunner(this, 5));
                break;
            case "right":
                pendingMove = new PortraitTaskRunner(this, 6);
                handler.post(new PortraitTaskRunner(this, 7));
                break;
            default:
                break;
        }
    }

    public ItemTouchHelper itemTouchAttacher;

    @Override
    public final void refreshLayerOrder() {
        for (int i = 0; i < layerList.size(); i++) {
            LayerlistModel model = layerList.get(i);
            model.getType();
        }
        for (int i = layerList.size() - 1; i >= 0; i--) {
            LayerlistModel model = layerList.get(i);
            model.getType();
            model.getView().bringToFront();
        }
        this.layerAdapter.notifyDataSetChanged();
        this.layerList.size();
    }

    @Override
    public final void onFrameSelected(String imageUrl) {

    }

    @Override
    public final void onStickerSelected(String imageUrl) {
        StickerImage stickerImage = new StickerImage(this);
        stickerImage.setOnTouchCallbackListener(this);
        // Added to the container before its layout params are read, since a new view only gets
        // params from its parent.
        stickerContainer.addView(stickerImage);
        stickerImage.setDrawingCacheEnabled(true);
        com.bumptech.glide.Glide
                .with(this)
                .load(imageUrl)
                .into(stickerImage.main_iv);
        stickerImage.setBorderVisibility(false);
        stickerImage.getLayoutParams().height = 250;
        stickerImage.getLayoutParams().width = 250;
        stickerImage.setMinimumHeight(150);
        stickerImage.setX(Math.round(canvasWidth / 2));
        stickerImage.setY(Math.round(canvasHeight / 2));
        stickerImage.setRotation(0.0f);
        layerList.add(new LayerlistModel(stickerImage, imageUrl, false, true, 0));
        layerAdapter.notifyDataSetChanged();
        nextButton.setVisibility(View.VISIBLE);
    }

    /**
     * Builds and shows the full-screen text editor dialog and connects its font, colour, shadow
     * and texture tabs, sliders and pickers back to this activity. When editingText is set and a
     * view is selected, the preview and sliders are filled from that AutoTextView. Otherwise they
     * are reset to a white default text with no shadow. The font tab is shown first in both cases.
     */
    public final void showTextEditor() {
        editorDialog = new Dialog(this, 2131887296);
        editorDialog.setCancelable(true);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_text_editor_sheet, null);
        editorDialog.setCancelable(true);
        editorDialog.requestWindowFeature(1);
        editorDialog.requestWindowFeature(1);
        editorDialog.getWindow().setBackgroundDrawable(getDrawable(R.drawable.edit_dialog_bg));
        fontOptionLayout = (LinearLayout) inflate.findViewById(R.id.ll_tab1);
        colorOptionLayout = (LinearLayout) inflate.findViewById(R.id.ll_tab2);
        shadowOptionLayout = (LinearLayout) inflate.findViewById(R.id.ll_tab3);
        textureOptionLayout = (LinearLayout) inflate.findViewById(R.id.ll_tab4);
        styleOption = (LinearLayout) inflate.findViewById(R.id.ll_ok);
        colorPanel = (LinearLayout) inflate.findViewById(R.id.color_menu);
        mainPanel = (LinearLayout) inflate.findViewById(R.id.font_menu);
        stylePanel = (LinearLayout) inflate.findViewById(R.id.style_menu);

        textSizeBar = (SeekBar) inflate.findViewById(R.id.textSizeSlider);
        opacityBar = (SeekBar) inflate.findViewById(R.id.opacityBar);
        shadowRadiusBar = (SeekBar) inflate.findViewById(R.id.shadowRadiusBar);
        shadowDxBar = (SeekBar) inflate.findViewById(R.id.shadowDxBar);
        shadowDyBar = (SeekBar) inflate.findViewById(R.id.shadowDyBar);
        colorRecycler = (RecyclerView) inflate.findViewById(R.id.rv_colors);
        textureRecycler = (RecyclerView) inflate.findViewById(R.id.rv_textures);
        fontRecycler = (RecyclerView) inflate.findViewById(R.id.rv_fonts);
        shadowRecycler = (RecyclerView) inflate.findViewById(R.id.rv_shadows);
        shadowColorRecycler = (RecyclerView) inflate.findViewById(R.id.rv_shadow_colors);
        previewText = (TextView) inflate.findViewById(R.id.tv_preview_text);
        textInputField = (EditText) inflate.findViewById(R.id.et_input_text);

        ImageView iv_tab_colors = (ImageView) inflate.findViewById(R.id.iv_tab_colors);
        ImageView iv_tab_texture = (ImageView) inflate.findViewById(R.id.iv_tab_texture);
        ImageView iv_tab_text = (ImageView) inflate.findViewById(R.id.iv_tab_text);
        ImageView iv_tab_shadow = (ImageView) inflate.findViewById(R.id.iv_tab_shadow);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager shadowLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager textureLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager colorLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager shadowColorLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        // The last argument picks the adapter's mode. The two adapters built on colorList differ
        // only by it: 3 feeds the shadow colour row and 0 feeds the text colour row.
        fontAdapter = new StyleOptionAdapter(this, fontList, this, 1);
        fontRecycler.setLayoutManager(linearLayoutManager);
        fontRecycler.setAdapter(fontAdapter);

        shadowAdapter = new StyleOptionAdapter(this, shadowList, this, 2);
        shadowRecycler.setLayoutManager(shadowLayoutManager);
        shadowRecycler.setAdapter(shadowAdapter);
        shadowAdapter.notifyDataSetChanged();

        textureAdapter = new StyleOptionAdapter(this, textureList, this, 4);

        textureRecycler.setLayoutManager(textureLayoutManager);
        textureRecycler.setAdapter(textureAdapter);

        shadowColorAdapter = new StyleOptionAdapter(this, colorList, this, 3);

        shadowColorRecycler.setLayoutManager(shadowColorLayoutManager);
        shadowColorRecycler.setAdapter(shadowColorAdapter);

        colorAdapter = new StyleOptionAdapter(this, colorList, this, 0);

        colorRecycler.setLayoutManager(colorLayoutManager);
        colorRecycler.setAdapter(colorAdapter);

        if (editingText) {
            if (selectedView != null) {
                // Casts selectedView to AutoTextView, so the editing path requires the selected
                // view to be a text sticker.
                previewText.setText(((AutoTextView) selectedView).getText());
                textInputField.setText(((AutoTextView) this.selectedView).getText());
                previewText.setTextColor(((AutoTextView) this.selectedView).getTextColor());
                previewText.setTextSize((float) ((((AutoTextView) this.selectedView).getTextSize()) / 2.8f));

                if (((AutoTextView) this.selectedView).getTypefaces() != null) {
                    previewText.setTypeface(((AutoTextView) this.selectedView).getTypefaces());
                }
                // The size slider works on 1.6 times the text size, limited so that values over
                // 250 become 245 and values under 50 become 50. A size of 100 gives 160, 200 gives
                // 320 and then 245, and 20 gives 32 and then 50.
                this.textSizeValue = (float) (((double) ((AutoTextView) this.selectedView).getTextSize()) * 1.6d);
                this.shadow = ((AutoTextView) this.selectedView).getShadowModel();
                shadowRadiusBar.setProgress((int) this.shadow.getRadius());
                float f = textSizeValue;
                if (f > 250.0f) {
                    f = 245.0f;
                } else if (f < 50.0f) {
                    f = 50.0f;
                }
                this.textSizeValue = f;
                this.textSizeBar.setProgress((int) this.textSizeValue);
                this.shadowDxBar.setProgress((int) this.shadow.getDx());
                this.shadowDyBar.setProgress((int) this.shadow.getDy());
                TextShadows.apply(this.shadow, this.previewText, this.shadow.getRadius(), this.shadow.getDx(), this.shadow.getDy());

            }
        } else {

            this.shadow = new ShadowModel(0.0f, 0, 0, "#FFF602");
            previewText.setText(getResources().getString(R.string.stylo_best_font));
            this.textColor = "#ffffff";
            previewText.setTextColor(Color.parseColor("#ffffff"));
            this.shadowRadiusBar.setProgress((int) this.shadow.getRadius());
            // For a new text the offset sliders start at 50 and the size slider at 55, while the
            // shadow radius slider follows the default shadow's zero radius.
            this.shadowDxBar.setProgress(50);
            this.textSizeBar.setProgress(55);
            this.shadowDyBar.setProgress(50);
            fillMode = 0;
            this.fontChanged = false;
        }

        iv_tab_text.setColorFilter(getResources().getColor(R.color.colorPrimary));
        // Only the font panel is visible on open (0 is VISIBLE, 8 is GONE); the tab listeners
        // below switch between the three panels.
        mainPanel.setVisibility(0);
        colorPanel.setVisibility(8);
        stylePanel.setVisibility(8);


        // Keeps the preview text in step with what is typed in the input field.
        textInputField.addTextChangedListener(new TextSyncWatcher(this, 2));
        fontOptionLayout.setOnClickListener(new PortraitTabClickListener(this, iv_tab_text, iv_tab_colors, iv_tab_shadow, iv_tab_texture, 0));
        colorOptionLayout.setOnClickListener(new PortraitTabClickListener(this, iv_tab_text, iv_tab_colors, iv_tab_shadow, iv_tab_texture, 1));
        shadowOptionLayout.setOnClickListener(new PortraitTabClickListener(this, iv_tab_text, iv_tab_colors, iv_tab_shadow, iv_tab_texture, 2));
        textureOptionLayout.setOnClickListener(new ToolbarClickListener(this, iv_tab_texture, 3));
        styleOption.setOnClickListener(new TextAddClickListener(this, iv_tab_text, iv_tab_colors, iv_tab_shadow, iv_tab_texture));
        opacityBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, 0));

        // Each slider gets the same handler class with its own code: 0 for opacity, 1 for size, 2
        // for shadow radius, 3 and 4 for the shadow offsets.
        this.textSizeBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, 1));
        this.shadowRadiusBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, 2));

        this.shadowDxBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, 3));
        this.shadowDyBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, 4));
        ImageView iv_close = (ImageView) inflate.findViewById(R.id.iv_back);
        iv_close.setOnClickListener(new PortraitClickListener(this, 8));
        // The dialog content is sized to the full screen, not to its wrapped content.
        editorDialog.setContentView(inflate, new LinearLayout.LayoutParams(AppUtils.screenWidth, AppUtils.screenHeight));
        editorDialog.show();
    }

    @Override
    public void onTouchDown(View view) {
        this.selectedView = view;
        hideAllBorders();
        if (view instanceof StickerImage) {
            ((StickerImage) view).setBorderVisibility(true);
        }
    }

    @Override
    public void onTouchMove(View view) {

    }

    @Override
    public void onTouchUp(View view) {

    }

    @Override
    public void onTouchDownTxt(View view) {
        this.selectedView = view;
        hideAllBorders();
        if (view instanceof AutoTextView) {
            ((AutoTextView) view).setBorderVisibility(true);
        }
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
    public void onRotateDown(View view) {

    }

    @Override
    public void onRotateMove(View view) {

    }

    @Override
    public void onRotateUp(View view) {

    }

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
    public final void onDoubleTap() {
    }

    @Override
    public final void onEdit(String str) {
        editingText = true;
        if (this.selectedView != null) {
            this.textColor = ((AutoTextView) this.selectedView).getColorString();
            this.shadow = ((AutoTextView) this.selectedView).getShadowModel();
            this.textureBitmap = ((AutoTextView) this.selectedView).getTexture();
            this.textSizeValue = ((AutoTextView) this.selectedView).getTextSize() / 2.0f;
            this.currentTypeface.getString();
        }
        showTextEditor();
    }

    @Override
    public final void onDelete() {
        this.popupCard.setVisibility(View.GONE);
        this.overlayPanel.setVisibility(View.GONE);
        int i2 = 0;
        while (true) {
            if (i2 >= this.layerList.size()) {
                return;
            }
            if (this.layerList.get(i2).getView().hashCode() == this.selectedView.hashCode()) {
                break;
            }
            i2++;
        }
        this.layerList.remove(i2);
        this.layerAdapter.notifyDataSetChanged();
        // With no layers left, the next button is hidden and an open panel is closed;
        // toggleLayerPanel takes its empty-list branch and slides the panel away.
        if (this.layerList.isEmpty()) {
            this.nextButton.setVisibility(8);
            if (this.panelOpen) {
                toggleLayerPanel();
            }
        }
    }

    @Override
    public final void resetSelection() {
        this.overlayPanel.setVisibility(8);
        this.popupCard.setVisibility(View.GONE);
        hideAllBorders();
    }

    @Override
    public final void onBackPressed() {

        this.editingText = false;
        resetTabColors();
        if (this.overlayPanel.getVisibility() == View.VISIBLE) {
            this.overlayPanel.setVisibility(View.GONE);
        } else if (popupCard.getVisibility() == View.VISIBLE) {
            popupCard.setVisibility(View.GONE);
        } else if (this.exitDialog != null) {
            if (!exitDialog.isShowing()) {
                exitDialog.show();
            } else {
                exitDialog.dismiss();
            }
        } else {
            exitDialog = new Dialog(this, R.style.FullscreenDialogTheme);
            exitDialog.setCancelable(true);
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_layout_exit, null);
            exitDialog.setCancelable(true);
            exitDialog.requestWindowFeature(1);
            exitDialog.requestWindowFeature(1);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_yes);
            TextView textView2 = (TextView) inflate.findViewById(R.id.tv_no);

            // Codes 6 and 7 route the yes and no buttons through the shared PortraitClickListener.
            textView.setOnClickListener(new PortraitClickListener(this, 6));
            textView2.setOnClickListener(new PortraitClickListener(this, 7));
            exitDialog.setContentView(inflate);

            exitDialog.show();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;

        }
        if (editorDialog != null) {
            editorDialog.dismiss();
        }
    }

    @Override
    public final byte[] getResBytes(Context context, String str) {
        return new byte[0];
    }

    @Override
    public final void onStartDrag(RecyclerView.ViewHolder touchAction) {
        this.itemTouchAttacher.startDrag(touchAction);
    }
}
