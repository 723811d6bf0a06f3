/*
 * Binds comment entries to `comment_item` rows in a thematic comment list that supports load-more.
 * Each bind fills in the author's avatar, name and VIP badge, the rating, a tag or reward badge,
 * and the content, which is trimmed with a tap-through to the detail screen. It also fills the
 * image grid, praise state, time, counts and inline replies. Because rows are recycled, every
 * branch sets both the shown and the hidden state of its views. A praise tap goes through
 * `onPraiseClick`, which updates the item and row in place and then sends the request through
 * `thematicCommentVM`. The delayed checked-icon runnable is stored in the praise view's tag so
 * that a later bind can cancel it.
 */
package app.center.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentFileListInfo;
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo;
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentRewardInfo;
import com.torvenix.pellanix.appcenter.data.bean.comment.ReplyListInfo;
import com.torvenix.pellanix.basecommons.view.MySpannableTextView;
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar2;
import com.torvenix.pellanix.basecommons.weight.shinebutton.ShineButton;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.forum.widget.RotateTextView;
import com.torvenix.pellanix.forum.widget.assninegridview.AssNineGridView;
import com.torvenix.pellanix.forum.widget.assninegridview.CommentAssNineGridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.jakewharton.rxbinding2.view.RxView;
import app.util.ArouterUtils;
import app.util.ImageLoaderUtils;
import app.util.DensityUtils;
import app.ui.util.RequestParams;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import app.ui.util.DateUtils;
import app.ui.widget.ReplyItemView;
import app.thematic.comment.ThematicCommentVM;
import app.ui.ninegrid.NineGridImageInfo;
import app.ui.ninegrid.NineGridAdapter;
import androidx.core.content.ContextCompat;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class CommentListAdapter extends BaseQuickAdapter<CommentListInfo, BaseViewHolder> implements LoadMoreModule {
    /**
     * Used only by `onPraiseClick` to send the praise request for a comment.
     */
    @NotNull
    public final ThematicCommentVM thematicCommentVM;
    /**
     * Passed unchanged to the comment detail screen under the key "title".
     */
    @NotNull
    public final String title;

    public CommentListAdapter(@Nullable List<CommentListInfo> list, @NotNull ThematicCommentVM thematicCommentVM, @NotNull String title) {
        super(R.layout.comment_item, list);
        this.thematicCommentVM = thematicCommentVM;
        this.title = title;
    }

    /**
     * Maps VIP level n to entry n-1 of the badge table, e.g. level 3 gives `vip_label_level3`; a
     * level of 0 or below returns null, so the name shows no badge.
     */
    private final Drawable getVipLevelDrawable(int vipLevel) {
        if (vipLevel > 0) {
            Drawable drawable = null;
            int[] vipLevelRes = {
                    R.drawable.vip_label_level1,
                    R.drawable.vip_label_level2,
                    R.drawable.vip_label_level3,
                    R.drawable.vip_label_level4,
                    R.drawable.vip_label_level5,
                    R.drawable.vip_label_level6,
                    R.drawable.vip_label_level7,
                    R.drawable.vip_label_level8,
                    R.drawable.vip_label_level9
            };
            drawable = ContextCompat.getDrawable(getContext(), vipLevelRes[vipLevel - 1]);
            return drawable;
        }
        return null;
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param holder A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    @SuppressLint("CheckResult")
    public void convert(@NotNull BaseViewHolder holder, @NotNull CommentListInfo item) {
        Drawable vipDrawable = null;
        // With user info present, a non-empty head URL loads with rounded corners and the
        // `weidenglu_touxiang` fallback; otherwise `loadUrl` is called with the fixed argument
        // "0".
        if (!ObjectUtils.Companion.isEmpty(item.getUserInfo())) {
            if (!TextUtils.isEmpty(item.getUserInfo() != null ? item.getUserInfo().getHeadUrl() : null)) {
                ImageLoaderUtils.loadUrlWithRadius(getContext(), item.getUserInfo() != null ? item.getUserInfo().getHeadUrl() : null, (ImageView) holder.getViewOrNull(R.id.comment_item_userImg), R.drawable.weidenglu_touxiang);
            } else {
                ImageLoaderUtils.loadUrl(getContext(), "0", (ImageView) holder.getViewOrNull(R.id.comment_item_userImg));
            }
            TextView userNameTv = (TextView) holder.getView(R.id.comment_item_userName);
            userNameTv.setText(item.getUserInfo() != null ? item.getUserInfo().getUserName() : null);
            vipDrawable = item.getUserInfo() != null ? this.getVipLevelDrawable(item.getUserInfo().getVipLevel()) : null;
            if (vipDrawable != null) {
                // `setCompoundDrawables`, unlike its intrinsic-bounds variant, draws nothing
                // unless bounds are set, so the badge is sized to its minimum width and height
                // first.
                vipDrawable.setBounds(0, 0, vipDrawable.getMinimumWidth(), vipDrawable.getMinimumHeight());
                userNameTv.setGravity(Gravity.CENTER_VERTICAL);
                userNameTv.setCompoundDrawablePadding(DensityUtils.dpToPx(getContext(), 4f));
                userNameTv.setCompoundDrawables(null, null, vipDrawable, null);
            } else {
                // Clearing the drawables stops a recycled row from keeping the previous author's
                // badge.
                userNameTv.setCompoundDrawables(null, null, null, null);
            }
        } else {
            ImageLoaderUtils.loadUrl(getContext(), "0", (ImageView) holder.getViewOrNull(R.id.comment_item_userImg));
            TextView userNameTv = (TextView) holder.getView(R.id.comment_item_userName);
            userNameTv.setText("");
            userNameTv.setCompoundDrawables(null, null, null, null);
        }
        // The biu marker is visible only when `whetherBiu` is exactly 1.
        holder.setGone(R.id.comment_biu, item.getWhetherBiu() != 1);

        RatingBar2 ratingBar = (RatingBar2) holder.getViewOrNull(R.id.comment_item_ratingbar);
        if (ratingBar != null) {
            ratingBar.setStar(item.getScore());
        }
        RotateTextView rewardNumberTv = (RotateTextView) holder.getViewOrNull(R.id.rtv_reward_number);
        // Tag 1 shows the `shen` mark or a red reward badge on `shen_bmb`. Tag 2 shows the essence
        // mark or an orange reward badge on `new_essence_review_bmb`. Any other tag hides all
        // three views.
        int comment_tag = item.getTag();
        if (comment_tag != 1) {
            if (comment_tag != 2) {
                holder.setGone(R.id.comment_item_essence, true);
                holder.setGone(R.id.comment_item_shen, true);
                holder.setGone(R.id.rtv_reward_number, true);
            } else {
                if (!ObjectUtils.Companion.isEmpty(item.getCommentReward())) {
                    CommentRewardInfo commentRewardInfo = item.getCommentReward();
                    if ((commentRewardInfo != null ? commentRewardInfo.getAmount() : 0) > 0) {
                        // The reward text is the amount followed by a fixed suffix, e.g. an amount
                        // of 50 gives "50八门豆"; it is shown only for amounts above 0.
                        holder.setText(R.id.rtv_reward_number, (item.getCommentReward() != null ? Integer.valueOf(item.getCommentReward().getAmount()) : null) + "八门豆");
                        if (rewardNumberTv != null) {
                            rewardNumberTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.new_essence_review_bmb));
                        }
                        if (rewardNumberTv != null) {
                            rewardNumberTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF9800));
                        }
                        holder.setVisible(R.id.rtv_reward_number, true);
                        holder.setGone(R.id.comment_item_essence, true);
                    } else {
                        holder.setGone(R.id.rtv_reward_number, true);
                        holder.setVisible(R.id.comment_item_essence, true);
                    }
                } else {
                    holder.setGone(R.id.rtv_reward_number, true);
                    holder.setVisible(R.id.comment_item_essence, true);
                }
                holder.setGone(R.id.comment_item_shen, true);
            }

        } else {
            // For tag 1, a reward with a positive amount replaces the `shen` mark; a zero amount
            // or a missing reward shows the mark and hides the reward badge.
            if (!ObjectUtils.Companion.isEmpty(item.getCommentReward())) {
                CommentRewardInfo commentRewardInfo = item.getCommentReward();
                if ((commentRewardInfo != null ? commentRewardInfo.getAmount() : 0) > 0) {
                    holder.setGone(R.id.comment_item_shen, true);
                    holder.setText(R.id.rtv_reward_number, (item.getCommentReward() != null ? Integer.valueOf(item.getCommentReward().getAmount()) : null) + "八门豆");
                    if (rewardNumberTv != null) {
                        rewardNumberTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shen_bmb));
                    }
                    if (rewardNumberTv != null) {
                        rewardNumberTv.setTextColor(ContextCompat.getColor(getContext(), R.color.dl_red));
                    }
                    holder.setVisible(R.id.rtv_reward_number, true);
                } else {
                    holder.setVisible(R.id.comment_item_shen, true);
                    holder.setGone(R.id.rtv_reward_number, true);
                }
            } else {
                holder.setVisible(R.id.comment_item_shen, true);
                holder.setGone(R.id.rtv_reward_number, true);
            }
            holder.setGone(R.id.comment_item_essence, true);
        }

        //Text内容
        if (!TextUtils.isEmpty(item.getContent())) {
            holder.setGone(R.id.comment_item_content, false);
            MySpannableTextView contentText = (MySpannableTextView) holder.getViewOrNull(R.id.comment_item_content);
            if (contentText != null) {
                contentText.setText(item.getContent());
            }
            if (contentText != null) {
                contentText.setMaxLine(10);
            }
            if (contentText != null) {
                contentText.post(() -> showFullContent(contentText, this, item, holder));
            }

        } else {
            holder.setGone(R.id.comment_item_content, true);
        }
        //图集内容
        List<CommentFileListInfo> commentFileList = item.getCommentFileList();
        // Each attached file becomes one grid cell with a fixed 100 by 100 size. A new
        // `NineGridAdapter` is built on every bind, so a recycled row never shows the previous
        // comment's images.
        if (commentFileList != null && !commentFileList.isEmpty()) {
            holder.setGone(R.id.comment_item_imgs, false);
            List<NineGridImageInfo> data = new ArrayList<>();

            int fileLength = commentFileList.size();
            for (int i = 0; i < fileLength; i++) {
                NineGridImageInfo imageInfo = new NineGridImageInfo();
                imageInfo.setImageUrl(commentFileList.get(i).getUrl());
                imageInfo.setImageWidth(100);
                imageInfo.setImageHeight(100);
                data.add(imageInfo);
            }

            AssNineGridView imGridView = (CommentAssNineGridView) holder.getViewOrNull(R.id.comment_item_imgs);
            if (imGridView != null) {
                imGridView.setAdapter(new NineGridAdapter(getContext(), data));
            }

        } else {
            holder.setGone(R.id.comment_item_imgs, true);
        }

        //星星
        ShineButton praiseIv = (ShineButton) holder.getViewOrNull(R.id.comment_item_star_img);
        ImageView praiseIvIv = (ImageView) holder.getViewOrNull(R.id.comment_item_star_img_iv);
        if (praiseIv != null) {
            // The adapter's context is cast to Activity here, so this adapter must be created with
            // an Activity context.
            praiseIv.init((Activity) getContext());
        }
        if (praiseIv != null) {
            // The shine button itself takes no clicks; taps go to the overlay image `praiseIvIv`
            // handled further down.
            praiseIv.setClickable(false);
        }

        // Cancels the checked-icon runnable left by an earlier bind of this recycled view. Without
        // this, a row now showing an unpraised comment could switch to the checked icon 200 ms
        // later.
        if (praiseIv != null) {
            Object pendingPraise = praiseIv.getTag(R.id.comment_item_star_img);
            if (pendingPraise instanceof Runnable) {
                praiseIv.removeCallbacks((Runnable) pendingPraise);
            }
        }
        // An already-praised comment gets the checked icon after 200 ms, and the overlay is
        // disabled so it cannot be praised again.
        if (item.getPraise() > 0) {
            if (praiseIv != null) {
                Runnable showChecked = () -> clearPraiseIcon(praiseIv);
                praiseIv.setTag(R.id.comment_item_star_img, showChecked);
                praiseIv.postDelayed(showChecked, 200);
            }
            if (praiseIvIv != null) {
                praiseIvIv.setClickable(false);
            }
            if (praiseIvIv != null) {
                praiseIvIv.setFocusable(false);
            }
            if (praiseIvIv != null) {
                praiseIvIv.setEnabled(false);
            }
        } else {
            // An unpraised comment gets the unchecked icon right away and a re-enabled overlay,
            // undoing any state left by a recycled praised row.
            if (praiseIv != null) {
                praiseIv.setImageResource(R.drawable.ic_thumb_uncheck);
            }
            if (praiseIvIv != null) {
                praiseIvIv.setClickable(true);
            }
            if (praiseIvIv != null) {
                praiseIvIv.setFocusable(true);
            }
            if (praiseIvIv != null) {
                praiseIvIv.setEnabled(true);
            }
        }

        // `createTime` is treated as epoch milliseconds.
        Date date = new Date();
        date.setTime(item.getCreateTime());
        holder.setText(R.id.comment_item_time, DateUtils.formatDate(date));

        if (!ObjectUtils.Companion.isEmpty(item.getCommentCount())) {
            holder.setText(R.id.comment_item_star, String.valueOf(item.getCommentCount() != null ? Integer.valueOf(item.getCommentCount().getPraiseCount()) : null));
            holder.setText(R.id.comment_item_reply, String.valueOf(item.getCommentCount() != null ? Integer.valueOf(item.getCommentCount().getReplyCount()) : null));
            //回复内容大于5
            if ((item.getCommentCount() != null ? item.getCommentCount().getReplyCount() : 0) > 5) {
                holder.setText(R.id.tv_view_all_comments, "查看全部" + (item.getCommentCount() != null ? Integer.valueOf(item.getCommentCount().getReplyCount()) : null) + "条评论>");
                holder.setGone(R.id.tv_view_all_comments, false);
            } else {
                holder.setGone(R.id.tv_view_all_comments, true);
            }
        } else {
            // Without count data, both counters show "0" and the link stays hidden.
            holder.setText(R.id.comment_item_star, "0");
            holder.setText(R.id.comment_item_reply, "0");
            holder.setGone(R.id.tv_view_all_comments, true);
        }
        //评论内容
        List<ReplyListInfo> replyListInfo = item.getReplyList();
        LinearLayout linearLayout = (LinearLayout) holder.getViewOrNull(R.id.linear_comment_reply);
        //先清空旧的view
        if (linearLayout != null) {
            linearLayout.removeAllViews();
        }

        // Each reply becomes a new `ReplyItemView`. Official replies (`officeReply` == 1) show
        // only their content; the rest are bound with the comment author's id and the reply
        // itself.
        if (replyListInfo != null && !replyListInfo.isEmpty()) {
            holder.setGone(R.id.relative_comments, false);
            int replyListInfoL = replyListInfo.size();
            for (int i = 0; i < replyListInfoL; i++) {
                ReplyItemView replyItemView = new ReplyItemView(getContext());

                if (replyListInfo.get(i).getOfficeReply() == 1) {
                    replyItemView.setCustomerReply(replyListInfo.get(i).getContent());
                } else {
                    replyItemView.bindReply(item.getUserId(), replyListInfo.get(i));
                }
                if (linearLayout != null) {
                    linearLayout.addView(replyItemView);
                }
            }
        } else {
            holder.setGone(R.id.relative_comments, true);
        }

        // the report entry is hidden on the current user's own comment
        SystemUserCache userInfo = UserInfoCache.getCurrentUser();
        // The cached user id is cast to int before it is compared with the comment's user id.
        if (userInfo != null && (int) userInfo.id == item.getUserId()) {
            holder.setGone(R.id.comment_item_report, true);
        } else {
            holder.setGone(R.id.comment_item_report, false);
        }
        if (praiseIvIv != null) {
            // A new click subscription is made on every bind. `throttleFirst` keeps the first tap
            // in any one-second window and drops the rest, so a double tap sends one praise.
            RxView.clicks(praiseIvIv)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> onPraiseClick(praiseIv, praiseIvIv, item, holder, this, o));
        }
    }

    /**
     * Static helper run from the posted runnable. It passes the shown text and a 223 limit to
     * `limitTextViewString`. The callback opens the detail screen using the holder's position at
     * tap time rather than at bind time, so it stays correct after items move.
     */
    public static final void showFullContent(MySpannableTextView contentText, CommentListAdapter adapter, CommentListInfo item, BaseViewHolder holder) {
        final String textViewStr = contentText.getText().toString();
        final int MAX_TEXT_LENGTH = 223;
        contentText.limitTextViewString(textViewStr, MAX_TEXT_LENGTH, contentText, v -> {
            adapter.openCommentDetail(item, holder.getBindingAdapterPosition());
        });
    }

    /**
     * Removing the listener and showing the checked icon is the final praised look, used both when
     * binding a praised comment and after a tap.
     */
    public static final void clearPraiseIcon(ShineButton shineButton) {
        shineButton.setOnClickListener(null);
        shineButton.setImageResource(R.drawable.ic_thumb_checked);
    }

    /**
     * Updates the row before the request is sent. It plays the shine animation, switches to the
     * checked icon after 200 ms, and disables the overlay. It then raises the stored praise count
     * by one (e.g. 7 becomes 8), shows the new count and marks the item praised. Last, it sends
     * the common request params plus the comment id to `specialPraise`.
     */
    public static final void onPraiseClick(ShineButton shineButton, ImageView praiseIV, CommentListInfo item, BaseViewHolder holder, CommentListAdapter adapter, Object o) {
        if (shineButton != null) {
            shineButton.showAnimation();
        }
        if (shineButton != null) {
            shineButton.postDelayed(() -> clearPraiseIcon(shineButton), 200);
        }
        praiseIV.setClickable(false);
        praiseIV.setFocusable(false);
        praiseIV.setEnabled(false);

        // The stored count changes only when count data exists; with none, the item's count is
        // left as is.
        Integer praiseCount = item.getCommentCount() != null ? item.getCommentCount().getPraiseCount() + 1 : null;
        if (praiseCount != null) {
            if (item.getCommentCount() != null) {
                item.getCommentCount().setPraiseCount(praiseCount);
            }
        }
        holder.setText(R.id.comment_item_star, String.valueOf(item.getCommentCount() != null ? Integer.valueOf(item.getCommentCount().getPraiseCount()) : null));
        // Setting praise to 1 makes any later bind of this item take the praised branch, even
        // before the request completes.
        item.setPraise(1);
        Map<String, String> params = RequestParams.getCommonParams(adapter.getContext());
        params.put("id", String.valueOf(item.getId()));
        adapter.thematicCommentVM.specialPraise(params);
    }


    /**
     * Builds the detail screen's arguments from the item and its adapter position. `rewardPoints`
     * is 0 when there is no reward data, and `isThematic` is always true. It then navigates by
     * route path through `ArouterUtils`.
     */
    private final void openCommentDetail(CommentListInfo item, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("commentId", item.getId());
        bundle.putInt("position", position);
        bundle.putInt("isPraise", item.getPraise());
        bundle.putInt("whetherBiu", item.getWhetherBiu());

        int rewardAmount = 0;
        if (!ObjectUtils.Companion.isEmpty(item.getCommentReward())) {
            CommentRewardInfo commentReward = item.getCommentReward();
            if (commentReward != null) {
                rewardAmount = commentReward.getAmount();
            }
        }
        bundle.putInt("rewardPoints", rewardAmount);

        bundle.putBoolean("isThematic", Boolean.TRUE);
        bundle.putString("title", this.title);
        ArouterUtils.navigateWithBundle(bundle, "/appCenter/CommentDetailsActivity");
    }
}
