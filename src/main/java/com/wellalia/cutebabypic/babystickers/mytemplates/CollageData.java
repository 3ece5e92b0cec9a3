/*
 * Holds one template as plain data, with one getter and setter per field and no checks, defaults
 * or copies, so every field is null until set. Java serialization of a template also writes these
 * lists and every object in them.
 */
package com.wellalia.cutebabypic.babystickers.mytemplates;

import com.wellalia.cutebabypic.babystickers.mystickerview.textsticker.TextStickerInfo;

import java.io.Serializable;
import java.util.List;

/**
 * One collage or auto-cut template: thumbnail and background paths relative to AppUtils.baseUrl,
 * its photo slots, stickers and texts. Serializable so it travels in intents.
 */
public class CollageData implements Serializable {
    String thumb_data;
    String back_image;
    /**
     * Getters hand back the very list that was stored, so a caller that changes a returned list
     * changes this template too.
     */
    List<ImageInfo> imageInfoList;
    List<StickerInfo> stickerInfoList;
    List<TextStickerInfo> textInfoList;

    public String getThumb_data() {
        return thumb_data;
    }

    public void setThumb_data(String thumb_data) {
        this.thumb_data = thumb_data;
    }

    public String getBack_image() {
        return back_image;
    }

    public void setBack_image(String back_image) {
        this.back_image = back_image;
    }

    public List<ImageInfo> getImageInfoList() {
        return imageInfoList;
    }

    public void setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
    }

    public List<StickerInfo> getStickerInfoList() {
        return stickerInfoList;
    }

    public void setStickerInfoList(List<StickerInfo> stickerInfoList) {
        this.stickerInfoList = stickerInfoList;
    }

    public List<TextStickerInfo> getTextInfoList() {
        return textInfoList;
    }

    public void setTextInfoList(List<TextStickerInfo> textInfoList) {
        this.textInfoList = textInfoList;
    }
}
