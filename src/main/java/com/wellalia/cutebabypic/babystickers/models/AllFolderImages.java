/*
 * Serializable pairing of a group name with a list of FolderImages. The constructor and setter
 * store the given list reference as is, so later changes to that list show through this object.
 */
package com.wellalia.cutebabypic.babystickers.models;

import java.io.Serializable;
import java.util.ArrayList;

public class AllFolderImages implements Serializable {
    String name;
    ArrayList<FolderImages> folderImages;

    public AllFolderImages(ArrayList<FolderImages> folderImages, String name) {
        this.folderImages = folderImages;
        this.name = name;
    }

    public ArrayList<FolderImages> getFolderImages() {
        return folderImages;
    }

    public void setFolderImages(ArrayList<FolderImages> folderImages) {
        this.folderImages = folderImages;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
