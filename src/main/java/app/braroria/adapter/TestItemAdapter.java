/*
 * Inflates one adapter_test_item row per entry in items; a null list shows no rows.
 */
package app.braroria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.braroria.R;

import java.util.ArrayList;

public class TestItemAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<String> items;

    /**
     * The list reference is stored as passed, so later changes to it appear after a notify call on
     * this adapter.
     */
    public TestItemAdapter(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the XML layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_test_item, parent, false);
        // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
