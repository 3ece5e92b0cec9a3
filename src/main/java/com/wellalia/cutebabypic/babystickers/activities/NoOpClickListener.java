/*
 * A click listener that does nothing, for views that need a listener but no action on click.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
