/*
 * RecyclerView adapter that puts an optional preset footer holder at position 0, the data items
 * after it, and an optional preset header holder at the last position. Subclasses map each item to
 * an index into layoutIds through getViewType, build holders in createItemViewHolder and fill them
 * in bindItemViewHolder. Binding the last-position header calls loadMore, so the header acts as
 * the trigger for the next page. All clicks go through one shared listener that reads the data
 * index stored in the clicked view's tag during binding.
 */
package app.ui.headeradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带头布局和尾布局的Adapter，头布局和尾布局都只允许添加一个。
 *
 * @param <T> 数据实体类
 * @param <H> 条目ViewHolder类型
 */
public abstract class HeaderFooterAdapter<T, H> extends RecyclerView.Adapter<ItemViewHolder> {
    /**
     * Negative values keep these two types apart from layout indices, which start at 0.
     */
    public final int headerViewType = -1000;
    public final int footerViewType = -1001;
    /**
     * 头布局ViewHolder，显示在列表最后一位
     */
    public ItemViewHolder headerHolder;
    /**
     * 尾布局ViewHolder，显示在列表第一位
     */
    public ItemViewHolder footerHolder;
    /**
     * Both arrays are indexed by the same view type, so viewIds must be at least as long as
     * layoutIds.
     */
    public int[] layoutIds;//布局Id
    public int[] viewIds;//根布局点击事件id

    public final List<T> data = new ArrayList<>(); //数据源
    public LoadMoreListener loadMoreListener;

    public List<T> getData() {
        return data;
    }

    public HeaderFooterAdapter(int layoutId) {
        // A viewId of 0 makes the whole inflated item view the click target.
        this(layoutId, 0);
    }

    public HeaderFooterAdapter(int layoutId, int viewId) {
        this(new int[]{layoutId}, new int[]{viewId});
    }

    public HeaderFooterAdapter(int[] layoutIds, int[] viewIds) {
        this.layoutIds = layoutIds;
        this.viewIds = viewIds;
    }

    /**
     * 设置头布局ViewHolder
     */
    public void setHeaderHolder(ItemViewHolder headerHolder) {
        this.headerHolder = headerHolder;
    }

    /**
     * 设置尾部布局ViewHolder
     */
    public void setFooterHolder(ItemViewHolder footerHolder) {
        this.footerHolder = footerHolder;
    }

    /**
     * 这个可以根据数据实体，返回不同的itemViewType，否则默认填充第一个布局。
     *
     * @return layoutIds数组中的下标，超出范围时创建ViewHolder会抛出ArrayIndexOutOfBoundsException
     */
    public int getViewType(T t) {
        // The default of 0 makes every item use the first layout.
        return 0;
    }

    /**
     * 点击事件回调，如果要使用，重写adapter里面的。
     */
    public void onItemClick(View view, T t, int position) {
    }

    /**
     * 创建数据条目的ViewHolder，子类继承后ItemViewHolder后，会有子类的ViewHolder。
     *
     * @param view     ViewHolder填充的布局，在createViewHolder中填充返回的。
     * @param viewType 即layoutIds数组的取值
     */
    public abstract ItemViewHolder createItemViewHolder(View view, int viewType);


    /**
     * 通知加载更多监听器
     */
    public void loadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * 当前条目数量，如果头布局或尾布局已设置不为空，则count +1
     */
    @Override
    public int getItemCount() {
        // Example: with a footer, a header and 3 items the count is 5, with the footer at 0, the
        // items at 1 to 3 and the header at 4.
        return data.size()
                + (headerHolder == null ? 0 : 1)
                + (footerHolder == null ? 0 : 1);
    }

    /**
     * 返回条目类型，如果是列表头或者列表尾，返回 HeaderViewType 或 FooterViewType
     *
     * @param position 列表位置
     */
    @Override
    public final int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return headerViewType;
        } else if (isFooterPosition(position)) {
            return footerViewType;
        }
        // A data row is converted to its data index before the subclass is asked for its type.
        return getViewType(data.get(toDataPosition(position)));
    }

    /**
     * 根据ViewType创建不同ViewHolder
     *
     * @param parent   view的parent
     * @param viewType 创建holder的类型
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == headerViewType) {
            // The same preset holder instance is returned every time, which is why only one header
            // and one footer are allowed.
            return headerHolder;
        } else if (viewType == footerViewType) {
            return footerHolder;
        }
        if (viewType < 0 || viewType >= layoutIds.length) {
            throw new ArrayIndexOutOfBoundsException("getItemViewType的返回值不在传入的布局数组长度范围内");
        }
        int layoutId = layoutIds[viewType];
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // The subclass receives the layout resource id taken from layoutIds, not the view type
        // index.
        ItemViewHolder itemViewHolder = createItemViewHolder(view, layoutId);
        int viewId = viewIds[viewType];
        // With 0, the whole item view takes clicks. Otherwise only the view with that id does, and
        // no listener is set if that view is not found.
        if (viewId == 0) {
            itemViewHolder.contentView = view;
        } else {
            itemViewHolder.contentView = itemViewHolder.findView(viewId);
        }
        if (itemViewHolder.contentView != null) {
            itemViewHolder.contentView.setOnClickListener(itemClickListener);
        }

        return itemViewHolder;
    }


    private boolean isHeaderPosition(int position) {
        // The header takes the last position, after the footer and all the data.
        return headerHolder != null && position == getItemCount() - 1;
    }

    private boolean isFooterPosition(int position) {
        return footerHolder != null && position == 0;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Binding the header, which sits after the last item, asks for more data. This happens
        // again each time the header is rebound.
        if (isHeaderPosition(position)) {
            loadMore(); // 头布局即作为加载指示器
            return;
        } else if (isFooterPosition(position)) {
            return; // 尾布局不需要做操作
        }
        int dataPosition = toDataPosition(position);
        if (holder.contentView != null) {
            // The tag stores the data index that itemClickListener reads back on click.
            holder.contentView.setTag(dataPosition);
        }
        int viewType = getItemViewType(position);
        T t = data.get(dataPosition);
        bindItemViewHolder((H) holder, t, dataPosition, viewType);
    }

    /**
     * The holder is cast to H without a check, so the holder built by createItemViewHolder must
     * really be an H, or the subclass fails with ClassCastException when it uses it.
     */
    public abstract void bindItemViewHolder(H holder, T t, int dataPosition, int viewType);

    @Override
    public void onViewDetachedFromWindow(ItemViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * @param position 列表元素位置
     * @return 列表元素对应的数据的索引位置
     */
    private int toDataPosition(int position) {
        // Example: with a footer, list position 1 is data index 0. Without a footer, positions and
        // indices are the same.
        return position - (footerHolder == null ? 0 : 1);
    }

    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the data index set by the last bind of this view.
            int position = (int) v.getTag();
            onItemClick(v, data.get(position), position);
        }
    };

    /**
     * 重置适配器状态
     *
     * @param loadAgainIfNeed 为true时同时移除尾布局ViewHolder
     */
    public void reset(boolean loadAgainIfNeed) {
        // The header is always removed, but the footer only when the flag is true. With false, a
        // set footer stays at position 0 over an empty list.
        if (loadAgainIfNeed) {
            setFooterHolder(null);
        }
        setHeaderHolder(null);
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * 设置加载更多的监听器
     *
     * @param loadMoreListener 加载更多监听器
     */
    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

}
