/*
 * Turns a view click into a callback that also carries the item position fixed when the listener
 * was built.
 */
package app.core.modules.trade.ui.adapter;

import android.view.View;

/**
 * Item点击
 */
public final class ItemClickListener implements View.OnClickListener {

    public final int position;
    public final Callback2 listener;

    public ItemClickListener(Callback2 listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null listener fails here with NullPointerException.
        listener.onItemClick(position, v);
    }

    public interface Callback2 {
        void onItemClick(int position, View v);
    }

}
