/*
 * Empty Serializable class with only a no-argument constructor; it holds no data.
 */
package com.wellalia.cutebabypic.babystickers.models;

import java.io.Serializable;

public class JsonData implements Serializable {
    public JsonData() {
    }
}
