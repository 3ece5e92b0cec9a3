package com.wellalia.cutebabypic.babystickers.models.calls.stickers;

/**
 * One sticker image, its path relative to AppUtils.baseUrl.
 */
public class Stickercat {
    String sticker_data;

    public String getSticker_data() {
        return sticker_data;
    }

    public void setSticker_data(String sticker_data) {
        this.sticker_data = sticker_data;
    }
}
