/*
 * Keeps a row's TextView label and its RelativeLayout container, which both stay null until
 * assigned after construction.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TextLayoutHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public RelativeLayout container;

    public TextLayoutHolder(View view) {
        super(view);
    }
}
