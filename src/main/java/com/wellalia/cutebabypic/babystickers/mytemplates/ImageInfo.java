/*
 * Carries one photo slot's values as strings just as received, with one getter and setter per
 * field; nothing is parsed, checked or defaulted, so each field is null until set and readers must
 * turn the texts into numbers.
 */
package com.wellalia.cutebabypic.babystickers.mytemplates;

import java.io.Serializable;

/**
 * One photo slot of a template. Sizes, positions and rotation are numbers sent as text.
 */
public class ImageInfo implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or retyping a field makes earlier serialized copies unreadable.
     */
    String imageWidth;
    String imageHeight;
    String imageXPos;
    String imageYPos;
    String imageRotation;
    String stImage;

    public String getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(String imageWidth) {
        this.imageWidth = imageWidth;
    }

    public String getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(String imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getImageXPos() {
        return imageXPos;
    }

    public void setImageXPos(String imageXPos) {
        this.imageXPos = imageXPos;
    }

    public String getImageYPos() {
        return imageYPos;
    }

    public void setImageYPos(String imageYPos) {
        this.imageYPos = imageYPos;
    }

    public String getImageRotation() {
        return imageRotation;
    }

    public void setImageRotation(String imageRotation) {
        this.imageRotation = imageRotation;
    }

    public String getStImage() {
        return stImage;
    }

    public void setStImage(String stImage) {
        this.stImage = stImage;
    }
}
