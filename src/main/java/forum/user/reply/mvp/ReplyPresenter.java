/*
 * Runs reply-list and praise requests for the reply screen. Each call subscribes to the model's
 * Observable on the IO scheduler, delivers results on the Android main thread and is auto-disposed
 * through the converter the view supplies. Reply outcomes are sorted into first-page and
 * later-page cases by reading page_start from the same parameter map that was sent, and each
 * outcome becomes one view call. Praise results go to a caller-supplied callback instead of the
 * view.
 */
package forum.user.reply.mvp;

import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.user.reply.bean.ReplyBean;

import app.config.callback.ResultCallback;

import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ReplyPresenter implements ReplyContract.Presenter {

    public final ReplyContract.View2 view;
    public final ReplyContract.Model model;

    public ReplyPresenter(ReplyContract.View2 view,
                          ReplyContract.Model model) {
        this.view = view;
        this.model = model;
        // The presenter registers itself with the view here, so the view holds its presenter as
        // soon as construction ends.
        view.setPresenter(this);
    }

    @Override
    public void loadReplies(Map<String, String> params) {
        model.getReplies(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<ForumDataObject<List<ReplyBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ForumDataObject<List<ReplyBean>> forumDataObject) {
                        // Only a state of "1" counts as success. Any other state is routed through
                        // onError, so it shows the same page or load-more error as a network
                        // failure.
                        if (String.valueOf(1).equals(forumDataObject.getState())) {
                            // A page_start of "0" marks the first page, where non-empty data
                            // replaces the list and null or empty data shows the empty page. On
                            // later pages the same test either appends rows or reports that no
                            // more data exists.
                            if ("0".equals(params.get("page_start"))) {
                                if (forumDataObject.getData() != null && forumDataObject.getData().size() > 0) {
                                    view.showReplies(true, forumDataObject.getData());
                                } else {
                                    view.showEmptyPage();
                                }
                            } else {
                                if (forumDataObject.getData() != null && forumDataObject.getData().size() > 0) {
                                    view.showReplies(false, forumDataObject.getData());
                                } else {
                                    view.showNoMoreData();
                                }
                            }
                        } else {
                            onError(new Throwable("response state != 1"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure at offset "0" replaces the whole page with an error view,
                        // while a failure at any other offset only fails the load-more footer.
                        if ("0".equals(params.get("page_start"))) {
                            view.showPageError();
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
    public void loadPraise(Map<String, String> map, ResultCallback<PraiseBean> callback) {
        model.getPraise(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<PraiseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PraiseBean praiseBean) {
                        // The callback is optional. On error it receives null, so callers must
                        // treat null as a failed praise request.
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
}
