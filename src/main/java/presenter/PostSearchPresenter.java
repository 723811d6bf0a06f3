/*
 * Turns post search, praise, browse-log and visit requests into View2 or callback updates. Each
 * public method takes a parameter map, calls the matching Model method and subscribes once with an
 * anonymous Observer; only searchPosts and fetchPraise act on the result. searchPosts rereads
 * "page_start" from the same map when the response arrives, so the first-page decision follows the
 * map's contents at that moment.
 */
package presenter;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.bean.PostVideoBrowseBean;
import com.torvenix.forum.find.search.bean.SearchPostBean;

import java.util.List;
import java.util.Map;

import app.config.callback.ResultCallback;
import contract.PostSearchContract;
import forum.home.util.ValidationUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Each request is subscribed on Schedulers.io(), observed on the main thread, and bound to the view
 * through bindAutoDispose.
 */
public class PostSearchPresenter implements PostSearchContract.Presenter {

    public final PostSearchContract.Model repository;
    public final PostSearchContract.View2 view;

    public PostSearchPresenter(PostSearchContract.View2 view,
                               PostSearchContract.Model repository) {
        // Both dependencies pass through ValidationUtils.checkNotNull, and setPresenter runs only
        // after both fields are assigned, so the view never receives a presenter with an unset
        // repository.
        this.view = ValidationUtils.checkNotNull(view);

        this.repository = ValidationUtils.checkNotNull(repository);
        this.view.setPresenter(this);
    }

    @Override
    public void searchPosts(Map<String,String> map) {
        repository.searchPosts(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<ForumDataObject<List<SearchPostBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ForumDataObject<List<SearchPostBean>> t) {
                        // A response counts as success only when it is non-null and its state
                        // string is "1"; any other state is handed to onError with the server
                        // message, so server-side failures get the same first-page versus
                        // load-more handling as network errors.
                        if (t != null && String.valueOf(1).equals(t.getState())) {
                            // The first page is recognised by "page_start" equal to "0"; a missing
                            // key fails the equals and is treated as a later page. Example:
                            // page_start "0" with 5 items calls showResults(true, ...), while
                            // page_start "20" with a null or empty list calls showNoMoreData.
                            if ("0".equals(map.get("page_start"))) {
                                if (t.getData() != null && t.getData().size() > 0) {
                                    view.showResults(true,t.getData());
                                } else {
                                    view.showEmpty();
                                }
                            } else {
                                if (t.getData() != null && t.getData().size() > 0) {
                                    view.showResults(false, t.getData());
                                } else {
                                    view.showNoMoreData();
                                }
                            }
                        } else {
                            onError(new Throwable(t.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A first-page failure goes to showError with the message, which for
                        // server failures is t.getMsg(); a later-page failure only calls
                        // showLoadMoreError and drops the message.
                        if ("0".equals(map.get("page_start"))) {
                            view.showError(e.getMessage());
                        } else {
                            view.showLoadMoreError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void fetchPraise(Map<String,String> map, ResultCallback<PraiseBean> callback) {
        repository.fetchPraise(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<PraiseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PraiseBean praiseBean) {
                        // The callback is optional; since RxJava 2 never emits null, a null passed
                        // to onResult always means the request failed.
                        if (callback != null) {
                            callback.onResult(praiseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onResult(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void logBrowse(Map<String, String> map) {
        // Fire-and-forget: the browse-log response is ignored and the empty onError consumes
        // failures, so nothing reaches the view either way.
        repository.fetchBrowse(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<PostVideoBrowseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostVideoBrowseBean postVideoBrowseBean) {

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
    public void recordVisit(Map<String, String> map) {
        // Same fire-and-forget pattern as logBrowse, for the visit record; the returned
        // GVDataObject is never read.
        repository.recordVisit(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<GVDataObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GVDataObject data) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
