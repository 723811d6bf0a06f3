/*
 * Holds an item view and the child view the adapter wires for clicks. findView looks up a child by
 * id and returns it as the type the caller chooses.
 */
package app.ui.headeradapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemView持有者即缓存，缓存了布局生成的View
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * 绑定点击事件并保存数据位置的View
     */
    public View contentView;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V> V findView(int viewId) {
        return (V) itemView.findViewById(viewId);
    }

}
