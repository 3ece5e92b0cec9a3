/*
 * Holds the Stickercat entries of one group; each names one sticker image path.
 */
package com.wellalia.cutebabypic.babystickers.models.calls.stickers;

import java.util.List;

/**
 * One group of sticker categories.
 */
public class StickerData {
    /**
     * Null until set; returned as is.
     */
    List<Stickercat> stickercats;

    public List<Stickercat> getStickercats() {
        return stickercats;
    }

    public void setStickercats(List<Stickercat> stickercats) {
        this.stickercats = stickercats;
    }
}
