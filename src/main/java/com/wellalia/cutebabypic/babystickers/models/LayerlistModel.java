/*
 * Describes one layer in an editing list: the View that shows it, lock and visibility flags, an
 * int type, and either an image url or a text with its typeface. The two constructors split these
 * cases, and setters allow any field to change later.
 */
package com.wellalia.cutebabypic.babystickers.models;

import android.view.View;

public class LayerlistModel {
    View view;
    String url,text,typeface;
    boolean islock,isVisible;
    /**
     * Stored as given; this class neither checks the value nor ties it to which constructor was
     * used.
     */
    int type;

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public String getTypeface() {
        return typeface;
    }

    public String getUrl() {
        return url;
    }

    public View getView() {
        return view;
    }

    public boolean isIslock() {
        return islock;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setIslock(boolean islock) {
        this.islock = islock;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeface(String typeface) {
        this.typeface = typeface;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    /**
     * Image-layer form: text and typeface stay null unless set later.
     */
    public LayerlistModel(View view, String url, boolean islock, boolean isVisible, int type) {
        this.view = view;
        this.url = url;
        this.islock = islock;
        this.isVisible = isVisible;
        this.type = type;
    }

    /**
     * Text-layer form: url stays null unless set later.
     */
    public LayerlistModel(View view, String text, String typeface, boolean islock, boolean isVisible, int type) {
        this.view = view;
        this.text = text;
        this.typeface = typeface;
        this.islock = islock;
        this.isVisible = isVisible;
        this.type = type;
    }
}
