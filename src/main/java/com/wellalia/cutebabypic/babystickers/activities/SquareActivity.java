/*
 * Builds a square collage editor. Every canvas layer is sized to a square of the screen width
 * minus 50 pixels, then filled from a CollageData template with a background image, the user's
 * photos, image stickers and text stickers. Template positions and sizes are percentages that
 * toScaledSize turns into pixels. Each sticker or text view is also recorded in layerList, which
 * backs the layer panel and sets stacking order through refreshLayerOrder. Touch callbacks set
 * selectedView for onDelete and onEdit, while the text editor's color, font, shadow and texture
 * callbacks keep their picks in shared fields such as textColorString, currentShadow,
 * currentTypeface, fillMode and textureBitmap.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import androidx.recyclerview.widget.ItemTouchHelper;

import androidx.core.content.ContextCompat;
import gestures.CanvasTouchListener;
import utils.AppUtils;
import ads.interstitial.AdManager;
import app.ui.GlideCallback;
import app.ui.LayerAdapter;
import app.ui.MultiTypeAdapter;
import app.ui.StyleOptionAdapter;
import com.bumptech.glide.request.RequestOptions;
import androidx.activity.result.ActivityResultLauncher;
import listeners.ColorChangeListener;
import listeners.ColorPickListener;
import listeners.FontChangeListener;
import listeners.ImageChangeListener;
import listeners.LayerTouchCallback;
import listeners.ShadowChangeListener;
import ui.TextShadows;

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
import android.view.Window;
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

public class SquareActivity extends LanguageActivity
        implements AutoTextView.TouchEventListener,
        StickerImage.TouchEventListener,
        ImageChangeListener,
        ShadowChangeListener,
        ColorChangeListener,
        ColorPickListener,
        FontChangeListener {

    /**
     * Holds one LayerlistModel per sticker or text view on the canvas, in the order the layer
     * panel shows. Texts loaded from a template are inserted at index 0 while image stickers are
     * appended. refreshLayerOrder raises views from the last entry back to index 0, so index 0
     * ends up drawn on top.
     */
    public final ArrayList layerList = new ArrayList();
    public final String stickerTag = "JJJJJJJJ";
    public boolean holding = false;
    /**
     * startScroll stores here the second runnable of each direction pair; only the first of the
     * pair is posted to holdHandler there.
     */
    public Runnable pendingScroll;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the activity.
     */
    public final Handler holdHandler = new Handler();
    /**
     * textEditorDialog is replaced on each showTextEditor call; backDialog is built on the first
     * Back press and then reused.
     */
    public Dialog textEditorDialog;
    public Dialog backDialog;
    public CardView previewCard;
    public TextView previewText;
    public EditText textInput;
    public ImageView backImage;
    public ImageView backgroundImage;
    public ImageView layerToggleButton;
    public LinearLayout bottomBar;
    public RelativeLayout canvasFrame;
    public RelativeLayout collageFrame;
    public RelativeLayout imageContainer;
    public RelativeLayout stickerContainer;
    public RelativeLayout toolPanel;
    public RecyclerView colorRecycler;
    public RecyclerView fontRecycler;
    public RecyclerView shadowRecycler;
    public RecyclerView shadowColorRecycler;
    public RecyclerView textureRecycler;
    public RecyclerView stickerCategoryRecycler;
    public RecyclerView layerRecycler;
    /**
     * True while the layer panel is slid into view; toggleLayerList flips it, resetSelection
     * clears it, and onDelete closes an open panel once no layers remain.
     */
    public boolean layerPanelOpen = false;
    public StyleOptionAdapter fontAdapter;
    public StyleOptionAdapter colorAdapter;
    public StyleOptionAdapter shadowAdapter;
    public StyleOptionAdapter shadowColorAdapter;
    public StyleOptionAdapter textureAdapter;
    public MultiTypeAdapter stickerCategoryAdapter;
    public ArrayList textureList = new ArrayList();
    /**
     * The texture last picked in the editor or read from the selected text in onEdit; it pairs
     * with fillMode 1.
     */
    public Bitmap textureBitmap;

    public ArrayList fontList = new ArrayList();
    public ArrayList colorList = new ArrayList();
    public ArrayList shadowList = new ArrayList();
    public ArrayList stickerCategories = new ArrayList();

    public MainModel mainModel;
    /**
     * onCreate points both fields at the same deserialized template, and loadImages reassigns
     * collageData from this one before placing photos.
     */
    public CollageData originalCollageData;
    public CollageData collageData;
    /**
     * Photos passed in the "selected" extra; loadImages places photo i using the template's
     * ImageInfo at the same index, so the template needs at least as many image slots as there are
     * photos.
     */
    public ArrayList selectedImages = new ArrayList();

    public int selectedTab = 0;

    public ActivityResultLauncher pickImageLauncher;

    /**
     * Bound to the views of the current editor dialog each time showTextEditor runs, and null
     * before the first call.
     */
    public SeekBar seekBarShadowRadius, seekBarShadowDx, seekBarShadowDy;
    public SeekBar seekBarTextSize;
    public SeekBar seekBarSpacing;

    public View selectedView;
    /**
     * Default shadow for a new text; showTextEditor restores this same value when it opens without
     * editingText.
     */
    public ShadowModel currentShadow = new ShadowModel(0f, 0, 0, "#FFF602");
    public MyTypeface currentTypeface;

    /**
     * Fill style of the preview text: 0 after a plain color is picked, which also clears any
     * shader, and 1 after a texture is picked and set as a BitmapShader.
     */
    public int fillMode = 0;
    public String textColorString = "#ffffff";
    /**
     * In edit mode showTextEditor sets this to the view's size times 1.6, kept within 50 to 245,
     * before using it as the size seek bar's progress.
     */
    public float textSize;
    public boolean pendingFontChange = false;
    public boolean pendingColorChange = false;
    public boolean shadowChanged = false;
    public boolean fontChanged = false;
    /**
     * Set by onEdit and cleared by onBackPressed; showTextEditor reads it to choose between
     * loading the selected text's style and starting from defaults.
     */
    public boolean editingText = false;
    public long lastTapTime = 0;

    public boolean initialized = true;
    public ItemTouchHelper itemTouchHelper;

    public LayerAdapter layerAdapter;

    public LinearLayout alignLeftButton, alignCenterButton, alignRightButton, layerUpButton, layerDownButton;
    public LinearLayout addTextButton, addStickerButton, addImageButton, fontButton, backgroundButton;
    public LinearLayout colorButton;
    public LinearLayout alignGroupOne, alignGroupTwo, alignGroupThree, alignGroupFour, alignGroupFive;
    public LinearLayout layoutSpace, layoutShadow, layoutOpacity;
    public TextView labelOne, labelTwo, labelThree, labelFour, labelFive;
    public LinearLayout toolbarFirst, toolbarSecond, toolbarThird;

    /**
     * Closes the panel when it is open or when there are no layers, so an empty list can never
     * open it; otherwise it opens the panel. Closing shifts both the panel and its toggle button
     * left by the panel's width, and opening returns both to translation 0 over 300 ms. The end
     * listener is built with variant 1 on close and 0 on open. backgroundButton is made visible
     * whichever branch runs.
     */
    public final void toggleLayerList() {
        backgroundButton.setVisibility(View.VISIBLE);
        if (layerList.size() <= 0 || layerPanelOpen) {
            layerPanelOpen = false;
            layerToggleButton.animate().translationX(-layerRecycler.getWidth());
            layerRecycler.animate().translationX(-layerRecycler.getWidth()).setDuration(300)
                    .setListener(new SquareAnimationEndListener(this, 1));
        } else {
            layerPanelOpen = true;
            layerToggleButton.animate().translationX(0).setDuration(300);
            layerRecycler.animate().translationX(0).setDuration(300)
                    .setListener(new SquareAnimationEndListener(this, 0));
        }
    }

    // Converts a percentage of the canvas side into pixels.
    public final float toScaledSize(String value) {
        // Example with a screen width of 1080: the side is 1030 pixels, so "25" gives 25 * 1030 /
        // 100 = 257.5. A string that is not a number throws NumberFormatException, and null throws
        // NullPointerException.
        return Float.valueOf(value) * (AppUtils.screenWidth - 50) / 100.0f;
    }

    /**
     * Returns hexColor with an alpha byte in front, chosen from ten steps of about 10 percent: 1
     * gives FF (opaque), 2 gives E6 (230), down to 10, which gives 1A (26). Only the first
     * character is dropped, so the input is expected as "#RRGGBB". Example: applyOpacity(3,
     * "#FF0000") returns "#CCFF0000", red at 80 percent. Any opacity outside 1 to 10 returns null,
     * so callers must stay in that range or handle null.
     */
    public final String applyOpacity(int opacity, String hexColor) {
        String color = hexColor.substring(1);
        String color1 = "#FF" + color;
        String color2 = "#E6" + color;
        String color3 = "#CC" + color;
        String color4 = "#B3" + color;
        String color5 = "#99" + color;
        String color6 = "#80" + color;
        String color7 = "#66" + color;
        String color8 = "#4D" + color;
        String color9 = "#33" + color;
        String color10 = "#1A" + color;
        switch (opacity) {
            case 1: return color1;
            case 2: return color2;
            case 3: return color3;
            case 4: return color4;
            case 5: return color5;
            case 6: return color6;
            case 7: return color7;
            case 8: return color8;
            case 9: return color9;
            case 10: return color10;
            default: return null;
        }
    }

    /**
     * Hides the tool panel and turns off the selection border on each AutoTextView and
     * StickerImage child of stickerContainer; children of other types are left alone. The
     * touch-down callbacks call this before outlining the touched view, so only one border shows.
     */
    public final void deselectAll() {
        toolPanel.setVisibility(View.GONE);
        for (int i = 0; i < stickerContainer.getChildCount(); i++) {
            if (stickerContainer.getChildAt(i) instanceof AutoTextView) {
                ((AutoTextView) stickerContainer.getChildAt(i)).setBorderVisibility(false);
            } else if (stickerContainer.getChildAt(i) instanceof StickerImage) {
                ((StickerImage) stickerContainer.getChildAt(i)).setBorderVisibility(false);
            }
        }
    }

    public final void loadCollage() {
        // Starts from an empty canvas and an empty layer list, so a repeated load rebuilds
        // everything instead of adding duplicates on top of the old views.
        backImage.setImageBitmap(null);
        imageContainer.removeAllViews();
        stickerContainer.removeAllViews();
        layerList.clear();

        // Decodes the background at the square side. thumbnail(0.25f) first shows a copy at a
        // quarter of that size while the full image loads, and GlideCallback variant 11 is
        // registered as the request listener.
        com.bumptech.glide.Glide
                .with(this)
                .asBitmap()
                .load(AppUtils.imgUrl + collageData.getBack_image())
                .thumbnail(0.25f)
                .apply(new RequestOptions().override(AppUtils.screenWidth - 50, AppUtils.screenWidth - 50))
                .listener(new GlideCallback(this, 11))
                .into(backImage);

        // Photos are placed only when the template defines image slots; without them
        // selectedImages is not used here.
        if (collageData.getImageInfoList() != null) {
            loadImages();
        }

        if (collageData.getStickerInfoList() != null) {
            previewCard.setVisibility(View.GONE);

            for (int i = 0; i < collageData.getStickerInfoList().size(); i++) {
                StickerImage stickerImage = new StickerImage(this);
                stickerImage.setOnTouchCallbackListener(this);
                stickerImage.setMainLayoutWH(AppUtils.screenWidth - 50, AppUtils.screenWidth - 50);
                // The view is added to stickerContainer before its layout params are touched,
                // because a newly created view has no layout params until it has a parent.
                stickerContainer.addView(stickerImage);

                stickerImage.setMyImage(AppUtils.imgUrl + ((StickerInfo) collageData.getStickerInfoList().get(i)).getStImage());
                stickerImage.getLayoutParams().height = (int) toScaledSize(((StickerInfo) collageData.getStickerInfoList().get(i)).getStHeight());
                stickerImage.getLayoutParams().width = (int) toScaledSize(((StickerInfo) collageData.getStickerInfoList().get(i)).getStWidth());

                // After the first call with the full canvas size, these bounds replace it with the
                // sticker's own scaled width and height.
                stickerImage.setMainLayoutWH(
                        (int) toScaledSize(((StickerInfo) collageData.getStickerInfoList().get(i)).getStWidth()),
                        (int) toScaledSize(((StickerInfo) collageData.getStickerInfoList().get(i)).getStHeight())
                );

                // X, Y, width and height are percentages of the canvas side scaled by
                // toScaledSize, while rotation is used as stored, in degrees; a non-numeric
                // rotation throws NumberFormatException.
                stickerImage.setX(toScaledSize(((StickerInfo) collageData.getStickerInfoList().get(i)).getStXPos()));
                stickerImage.setY(toScaledSize(((StickerInfo) collageData.getStickerInfoList().get(i)).getStYPos()));
                stickerImage.setRotation(Float.parseFloat(((StickerInfo) collageData.getStickerInfoList().get(i)).getStRotation()));
                stickerImage.setBorderVisibility(false);

                // Image stickers are appended with type 0, so each one sits after every layer
                // already in the list.
                layerList.add(new LayerlistModel(stickerImage,
                        AppUtils.imgUrl + ((StickerInfo) collageData.getStickerInfoList().get(i)).getStImage(),
                        false,
                        true, 0));
                layerAdapter.notifyDataSetChanged();
                layerToggleButton.setVisibility(View.VISIBLE);
            }
        }

        if (collageData.getTextInfoList() != null) {
            for (int i = 0; i < collageData.getTextInfoList().size(); i++) {
                AutoTextView autoTextView = new AutoTextView(this);
                // A fresh TextStickerInfo receives only these ten fields from the template entry;
                // any other field keeps TextStickerInfo's own default.
                TextStickerInfo textStickerInfo = new TextStickerInfo();

                textStickerInfo.setText(((TextStickerInfo) collageData.getTextInfoList().get(i)).getText());
                textStickerInfo.setTxt_color(((TextStickerInfo) collageData.getTextInfoList().get(i)).getTxt_color());
                textStickerInfo.setFont_family(((TextStickerInfo) collageData.getTextInfoList().get(i)).getFont_family());
                textStickerInfo.setText_id(((TextStickerInfo) collageData.getTextInfoList().get(i)).getText_id());
                textStickerInfo.setTxt_height(((TextStickerInfo) collageData.getTextInfoList().get(i)).getTxt_height());
                textStickerInfo.setTxt_width(((TextStickerInfo) collageData.getTextInfoList().get(i)).getTxt_width());
                textStickerInfo.setTxt_x_pos(((TextStickerInfo) collageData.getTextInfoList().get(i)).getTxt_x_pos());
                textStickerInfo.setTxt_y_pos(((TextStickerInfo) collageData.getTextInfoList().get(i)).getTxt_y_pos());
                textStickerInfo.setTxt_rotation(((TextStickerInfo) collageData.getTextInfoList().get(i)).getTxt_rotation());
                textStickerInfo.setTxt_align(((TextStickerInfo) collageData.getTextInfoList().get(i)).getTxt_align());

                autoTextView.setTextInfo(textStickerInfo, false);
                autoTextView.setBorderVisibility(false);
                autoTextView.setOnTouchCallbackListener(this);
                stickerContainer.addView(autoTextView);

                // Text layers go in at index 0 with type 1, so each later text is listed before
                // earlier texts and before all image stickers, which puts it on top after
                // refreshLayerOrder.
                layerList.add(0, new LayerlistModel(
                        autoTextView,
                        textStickerInfo.getText(),
                        ((TextStickerInfo) collageData.getTextInfoList().get(i)).getFont_family(),
                        autoTextView.isClickable(),
                        true, 1));

                layerAdapter.notifyDataSetChanged();
                layerToggleButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Maps "up", "down", "left" and "right" to StickerNudgeRunnable variant pairs 0/1, 2/3, 4/5
     * and 6/7. The odd variant is posted at once and the even one is stored in pendingScroll. Any
     * other string does nothing and leaves pendingScroll as it was.
     */
    public final void startScroll(String direction) {
        switch (direction) {
            case "up":
                pendingScroll = new StickerNudgeRunnable(this, 0);
                holdHandler.post(new StickerNudgeRunnable(this, 1));
                break;
            case "down":
                pendingScroll = new StickerNudgeRunnable(this, 2);
                holdHandler.post(new StickerNudgeRunnable(this, 3));
                break;
            case "left":
                pendingScroll = new StickerNudgeRunnable(this, 4);
                holdHandler.post(new StickerNudgeRunnable(this, 5));
                break;
            case "right":
                pendingScroll = new StickerNudgeRunnable(this, 6);
                holdHandler.post(new StickerNudgeRunnable(this, 7));
                break;
            default:
                break;
        }
    }

    public final void loadImages() {
        // Resets collageData to the template kept in onCreate before reading its image slots.
        collageData = originalCollageData;
        imageContainer.removeAllViews();

        // Slot i of the template places photo i; if the template has fewer ImageInfo entries than
        // selectedImages, get(i) throws IndexOutOfBoundsException.
        for (int i = 0; i < selectedImages.size(); i++) {
            // Each photo sits inside its own RelativeLayout. Position, size and rotation are
            // applied to that wrapper, while the ImageView inside gets the touch listener.
            RelativeLayout relativeLayout = new RelativeLayout(this);
            ImageView imageView = new ImageView(this);
            relativeLayout.addView(imageView);
            imageContainer.addView(relativeLayout);

            com.bumptech.glide.Glide
                    .with(this)
                    .load(((FolderImages) selectedImages.get(i)).getPicturePath())
                    .thumbnail(1.0f)
                    .into(imageView);

            // As in loadCollage, the wrapper was added to imageContainer first, so its layout
            // params exist here.
            relativeLayout.getLayoutParams().height = (int) toScaledSize(((ImageInfo) collageData.getImageInfoList().get(i)).getImageHeight());
            relativeLayout.getLayoutParams().width = (int) toScaledSize(((ImageInfo) collageData.getImageInfoList().get(i)).getImageWidth());
            relativeLayout.setX(toScaledSize(((ImageInfo) collageData.getImageInfoList().get(i)).getImageXPos()));
            relativeLayout.setY(toScaledSize(((ImageInfo) collageData.getImageInfoList().get(i)).getImageYPos()));
            relativeLayout.setRotation(Float.parseFloat(((ImageInfo) collageData.getImageInfoList().get(i)).getImageRotation()));

            imageView.setOnTouchListener(new CanvasTouchListener());
            imageContainer.setOnClickListener(new SquareClickListener(this, 10));
        }
    }

    /**
     * Puts all five toolbar labels back to the secondary text color; onBackPressed calls this on
     * every press.
     */
    public final void resetTextColors() {
        labelOne.setTextColor(ContextCompat.getColor(this, R.color.mystickers_text_secondary));
        labelTwo.setTextColor(ContextCompat.getColor(this, R.color.mystickers_text_secondary));
        labelThree.setTextColor(ContextCompat.getColor(this, R.color.mystickers_text_secondary));
        labelFour.setTextColor(ContextCompat.getColor(this, R.color.mystickers_text_secondary));
        labelFive.setTextColor(ContextCompat.getColor(this, R.color.mystickers_text_secondary));
    }

    /**
     * Builds a new dialog and fresh views on every call. The style fields, such as previewText,
     * textInput and the seek bars, are then re-bound to this dialog's views.
     */
    public final void showTextEditor() {
        textEditorDialog = new Dialog(this, R.style.DialogCustomTheme);
        textEditorDialog.setCancelable(true);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_text_style, null);
        textEditorDialog.setCancelable(true);
        textEditorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        textEditorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        textEditorDialog.getWindow().setBackgroundDrawable(getDrawable(R.drawable.bg_dialog));

        alignGroupOne = dialogView.findViewById(R.id.align_group_one);
        alignGroupTwo = dialogView.findViewById(R.id.align_group_two);
        alignGroupThree = dialogView.findViewById(R.id.align_group_three);
        alignGroupFour = dialogView.findViewById(R.id.align_group_four);
        alignGroupFive = dialogView.findViewById(R.id.align_group_five);

        ImageView img_4 = dialogView.findViewById(R.id.img_4);

        layoutSpace = dialogView.findViewById(R.id.spacing_group);
        layoutShadow = dialogView.findViewById(R.id.shadow_group);
        layoutOpacity = dialogView.findViewById(R.id.opacity_group);

        seekBarTextSize = dialogView.findViewById(R.id.text_size_seekbar);
        seekBarSpacing = dialogView.findViewById(R.id.spacing_seekbar);
        seekBarShadowRadius = dialogView.findViewById(R.id.shadow_radius_seekbar);
        seekBarShadowDx = dialogView.findViewById(R.id.shadow_dx_seekbar);
        seekBarShadowDy = dialogView.findViewById(R.id.shadow_dy_seekbar);

        colorRecycler = dialogView.findViewById(R.id.color_recycler);
        textureRecycler = dialogView.findViewById(R.id.texture_recycler);
        fontRecycler = dialogView.findViewById(R.id.font_recycler);
        shadowRecycler = dialogView.findViewById(R.id.shadow_recycler);
        shadowColorRecycler = dialogView.findViewById(R.id.shadow_color_recycler);

        previewText = dialogView.findViewById(R.id.preview_text);
        textInput = dialogView.findViewById(R.id.edit_text);

        ImageView img_1 = dialogView.findViewById(R.id.img_1);
        ImageView img_2 = dialogView.findViewById(R.id.img_2);
        ImageView img_3 = dialogView.findViewById(R.id.img_3);

        LinearLayoutManager fontLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager shadowColorLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager textureLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager shadowLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager colorLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        // Each StyleOptionAdapter gets a mode number: 1 for fonts, 2 for shadows, 4 for textures,
        // 3 for shadow colors and 0 for text colors, and the two color adapters share colorList.
        // This activity is passed as the listener to each of them.
        fontAdapter = new StyleOptionAdapter(this, fontList, this, 1);
        fontRecycler.setLayoutManager(fontLayoutManager);
        fontRecycler.setAdapter(fontAdapter);

        shadowAdapter = new StyleOptionAdapter(this, shadowList, this, 2);
        shadowRecycler.setLayoutManager(shadowColorLayoutManager);
        shadowRecycler.setAdapter(shadowAdapter);

        textureAdapter = new StyleOptionAdapter(this, textureList, this, 4);
        textureRecycler.setLayoutManager(textureLayoutManager);
        textureRecycler.setAdapter(textureAdapter);

        shadowColorAdapter = new StyleOptionAdapter(this, colorList, this, 3);
        shadowColorRecycler.setLayoutManager(shadowLayoutManager);
        shadowColorRecycler.setAdapter(shadowColorAdapter);

        colorAdapter = new StyleOptionAdapter(this, colorList, this, 0);
        colorRecycler.setLayoutManager(colorLayoutManager);
        colorRecycler.setAdapter(colorAdapter);

        // In edit mode selectedView must be an AutoTextView, since it is cast without a check; a
        // StickerImage there would throw ClassCastException. If selectedView is null, nothing is
        // loaded and the preview and seek bars keep their initial state.
        if (editingText) {
            if (selectedView != null) {
                previewText.setText(((AutoTextView) selectedView).getText());
                textInput.setText(((AutoTextView) selectedView).getText());
                previewText.setTextColor(((AutoTextView) selectedView).getTextColor());
                // The preview shows the text at its size divided by 2.8; for example, a size of 84
                // gives 30, which TextView.setTextSize(float) reads as sp.
                previewText.setTextSize((float) ((AutoTextView) selectedView).getTextSize() / 2.8f);

                if (((AutoTextView) selectedView).getTypefaces() != null) {
                    previewText.setTypeface(((AutoTextView) selectedView).getTypefaces());
                }

                // Examples of the clamp below: a size of 100 gives 160 and is kept, 200 gives 320
                // and is cut to 245, and 20 gives 32 and is raised to 50.
                textSize = (float) (((AutoTextView) selectedView).getTextSize() * 1.6);
                currentShadow = ((AutoTextView) selectedView).getShadowModel();
                seekBarShadowRadius.setProgress((int) currentShadow.getRadius());

                if (textSize > 250.0f) textSize = 245.0f;
                else if (textSize < 50.0f) textSize = 50.0f;

                seekBarTextSize.setProgress((int) textSize);
                seekBarShadowDx.setProgress((int) currentShadow.getDx());
                seekBarShadowDy.setProgress((int) currentShadow.getDy());

                TextShadows.apply(
                        currentShadow,
                        previewText,
                        currentShadow.getRadius(),
                        currentShadow.getDx(),
                        currentShadow.getDy()
                );
            }
        } else {
            // A new text starts as white "Cute Baby" with the default shadow, a solid fill and no
            // font change, with size progress 55 and both offset bars at 50.
            currentShadow = new ShadowModel(0f, 0, 0, "#FFF602");
            previewText.setText("Cute Baby");
            textColorString = "#ffffff";
            previewText.setTextColor(Color.parseColor("#ffffff"));
            seekBarShadowRadius.setProgress((int) currentShadow.getRadius());
            seekBarShadowDx.setProgress(50);
            seekBarTextSize.setProgress(55);
            seekBarShadowDy.setProgress(50);
            fillMode = 0;
            fontChanged = false;
        }

        // The dialog opens on its first tab, with that tab's icon tinted green, the shadow
        // controls shown and the spacing and opacity controls hidden.
        img_1.setColorFilter(getResources().getColor(R.color.color_green));
        layoutShadow.setVisibility(View.VISIBLE);
        layoutSpace.setVisibility(View.GONE);
        layoutOpacity.setVisibility(View.GONE);

        textInput.addTextChangedListener(new TextSyncWatcher(this, 3));

        // The first three tab groups share one listener class, which gets all four tab icons and
        // its own index from 0 to 2; the fourth and fifth groups use other listener classes.
        alignGroupOne.setOnClickListener(new SquareColorTabClickListener(this, img_1, img_2, img_3, img_4, 0));
        alignGroupTwo.setOnClickListener(new SquareColorTabClickListener(this, img_1, img_2, img_3, img_4, 1));
        alignGroupThree.setOnClickListener(new SquareColorTabClickListener(this, img_1, img_2, img_3, img_4, 2));
        alignGroupFour.setOnClickListener(new ToolbarClickListener(this, img_4, 4));
        alignGroupFive.setOnClickListener(new SquareAddTextClickListener(this, img_1, img_2, img_3, img_4));

        // One seek bar listener class serves all five bars, told apart by index: 0 for spacing, 1
        // for text size, 2 for shadow radius, and 3 and 4 for the two shadow offsets.
        seekBarSpacing.setOnSeekBarChangeListener(new SquareTextStyleSeekBarListener(this, 0));
        seekBarTextSize.setOnSeekBarChangeListener(new SquareTextStyleSeekBarListener(this, 1));
        seekBarShadowRadius.setOnSeekBarChangeListener(new SquareTextStyleSeekBarListener(this, 2));
        seekBarShadowDx.setOnSeekBarChangeListener(new SquareTextStyleSeekBarListener(this, 3));
        seekBarShadowDy.setOnSeekBarChangeListener(new SquareTextStyleSeekBarListener(this, 4));

        ((ImageView) dialogView.findViewById(R.id.img_close)).setOnClickListener(
                new SquareClickListener(this, 8));

        // The dialog content is sized to the full screen width and height kept by AppUtils.
        textEditorDialog.setContentView(dialogView, new LinearLayout.LayoutParams(
                AppUtils.screenWidth, AppUtils.screenHeight));
        textEditorDialog.show();
    }

    /**
     * Calls bringToFront from the last entry down to index 0, so the first entry is raised last
     * and drawn on top. Example: for [A, B, C], C is raised, then B, then A, leaving C at the
     * bottom and A at the top. The panel is then refreshed to match.
     */
    @Override
    public final void refreshLayerOrder() {
        for (int i = 0; i < layerList.size(); i++) {
            ((LayerlistModel) layerList.get(i)).getType();
        }
        for (int i = layerList.size() - 1; i >= 0; i--) {
            ((LayerlistModel) layerList.get(i)).getType();
            ((LayerlistModel) layerList.get(i)).getView().bringToFront();
        }
        layerAdapter.notifyDataSetChanged();
        layerList.size();
    }

    /**
     * Order matters here. The template must be read before loadCollage, and the square sizes and
     * layerAdapter must exist before it runs. registerForActivityResult is called in onCreate
     * because AndroidX requires launchers to be registered before the activity is started.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        AppUtils.init(this);

        backgroundImage = findViewById(R.id.img_close);
        layerToggleButton = findViewById(R.id.img_rotate);
        bottomBar = findViewById(R.id.b_b);
        backImage = findViewById(R.id.b_image);
        canvasFrame = findViewById(R.id.c_f_r);
        collageFrame = findViewById(R.id.c_f);
        imageContainer = findViewById(R.id.i_space);
        stickerContainer = findViewById(R.id.s_space);
        toolPanel = findViewById(R.id.main_bott);
        previewCard = findViewById(R.id.preview_card);
        alignLeftButton = findViewById(R.id.align_left);
        alignCenterButton = findViewById(R.id.align_cent);
        alignRightButton = findViewById(R.id.align_r);
        layerUpButton = findViewById(R.id.aa_to_up);
        layerDownButton = findViewById(R.id.to_down);
        stickerCategoryRecycler = findViewById(R.id.sub_recycler);
        layerRecycler = findViewById(R.id.layers_recycler);
        addTextButton = findViewById(R.id.s_t);
        addStickerButton = findViewById(R.id.s_s);
        addImageButton = findViewById(R.id.s_i);
        fontButton = findViewById(R.id.s_f_);
        backgroundButton = findViewById(R.id.s_b);
        layerToggleButton = findViewById(R.id.img_rotate);
        toolbarFirst = findViewById(R.id.btn_COL);
        toolbarSecond = findViewById(R.id.btn_st);
        toolbarThird = findViewById(R.id.btna_al_s_align);
        colorButton = findViewById(R.id.st);
        labelOne = findViewById(R.id.txt_lbl_1);
        labelTwo = findViewById(R.id.txt_lbl_2);
        labelThree = findViewById(R.id.t4);
        labelFour = findViewById(R.id.txt_lbl_4);
        labelFive = findViewById(R.id.t3);

        labelOne.setSelected(true);
        labelTwo.setSelected(true);
        labelThree.setSelected(true);
        labelFour.setSelected(true);
        labelFive.setSelected(true);
        findViewById(R.id.txt_lbl_8).setSelected(true);

        FrameLayout frameLayout = findViewById(R.id.frameLayout_banner);
        frameLayout.setVisibility(View.VISIBLE);

        // The banner frame stays visible only when a connection is reported and the ad unit string
        // is non-empty; every other case hides it. FrameLayoutHider variant 4 is the callback
        // passed to the banner load.
        if (AdManager.hasInternet(this)) {
            if (!AdManager.adUnitIdAppOpen.isEmpty()) {
                BannerAdView bannerAdView = findViewById(R.id.banner_view);

                bannerAdView.loadBannerAd(this, AdManager.adUnitIdAppOpen, new FrameLayoutHider(frameLayout, 4));

            } else {
                frameLayout.setVisibility(View.GONE);
            }
        } else {
            frameLayout.setVisibility(View.GONE);
        }

        // Both extras are read without null checks, so a missing "collage" extra makes the
        // getBack_image call below throw NullPointerException.
        collageData = (CollageData) getIntent().getSerializableExtra("collage");
        selectedImages = (ArrayList) getIntent().getSerializableExtra("selected");
        originalCollageData = collageData;

        bottomBar.setClickable(false);
        backgroundImage.setOnClickListener(new SquareClickListener(this, 9));

        AdCountdownTimer countDownTimer = new AdCountdownTimer(this, 3);
        countDownTimer.start();

        // The default typeface is loaded from the app's assets here, so a new text has a font
        // before the user picks one.
        Typeface customTypeface = Typeface.createFromAsset(getAssets(), "fonts/SofiaProBold.ttf");
        currentTypeface = new MyTypeface(customTypeface, "SofiaProBold.ttf");

        mainModel = new MainModel(this);
        com.bumptech.glide.Glide
                .with(this)
                .load(AppUtils.imgUrl + collageData.getBack_image())
                .into(backImage);

        // showTextEditor hands these lists to its adapters, so they are filled here, before any
        // dialog can open.
        fontList = mainModel.getfontlist();
        colorList = mainModel.getcolorlist();
        shadowList = mainModel.getShadowlist();
        textureList = mainModel.getTextureList();

        layerAdapter = new LayerAdapter(this, layerList, this, this);
        LinearLayoutManager layerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layerRecycler.setLayoutManager(layerLayoutManager);

        // The ItemTouchHelper built on LayerTouchCallback is attached to the layer panel before
        // its adapter is set; onStartDrag forwards drag requests from panel rows to it.
        LayerTouchCallback callback = new LayerTouchCallback(layerAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(layerRecycler);
        layerRecycler.setAdapter(layerAdapter);

        // When AppUtils.stickerDataList has entries, the first entry's categories fill the
        // horizontal list. When it is empty, PreloadTask variant 2 is started instead and the list
        // gets no adapter here.
        if (AppUtils.stickerDataList.isEmpty()) {
            new PreloadTask(this, 2).execute(new Void[0]);
        } else {
            stickerCategories.addAll(AppUtils.stickerDataList);
            stickerCategoryAdapter = new MultiTypeAdapter(this,
                    (ArrayList) ((StickerData) stickerCategories.get(0)).getStickercats(), this);
            LinearLayoutManager subRecyclerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            stickerCategoryRecycler.setLayoutManager(subRecyclerLayoutManager);
            stickerCategoryRecycler.setAdapter(stickerCategoryAdapter);
        }

        int bottomHeight1 = toolbarFirst.getLayoutParams().height;
        int bottomHeight2 = toolbarSecond.getLayoutParams().height;
        int bottomHeight3 = toolbarThird.getLayoutParams().height;

        // Every stacked canvas layer is forced to the same square of screen width minus 50 pixels,
        // the size that toScaledSize and setMainLayoutWH also assume.
        canvasFrame.getLayoutParams().width = AppUtils.screenWidth - 50;
        canvasFrame.getLayoutParams().height = AppUtils.screenWidth - 50;
        backImage.getLayoutParams().height = AppUtils.screenWidth - 50;
        backImage.getLayoutParams().width = AppUtils.screenWidth - 50;
        collageFrame.getLayoutParams().width = AppUtils.screenWidth - 50;
        collageFrame.getLayoutParams().height = AppUtils.screenWidth - 50;
        imageContainer.getLayoutParams().width = AppUtils.screenWidth - 50;
        imageContainer.getLayoutParams().height = AppUtils.screenWidth - 50;
        stickerContainer.getLayoutParams().width = AppUtils.screenWidth - 50;
        stickerContainer.getLayoutParams().height = AppUtils.screenWidth - 50;

        loadCollage();

        pickImageLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new CallbackDispatcher(this, 2));

        // The four movement buttons get DirectionTouchListener variants 0 to 3 as touch listeners,
        // while the other buttons get SquareClickListener click variants.
        alignLeftButton.setOnTouchListener(new DirectionTouchListener(this, 0));
        alignCenterButton.setOnTouchListener(new DirectionTouchListener(this, 1));
        alignRightButton.setOnTouchListener(new DirectionTouchListener(this, 2));
        layerUpButton.setOnTouchListener(new DirectionTouchListener(this, 3));

        layerDownButton.setOnClickListener(new SquareClickListener(this, 11));
        layerToggleButton.setOnClickListener(new SquareClickListener(this, 12));
        colorButton.setOnClickListener(new SquareClickListener(this, 0));
        bottomBar.setOnClickListener(new SquareClickListener(this, 1));
        addTextButton.setOnClickListener(new SquareClickListener(this, 2));
        addStickerButton.setOnClickListener(new SquareClickListener(this, 3));
        addImageButton.setOnClickListener(new SquareClickListener(this, 4));
        fontButton.setOnClickListener(new SquareClickListener(this, 5));
    }

    /**
     * A picked sticker is added as a 150 by 150 pixel view at (200, 200) with no rotation, while
     * its movement bounds cover the whole square. It is appended to layerList with type 0, and it
     * is added to stickerContainer before its layout params are set, for the same reason as in
     * loadCollage.
     */
    @Override
    public final void onStickerSelected(String imgPath) {
        StickerImage stickerImage = new StickerImage(this);
        stickerImage.setOnTouchCallbackListener(this);
        stickerContainer.addView(stickerImage);
        stickerImage.setDrawingCacheEnabled(true);
        stickerImage.setMyImage(imgPath);
        stickerImage.setMainLayoutWH(AppUtils.screenWidth - 50, AppUtils.screenWidth - 50);
        stickerImage.setBorderVisibility(false);
        stickerImage.getLayoutParams().height = 150;
        stickerImage.getLayoutParams().width = 150;
        stickerImage.setX(200.0f);
        stickerImage.setY(200.0f);
        stickerImage.setRotation(0.0f);
        layerList.add(new LayerlistModel(stickerImage, imgPath, stickerImage.isClickable(), true, 0));
        layerToggleButton.setVisibility(View.VISIBLE);
        layerAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onFrameSelected(String str) {
    }

    /**
     * Dismissing both dialogs here keeps their windows from outliving the activity, which Android
     * would report as a leaked window.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (backDialog != null) {
            backDialog.dismiss();
            backDialog = null;
        }
        if (textEditorDialog != null) {
            textEditorDialog.dismiss();
        }
    }

    /**
     * Records the touched view for onDelete and onEdit, clears every border, then outlines the
     * view only if it is a StickerImage.
     */
    @Override
    public void onTouchDown(View v) {
        selectedView = v;
        deselectAll();
        if (v instanceof StickerImage) {
            ((StickerImage) v).setBorderVisibility(true);
        }
    }

    @Override
    public void onTouchUp(View v) {
    }

    @Override
    public void onTouchMove(View v) {
    }

    @Override
    public void onScaleDown(View v) {
    }

    @Override
    public void onScaleMove(View v) {
    }

    @Override
    public void onScaleUp(View v) {
    }

    @Override
    public void onRotateDown(View v) {
    }

    @Override
    public void onRotateUp(View v) {
    }

    @Override
    public void onRotateMove(View v) {
    }

    /**
     * Removes layer entries whose view has the same hashCode as selectedView, so a touch-down must
     * set selectedView first or this throws NullPointerException. When the list becomes empty, the
     * toggle button is hidden and an open panel is closed through toggleLayerList.
     */
    @Override
    public final void onDelete() {
        previewCard.setVisibility(View.GONE);
        toolPanel.setVisibility(View.GONE);
        for (int i = 0; i < layerList.size(); i++) {
            if (((LayerlistModel) layerList.get(i)).getView().hashCode() == selectedView.hashCode()) {
                layerList.remove(i);
                LayerAdapter layerAdapter2 = layerAdapter;
                layerAdapter2.items = layerList;
                layerAdapter2.notifyDataSetChanged();
                if (layerList.isEmpty()) {
                    layerToggleButton.setVisibility(View.GONE);
                    if (layerPanelOpen) toggleLayerList();
                }
            }
        }
    }

    @Override
    public void onCenterXY(View v) {
    }

    @Override
    public void onCenterX(View v) {
    }

    @Override
    public void onCenterY(View v) {
    }

    @Override
    public void onOtherXY(View v) {
    }

    /**
     * Mirrors onTouchDown for text views: the touched view is recorded and only an AutoTextView
     * gets its border.
     */
    @Override
    public void onTouchDownTxt(View v) {
        selectedView = v;
        deselectAll();
        if (v instanceof AutoTextView) {
            ((AutoTextView) v).setBorderVisibility(true);
        }
    }

    /**
     * Pulls the color, shadow, texture and halved size from the selected text, then opens the
     * editor with editingText set. showTextEditor recomputes textSize from the same view with its
     * 1.6 factor, so the halved value does not reach the size seek bar.
     */
    @Override
    public final void onEdit(String s) {
        editingText = true;
        if (selectedView != null) {
            textColorString = ((AutoTextView) selectedView).getColorString();
            currentShadow = ((AutoTextView) selectedView).getShadowModel();
            textureBitmap = ((AutoTextView) selectedView).getTexture();
            textSize = ((AutoTextView) selectedView).getTextSize() / 2.0f;
        }
        showTextEditor();
    }

    @Override
    public final void onDoubleTap() {
    }

    /**
     * Returns an empty array for any context and name.
     */
    @Override
    public final byte[] getResBytes(Context context, String imageName) {
        return new byte[0];
    }

    /**
     * Forwards a drag started from a layer row to the ItemTouchHelper attached in onCreate.
     */
    @Override
    public final void onStartDrag(RecyclerView.ViewHolder action) {
        itemTouchHelper.startDrag(action);
    }

    /**
     * Closes the layer panel as toggleLayerList does, but without its end listener, then clears
     * all sticker borders and hides the preview and tool panels.
     */
    @Override
    public final void resetSelection() {
        layerPanelOpen = false;
        layerToggleButton.animate().translationX(-layerRecycler.getWidth());
        layerRecycler.animate().translationX(-layerRecycler.getWidth()).setDuration(300);
        deselectAll();
        previewCard.setVisibility(View.GONE);
        toolPanel.setVisibility(View.GONE);
        previewCard.setVisibility(View.GONE);
        deselectAll();
    }

    /**
     * Does not call super, so Back never leaves the screen directly; it toggles an exit dialog
     * instead. The dialog is built on the first press and reused afterwards, with cancel and OK
     * wired to SquareClickListener variants 6 and 7. Editing state and label colors are reset on
     * every press.
     */
    @Override
    public final void onBackPressed() {
        editingText = false;
        resetTextColors();
        toolPanel.setVisibility(View.GONE);
        previewCard.setVisibility(View.GONE);
        if (backDialog != null) {
            if (!backDialog.isShowing()) {
                backDialog.show();
            } else {
                backDialog.dismiss();
            }
        } else {
            Dialog dialog2 = new Dialog(this, 2131887295);
            backDialog = dialog2;
            dialog2.setCancelable(true);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
            backDialog.setCancelable(true);
            backDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            backDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            TextView textView = view.findViewById(R.id.cancel_window);
            TextView okButton = view.findViewById(R.id.ok_btn);
            textView.setOnClickListener(new SquareClickListener(this, 6));
            okButton.setOnClickListener(new SquareClickListener(this, 7));
            backDialog.setContentView(view);
            backDialog.show();
        }
    }

    /**
     * Stores the typeface and shows it on the preview. fontChanged records that a font was picked;
     * showTextEditor clears it only when opening for a new text.
     */
    @Override
    public final void onFontSelected(MyTypeface myTypeface) {
        toolPanel.setVisibility(View.GONE);
        fontChanged = true;

        currentTypeface = myTypeface;
        previewText.setTypeface(myTypeface.getTypeface());
    }

    /**
     * Clearing the shader first switches the preview from a texture back to a solid color.
     * Color.parseColor throws IllegalArgumentException on an unparseable string.
     */
    @Override
    public final void onColorSelected(String c) {
        toolPanel.setVisibility(View.GONE);
        fillMode = 0;
        previewText.getPaint().setShader(null);
        previewText.setTextColor(Color.parseColor(c));
        textColorString = c;
    }

    @Override
    public final void onFilterSelected(int i) {
    }

    /**
     * Replaces currentShadow with the picked model and redraws the preview shadow from its radius
     * and offsets; shadowChanged records that a shadow was picked.
     */
    @Override
    public final void onShadowSelected(ShadowModel c) {

        toolPanel.setVisibility(View.GONE);
        shadowChanged = true;
        currentShadow = c;
        TextShadows.apply(c, previewText, c.getRadius(), c.getDx(), c.getDy());
    }

    @Override
    public final void onOverlaySelected(int i) {
    }

    /**
     * Changes the color on the current shadow object in place, keeping its radius and offsets,
     * then reapplies the shadow to the preview.
     */
    @Override
    public final void onShadowColorSelected(String c) {
        toolPanel.setVisibility(View.GONE);
        currentShadow.setColor(c);
        TextView textView = previewText;
        TextShadows.apply(currentShadow, textView, currentShadow.getRadius(), currentShadow.getDx(), currentShadow.getDy());
    }

    /**
     * The bitmap is tiled with REPEAT on both axes, so a texture smaller than the text repeats
     * across it. The preview is switched to a software layer before the shader is set, and
     * fillMode 1 records that the fill is now a texture.
     */
    @Override
    public final void onTextureSelected(Bitmap bitmap) {
        toolPanel.setVisibility(View.GONE);
        textureBitmap = bitmap;
        fillMode = 1;
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        previewText.getPaint().setShader(bitmapShader);
    }
}
