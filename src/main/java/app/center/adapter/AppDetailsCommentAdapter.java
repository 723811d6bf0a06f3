package app.center.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentCountInfo;
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo;
import com.torvenix.pellanix.basecommons.view.MySpannableTextView;
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Date;
import java.util.List;
import java.util.Map;

import app.appdetails.comment.AppDetailsCommentVM;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import app.ui.util.DateUtils;
import app.ui.util.RequestParams;
import app.util.ImageLoaderUtils;

/**
 * The comments of a game on its detail page, a row each: the writer, the score, the text, the time,
 * the likes and replies. The praise icon likes the comment, or takes the like back when the user
 * has liked it, through the tab's view model; the row shows the new state at once. h5GameFlag
 * marks the comments of a web game.
 */
public final class AppDetailsCommentAdapter extends BaseQuickAdapter<CommentListInfo, BaseViewHolder> implements LoadMoreModule {
    public final boolean h5GameFlag;
    @NotNull
    public final AppDetailsCommentVM viewModel;

    public AppDetailsCommentAdapter(@Nullable List<CommentListInfo> list, boolean h5GameFlag, @NotNull AppDetailsCommentVM viewModel) {
        super(R.layout.comment_item, list);
        this.h5GameFlag = h5GameFlag;
        this.viewModel = viewModel;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull CommentListInfo item) {
        if (item.getUserInfo() != null) {
            if (!TextUtils.isEmpty(item.getUserInfo().getHeadUrl())) {
                ImageLoaderUtils.loadUrlWithRadius(getContext(), item.getUserInfo().getHeadUrl(), (ImageView) holder.getViewOrNull(R.id.comment_item_userImg), R.drawable.weidenglu_touxiang);
            }
            holder.setText(R.id.comment_item_userName, item.getUserInfo().getUserName());
        }
        holder.setGone(R.id.comment_biu, item.getWhetherBiu() != 1);
        RatingBar2 ratingBar = (RatingBar2) holder.getViewOrNull(R.id.comment_item_ratingbar);
        if (ratingBar != null) {
            ratingBar.setStar(item.getScore());
        }
        // tag 1 is a divine comment, 2 an essence one
        holder.setGone(R.id.comment_item_shen, item.getTag() != 1);
        holder.setGone(R.id.comment_item_essence, item.getTag() != 2);
        holder.setGone(R.id.rtv_reward_number, true);
        if (!TextUtils.isEmpty(item.getContent())) {
            holder.setGone(R.id.comment_item_content, false);
            MySpannableTextView contentText = (MySpannableTextView) holder.getViewOrNull(R.id.comment_item_content);
            if (contentText != null) {
                contentText.setText(item.getContent());
                contentText.setMaxLine(10);
            }
        } else {
            holder.setGone(R.id.comment_item_content, true);
        }
        holder.setGone(R.id.comment_item_imgs, true);
        Date date = new Date();
        date.setTime(item.getCreateTime());
        holder.setText(R.id.comment_item_time, DateUtils.formatDate(date));
        showCounts(holder, item);
        holder.setGone(R.id.relative_comments, true);
        // the report entry is hidden on the current user's own comment
        SystemUserCache user = UserInfoCache.getCurrentUser();
        holder.setGone(R.id.comment_item_report, user != null && (int) user.id == item.getUserId());
        holder.setImageResource(R.id.comment_item_star_img, item.getPraise() > 0 ? R.drawable.ic_thumb_checked : R.drawable.ic_thumb_uncheck);
        holder.getView(R.id.comment_item_star_img_iv).setOnClickListener(v -> onPraiseClick(holder, item));
    }

    /** The like and reply counts, and the link to all replies when there are more than five. */
    private void showCounts(BaseViewHolder holder, CommentListInfo item) {
        CommentCountInfo count = item.getCommentCount();
        int praiseCount = count != null ? count.getPraiseCount() : 0;
        int replyCount = count != null ? count.getReplyCount() : 0;
        holder.setText(R.id.comment_item_star, String.valueOf(praiseCount));
        holder.setText(R.id.comment_item_reply, String.valueOf(replyCount));
        holder.setText(R.id.tv_view_all_comments, "查看全部" + replyCount + "条评论>");
        holder.setGone(R.id.tv_view_all_comments, replyCount <= 5);
    }

    /**
     * Likes the comment, or cancels the user's like; the request carries the public params and
     * "id", the comment's id.
     */
    private void onPraiseClick(BaseViewHolder holder, CommentListInfo item) {
        if (UserInfoCache.needLogin()) {
            return;
        }
        Map<String, Object> params = RequestParams.commonParams(getContext());
        params.put("id", item.getId());
        boolean praised = item.getPraise() > 0;
        if (praised) {
            viewModel.praiseCancel(params);
        } else {
            viewModel.appPraise(params);
        }
        item.setPraise(praised ? 0 : 1);
        CommentCountInfo count = item.getCommentCount();
        if (count != null) {
            count.setPraiseCount(count.getPraiseCount() + (praised ? -1 : 1));
        }
        holder.setImageResource(R.id.comment_item_star_img, praised ? R.drawable.ic_thumb_uncheck : R.drawable.ic_thumb_checked);
        showCounts(holder, item);
    }
}
