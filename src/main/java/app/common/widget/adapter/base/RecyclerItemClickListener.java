/*
 * Each row gets one listener bound to its holder. The position is read at click time through
 * getAdapterPosition, not at bind time, so a row that has moved since binding still reports its
 * current index.
 */
package app.common.widget.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes a BaseAdapter row's click and long click to a callback with the row's position.
 */
public class RecyclerItemClickListener implements View.OnClickListener, View.OnLongClickListener {

    public interface ItemClickCallback {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    private final RecyclerView.ViewHolder holder;
    private final ItemClickCallback callback;

    public RecyclerItemClickListener(RecyclerView.ViewHolder holder, ItemClickCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the row is being removed or the adapter is mid-update, so the click is
        // dropped.
        if (position != RecyclerView.NO_POSITION) {
            callback.onItemClick(view, holder, position);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        int position = holder.getAdapterPosition();
        // A dropped long click returns false so the view does not consume it.
        return position != RecyclerView.NO_POSITION && callback.onItemLongClick(view, holder, position);
    }
}
