package com.wellalia.cutebabypic.babystickers.models.calls.overlay;

/**
 * One overlay image, its path relative to AppUtils.baseUrl.
 */
public class OverlayCat {
    String overlaydata;

    public String getOverlaydata() {
        return overlaydata;
    }

    public void setOverlaydata(String overlaydata) {
        this.overlaydata = overlaydata;
    }
}
