/*
 * Plain holder for a sticker's url and a demo string, both null until their setters are called.
 */
package com.wellalia.cutebabypic.babystickers.models;

public class MyStickerModel {
    String url;
    String demo;

    public String getDemo() {
        return demo;
    }

    public String getUrl() {
        return url;
    }

    public void setDemo(String demo) {
        this.demo = demo;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
