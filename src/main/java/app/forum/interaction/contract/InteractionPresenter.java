/*
 * Implements the interaction presenter. Each request is subscribed on the IO scheduler, delivered
 * on the Android main thread and bound to the view's AutoDispose scope, so it ends with the view's
 * lifecycle. Only loadFavorites drives the view: praise reports through a callback, while
 * recordVideoBrowse and loadGvData send their requests without reading the reply. The constructor
 * registers itself with the view, so the view must be ready to accept setPresenter when the
 * presenter is built.
 */
package app.forum.interaction.contract;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.bean.PostVideoBrowseBean;
import com.torvenix.forum.user.favorite.bean.FavoriteBean;

import java.util.List;
import java.util.Map;

import app.config.callback.ResultCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class InteractionPresenter implements InteractionContract.InteractionPresenterContract {

    public final InteractionContract.InteractionViewContract view;
    public final InteractionContract.InteractionRemoteSource repository;

    public InteractionPresenter(InteractionContract.InteractionViewContract view, InteractionContract.InteractionRemoteSource remoteRepo) {
        this.view = view;
        this.repository = remoteRepo;
        // Hands this presenter to the view as the last step, after both fields are assigned.
        this.view.setPresenter(this);
    }

    @Override
    public void recordVideoBrowse(Map<String, String> params) {
        // Subscribing is what sends the request; its reply and errors are dropped.
        repository.fetchVideoBrowse(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<PostVideoBrowseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostVideoBrowseBean bean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void praise(Map<String, String> params, ResultCallback<PraiseBean> callback) {
        repository.fetchPraise(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<PraiseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PraiseBean tempPraiseBean) {
                        // callback may be null when the caller does not need the result.
                        if (callback != null) {
                            callback.onResult(tempPraiseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            // A failure is reported as a null result, so callers must treat null
                            // as an error.
                            callback.onResult(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void loadGvData(Map<String, String> params) {
        // Sent for its side effect only; the returned data is not used.
        repository.fetchGvData(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<GVDataObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GVDataObject gvDataObject) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadFavorites(Map<String, String> params) {
        repository.fetchFavorites(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<ForumDataObject<List<FavoriteBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ForumDataObject<List<FavoriteBean>> forumDataObject) {
                        // Only state "1" counts as success. Any other state goes to onError below,
                        // getting the same first-page or load-more error handling as a network
                        // failure.
                        if (String.valueOf(1).equals(forumDataObject.getState())) {
                            // A page_start of "0" marks the first page: a non-empty list replaces
                            // the view's data, and an empty or null one shows the empty page. For
                            // a later offset such as "10", rows are appended and an empty list
                            // means the end was reached.
                            if ("0".equals(params.get("page_start"))) {
                                if (forumDataObject.getData() != null && forumDataObject.getData().size() > 0) {
                                    view.showData(true, forumDataObject.getData());
                                } else {
                                    view.showEmpty();
                                }
                            } else {
                                if (forumDataObject.getData() != null && forumDataObject.getData().size() > 0) {//加载更多数据
                                    view.showData(false, forumDataObject.getData());
                                } else {//没有更多数据
                                    view.showNoMoreData();
                                }
                            }
                        } else {
                            // this is the anonymous Observer, so the call goes straight to its own
                            // onError.
                            this.onError(new Throwable("response state != 1"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same page_start check picks a full-page error for the first page and
                        // a footer error for later pages. A missing page_start counts as a later
                        // page.
                        if ("0".equals(params.get("page_start"))) {
                            view.showError();
                        } else {
                            view.showLoadMoreError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
