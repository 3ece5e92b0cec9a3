/*
 * Builds the fixed option lists an editor screen offers: texture and overlay drawables, fonts
 * loaded from the assets "fonts" folder, a hex color palette, filter previews and text-shadow
 * presets. Every method builds a new list from the Activity's resources or assets on each call, so
 * callers should keep the result rather than call repeatedly. getfilters reads getcolorlist at
 * indices 5 through 39 to make its tint entries, so reordering or shortening the palette changes
 * or truncates the filter list.
 */
package com.wellalia.cutebabypic.babystickers.models;

import effects.FilterEffects;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicColorMatrix;
import android.renderscript.ScriptIntrinsicConvolve3x3;

import com.wellalia.cutebabypic.babystickers.R;

import java.io.IOException;
import java.util.ArrayList;

public class MainModel {
    /**
     * Source of resources, assets and the RenderScript context; kept for the life of this model.
     */
    Activity activity;

    public MainModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns nine texture drawables, t1 through t9, in that order, so list index i holds texture
     * t(i+1).
     */
    public ArrayList<Drawable> getTextureList() {
        ArrayList<Drawable> arrayList = new ArrayList<>();
        arrayList.add(activity.getResources().getDrawable(R.drawable.t1));

        arrayList.add(activity.getResources().getDrawable(R.drawable.t2));
        arrayList.add(activity.getResources().getDrawable(R.drawable.t3));
        arrayList.add(activity.getResources().getDrawable(R.drawable.t4));
        arrayList.add(activity.getResources().getDrawable(R.drawable.t5));

        arrayList.add(activity.getResources().getDrawable(R.drawable.t6));
        arrayList.add(activity.getResources().getDrawable(R.drawable.t7));
        arrayList.add(activity.getResources().getDrawable(R.drawable.t8));
        arrayList.add(activity.getResources().getDrawable(R.drawable.t9));
        return arrayList;
    }

    /**
     * Returns ten overlay drawables with overlay_1 moved to the end: index 0 holds overlay_0,
     * indices 1 to 8 hold overlay_2 to overlay_9, and index 9 holds overlay_1.
     */
    public ArrayList<Drawable> getOverlays() {

        ArrayList<Drawable> arrayList = new ArrayList<>();
        arrayList.add(activity.getResources().getDrawable(R.drawable.overlay_0));
        arrayList.add(activity.getResources().getDrawable(R.drawable.overlay_2));
        arrayList.add(activity.getResources().getDrawable(R.drawable.overlay_3));
        arrayList.add(activity.getResources().getDrawable(R.drawable.overlay_4));
        arrayList.add(activity.getResources().getDrawable(R.drawable.overlay_5));
        arrayList.add(activity.getResources().getDrawable(R.drawable.overlay_6));
        arrayList.add(activity.getResources().getDrawable(R.drawable.overlay_7));
        arrayList.add(activity.getResources().getDrawable(R.drawable.overlay_8));
        arrayList.add(activity.getResources().getDrawable(R.drawable.overlay_9));
        arrayList.add(activity.getResources().getDrawable(R.drawable.overlay_1));
        return arrayList;

    }

