package com.wellalia.cutebabypic.babystickers.mytemplates;

import java.util.List;

/**
 * Content server answer for collage and auto-cut templates.
 */
public class MyTemplate {
    List<CollageData> data;

    public List<CollageData> getData() {
        return data;
    }

    public void setData(List<CollageData> data) {
        this.data = data;
    }
}
