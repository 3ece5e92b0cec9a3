package com.wellalia.cutebabypic.babystickers.models.calls.frames;

import java.util.List;

/**
 * Content server answer for frames: one FrameData per tab.
 */
public class FrameResponse {
    List<FrameData> frameData;

    public List<FrameData> getFrameData() {
        return frameData;
    }

    public void setFrameData(List<FrameData> frameData) {
        this.frameData = frameData;
    }
}
