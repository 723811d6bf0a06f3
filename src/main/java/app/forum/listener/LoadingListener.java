package app.forum.listener;

import forum.model.UserProfile;

import com.uber.autodispose.AutoDisposeConverter;

import java.util.List;

/**
 * Does not extend LoadingView; it declares its own loading methods next to the UserProfile list
 * callbacks.
 */
public interface LoadingListener {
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

    void onListLoaded(boolean isLoadMore, List<UserProfile> msgInfo);

    void onListAppended(boolean isLoadMore, List<UserProfile> msgInfo);
}
