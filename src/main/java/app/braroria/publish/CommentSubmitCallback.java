/*
 * Handles a comment post's result on GVCommentActivity, reaching its adapters, input field and
 * layouts through public fields and static helpers.
 */
package app.braroria.publish;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.mvp.view.activity.GVCommentActivity;

import app.callback.Callback;
import app.util.ToastHelper;

/**
 * 评论提交结果回调：成功时清空列表数据与输入框并收起软键盘，成功或失败都通知页面提交结束。
 */
public class CommentSubmitCallback implements Callback<GVDataObject> {
    public final GVCommentActivity activity;

    public CommentSubmitCallback(GVCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GVDataObject gvDataObject) {
        ToastHelper.showToast(activity, gvDataObject.getMsg());
        // Both lists are emptied and notified, so neither keeps rows from before the post.
        activity.commentAdapter.getData().clear();
        activity.replyAdapter.getData().clear();
        activity.commentAdapter.notifyDataSetChanged();
        activity.replyAdapter.notifyDataSetChanged();
        activity.commentInput.setText("");
        activity.hasSubmitted = true;

        // The reply and emoji panels are hidden only when the reply panel is currently shown.
        if (GVCommentActivity.getReplyLayout(activity).isShown()) {
            GVCommentActivity.getReplyLayout(activity).setVisibility(View.GONE);
            GVCommentActivity.getEmojiLayout(activity).setVisibility(View.GONE);
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The keyboard is hidden using the activity window's token, taken from its decor view.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }

        GVCommentActivity.resetInputState(activity);
        activity.onSubmitFinished();
    }

    @Override
    public void onError(String msg) {
        // The error message is not shown; only the submit state is ended.
        activity.onSubmitFinished();
    }
}
