package app.widget.paging;

import android.view.View;

import com.pellanix.forum.widget.recyclerview.ContentStatusView;
import com.pellanix.forum.widget.recyclerview.FooterStatusView;

import java.util.List;

import app.ui.headeradapter.HeaderFooterAdapter;
import app.ui.headeradapter.ItemViewHolder;

/**
 * Pages a HeaderFooterAdapter: asks its listener for page 1 on init and for the next page when
 * the list reaches its last row (the adapter's header holder, which shows the footer status),
 * and shows the list's state in the status view (first page) or the footer (later pages).
 */
public class PageLoader<T, H> {

    public HeaderFooterAdapter<T, H> adapter;
    public ContentStatusView statusView;
    public View refreshView;
    public FooterStatusView footerView;
    public ItemViewHolder footerHolder;
    public PageRequestListener<Integer> listener;

    public int firstPage = 1;
    public String loadingHint = "";
    public String loadingMoreHint = "";
    public String emptyHint = "";
    public String noMoreHint = "";

    /** The last page asked for. */
    public int currentPage;
    public boolean loading;
    public boolean hasMore = true;

    public void init(HeaderFooterAdapter<T, H> adapter, ContentStatusView statusView, View refreshView,
                     FooterStatusView footerView, PageRequestListener<Integer> listener) {
        this.adapter = adapter;
        this.statusView = statusView;
        this.refreshView = refreshView;
        this.footerView = footerView;
        this.footerHolder = footerView == null ? null : new ItemViewHolder(footerView);
        this.listener = listener;
        adapter.setLoadMoreListener(this::loadNextPage);
        requestPage(firstPage);
    }

    public void setLoadingHints(int firstPage, String loadingText, String loadingMoreText, String emptyText, String noMoreText) {
        this.firstPage = firstPage;
        this.loadingHint = loadingText;
        this.loadingMoreHint = loadingMoreText;
        this.emptyHint = emptyText;
        this.noMoreHint = noMoreText;
        if (statusView != null && loading && currentPage == firstPage) {
            statusView.showStatus(loadingText);
        }
    }

    private void requestPage(int page) {
        currentPage = page;
        loading = true;
        if (page == firstPage && statusView != null) {
            statusView.showStatus(loadingHint);
        }
        listener.onPageChanged(page);
    }

    private void loadNextPage() {
        if (!loading && hasMore) {
            requestPage(currentPage + 1);
        }
    }

    /** The rows of a page came: they are added, and the footer offers the next page. */
    public void onDataLoaded(int page, List<T> items) {
        loading = false;
        if (page == firstPage) {
            adapter.getData().clear();
        }
        adapter.getData().addAll(items);
        hasMore = !items.isEmpty();
        if (statusView != null) {
            statusView.hide();
        }
        if (footerView != null) {
            footerView.showStatus(hasMore ? loadingMoreHint : noMoreHint);
            adapter.setHeaderHolder(footerHolder);
        }
        adapter.notifyDataSetChanged();
    }

    /** A page came back empty: the empty text on the first page, the end of the list later. */
    public void showEmpty(int page) {
        showEnd(page, emptyHint, noMoreHint);
    }

    /** A page failed: the message in the status view (first page) or the footer. */
    public void showError(int page, String code, String message) {
        showEnd(page, message, message);
    }

    private void showEnd(int page, String firstPageText, String laterText) {
        loading = false;
        hasMore = false;
        if (page == firstPage) {
            adapter.getData().clear();
            adapter.setHeaderHolder(null);
            if (statusView != null) {
                statusView.showStatus(firstPageText);
            }
        } else if (footerView != null) {
            footerView.showStatus(laterText);
            adapter.setHeaderHolder(footerHolder);
        }
        adapter.notifyDataSetChanged();
    }
}
