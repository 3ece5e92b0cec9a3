package com.wellalia.cutebabypic.babystickers.models.calls.frames;

/**
 * One frame: a thumbnail and the frame image, both paths relative to AppUtils.baseUrl.
 */
public class FrameCat {
    String thumb;
    String frame;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }
}
