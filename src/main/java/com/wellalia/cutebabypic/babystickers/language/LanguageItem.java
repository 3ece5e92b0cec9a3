/*
 * Immutable entry in a language list: a display name, a language code and a position, all set once
 * in the constructor.
 */
package com.wellalia.cutebabypic.babystickers.language;

public final class LanguageItem {
    public final String languageName, languageCode;
    public final int index;

    public LanguageItem(String languageName, String languageCode, int index) {
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.index = index;
    }
}
