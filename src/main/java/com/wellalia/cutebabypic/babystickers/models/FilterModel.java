/*
 * Pairs a preview bitmap with a color string for one filter choice. MainModel.getfilters uses
 * "#00000000" for image-processed entries, and a palette color with the unchanged source bitmap
 * for tint entries.
 */
package com.wellalia.cutebabypic.babystickers.models;

import android.graphics.Bitmap;

public class FilterModel {
    Bitmap bitmap;
    String color;

    public FilterModel(Bitmap bitmap, String color) {
        this.bitmap = bitmap;
        this.color = color;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getColor() {
        return color;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
