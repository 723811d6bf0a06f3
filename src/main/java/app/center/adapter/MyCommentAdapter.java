/*
 * Binds comment rows, one per CommentListInfo, with load-more support. Each bind fills the
 * target's name and icon, the creation time, the counts, the star rating and the text. It then
 * chooses the reward badge and the essence or shen markers from the comment's tag and reward
 * amount. Attached images go into a nine-grid, and the praise state shows on a non-clickable thumb
 * button. Whether the show-all control appears is decided after the bind, through a posted call to
 * updateShowAllVisibility.
 */
package app.center.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentFileListInfo;
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar2;
import com.torvenix.pellanix.basecommons.weight.shinebutton.ShineButton;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.forum.widget.RotateTextView;
import com.torvenix.pellanix.forum.widget.assninegridview.CommentAssNineGridView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.ui.util.DateUtils;
import app.ui.ninegrid.NineGridImageInfo;
import app.ui.ninegrid.NineGridAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Views are fetched with getViewOrNull and null-checked, so a layout that lacks one of them still
 * binds the rest.
 */
public final class MyCommentAdapter extends BaseQuickAdapter<CommentListInfo, BaseViewHolder> implements LoadMoreModule {
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull CommentListInfo commentListInfo) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(commentListInfo, "item");
        baseViewHolder.setText(R.id.my_comment_item_gameName, commentListInfo.getTargetName());
        BmRoundCardImageView bmRoundCardImageView = (BmRoundCardImageView) baseViewHolder.getViewOrNull(R.id.my_comment_item_gameIcon);
        // Target type 2 shows a fixed collection drawable. Any other type loads the target's icon
        // center-cropped and overlays its corner marks.
        if (commentListInfo.getTargetType() == 2) {
            if (bmRoundCardImageView != null) {
                bmRoundCardImageView.setIconImage(R.drawable.thematic_collection);
            }
        } else {
            if (bmRoundCardImageView != null) {
                bmRoundCardImageView.setIconCenterCrop(commentListInfo.getTargetIcon());
            }
            if (bmRoundCardImageView != null) {
                bmRoundCardImageView.setTagImage(commentListInfo.getAppCornerMarks());
            }
        }
        Date date = new Date();
        // createTime is taken as epoch milliseconds by Date.setTime before formatting.
        date.setTime(commentListInfo.getCreateTime());
        baseViewHolder.setText(R.id.my_comment_item_time, DateUtils.formatDate(date));
        // When getCommentCount() is empty, the praise and reply counts are cleared on this bind.
        if (!ObjectUtils.Companion.isEmpty(commentListInfo.getCommentCount())) {
            baseViewHolder.setText(R.id.my_comment_item_star, String.valueOf(commentListInfo.getCommentCount().getPraiseCount()));
            baseViewHolder.setText(R.id.my_comment_item_reply, String.valueOf(commentListInfo.getCommentCount().getReplyCount()));
        } else {
            baseViewHolder.setText(R.id.my_comment_item_star, "");
            baseViewHolder.setText(R.id.my_comment_item_reply, "");
        }
        RatingBar2 ratingBar = (RatingBar2) baseViewHolder.getViewOrNull(R.id.my_comment_item_ratingbar);
        if (ratingBar != null) {
            ratingBar.setStar(commentListInfo.getScore());
        }
        final TextView textView = (TextView) baseViewHolder.getViewOrNull(R.id.my_comment_item_content);
        // Empty content both hides the text view and blanks it, so a recycled row never keeps the
        // previous comment's text.
        if (!TextUtils.isEmpty(commentListInfo.getContent())) {
            baseViewHolder.setGone(R.id.my_comment_item_content, false);
            baseViewHolder.setText(R.id.my_comment_item_content, commentListInfo.getContent());
        } else {
            baseViewHolder.setGone(R.id.my_comment_item_content, true);
            baseViewHolder.setText(R.id.my_comment_item_content, "");
        }
        if (textView != null) {
            // Posting queues the check behind this bind, so getLineCount is read after the new
            // text has had a layout pass rather than during the bind.
            textView.post(new Runnable() {
                @Override
                public final void run() {
                    MyCommentAdapter.updateShowAllVisibility(textView, baseViewHolder);
                }
            });
        }
        RotateTextView rotateTextView = (RotateTextView) baseViewHolder.getViewOrNull(R.id.rtv_reward_number);
        // The tag chooses which badges appear, and only a reward above zero fills the rotated
        // badge with an amount. Tags 1 and 3 append a literal suffix to the amount; tag 2 appends
        // a string resource.
        int tag = commentListInfo.getTag();
        // Tag 1 with a reward hides the shen marker and shows the amount badge in red. Without a
        // reward the shen marker shows and the badge is gone.
        if (tag == 1) {
            if (!ObjectUtils.Companion.isEmpty(commentListInfo.getCommentReward()) && commentListInfo.getCommentReward().getAmount() > 0) {
                baseViewHolder.setGone(R.id.my_comment_item_shen, true);
                baseViewHolder.setText(R.id.rtv_reward_number, commentListInfo.getCommentReward().getAmount() + "八门豆");
                if (rotateTextView != null) {
                    rotateTextView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shen_bmb));
                }
                if (rotateTextView != null) {
                    rotateTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF0000));
                }
                baseViewHolder.setVisible(R.id.rtv_reward_number, true);
            } else {
                baseViewHolder.setVisible(R.id.my_comment_item_shen, true);
                baseViewHolder.setGone(R.id.rtv_reward_number, true);
            }
            baseViewHolder.setGone(R.id.my_comment_item_essence, true);
        } else if (tag == 2) {
            // Tag 2 with a reward shows the amount badge in orange in place of the essence marker.
            // Without a reward the essence marker shows.
            if (!ObjectUtils.Companion.isEmpty(commentListInfo.getCommentReward()) && commentListInfo.getCommentReward().getAmount() > 0) {
                baseViewHolder.setText(R.id.rtv_reward_number, commentListInfo.getCommentReward().getAmount() + getContext().getString(R.string.bamen_bean));
                if (rotateTextView != null) {
                    rotateTextView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.new_essence_review_bmb));
                }
                if (rotateTextView != null) {
                    rotateTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF9800));
                }
                baseViewHolder.setVisible(R.id.rtv_reward_number, true);
                baseViewHolder.setGone(R.id.my_comment_item_essence, true);
            } else {
                baseViewHolder.setGone(R.id.rtv_reward_number, true);
                baseViewHolder.setVisible(R.id.my_comment_item_essence, true);
            }
            baseViewHolder.setGone(R.id.my_comment_item_shen, true);
        } else if (tag != 3) {
            // Any tag other than 1, 2 or 3 hides all three markers.
            baseViewHolder.setGone(R.id.my_comment_item_shen, true);
            baseViewHolder.setGone(R.id.rtv_reward_number, true);
            baseViewHolder.setGone(R.id.my_comment_item_essence, true);
        } else {
            // Tag 3 always keeps the badge visible. With a reward it shows the amount in blue on
            // the selected_replies drawable; otherwise it shows empty text on the
            // selected_critical_essays drawable.
            if (!ObjectUtils.Companion.isEmpty(commentListInfo.getCommentReward()) && commentListInfo.getCommentReward().getAmount() > 0) {
                if (rotateTextView != null) {
                    rotateTextView.setText(commentListInfo.getCommentReward().getAmount() + "八门豆");
                }
                if (rotateTextView != null) {
                    rotateTextView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selected_replies));
                }
                if (rotateTextView != null) {
                    rotateTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_00B4FF));
                }
            } else {
                if (rotateTextView != null) {
                    rotateTextView.setText("");
                }
                if (rotateTextView != null) {
                    rotateTextView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selected_critical_essays));
                }
            }
            baseViewHolder.setGone(R.id.my_comment_item_shen, true);
            baseViewHolder.setVisible(R.id.rtv_reward_number, true);
            baseViewHolder.setGone(R.id.my_comment_item_essence, true);
        }
        ShineButton shineButton = (ShineButton) baseViewHolder.getViewOrNull(R.id.my_comment_item_star_img);
        List<CommentFileListInfo> commentFileList = commentListInfo.getCommentFileList();
        // A null or empty file list hides the image grid.
        if (commentFileList == null || commentFileList.isEmpty()) {
            baseViewHolder.setGone(R.id.my_comment_item_imgs, true);
        } else {
            baseViewHolder.setGone(R.id.my_comment_item_imgs, false);
            ArrayList arrayList = new ArrayList();
            int size = commentFileList.size();
            for (int i = 0; i < size; i++) {
                NineGridImageInfo nineGridImageInfo = new NineGridImageInfo();
                nineGridImageInfo.setImageUrl(commentFileList.get(i).getUrl());
                // Every image gets a fixed 100 by 100 size, and a new NineGridAdapter is built on
                // each bind.
                nineGridImageInfo.setImageWidth(100);
                nineGridImageInfo.setImageHeight(100);
                arrayList.add(nineGridImageInfo);
            }
            CommentAssNineGridView commentAssNineGridView = (CommentAssNineGridView) baseViewHolder.getViewOrNull(R.id.my_comment_item_imgs);
            if (commentAssNineGridView != null) {
                commentAssNineGridView.setAdapter(new NineGridAdapter(getContext(), arrayList));
            }
        }
        // The thumb here only displays praise state, so it is made non-clickable.
        if (shineButton != null) {
            shineButton.setClickable(false);
        }
        // A praise value above zero shows the checked thumb; zero or less shows the unchecked one.
        if (commentListInfo.getPraise() > 0) {
            if (shineButton != null) {
                shineButton.setImageResource(R.drawable.ic_thumb_checked);
            }
        } else if (shineButton != null) {
            shineButton.setImageResource(R.drawable.ic_thumb_uncheck);
        }
    }

    /**
     * Shows the show-all control only for content of three or more lines: 2 lines hides it, 3
     * shows it. textView is not null-checked because the caller posts this only for a non-null
     * view.
     */
    public static final void updateShowAllVisibility(TextView textView, BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
        if (textView.getLineCount() < 3) {
            baseViewHolder.setGone(R.id.my_comment_item_showall, true);
        } else {
            baseViewHolder.setGone(R.id.my_comment_item_showall, false);
        }
    }

    public MyCommentAdapter(@Nullable List<CommentListInfo> list) {
        super(R.layout.item_mycomment, list);
    }

    /**
     * Delegates to the interface's default load-more module.
     */
    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> quickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(quickAdapter);
    }
}
