/*
 * Drives the publish screen by subscribing to the remote source's Observables. Each request runs
 * on the io scheduler, its results arrive on the Android main thread, and the stream passes
 * through the view's bindAutoDispose converter. The publish list request is the one with full
 * result routing. It chooses among the list, empty, no-more and error views from the response
 * state and from the page_start value in the same map that started the request. Praise results go
 * back through a callback supplied by the caller, not through the view.
 */
package forum.publish.contract;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.bean.PostVideoBrowseBean;
import com.torvenix.forum.user.publish.bean.PublishBean;

import app.config.callback.ResultCallback;

import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PublishPresenterImpl implements PublishContract.PublishPresenter {
    public final PublishContract.PublishView view;
    public final PublishContract.PublishRemoteSource remoteSource;

    /**
     * The presenter registers itself with the view during construction, so the view holds its
     * presenter as soon as this object exists. Both fields are final and are set only here.
     */
    public PublishPresenterImpl(PublishContract.PublishView view, PublishContract.PublishRemoteSource remoteSource) {
        this.view = view;
        this.remoteSource = remoteSource;
        view.setPresenter(this);
    }

    @Override
    public void loadGvData(Map<String, String> map) {
        remoteSource.fetchGvData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<GVDataObject>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(GVDataObject gvDataObject) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadPublishList(Map<String, String> map) {
        // The network call runs on the io scheduler, and the observer methods run on the Android
        // main thread, where every view method is called.
        remoteSource.fetchPublishList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<ForumDataObject<List<PublishBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ForumDataObject<List<PublishBean>> listForumDataObject) {
                        // Only a state equal to "1" counts as success. Any other state is sent to
                        // onError, so the same split between first-page and later-page errors
                        // applies to it.
                        if (String.valueOf(1).equals(listForumDataObject.getState())) {
                            // page_start "0" marks the first page
                            if ("0".equals(map.get("page_start"))) {
                                // For example, page_start "0" with 10 items shows them with
                                // refresh true, while a null or empty list shows the empty state
                                // instead.
                                if (listForumDataObject.getData() != null && listForumDataObject.getData().size() > 0) {
                                    view.showPublishList(true, listForumDataObject.getData());
                                } else {
                                    view.showEmptyList();
                                }
                            } else {
                                // Any other page_start value, including a map with no page_start
                                // at all, appends its results with refresh false. An empty or null
                                // page means the end was reached: page_start "20" returning no
                                // items calls showNoMore.
                                if (listForumDataObject.getData() != null && listForumDataObject.getData().size() > 0) {
                                    view.showPublishList(false, listForumDataObject.getData());
                                } else {
                                    view.showNoMore();
                                }
                            }
                        } else {
                            onError(new Throwable("response state != 1"));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The map is read when the response or failure arrives, not when the
                        // request is made. Changing page_start in the same map before then
                        // therefore changes which error view is shown.
                        if ("0".equals(map.get("page_start"))) {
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


    @Override
    public void praise(Map<String, String> map, ResultCallback<PraiseBean> callback) {
        remoteSource.praise(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<PraiseBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(PraiseBean praiseBean) {
                        // A null callback is allowed, and the result is then dropped.
                        if (callback != null) callback.onResult(praiseBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failures reach the callback as null, so a caller must treat a null
                        // PraiseBean as an error.
                        if (callback != null) callback.onResult(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadVideoBrowse(Map<String, String> map) {
        remoteSource.fetchVideoBrowse(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<PostVideoBrowseBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(PostVideoBrowseBean postVideoBrowseBean) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
