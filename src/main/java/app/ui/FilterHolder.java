package app.ui;

import B0.o0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Filter row holder. Its views are assigned by MultiTypeAdapter for view type 0.
 */
public final class FilterHolder extends o0_2 {
    public LinearLayout container;
    public ImageView image;
    public ImageView overlay;

    public FilterHolder(View view) {
        super(view);
    }
}
