package app.ui;

import B0.o0_2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Label and container views, null until assigned by the creator.
 */
public final class TextLayoutHolder extends o0_2 {
    public TextView label;
    public RelativeLayout container;

    public TextLayoutHolder(View view) {
        super(view);
    }
}
