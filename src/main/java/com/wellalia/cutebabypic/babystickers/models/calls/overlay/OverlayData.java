/*
 * Element type of OverlayResponse's list; each OverlayCat inside names one overlay path.
 */
package com.wellalia.cutebabypic.babystickers.models.calls.overlay;

import java.util.List;

/**
 * One group of overlays.
 */
public class OverlayData {
    /**
     * Null until set; the getter returns it as is.
     */
    List<OverlayCat> overlayCats;

    public List<OverlayCat> getOverlayCats() {
        return overlayCats;
    }

    public void setOverlayCats(List<OverlayCat> overlayCats) {
        this.overlayCats = overlayCats;
    }
}
