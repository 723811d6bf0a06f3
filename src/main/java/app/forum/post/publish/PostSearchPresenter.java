/*
 * Runs two paged list requests, a post search and a user's publish records, on Retrofit services
 * built in the constructor, and hands the results to a LoadingListener view. Each request runs on
 * the io scheduler, delivers on the Android main thread and is tied to the view's lifecycle
 * through bindAutoDispose. The page_start entry in the caller's params decides how results are
 * reported: "0" is the first page, where data fills the list or shows the empty view and errors
 * show a message. Any other value appends data, ends paging when empty and on error only calls
 * onLoadComplete. Two private converters repack server records into UserProfile objects.
 */
package app.forum.post.publish;

import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.find.search.bean.SearchPostBean;
import com.torvenix.forum.user.publish.bean.PublishBean;

import app.forum.listener.LoadingListener;
import forum.home.util.ValidationUtils;
import forum.model.UserProfile;
import app.network.RetrofitClient;
import forum.search.api.SearchService;
import forum.user.api.UserPublishApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PostSearchPresenter {

    public SearchService searchService;
    public UserPublishApi publishService;
    public LoadingListener view;

    public PostSearchPresenter(LoadingListener view) {
        // Both services come from the same Retrofit instance returned by RetrofitClient.
        searchService = RetrofitClient.getRetrofit().create(SearchService.class);
        publishService = RetrofitClient.getRetrofit().create(UserPublishApi.class);
        // The view passes through ValidationUtils.requireNonNull, and the callbacks below call it
        // without a null check.
        this.view = ValidationUtils.requireNonNull(view);
    }

    /**
     * 搜索帖子
     */
    public void searchPosts(final Map<String, String> params) {
        // params is read again inside the callbacks, so changing its page_start entry before the
        // response arrives changes which branch is taken.
        searchService.searchPosts(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<ForumDataObject<List<SearchPostBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ForumDataObject<List<SearchPostBean>> result) {
                        // String.valueOf(1) is "1"; comparing from the literal side means a null
                        // state does not throw and goes to onError with the server message.
                        if (String.valueOf(1).equals(result.getState())) {
                            // Example: page_start "0" with two results calls onListLoaded(true,
                            // ...) with two profiles, while page_start "20" with an empty list
                            // calls loadMoreEnd instead.
                            if ("0".equals(params.get("page_start"))) {
                                if (result.getData() != null && result.getData().size() > 0) {
                                    view.onListLoaded(true, convertSearchPosts(result.getData()));
                                } else {
                                    view.showEmptyView();
                                }
                            } else {
                                if (result.getData() != null && result.getData().size() > 0) {
                                    view.onListLoaded(false, convertSearchPosts(result.getData()));
                                } else {
                                    view.loadMoreEnd();
                                }
                            }
                        } else {
                            // Calling onError directly gives a server-side failure the same
                            // first-page versus later-page handling as a transport error.
                            onError(new Throwable(result.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On the first page the error text is shown; on later pages only
                        // onLoadComplete is called and the message is not shown.
                        if ("0".equals(params.get("page_start"))) {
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
     * 获取发布记录
     */
    public void loadPublishes(final Map<String, String> params) {
        // Same flow as searchPosts, but results go to onListAppended rather than onListLoaded.
        publishService.fetchUserReleases(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<ForumDataObject<List<PublishBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ForumDataObject<List<PublishBean>> result) {
                        if (String.valueOf(1).equals(result.getState())) {
                            if ("0".equals(params.get("page_start"))) {
                                if (result.getData() != null && result.getData().size() > 0) {
                                    view.onListAppended(true, convertPublishes(result.getData()));
                                } else {
                                    view.showEmptyView();
                                }
                            } else {
                                if (result.getData() != null && result.getData().size() > 0) {
                                    view.onListAppended(false, convertPublishes(result.getData()));
                                } else {
                                    view.loadMoreEnd();
                                }
                            }
                        } else {
                            // A failed state here carries the server message, and onError below
                            // shows it on the first page.
                            onError(new Throwable(result.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same page rule as the search error handler: the message is shown only
                        // when page_start is "0".
                        if ("0".equals(params.get("page_start"))) {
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
     * Copies each search result field by field into a new UserProfile: id as text into nickName,
     * post name into avatarUrl, forum name into signature, create time into birthday and author
     * nick into location. The output keeps the input order with one entry per bean.
     */
    private List<UserProfile> convertSearchPosts(List<SearchPostBean> searchPostBeans) {
        List<UserProfile> postDetails = new ArrayList<>();
        for (SearchPostBean searchPostBean : searchPostBeans) {
            UserProfile postDetail = new UserProfile();
            postDetail.setNickName(String.valueOf(searchPostBean.getId()));
            postDetail.setAvatarUrl(searchPostBean.getPost_name());
            postDetail.setSignature(searchPostBean.getB_forum_name());
            postDetail.setBirthday(searchPostBean.getCreate_time());
            postDetail.setLocation(searchPostBean.getUser_nick());
            postDetails.add(postDetail);
        }
        return postDetails;
    }

    /**
     * Like convertSearchPosts but for publish records: target id, title, forum name and create
     * time go into nickName, avatarUrl, signature and birthday, and location is left unset.
     */
    private List<UserProfile> convertPublishes(List<PublishBean> publishBeans) {
        List<UserProfile> postDetails = new ArrayList<>();
        for (PublishBean publishBean : publishBeans) {
            UserProfile postDetail = new UserProfile();
            postDetail.setNickName(publishBean.getTarget_id());
            postDetail.setAvatarUrl(publishBean.getTitle());
            postDetail.setSignature(publishBean.getForum_name());
            postDetail.setBirthday(publishBean.getCreate_time());
            postDetails.add(postDetail);
        }
        return postDetails;
    }
}
