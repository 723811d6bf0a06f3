package app.common.lib.utils.listener;

import android.view.View;

/** A tapped row of a list: its view and position. */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
