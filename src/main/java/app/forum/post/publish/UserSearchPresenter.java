/*
 * Loads two paged user lists, search results from SearchService and a fans list from BraroRiaApi,
 * and reports them to a PagingListener view. Both requests run on the io scheduler, deliver on the
 * main thread and are bound to the view through bindAutoDispose. The page_start entry in params
 * chooses between first-page handling (data, empty view or an error message) and later-page
 * handling (append, loadMoreEnd or onLoadComplete). User search treats "1" as the first page,
 * while the fans list treats "0" as the first page. Each server record is repacked into a
 * PostDetail by a private converter.
 */
package app.forum.post.publish;

import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.find.search.bean.SearchUserBean;
import com.torvenix.braroria.bean.GVFansBean;

import app.forum.listener.PagingListener;
import app.ui.util.BaseObserver;
import forum.home.util.ApiStatus;
import forum.home.util.ValidationUtils;
import forum.model.PostDetail;
import app.network.RetrofitClient;
import forum.search.api.SearchService;
import braroria.api.BraroRiaApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserSearchPresenter {

    public SearchService searchService;
    public PagingListener view;

    public UserSearchPresenter(PagingListener view) {
        searchService = RetrofitClient.getRetrofit().create(SearchService.class);
        // The view is stored only after ValidationUtils.requireNonNull, and no callback below
        // checks it again.
        this.view = ValidationUtils.requireNonNull(view);
    }

    /**
     * 搜索用户
     */
    public void searchUsers(final Map<String, String> params) {
        searchService.searchUsers(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<ForumDataObject<List<SearchUserBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ForumDataObject<List<SearchUserBean>> result) {
                        // TextUtils.equals treats two nulls as equal and does not throw on a null
                        // state, so any state other than ApiStatus.SUCCESS takes the error branch.
                        if (TextUtils.equals(ApiStatus.SUCCESS, result.getState())) {
                            // Here the first page is page_start "1", not "0": "1" with an empty
                            // list shows the empty view, while "2" with an empty list calls
                            // loadMoreEnd.
                            if (TextUtils.equals(String.valueOf(1), params.get("page_start"))) {
                                if (result.getData() != null && result.getData().size() > 0) {
                                    view.onListAppended(true, convertSearchUsers(result.getData()));
                                } else {
                                    view.showEmptyView();
                                }
                            } else {
                                if (result.getData() != null && result.getData().size() > 0) {
                                    view.onListAppended(false, convertSearchUsers(result.getData()));
                                } else {
                                    view.loadMoreEnd();
                                }
                            }
                        } else {
                            // A failed state is routed through onError so that its message follows
                            // the same page rule as a transport error.
                            onError(new Throwable(result.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same "1" test as onNext, so the error message is shown only for
                        // the first page of a user search.
                        if (TextUtils.equals(String.valueOf(1), params.get("page_start"))) {
                            view.showMessage(e.getMessage());
                        } else {
                            view.onLoadComplete();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 粉丝列表
     */
    public void loadFans(final Map<String, String> params) {
        // Fans come from BraroRiaApi and are also bound to the view's bindAutoDispose.
        BraroRiaApi.getInstance().getFansList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).toObservable().as(view.bindAutoDispose())
                .subscribe(new BaseObserver<GVDataObject<List<GVFansBean>>>() {
                    @Override
                    public void onNext(GVDataObject<List<GVFansBean>> result) {
                        // Unlike the other callbacks, this one null-checks result and then
                        // compares its state to "1". A null result reaches onError with a
                        // Throwable that has no message, so showMessage receives null on the first
                        // page.
                        if (result != null && result.getState().equals(String.valueOf(1))) {
                            if ("0".equals(params.get("page_start"))) {
                                if (result.getData() != null && result.getData().size() > 0) {
                                    // Fans go to onListLoaded while user search goes to
                                    // onListAppended; in both, true is passed only on the first
                                    // page.
                                    view.onListLoaded(true, convertFans(result.getData()));
                                } else {
                                    view.showEmptyView();
                                }
                            } else {
                                if (result.getData() != null && result.getData().size() > 0) {
                                    view.onListLoaded(false, convertFans(result.getData()));
                                } else {
                                    view.loadMoreEnd();
                                }
                            }
                        } else if (result != null) {
                            onError(new Throwable(result.getMsg()));
                        } else {
                            onError(new Throwable());
                        }
                    }

                    // Only onNext and onError are overridden here, so BaseObserver's own
                    // onSubscribe and onComplete apply.
                    @Override
                    public void onError(Throwable e) {
                        if ("0".equals(params.get("page_start"))) {
                            view.showMessage(e.getMessage());
                        } else {
                            view.onLoadComplete();
                        }
                    }
                });
    }

    /**
     * Maps each found user into a PostDetail: user id into title, nick into cover, head url into
     * author, and release and praise counts into reply and like counts. The head frame url goes
     * into createTime only when a frame is present, and locked is set to true.
     */
    private List<PostDetail> convertSearchUsers(List<SearchUserBean> userBeans) {
        List<PostDetail> postDetails = new ArrayList<>();
        for (SearchUserBean userBean : userBeans) {
            PostDetail postDetail = new PostDetail();
            postDetail.setTitle(userBean.getUser_id());
            postDetail.setCover(userBean.getUser_nick());
            postDetail.setAuthor(userBean.getUser_head_url());
            if (userBean.getHead_frame() != null) {
                postDetail.setCreateTime(userBean.getHead_frame().getUrl());
            }
            postDetail.setReplyCount(userBean.getRelease_num());
            postDetail.setLikeCount(userBean.getPraise_num());
            postDetail.setLocked(true);
            postDetails.add(postDetail);
        }
        return postDetails;
    }

    /**
     * Has the same shape as convertSearchUsers, but for fans: video and like counts go into share
     * and view counts, and locked is false instead of true.
     */
    private List<PostDetail> convertFans(List<GVFansBean> fansBeans) {
        List<PostDetail> postDetails = new ArrayList<>();
        for (GVFansBean fansBean : fansBeans) {
            PostDetail postDetail = new PostDetail();
            postDetail.setTitle(fansBean.getUser_id());
            postDetail.setCover(fansBean.getUser_nick());
            postDetail.setAuthor(fansBean.getHead_url());
            if (fansBean.getHead_frame() != null) {
                postDetail.setCreateTime(fansBean.getHead_frame().getUrl());
            }
            postDetail.setShareCount(fansBean.getVideo_num());
            postDetail.setViewCount(fansBean.getLike_num());
            postDetail.setLocked(false);
            postDetails.add(postDetail);
        }
        return postDetails;
    }
}
