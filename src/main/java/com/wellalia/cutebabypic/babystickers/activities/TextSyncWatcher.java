/*
 * Copies each change of a text field into the preview text of one screen, picked by
 * currentTextView: 0 AutoCut, 1 Edit, 2 Portrait, any other value Square. target must be that
 * activity type, or the cast throws ClassCastException on the first change.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellalia.cutebabypic.babystickers.language.LanguageActivity;

public final class TextSyncWatcher implements TextWatcher {
    public final LanguageActivity target;

    public TextSyncWatcher(LanguageActivity target, int currentTextView) {
        this.currentTextView = currentTextView;
        this.target = target;
    }

    @Override
    public void onTextChanged(CharSequence s, int before, int count, int after) {
        // Only onTextChanged acts, and the whole new text replaces the preview on each change.
        switch (currentTextView) {
            case 0:
                ((AutoCutActivity) target).previewText.setText(s);
                return;
            case 1:
                ((EditActivity) target).textPreview.setText(s);
                return;
            case 2:
                ((PortraitActivity) target).previewText.setText(s);
                return;
            default:
                ((SquareActivity) target).previewText.setText(s);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int before, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public final int currentTextView;
}
