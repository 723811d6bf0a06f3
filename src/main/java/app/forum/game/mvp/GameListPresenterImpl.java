/*
 * Drives the game list screen. Each public method subscribes to the matching API Observable on the
 * IO scheduler, receives results on the Android main thread, and ties the subscription to the view
 * through its auto-dispose binding. Only the game list and praise requests act on their results.
 * The game list maps the response state and the page_start parameter to refresh, append, empty,
 * end-of-list or error calls on the view. The constructor registers this object as the view's
 * presenter.
 */
package app.forum.game.mvp;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.bean.PostVideoBrowseBean;
import com.torvenix.forum.find.game.bean.GameBean;

import java.util.List;
import java.util.Map;

import app.config.callback.ResultCallback;
import forum.home.util.ValidationUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 游戏论坛列表Presenter
 */
public class GameListPresenterImpl implements GameListContract.GameListPresenter {

    public final GameListContract.GameListView view;
    public final GameListContract.GameListApi api;

    /**
     * setPresenter is called last, after both fields are assigned, so the view can use the
     * presenter at once.
     */
    public GameListPresenterImpl(GameListContract.GameListView view, GameListContract.GameListApi api) {
        this.view = ValidationUtils.requireNonNull(view);
        this.api = ValidationUtils.requireNonNull(api);
        this.view.setPresenter(this);
    }

    @Override
    public void recordView(Map<String, String> paramsMap) {
        api.recordView(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<GVDataObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GVDataObject response) {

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
    public void loadPraise(Map<String, String> paramsMap, ResultCallback<PraiseBean> callback) {
        api.fetchPraise(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<PraiseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PraiseBean bean) {
                        // callback may be null, in which case the result is simply not delivered.
                        if (callback != null) {
                            callback.onResult(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is reported as a null result rather than as an exception, so
                        // callers must treat null as the error case.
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
    public void loadPostVideos(Map<String, String> paramsMap) {
        api.fetchPostVideos(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
    public void loadGameList(Map<String, String> paramsMap) {
        api.fetchGameList(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<ForumDataObject<List<GameBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ForumDataObject<List<GameBean>> response) {
                        // State "1" means success. Any other state goes through onError below, so
                        // it shows the same views as a network failure.
                        if (String.valueOf(1).equals(response.getState())) {
                            // paramsMap is read when the response arrives, not when the request is
                            // made. For example, with page_start=0, five games give
                            // showGames(true, …) and zero games give showEmpty; with
                            // page_start=20, zero games give showNoMoreData.
                            if ("0".equals(paramsMap.get("page_start"))) {
                                // A null data list is treated the same as an empty one.
                                if (response.getData() != null && response.getData().size() > 0) {
                                    view.showGames(true, response.getData());
                                } else {
                                    view.showEmpty();
                                }
                            } else {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    view.showGames(false, response.getData());
                                } else {
                                    view.showNoMoreData();
                                }
                            }
                        } else {
                            // This calls the observer's own onError directly, so the same
                            // page_start branching decides which error view appears.
                            onError(new Throwable("response state != 1"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A first-page failure shows the full error view, while a failure on a
                        // later page only shows the load-more error.
                        if ("0".equals(paramsMap.get("page_start"))) {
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
