/*
 * Renders a user's replies in a paged list. Each row shows the reply body with HTML stripped, a
 * title line of the nickname in blue followed by the replied item's title, the formatted time and
 * a belongs line chosen by state. It also shows the praise checkbox with praise and reply counts.
 * For state 1 the belongs line is fixed text; for state 2, buildBelongsText highlights the forum
 * name inside it.
 */
package app.forum.user.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;
import com.torvenix.forum.user.reply.bean.ReplyBean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.ui.util.DateUtils;
import forum.home.util.HtmlUtils;
import forum.user.reply.mvp.ReplyContract;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ReplyAdapter extends BaseQuickAdapter<ReplyBean, BaseViewHolder> implements LoadMoreModule {

    public Context context;
    public ReplyContract.Presenter callback;

    public ReplyAdapter(Context context, int resId, @Nullable List<ReplyBean> listBeans, ReplyContract.Presenter callback) {
        super(resId, listBeans);
        this.context = context;
        this.callback = callback;
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        // Returns a new BaseLoadMoreModule rather than the interface default.
        return new BaseLoadMoreModule(adapter);
    }


    @SuppressLint("CheckResult")
    @Override
    public void convert(BaseViewHolder helper, final ReplyBean bean) {

        // An empty comment hides the view, but its text is still set below, so the stripped HTML
        // always replaces the previous row's content.
        if (TextUtils.isEmpty(bean.getComment_content())){//过滤评论
          helper.getViewOrNull(R.id.tv_forum_user_comment_reply_content).setVisibility(View.GONE);
        } else {
          helper.getViewOrNull(R.id.tv_forum_user_comment_reply_content).setVisibility(View.VISIBLE);
        }
         helper.setText(R.id.tv_forum_user_comment_reply_content, HtmlUtils.fromHtmlStripped(context,bean.getComment_content()));

            String replyContent = "";
        String name = bean.getUser_nick();
        if (TextUtils.isEmpty(name)) {
            replyContent = "";
        } else {
            replyContent = "@" + name;
        }
        // With nickname Ann and title Hi, the visible text is "@Ann Hi" with "@Ann" in blue; with
        // no nickname, the blue tag is empty and the line starts with a space before the title.
        replyContent = "<font color='#0089FF'>" + replyContent + "</font>" + " " + bean.getTitle();

        helper.setText(R.id.tv_forum_user_comment_title, HtmlUtils.fromHtmlStripped(context, replyContent));

       helper.setText(R.id.tv_forum_user_comment_time, DateUtils.formatTime(bean.getCreate_time()));


        // State 1 gets a fixed video label and state 2 a line with the forum name highlighted;
        // other states set no text here.
        if ("1".equals(bean.getState())){
            helper.setText(R.id.tv_forum_user_comment_belongs, "评论了视频");
        }else if ("2".equals(bean.getState())){
            SpannableString span = buildBelongsText( bean.getForum_name());
            helper.setText(R.id.tv_forum_user_comment_belongs, span);
        }

        //赞按钮
        CheckBox cbThubms = helper.getViewOrNull(R.id.cb_forum_user_comment_thumbs_num);
        cbThubms.setText(String.valueOf(bean.getPraise_num()));
        TextView tvComment = helper.getViewOrNull(R.id.tv_forum_user_comment_comment_num);
        tvComment.setText(String.valueOf(bean.getReply_num()));//回复数


        // An is_praise of "1" checks the box and colors the count with main_color; anything else
        // unchecks it and uses color_C4C4C4.
        if ("1".equals(bean.getIs_praise())){
            cbThubms.setChecked(true);
            cbThubms.setTextColor(context.getResources().getColor(R.color.main_color));
        }else {
            cbThubms.setChecked(false);
            cbThubms.setTextColor(context.getResources().getColor(R.color.color_C4C4C4));
        }

    }


    /**
     * The prefix is four characters and the suffix six. For a name of n characters, spans run grey
     * over 0–4, blue from 4 to 4+n, then grey up to 10+n, with a 12dp size span over the whole
     * string. An n of 3 gives a 13-character line.
     */
    private SpannableString buildBelongsText(String forumName){
        SpannableString span = null;

        span = new SpannableString("在版块 "+ forumName+" 回复了帖子");
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#909090")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#0089FF")), 4, 4 + forumName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#909090")), 4 + forumName.length(), 4 + forumName.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(12, true),0,10+forumName.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }
}
