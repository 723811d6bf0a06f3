/*
 * Requests one page of replies through ForumApiCalls.getCommentList and reports the outcome to a
 * ConfigListener view, showing a loading indicator first and hiding it once the response arrives.
 * detachView clears the view reference, and both callbacks check it again, so a response that
 * lands after detaching changes nothing. A page counts as loaded only when its cursor is "1" and
 * its replies list is non-null.
 */
package app.forum.post.publish;

import android.content.Context;

import app.forum.listener.ConfigListener;

import forum.model.ReplyPage;

import app.ui.callback.ApiCallback;
import app.ui.mvp.BasePresenter;

import app.forum.api.ForumApiCalls;

public class CommentListPresenter implements BasePresenter {
    private ConfigListener view;
    private Context context;

    public CommentListPresenter(Context context, ConfigListener view){
        this.context = context;
        this.view = view;
    }
    @Override
    public void start() {

    }

    public void detachView(){
        this.view = null;
    }

    /**
     * start is final because the callbacks read it to pick the error text: with start 0, an empty
     * or failed result reads as "评论数目为空"; with any other start it reads as "没有更多啦", the end of
     * paging.
     */
    public void loadComments(final int start, int length){
        if(view != null) {
            view.showLoading("");
            ForumApiCalls.getCommentList(context, start, length, new ApiCallback<ReplyPage>() {
                @Override
                public void onSuccess(ReplyPage replyPage) {
                    if (view != null) {
                        if (replyPage  != null && replyPage .cursor.equals("1") && replyPage .replies != null) {
                            view.onConfigLoaded(replyPage );
                            view.hideLoading();
                        } else {
                            if (start == 0) {
                                view.onConfigError("评论数目为空");
                            } else {
                                view.onConfigError("没有更多啦");
                            }
                            view.hideLoading();
                        }
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    if(view != null) {
                        if(start == 0) {
                            view.onConfigError("评论数目为空");
                        }else{
                            view.onConfigError("没有更多啦");
                        }
                        view.hideLoading();
                    }
                }
            });
        }
    }
}
