package app.base.list;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.BaseListAdapter;

/**
 * Shows a list adapter's rows under a header view, with a footer that asks for the next page when
 * it comes into view. The wrapped adapter counts the header as its position 0 (its rows bind
 * position - 1). The next page is asked for with the number of rows loaded as its offset. The
 * name only tells loaders apart.
 */
public class PageLoader<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** How a page request ends. */
    public interface LoadCallback {
        void onSuccess();

        void onEmpty();

        void onNoMoreData();
    }

    /** Asks for the page starting at pageIndex (an offset), pageSize rows long. */
    public interface LoadMoreCallback {
        void onLoadMore(int pageIndex, int pageSize, LoadCallback callback);
    }

    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int PAGE_SIZE = 10;

    private final BaseListAdapter<T> adapter;
    private View header;
    private LoadMoreCallback loadMoreCallback;
    private boolean loading;
    private boolean hasMore = true;
    private String footerText = "";

    private final LoadCallback callback = new LoadCallback() {
        @Override
        public void onSuccess() {
            loading = false;
            footerText = "";
            notifyDataSetChanged();
        }

        @Override
        public void onEmpty() {
            loading = false;
            hasMore = false;
            footerText = "";
        }

        @Override
        public void onNoMoreData() {
            loading = false;
            hasMore = false;
            footerText = "我也是有底线的";
        }
    };

    public PageLoader(BaseListAdapter<T> adapter, String name) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // a list read again from its first page may have more pages again
                if (adapter.getItemCount() == 0 || !loading) {
                    hasMore = true;
                    footerText = "";
                }
                notifyDataSetChanged();
            }
        });
    }

    public void addHeader(View view) {
        header = view;
        notifyDataSetChanged();
    }

    public void setLoadMoreCallback(LoadMoreCallback loadMoreCallback) {
        this.loadMoreCallback = loadMoreCallback;
    }

    private int headerCount() {
        return header == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return headerCount() + adapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return adapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 24, 0, 24);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            return;
        }
        if (type == TYPE_FOOTER) {
            ((TextView) holder.itemView).setText(footerText);
            // the footer came into view under a full page: the next page is asked for
            int loaded = adapter.getItemCount();
            if (loadMoreCallback != null && hasMore && !loading && loaded >= PAGE_SIZE) {
                loading = true;
                loadMoreCallback.onLoadMore(loaded, PAGE_SIZE, callback);
            }
            return;
        }
        adapter.onBindViewHolder(holder, position);
    }
}
