/*
 * Pairs a loaded Typeface with a name string. MainModel.getfontlist fills the string with the
 * font's file name inside the assets "fonts" folder, not its full asset path.
 */
package com.wellalia.cutebabypic.babystickers.models;

import android.graphics.Typeface;

public class MyTypeface {
    Typeface typeface;
    String string;

    public MyTypeface(Typeface typeface, String string) {
        this.typeface = typeface;
        this.string = string;
    }

    public String getString() {
        return string;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setString(String string) {
        this.string = string;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
