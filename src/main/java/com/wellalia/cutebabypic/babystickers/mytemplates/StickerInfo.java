/*
 * Holds one template sticker's image and placement as unparsed strings, each behind a plain getter
 * and setter; nothing is checked or defaulted, so each field stays null until set.
 */
package com.wellalia.cutebabypic.babystickers.mytemplates;

import java.io.Serializable;

/**
 * One sticker placed by a template. Sizes, positions and rotation are numbers sent as text.
 */
public class StickerInfo implements Serializable {
    /**
     * Serialization writes fields by name, and with no serialVersionUID declared the names and
     * types also shape the derived version id, so renaming or retyping a field breaks reading
     * older copies.
     */
    String stImage;
    String stWidth;
    String stHeight;
    String stXPos;
    String stYPos;
    String stRotation;

    public String getStImage() {
        return stImage;
    }

    public void setStImage(String stImage) {
        this.stImage = stImage;
    }

    public String getStWidth() {
        return stWidth;
    }

    public void setStWidth(String stWidth) {
        this.stWidth = stWidth;
    }

    public String getStHeight() {
        return stHeight;
    }

    public void setStHeight(String stHeight) {
        this.stHeight = stHeight;
    }

    public String getStXPos() {
        return stXPos;
    }

    public void setStXPos(String stXPos) {
        this.stXPos = stXPos;
    }

    public String getStYPos() {
        return stYPos;
    }

    public void setStYPos(String stYPos) {
        this.stYPos = stYPos;
    }

    public String getStRotation() {
        return stRotation;
    }

    public void setStRotation(String stRotation) {
        this.stRotation = stRotation;
    }
}
