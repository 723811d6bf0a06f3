/*
 * Turns list and praise requests into view updates or callback results. loadConcerns reads
 * page_start from the same map to tell a first page ("0") from a load-more page, so callers must
 * set it; any other value, or a missing one, is treated as load-more. praise passes the reply, or
 * null on error, to the caller's callback. loadGvData and loadVideoBrowse send requests whose
 * results are dropped. The view and model are fixed at construction, when the presenter also
 * registers itself with the view.
 */
package h.v.e.d.a.concerns.presenter;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.bean.PostVideoBrowseBean;
import com.torvenix.forum.find.concerns.bean.ConcernsBean;

import app.config.callback.ResultCallback;
import app.forum.concerns.mvp.ConcernsContract;
import forum.home.util.ValidationUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/**
 * Every request is subscribed on the io scheduler, observed on the main thread and bound
 * through view.bindAutoDispose(). View callbacks therefore run on the UI thread and follow the
 * binding's lifetime.
 */
public class ConcernsPresenterImpl implements ConcernsContract.ConcernsPresenterApi {

    public final ConcernsContract.ConcernsViewApi view;
    public final ConcernsContract.ConcernsModelApi model;

    public ConcernsPresenterImpl(ConcernsContract.ConcernsViewApi view
            , ConcernsContract.ConcernsModelApi model) {
        // The presenter registers itself with the view only after both dependencies pass the null
        // check.
        this.view = ValidationUtils.requireNonNull(view);
        this.model = ValidationUtils.requireNonNull(model);
        this.view.setPresenter(this);
    }

    @Override
    public void loadConcerns(Map<String, String> params) {
        model.getConcerns(params)
                .subscribeOn(Schedulers.io())//异步请求数据
                .observeOn(AndroidSchedulers.mainThread())//切回主线程更新UI
                .as(view.bindAutoDispose())
                .subscribe(new Observer<ForumDataObject<List<ConcernsBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ForumDataObject<List<ConcernsBean>> value) {
                        // Only a state of "1" counts as success. A null reply or any other state
                        // goes to onError, so it gets the same first-page or load-more error
                        // handling.
                        if (value != null && String.valueOf(1).equals(value.getState())) {
                            // Example: page_start "0" with three items calls showConcerns(true,
                            // ...), and page_start "20" with an empty list calls
                            // showLoadMoreEmpty.
                            if ("0".equals(params.get("page_start"))) {
                                if (value.getData() != null && value.getData().size() > 0) {
                                    view.showConcerns(true, value.getData());
                                } else {
                                    view.showEmpty();
                                }
                            } else {
                                if (value.getData() != null && value.getData().size() > 0) {
                                    view.showConcerns(false, value.getData());
                                } else {
                                    view.showLoadMoreEmpty();
                                }
                            }
                        } else {
                            onError(new Throwable("response state != 1"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A first-page error shows the full error state; a later page only marks
                        // load-more as failed and leaves the loaded items on screen.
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

    @Override
    public void loadGvData(Map<String, String> params) {
        // Subscribing sends the request; every callback is empty, so success and failure look the
        // same to the caller.
        model.getGvData(params)
                .subscribeOn(Schedulers.io())//异步请求数据
                .observeOn(AndroidSchedulers.mainThread())//切回主线程更新UI
                .as(view.bindAutoDispose())
                .subscribe(new Observer<GVDataObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GVDataObject value) {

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
    public void loadVideoBrowse(Map<String, String> params) {
        // Uses the same fire-and-forget pattern to report a video view, and nothing reaches the
        // view.
        model.getVideoBrowse(params)
                .subscribeOn(Schedulers.io())//异步请求数据
                .observeOn(AndroidSchedulers.mainThread())//切回主线程更新UI
                .as(view.bindAutoDispose())
                .subscribe(new Observer<PostVideoBrowseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostVideoBrowseBean value) {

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
    public void praise(Map<String, String> params, ResultCallback<PraiseBean> resultCallback) {
        model.getPraise(params)
                .subscribeOn(Schedulers.io())//异步请求数据
                .observeOn(AndroidSchedulers.mainThread())//切回主线程更新UI
                .as(view.bindAutoDispose())
                .subscribe(new Observer<PraiseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PraiseBean value) {
                        // A null callback is allowed, and the request still runs.
                        if (resultCallback != null) {
                            resultCallback.onResult(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (resultCallback != null) {
                            // Failure is reported as onResult(null), so a callback has to treat
                            // null as an error, not as an empty reply.
                            resultCallback.onResult(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
