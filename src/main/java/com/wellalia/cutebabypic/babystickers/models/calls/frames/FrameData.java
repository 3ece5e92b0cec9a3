/*
 * Element type of FrameResponse's list, one per tab.
 */
package com.wellalia.cutebabypic.babystickers.models.calls.frames;

import java.util.List;

/**
 * One tab of frame categories.
 */
public class FrameData {
    /**
     * Null until set; the getter returns this same list object.
     */
    List<FrameCat> frameCatList;

    public List<FrameCat> getFrameCatList() {
        return frameCatList;
    }

    public void setFrameCatList(List<FrameCat> frameCatList) {
        this.frameCatList = frameCatList;
    }
}
