package app.forum.listener;

import forum.model.PostDetail;

import com.uber.autodispose.AutoDisposeConverter;

import java.util.List;

/**
 * Same shape as LoadingListener, but its lists carry PostDetail instead of UserProfile.
 */
public interface PagingListener {
    void onListLoaded(boolean isLoadMore, List<PostDetail> msgInfo);

    void onListAppended(boolean isLoadMore, List<PostDetail> msgInfo);

    void showLoading();

    void onLoadComplete();

    void hideLoading();

    void onLoadFailed();

    void showMessage(String throwable);

    <T> AutoDisposeConverter<T> bindAutoDispose();

    /** The first page came back empty. */
    void showEmptyView();

    /** A later page came back empty: the list has no more. */
    void loadMoreEnd();

}
