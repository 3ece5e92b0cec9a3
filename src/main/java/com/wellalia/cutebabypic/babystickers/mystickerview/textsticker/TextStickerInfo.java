/*
 * Holds the properties of one text sticker as a Serializable bean: eleven package-private String
 * fields, each with a plain getter and setter. No value is checked or converted. Even those named
 * for sizes, positions, order and rotation are kept as text, so any parsing falls to the caller.
 * Null can be stored and is returned unchanged.
 */
package com.wellalia.cutebabypic.babystickers.mystickerview.textsticker;

import java.io.Serializable;

/**
 * Serializable means instances can be written through Java object streams, and every field is
 * included because none is transient.
 */
public class TextStickerInfo implements Serializable {
    /**
     * Package-private, so code in the same package can read or write these fields without the
     * accessors.
     */
    String font_family;
    String text;
    String text_id;
    String txt_align;
    String txt_color;
    String txt_height;
    String txt_order;
    String txt_rotation;
    String txt_width;
    String txt_x_pos;
    String txt_y_pos;

    public String getFont_family() {
        return this.font_family;
    }

    public String getText() {
        return this.text;
    }

    public String getText_id() {
        return this.text_id;
    }

    public String getTxt_align() {
        return this.txt_align;
    }

    public String getTxt_color() {
        return this.txt_color;
    }

    public String getTxt_height() {
        return this.txt_height;
    }

    public String getTxt_order() {
        return this.txt_order;
    }

    public String getTxt_rotation() {
        return this.txt_rotation;
    }

    public String getTxt_width() {
        return this.txt_width;
    }

    public String getTxt_x_pos() {
        return this.txt_x_pos;
    }

    public String getTxt_y_pos() {
        return this.txt_y_pos;
    }

    /**
     * Stores the argument as given, with no trimming or validation; the other setters behave the
     * same way.
     */
    public void setFont_family(String str) {
        this.font_family = str;
    }

    public void setText(String str) {
        this.text = str;
    }

    public void setText_id(String str) {
        this.text_id = str;
    }

    public void setTxt_align(String str) {
        this.txt_align = str;
    }

    public void setTxt_color(String str) {
        this.txt_color = str;
    }

    public void setTxt_height(String str) {
        this.txt_height = str;
    }

    public void setTxt_order(String str) {
        this.txt_order = str;
    }

    public void setTxt_rotation(String str) {
        this.txt_rotation = str;
    }

    public void setTxt_width(String str) {
        this.txt_width = str;
    }

    public void setTxt_x_pos(String str) {
        this.txt_x_pos = str;
    }

    public void setTxt_y_pos(String str) {
        this.txt_y_pos = str;
    }
}
