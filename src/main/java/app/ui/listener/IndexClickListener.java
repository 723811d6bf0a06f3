/*
 * Turns a view click into an ItemClickCallback call with a position fixed at construction.
 */
package app.ui.listener;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {

    public final ItemClickCallback listener;
    public final int position;

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    public IndexClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Passes the stored position, not one read at click time.
        listener.onItemClick(this.position, view);
    }
}
