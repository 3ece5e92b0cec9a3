/*
 * Holds a text label and a RelativeLayout container for one row; the adapter that creates it
 * assigns both fields after construction.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class FontHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public RelativeLayout container;

    public FontHolder(View view) {
        super(view);
    }
}
