/*
 * Plain value holder: the constructor sets all four parts at once, and each setter replaces one of
 * them, with no checks between them.
 */
package com.wellalia.cutebabypic.babystickers.models;

/**
 * Text shadow: blur radius, x and y offsets, and the colour as "#RRGGBB".
 */
public class ShadowModel {
    /**
     * No range is enforced, so zero or negative values are stored unchanged.
     */
    float radius;
    float dx;
    float dy;
    /**
     * Kept exactly as passed; turning it into a colour is left to the reader.
     */
    String color;

    public ShadowModel(float radius, float dx, float dy, String color) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.color = color;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getDx() {
        return dx;
    }

    public void setDx(float dx) {
        this.dx = dx;
    }

    public float getDy() {
        return dy;
    }

    public void setDy(float dy) {
        this.dy = dy;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
