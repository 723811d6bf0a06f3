/*
 * Runs each screen request through the API on the IO scheduler, delivers results on the main
 * thread, and ties each subscription to the view's lifecycle through bindAutoDispose. Post loads
 * use the "page_start" value of their own request map to choose between first-page and load-more
 * callbacks. This holds on success, on empty data and on failure. A response whose state is not
 * "1" is treated as a failure. Play reports ignore every result, bulletins reach the view only
 * when present, and praise hands the response, or null on error, to its callback.
 */
package forum.resources.mvp;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.bean.PostVideoBrowseBean;
import com.torvenix.forum.find.resources.bean.ResourcesBean;
import com.torvenix.forum.find.resources.bean.ResourcesBulletinBean;

import java.util.List;
import java.util.Map;

import app.config.callback.ResultCallback;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ResourcesPresenterImpl implements ResourcesContract.ResourcesPresenter {

    public final ResourcesContract.ResourcesView view;
    public final ResourcesContract.ResourcesApi api;

    /**
     * The constructor registers itself with the view, so the view must accept setPresenter at this
     * point.
     */
    public ResourcesPresenterImpl(ResourcesContract.ResourcesView view, ResourcesContract.ResourcesApi api) {
        this.view = view;
        this.api = api;
        view.setPresenter(this);
    }

    @Override
    public void reportGvVideoPlay(Map<String, String> map) {
        // Fire-and-forget: every observer method is empty, so results and errors are dropped.
        api.reportGvVideoPlay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<GVDataObject>() {
                    @Override
                    public void onSubscribe(Disposable u) {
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
    public void loadBulletins(Map<String, String> map) {
        api.getSelectedBulletins(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<ForumDataObject<List<ResourcesBulletinBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ForumDataObject<List<ResourcesBulletinBean>> listForumDataObject) {
                        // Bulletins reach the view only for state "1" and a non-empty list;
                        // otherwise, and on error, the view hears nothing.
                        if ("1".equals(listForumDataObject.getState())) {
                            if (listForumDataObject.getData() != null && listForumDataObject.getData().size() > 0) {
                                view.onBulletinsLoaded(listForumDataObject.getData());
                            }
                        }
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
    public void loadSelectedPosts(Map<String, String> params) {
        api.getSelectedPosts(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<ForumDataObject<ResourcesBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ForumDataObject<ResourcesBean> appList) {
                        if (String.valueOf(1).equals(appList.getState())) {
                            // The map is read when the response arrives, not copied, so the caller
                            // must not change page_start while the request is pending.
                            if ("0".equals(params.get("page_start"))) {//第一次请求
                                // A null data object, null list or empty list all count as empty:
                                // onRefreshEmpty on the first page, onLoadMoreEmpty later.
                                if (appList.getData() != null && appList.getData().getSelected_post_list() != null && appList.getData().getSelected_post_list().size() > 0) {
                                    view.onPostsLoaded(true, appList.getData().getSelected_post_list());
                                } else {
                                    view.onRefreshEmpty();
                                }
                            } else {//不是第一次请求
                                if (appList.getData() != null && appList.getData().getSelected_post_list() != null && appList.getData().getSelected_post_list().size() > 0) {
                                    view.onPostsLoaded(false, appList.getData().getSelected_post_list());
                                } else {
                                    view.onLoadMoreEmpty();
                                }
                            }
                        } else {
                            // Routing a bad state through onError keeps failure handling in one
                            // place; state "0" with page_start "0" ends in onRefreshFailed.
                            onError(new Throwable("response state != 1"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Any page_start other than "0", a missing key included, is treated as
                        // load-more and calls onLoadMoreFailed.
                        if ("0".equals(params.get("page_start"))) {//第一次请求
                            view.onRefreshFailed();
                        } else {//不是第一次请求
                            view.onLoadMoreFailed();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void praise(Map<String, String> map, ResultCallback<PraiseBean> callback) {
        api.praise(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<PraiseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PraiseBean bean) {
                        // A null callback is allowed; the response is then dropped.
                        if (callback != null) {
                            callback.onResult(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the callback gets null, so callers must handle a null result.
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
    public void reportVideoPlay(Map<String, String> map) {
        // Fire-and-forget like the GV play report: the result and any error are dropped.
        api.reportVideoPlay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<PostVideoBrowseBean>() {
                    @Override
                    public void onSubscribe(Disposable u) {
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
