/*
 * Callback the adapter calls when its last-position header row is bound.
 */
package app.ui.headeradapter;

public interface LoadMoreListener {

    void onLoadMore();
}
