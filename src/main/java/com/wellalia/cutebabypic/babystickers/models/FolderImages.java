package com.wellalia.cutebabypic.babystickers.models;

import java.io.Serializable;

/**
 * One picture found on the device: its name, path and size from MediaStore, and whether it is
 * picked. Starts unpicked.
 */
public class FolderImages implements Serializable {
    String picturName;
    String picturePath;
    String pictureSize;
    Boolean selected = false;

    public String getPicturName() {
        return picturName;
    }

    public void setPicturName(String picturName) {
        this.picturName = picturName;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getPictureSize() {
        return pictureSize;
    }

    public void setPictureSize(String pictureSize) {
        this.pictureSize = pictureSize;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
