/*
 * Drives a RecyclerView from a list and one row layout. onCreateViewHolder inflates layoutId into
 * a ViewHolder and, when a callback is set, attaches a RecyclerItemClickListener for clicks and
 * long clicks. onBindViewHolder hands each item and its position to the subclass's convert. The
 * list is held by reference, so callers that change it through getData must call the adapter's
 * notify methods themselves.
 */
package app.common.widget.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one row layout: subclasses fill each row in convert; a set
 * ItemClickCallback gets the rows' clicks.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected final Context context;
    protected final int layoutId;
    protected List<T> data;
    private RecyclerItemClickListener.ItemClickCallback itemClickCallback;

    public BaseAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        // A null list becomes an empty one, so getItemCount and onBindViewHolder start with a list
        // they can read.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    public List<T> getData() {
        return data;
    }

    /**
     * The callback is read only when holders are created. Set it before the list first lays out,
     * because rows built earlier keep no click listener.
     */
    public void setOnItemClickListener(RecyclerItemClickListener.ItemClickCallback callback) {
        this.itemClickCallback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the layout's own size parameters
        // without adding the row to the parent twice.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        if (itemClickCallback != null) {
            RecyclerItemClickListener listener = new RecyclerItemClickListener(holder, itemClickCallback);
            itemView.setOnClickListener(listener);
            itemView.setOnLongClickListener(listener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
