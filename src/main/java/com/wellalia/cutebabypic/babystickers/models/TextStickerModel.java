/*
 * Plain holder for a text sticker's string and font name; both stay null until set, and the class
 * does no checking or loading.
 */
package com.wellalia.cutebabypic.babystickers.models;

public class TextStickerModel {
    String string;
    String font;

    public String getFont() {
        return font;
    }

    public String getString() {
        return string;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setString(String string) {
        this.string = string;
    }
}
