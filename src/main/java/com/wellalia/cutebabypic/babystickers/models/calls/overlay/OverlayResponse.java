/*
 * Top of the overlay answer: OverlayData groups, each holding OverlayCat entries.
 */
package com.wellalia.cutebabypic.babystickers.models.calls.overlay;

import java.util.List;

/**
 * Content server answer for overlays.
 */
public class OverlayResponse {
    /**
     * Null until set; the getter returns this same list.
     */
    List<OverlayData> overlayList;

    public List<OverlayData> getOverlayList() {
        return overlayList;
    }

    public void setOverlayList(List<OverlayData> overlayList) {
        this.overlayList = overlayList;
    }
}
