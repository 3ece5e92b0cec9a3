/*
 * View holder with a container layout and a label; its fields start null and must be set by
 * whoever creates it.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TextHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView label;

    public TextHolder(View view) {
        super(view);
    }
}