    /**
     * Loads each file listed in the assets "fonts" folder as a Typeface paired with its file name,
     * in the order the asset listing returns them. Only IOException is caught: if listing fails,
     * the trace is printed and an empty list is returned, while a runtime exception from
     * createFromAsset reaches the caller.
     */
    public ArrayList<MyTypeface> getfontlist() {
        ArrayList<MyTypeface> arrayList = new ArrayList<>();
        try {
            String[] filenames = activity.getAssets().list("fonts");
            for (int i = 0; i < filenames.length; i++) {
                // The listing gives bare file names, so the folder prefix is added back to form a
                // path from the assets root.
                Typeface typeface = Typeface.createFromAsset(activity.getAssets(),"fonts/" + filenames[i]);
                arrayList.add(new MyTypeface(typeface,filenames[i]));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Returns 76 color strings, mixing six-digit RGB entries with eight-digit ARGB ones such as
     * "#FF000000", so whatever parses them must accept both forms. "#00C2BA" appears twice, at
     * indices 37 and 39, and both fall in the range getfilters turns into tints.
     */
    public ArrayList<String> getcolorlist() {
        ArrayList<String> list = new ArrayList<>();
        list.add("#FFFFFF");
        list.add("#08F7FE");
        list.add("#09FBD3");
        list.add("#FF000000");
        list.add("#FE53BB");
        list.add("#FFACFC");
        list.add("#F148FB");
        list.add("#7122FA");
        list.add("#560A86");
        list.add("#FDC7D7");
        list.add("#FF9DE6");
        list.add("#A5D8F3");
        list.add("#E8E500");
        list.add("#00FECA");
        list.add("#FDF200");
        list.add("#FF85EA");
        list.add("#7B61F8");
        list.add("#DE38C8");
        list.add("#652EC7");
        list.add("#33135C");
        list.add("#FFD300");
        list.add("#FF9472");
        list.add("#13CA91");
        list.add("#3B27BA");
        list.add("#FFDEF3");
        list.add("#FF61BE");
        list.add("#3B55CE");
        list.add("#35212A");
        list.add("#FDD400");
        list.add("#FDB232");
        list.add("#02B8A2");
        list.add("#01535F");
        list.add("#FEC763");
        list.add("#EA55B1");
        list.add("#A992FA");
        list.add("#00207F");
        list.add("#79FFFE");
        list.add("#00C2BA");
        list.add("#CE96FB");
        list.add("#00C2BA");
        list.add("#037A90");
        list.add("#01FFC3");
        list.add("#FFB3FD");
        list.add("#9D72FF");
        list.add("#EBF875");
        list.add("#FE6B35");
        list.add("#28CF75");
        list.add("#FFFF66");
        list.add("#FC6E22");
        list.add("#FF1493");
        list.add("#C24CF6");
        list.add("#FD6BB6");
        list.add("#FF5F01");
        list.add("#FFE3F1");
        list.add("#CE0000");
        list.add("#03DDDC");
        list.add("#7FFF00");
        list.add("#FCF340");
        list.add("#0310EA");
        list.add("#FF2079");
        list.add("#04005E");
        list.add("#E92EFB");
        list.add("#001437");
        list.add("#5CE5DF");
        list.add("#48ADF1");
        list.add("#8AF7E4");
        list.add("#FFAA01");
        list.add("#8A2BE2");
        list.add("#120052");
        list.add("#B53752");
        list.add("#FF03DAC5");
        list.add("#221F20");
        list.add("#FF8E2020");
        list.add("#FFD50000");
        list.add("#FFEA0C2D");
        list.add("#FF512DA8");
        return list;
    }

    /**
     * Builds filter previews from the nullful drawable's bitmap. If every step succeeds the list
     * has 52 entries: index 0 unfiltered, index 1 presetFilter1, index 2 greyscale, indices 3 to
     * 12 presetFilter3 to presetFilter12, index 13 emboss, index 14 soft convolution, indices 15
     * and 16 presetFilter15 and presetFilter16, then 35 tints. So for presets, list index i
     * matches presetFilter i. Any exception inside the try prints a trace and returns only the
     * entries added so far, which truncates the list rather than shifting it.
     */
    public ArrayList<FilterModel> getfilters() {
        ArrayList<FilterModel> list = new ArrayList<>();
        // nullful must be a bitmap resource: this cast runs before the try, so any other drawable
        // type throws to the caller.
        BitmapDrawable mydrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.nullful);
        Bitmap mybitmap = mydrawable.getBitmap();
        // One FilterEffects instance serves every step; the inline passes below overwrite its
        // renderScript, allocation and outputBitmap fields each time.
        FilterEffects filterEffects = new FilterEffects();
        try {

            // The unfiltered source bitmap with a transparent color is the no-filter choice.
            list.add(new FilterModel(mybitmap,"#00000000"));


            Bitmap bitmap = filterEffects.presetFilter1(activity,mybitmap);
            list.add(new FilterModel(bitmap,"#00000000"));

            // Greyscale
            filterEffects.renderScript = RenderScript.create(activity);
            // The output bitmap matches the source's size and config, and the output allocation
            // copies the input allocation's type, so the color matrix maps pixel for pixel. A new
            // bitmap is made for each pass so entries already in the list keep their own pixels.
            filterEffects.outputBitmap = Bitmap.createBitmap(mybitmap.getWidth(), mybitmap.getHeight(), mybitmap.getConfig());
            Allocation allocation = Allocation.createFromBitmap((RenderScript) filterEffects.renderScript, mybitmap);
            filterEffects.inputAllocation = allocation;
            filterEffects.outputAllocation = Allocation.createTyped((RenderScript) filterEffects.renderScript, allocation.getType());
            RenderScript renderScript = (RenderScript) filterEffects.renderScript;
            ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
            colorMatrix.setGreyscale();
            // Each input pixel goes through the greyscale matrix into the output allocation;
            // copyTo then moves the result into the output bitmap.
            colorMatrix.forEach((Allocation) filterEffects.inputAllocation, (Allocation) filterEffects.outputAllocation);
            ((Allocation) filterEffects.outputAllocation).copyTo((Bitmap) filterEffects.outputBitmap);
            // The context is destroyed only after copyTo, because copying needs a live context;
            // the bitmap stays usable afterwards, and each later pass creates its own context.
            renderScript.destroy();
            // The FilterEffects fields are declared more generally than Bitmap, RenderScript or
            // Allocation, hence the casts throughout.
            Bitmap bitmap1 = (Bitmap) filterEffects.outputBitmap;
            list.add(new FilterModel(bitmap1,"#00000000"));

            Bitmap bitmap2 = filterEffects.presetFilter3(activity,mybitmap);
            list.add(new FilterModel(bitmap2,"#00000000"));

            Bitmap bitmap3 = filterEffects.presetFilter4(activity,mybitmap);
            list.add(new FilterModel(bitmap3,"#00000000"));

            Bitmap bitmap4 = filterEffects.presetFilter5(activity,mybitmap);
            list.add(new FilterModel(bitmap4,"#00000000"));

            Bitmap bitmap5 = filterEffects.presetFilter6(activity,mybitmap);
            list.add(new FilterModel(bitmap5,"#00000000"));

            Bitmap bitmap6 = filterEffects.presetFilter7(activity,mybitmap);
            list.add(new FilterModel(bitmap6,"#00000000"));

            Bitmap bitmap7 = filterEffects.presetFilter8(activity,mybitmap);
            list.add(new FilterModel(bitmap7,"#00000000"));

            Bitmap bitmap8 = filterEffects.presetFilter9(activity,mybitmap);
            list.add(new FilterModel(bitmap8,"#00000000"));

            Bitmap bitmap9 = filterEffects.presetFilter10(activity,mybitmap);
            list.add(new FilterModel(bitmap9,"#00000000"));

            Bitmap bitmap10 = filterEffects.presetFilter11(activity,mybitmap);
            list.add(new FilterModel(bitmap10,"#00000000"));

            Bitmap bitmap11 = filterEffects.presetFilter12(activity,mybitmap);
            list.add(new FilterModel(bitmap11,"#00000000"));

            // Emboss kernel
            filterEffects.renderScript = RenderScript.create(activity);
            // A fresh output bitmap again; reusing the greyscale one would overwrite the pixels of
            // the entry already added at index 2.
            filterEffects.outputBitmap = Bitmap.createBitmap(mybitmap.getWidth(), mybitmap.getHeight(), mybitmap.getConfig());
            Allocation allocation1 = Allocation.createFromBitmap((RenderScript) filterEffects.renderScript, mybitmap);
            filterEffects.inputAllocation = allocation1;
            filterEffects.outputAllocation = Allocation.createTyped((RenderScript) filterEffects.renderScript, allocation1.getType());
            RenderScript renderScript1 = (RenderScript) filterEffects.renderScript;
            ScriptIntrinsicConvolve3x3 convolve = ScriptIntrinsicConvolve3x3.create(renderScript1, Element.U8_4(renderScript1));
            convolve.setInput((Allocation) filterEffects.inputAllocation);
            // Weights in row order, from -2 at the top-left to 2 at the bottom-right with 1 at the
            // centre. They sum to 1, so flat areas keep their value while diagonal edges lighten
            // on one side and darken on the other.
            convolve.setCoefficients(new float[]{-2.0f, -1.0f, 0.0f, -1.0f, 1.0f, 1.0f, 0.0f, 1.0f, 2.0f});
            convolve.forEach((Allocation) filterEffects.outputAllocation);
            ((Allocation) filterEffects.outputAllocation).copyTo((Bitmap) filterEffects.outputBitmap);
            renderScript1.destroy();
            Bitmap bitmap12 = (Bitmap) filterEffects.outputBitmap;
            list.add(new FilterModel(bitmap12,"#00000000"));

            // Soft 3x3 convolution
            filterEffects.renderScript = RenderScript.create(activity);
            filterEffects.outputBitmap = Bitmap.createBitmap(mybitmap.getWidth(), mybitmap.getHeight(), mybitmap.getConfig());
            Allocation allocation2 = Allocation.createFromBitmap((RenderScript) filterEffects.renderScript, mybitmap);
            filterEffects.inputAllocation = allocation2;
            filterEffects.outputAllocation = Allocation.createTyped((RenderScript) filterEffects.renderScript, allocation2.getType());
            RenderScript renderScript2 = (RenderScript) filterEffects.renderScript;
            ScriptIntrinsicConvolve3x3 convolve1 = ScriptIntrinsicConvolve3x3.create(renderScript2, Element.U8_4(renderScript2));
            convolve1.setInput((Allocation) filterEffects.inputAllocation);
            // Weights sum to 1.7 (0.7 in the top row, 0.3 in the middle, 0.7 in the bottom), so a
            // flat channel value of 100 comes out near 170: a blur that also brightens.
            convolve1.setCoefficients(new float[]{0.2f, 0.3f, 0.2f, 0.1f, 0.1f, 0.1f, 0.2f, 0.3f, 0.2f});
            convolve1.forEach((Allocation) filterEffects.outputAllocation);
            ((Allocation) filterEffects.outputAllocation).copyTo((Bitmap) filterEffects.outputBitmap);
            renderScript2.destroy();
            Bitmap bitmap13 = (Bitmap) filterEffects.outputBitmap;
            list.add(new FilterModel(bitmap13,"#00000000"));

            Bitmap bitmap14 = filterEffects.presetFilter15(activity,mybitmap);
            list.add(new FilterModel(bitmap14,"#00000000"));

            Bitmap bitmap15 = filterEffects.presetFilter16(activity,mybitmap);
            list.add(new FilterModel(bitmap15,"#00000000"));

            // Color tint presets taken from the color list
            for (int b = 5; b < 40; b++) {
                // getcolorlist builds the full 76-entry list again on each of the 35 iterations;
                // if the palette had fewer than 40 entries, get(b) would throw and the catch would
                // return a truncated list.
                String s = getcolorlist().get(b);

                list.add(new FilterModel(mybitmap,s));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Returns 19 ShadowModel presets, each made from a float, two ints and a color string. The
     * first seven use 1.0f with offsets between -7 and 0 across three colors. The last twelve come
     * in pairs per color, one built with (5f, 1, 0) and one with (8f, 0, 1).
     */
    public ArrayList<ShadowModel> getShadowlist() {
        ArrayList<ShadowModel> arrayList = new ArrayList<>();
        arrayList.add(new ShadowModel(1.0f,0,0,"#FFF602"));
        arrayList.add(new ShadowModel(1.0f,-5,0,"#FFF602"));

        arrayList.add(new ShadowModel(1.0f,-7,1,"#FFF602"));


        arrayList.add(new ShadowModel(1.0f,-5,0,"#F800FF"));
        arrayList.add(new ShadowModel(1.0f,-7,1,"#F800FF"));

        arrayList.add(new ShadowModel(1.0f,-4,0,"#FF0000"));

        arrayList.add(new ShadowModel(1.0f,-7,1,"#FF0000"));

        arrayList.add(new ShadowModel(5f,1,0,"#FF7803"));

        arrayList.add(new ShadowModel(8f,0,1,"#FF7803"));

        arrayList.add(new ShadowModel(5f,1,0,"#0BDAFF"));
        arrayList.add(new ShadowModel(8f,0,1,"#0BDAFF"));

        arrayList.add(new ShadowModel(5f,1,0,"#7B61F8"));
        arrayList.add(new ShadowModel(8f,0,1,"#7B61F8"));

        arrayList.add(new ShadowModel(5f,1,0,"#EA55B1"));
        arrayList.add(new ShadowModel(8f,0,1,"#EA55B1"));

        arrayList.add(new ShadowModel(5f,1,0,"#120052"));
        arrayList.add(new ShadowModel(8f,0,1,"#120052"));

        arrayList.add(new ShadowModel(5f,1,0,"#0310EA"));
        arrayList.add(new ShadowModel(8f,0,1,"#0310EA"));

        return arrayList;

    }

}
