/*
 * Describes one image folder: its name, path, first picture and a picture count. The count starts
 * at zero and is raised by one per addpics call, or set outright by setNumberOfPics. The
 * no-argument constructor leaves name, path and first picture null until their setters run.
 */
package com.wellalia.cutebabypic.babystickers.models;

public class Folders {
    private String FolderName,path,firstPic;
    private int numberOfPics = 0;
    public Folders(){

    }
    public void addpics(){
        numberOfPics++;
    }

    public String getFirstPic() {
        return firstPic;
    }

    public String getFolderName(){
        return FolderName;
    }

    public int getNumberOfPics() {
        return numberOfPics;
    }

    public String getPath(){
        return path;
    }

    public void setFirstPic(String firstPic) {
        this.firstPic = firstPic;
    }

    public void setFolderName(String folderName) {
        FolderName = folderName;
    }

    public void setNumberOfPics(int numberOfPics) {
        this.numberOfPics = numberOfPics;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Folders(String path,String folderName){
        this.path = path;
        this.FolderName = folderName;
    }
}
