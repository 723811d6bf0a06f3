/*
 * Binds each reply in a comment thread to an item_comment_reply row. The row shows the avatar, the
 * name with a VIP label, the first title badge, the original-poster badge and the floor number. It
 * also shows the reply text, an attached image grid, review and highlight flags, the time and IP
 * line, the praise and reply counts, a reward tag and a report button. convert reads the
 * CommentReplyListInfo fields and shows or hides views on the holder, and loadCommentImages fills
 * the nested image grid. The praise control keeps its state on the item, updates the count locally
 * and then asks CommentDetailsVM to send the praise or cancel request.
 */
package app.center.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentCountInfo;
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentFileListInfo;
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyListInfo;
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentRewardInfo;
import com.torvenix.pellanix.appcenter.data.bean.comment.UserInfo;
import com.torvenix.pellanix.basecommons.bean.RankInfo;
import com.torvenix.pellanix.basecommons.weight.shinebutton.ShineButton;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.forum.widget.RotateTextView;

import app.appdetails.comment.CommentDetailsVM;
import app.util.ImageLoaderUtils;
import app.ui.util.RequestParams;
import app.util.ViewClickUtils;
import app.core.base.config.AppConfig;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.SystemUserCache;
import app.ui.util.DateUtils;
import app.widget.game.decoration.GridLayoutDivider;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public final class CommentReplyAdapter extends BaseQuickAdapter<CommentReplyListInfo, BaseViewHolder> implements LoadMoreModule {
    /**
     * User id of the main comment's author. Rows whose user id matches it show the landlord badge.
     * It stays 0 until setMainCommentUserId is called.
     */
    public int landlordId;
    /**
     * Receives the praise and cancel requests from the click handler; the handler skips the call
     * when this is null.
     */
    public final CommentDetailsVM viewModel;
    /**
     * Decides whether a new praise goes to thematicPraise or commentPraise; cancelling uses
     * cancelPraise in both cases.
     */
    public final boolean isThematic;
    /**
     * One spacing decoration shared by the image grid of every row; loadCommentImages removes it
     * before adding it, so a rebound grid holds it once.
     */
    public final GridLayoutDivider divider;

    /**
     * Rows inflate item_comment_reply; landlordId keeps its default of 0 until
     * setMainCommentUserId is called.
     */
    public CommentReplyAdapter(List<CommentReplyListInfo> data, CommentDetailsVM viewModel, boolean isThematic, GridLayoutDivider divider) {
        super(R.layout.item_comment_reply, data);
        this.viewModel = viewModel;
        this.isThematic = isThematic;
        this.divider = divider;
    }

    // Maps a VIP level (starting at 1) to its label drawable; no label for levels below 1.
    private final Drawable vipGrade(int num) {
        // Level 1 picks the first entry of the table and level 9 picks the last.
        if (num > 0) {
            int[] vipLabels = {R.drawable.vip_label_level1, R.drawable.vip_label_level2, R.drawable.vip_label_level3,
                    R.drawable.vip_label_level4, R.drawable.vip_label_level5, R.drawable.vip_label_level6,
                    R.drawable.vip_label_level7, R.drawable.vip_label_level8, R.drawable.vip_label_level9};
            return ContextCompat.getDrawable(getContext(), vipLabels[num - 1]);
        }
        return null;
    }

    public final CommentDetailsVM getViewModel() {
        return this.viewModel;
    }

    /**
     * Triggers no refresh, so only rows bound after this call compare against the new id.
     */
    public final void setMainCommentUserId(int userId) {
        this.landlordId = userId;
    }

    @Override
    @SuppressLint("CheckResult")
    public void convert(final BaseViewHolder holder, final CommentReplyListInfo item) {
        UserInfo userInfo = item.getUserInfo();
        if (userInfo != null) {
            // A reply with a head URL gets a rounded avatar with the not-logged-in placeholder;
            // otherwise AppConfig.DEFAULT_VALUE, turned into a string, is loaded as the URL.
            if (!TextUtils.isEmpty(userInfo.getHeadUrl())) {
                ImageLoaderUtils.instance.loadUrlRadius(this.getContext(), userInfo.getHeadUrl(),
                        (ImageView) holder.getViewOrNull(R.id.comment_detail_item_userImg),
                        R.drawable.weidenglu_touxiang);
            } else {
                ImageLoaderUtils.loadUrl(this.getContext(), String.valueOf(AppConfig.DEFAULT_VALUE),
                        (ImageView) holder.getViewOrNull(R.id.comment_detail_item_userImg));
            }

            AppCompatTextView userName = (AppCompatTextView) holder.getViewOrNull(R.id.comment_detail_item_userName);
            if (userName != null) {
                userName.setText(userInfo.getUserName());
            }

            // Each branch either sets or clears the compound drawables, so a recycled name view
            // never keeps a label from another reply.
            Drawable vipLabel = this.vipGrade(userInfo.getVipLevel());
            if (vipLabel != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // the minimum size here; without this the label would have empty bounds.
                vipLabel.setBounds(0, 0, vipLabel.getMinimumWidth(), vipLabel.getMinimumHeight());
                if (userName != null) {
                    // Keeps the name text level with the
                    // label.
                    userName.setGravity(Gravity.CENTER_VERTICAL);
                }

                if (userName != null) {
                    userName.setCompoundDrawablePadding(UIUtil.dip2px(this.getContext(), 4.0));
                }

                if (userName != null) {
                    userName.setCompoundDrawables((Drawable) null, (Drawable) null, vipLabel, (Drawable) null);
                }
            } else if (userName != null) {
                userName.setCompoundDrawables((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
            }

            // Only the first title is shown. A null list, an empty list or a null first entry
            // hides the badge.
            List<RankInfo> titles = userInfo.getTitles();
            if (titles != null) {
                RankInfo rankInfo = CollectionsKt.firstOrNull(titles);
                if (rankInfo != null) {
                    ImageLoaderUtils.loadUrlRounded(this.getContext(), rankInfo.getFullImg(),
                            (ImageView) holder.getViewOrNull(R.id.comment_detail_highlighting_icon));
                    if (holder.setVisible(R.id.comment_detail_highlighting_icon, true) == null) {
                        holder.setGone(R.id.comment_detail_highlighting_icon, true);
                    }
                } else {
                    holder.setGone(R.id.comment_detail_highlighting_icon, true);
                }
            } else {
                holder.setGone(R.id.comment_detail_highlighting_icon, true);
            }

            // This badge is matched only when user info is present; a reply from the main
            // comment's author shows it.
            if (this.landlordId == item.getUserId()) {
                holder.setVisible(R.id.comment_detail_landlord, true);
            } else {
                holder.setGone(R.id.comment_detail_landlord, true);
            }
        } else {
            ImageLoaderUtils.loadUrl(this.getContext(), String.valueOf(AppConfig.DEFAULT_VALUE),
                    (ImageView) holder.getViewOrNull(R.id.comment_detail_item_userImg));
            AppCompatTextView userName = (AppCompatTextView) holder.getViewOrNull(R.id.comment_detail_item_userName);
            if (userName != null) {
                userName.setText("");
                userName.setCompoundDrawables((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
            }
            holder.setGone(R.id.comment_detail_highlighting_icon, true);
        }

        // A level of 0 hides the floor label; a level of 3 shows as "3" followed by the suffix.
        if (item.getLevel() == 0) {
            holder.setGone(R.id.comment_detail_level, true);
        } else {
            holder.setText(R.id.comment_detail_level, item.getLevel() + "楼");
            holder.setVisible(R.id.comment_detail_level, true);
        }

        // With a target user name, the text is built as HTML with a reply prefix, the @name in a
        // grey font and then the content. CommonUtils.toSpanned turns that HTML into styled text.
        if (TextUtils.isEmpty(item.getReplayUserName())) {
            holder.setText(R.id.comment_detail_item_content, item.getContent());
        } else {
            holder.setText(R.id.comment_detail_item_content, CommonUtils.INSTANCE.toSpanned("回复&nbsp;&nbsp;<font  color=\"#C4C4C4\">@" + item.getReplayUserName() + "</font>&nbsp;&nbsp;：" + item.getContent()));
        }

        // A null or empty file list collapses the grid; otherwise the grid is shown and refilled
        // for this reply.
        List<CommentFileListInfo> commentFileList = item.getCommentFileList();
        if (commentFileList != null && commentFileList.size() != 0) {
            holder.setVisible(R.id.commemt_detail_item_imgs, true);
            this.loadCommentImages(this.getContext(), commentFileList, (RecyclerView) holder.getViewOrNull(R.id.commemt_detail_item_imgs));
        } else {
            holder.setGone(R.id.commemt_detail_item_imgs, true);
        }

        // Only an audit state of exactly "0" shows the in-review label; null, empty and any other
        // value hide it.
        if (!TextUtils.isEmpty(item.getAuditState()) && "0".equals(item.getAuditState())) {
            holder.setVisible(R.id.comment_detail_in_review, true);
        } else {
            holder.setGone(R.id.comment_detail_in_review, true);
        }

        // A light state of 1 shows the highlighted mark; any other value hides it.
        if (item.getLightState() == 1) {
            holder.setVisible(R.id.comment_detail_item_illuminated, true);
        } else {
            holder.setGone(R.id.comment_detail_item_illuminated, true);
        }

        // createTime is read as epoch milliseconds, the unit Date.setTime expects.
        Date createDate = new Date();
        createDate.setTime(item.getCreateTime());
        holder.setText(R.id.comment_detail_item_time, DateUtils.formatDate(createDate));
        // The ip_address string resource is a format pattern that takes the address as its
        // argument. The line is hidden when the address is null or empty.
        String ipFormat = this.getContext().getString(R.string.ip_address);
        Object[] formatArgs = new Object[]{item.getIpAddr()};
        String ipText = String.format(ipFormat, Arrays.copyOf(formatArgs, formatArgs.length));
        holder.setText(R.id.tv_ip_address, ipText);
        holder.setGone(R.id.tv_ip_address, TextUtils.isEmpty(item.getIpAddr()));
        // When the count object counts as non-empty, it supplies both numbers; otherwise both
        // counters show "0".
        if (!ObjectUtils.Companion.isEmpty(item.getCommentCount())) {
            CommentCountInfo countInfo = item.getCommentCount();
            Integer praiseCount = countInfo != null ? Integer.valueOf(countInfo.getPraiseCount()) : null;
            holder.setText(R.id.comment_detail_item_star, String.valueOf(praiseCount));
            CommentCountInfo replyCountInfo = item.getCommentCount();
            Integer replyCount = replyCountInfo != null ? Integer.valueOf(replyCountInfo.getReplyCount()) : null;
            holder.setText(R.id.comment_item_reply, String.valueOf(replyCount));
        } else {
            holder.setText(R.id.comment_detail_item_star, "0");
            holder.setText(R.id.comment_item_reply, "0");
        }

        // The reward tag appears only on replies whose tag equals AppConfig.TAG_SELECTED. If the
        // reward amount is above AppConfig.DEFAULT_VALUE, the tag shows the amount with a suffix
        // on the selected_replies background in the color_00B4FF text color. Any other selected
        // reply gets an empty tag on the selected_critical_essays background.
        RotateTextView rtvRewardNumber = (RotateTextView) holder.getView(R.id.rtv_reward_number);
        if (item.getTag() == AppConfig.TAG_SELECTED) {
            if (!ObjectUtils.Companion.isEmpty(item.getCommentReward())) {
                CommentRewardInfo rewardInfo = item.getCommentReward();
                int rewardAmount = rewardInfo != null ? rewardInfo.getAmount() : AppConfig.DEFAULT_VALUE;
                if (rewardAmount > AppConfig.DEFAULT_VALUE) {
                    StringBuilder builder = new StringBuilder();
                    CommentRewardInfo reward = item.getCommentReward();
                    rtvRewardNumber.setText(builder.append(reward != null ? Integer.valueOf(reward.getAmount()) : null).append("八门豆").toString());
                    rtvRewardNumber.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.selected_replies));
                    rtvRewardNumber.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_00B4FF));
                } else {
                    rtvRewardNumber.setText("");
                    rtvRewardNumber.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.selected_critical_essays));
                }
            } else {
                rtvRewardNumber.setText("");
                rtvRewardNumber.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.selected_critical_essays));
            }

            holder.setVisible(R.id.rtv_reward_number, true);
        } else {
            holder.setGone(R.id.rtv_reward_number, true);
        }

        // The cast requires the adapter's context to be an Activity. The button itself is made
        // unclickable, so taps are handled by the separate star view further down. The item is
        // stored as a keyed tag so that the delayed task can check the row still shows this reply.
        final ShineButton starImg = (ShineButton) holder.getView(R.id.comment_detail_item_star_img);
        starImg.init((Activity) this.getContext());
        starImg.setClickable(false);
        starImg.setTag(R.id.comment_detail_item_star_img, item);
        // The checked icon is applied after 100 ms. If the holder was rebound to another reply in
        // the meantime, the tag no longer matches and the task returns without changing the icon.
        if (item.getPraise() > 0) {
            starImg.postDelayed(() -> {
                if (starImg.getTag(R.id.comment_detail_item_star_img) != item) {
                    return;
                }
                starImg.setOnClickListener((View.OnClickListener) null);
                starImg.setImageResource(R.drawable.ic_thumb_checked);
            }, 100L);
        } else {
            starImg.setImageResource(R.drawable.ic_thumb_uncheck);
        }

        // The report button is hidden on the current user's own replies and shown when no cached
        // user exists. The cached id is cast to int before the comparison.
        SystemUserCache userCache = SystemUserCache.getSystemUserCache();
        if (userCache != null && (int) userCache.id == item.getUserId()) {
            holder.setGone(R.id.comment_item_report, true);
        } else {
            holder.setGone(R.id.comment_item_report, false);
        }

        View starView = holder.getView(R.id.comment_detail_item_star_img_iv);
        // The handler is registered through ViewClickUtils.clickNoRepeat with a 1000 ms argument.
        // It captures this row's holder, item and star button.
        ViewClickUtils.clickNoRepeat(starView, 1000L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                this.onClick(view);
                return Unit.INSTANCE;
            }

            // Toggles the praise state of the reply and passes the change to the view model.
            public final void onClick(View it) {
                // Unpraise path. The icon, the stored count and the shown count all change before
                // the request is sent, so the row reflects the tap at once.
                if (item.getPraise() > 0) {
                    starImg.setImageResource(R.drawable.ic_thumb_uncheck);
                    CommentCountInfo countInfo = item.getCommentCount();
                    Integer praiseCount = countInfo != null ? Integer.valueOf(countInfo.getPraiseCount() - AppConfig.COUNT_STEP) : null;
                    if (praiseCount != null) {
                        CommentCountInfo currentCount = item.getCommentCount();
                        if (currentCount != null) {
                            // The count is clamped at 0: when subtracting AppConfig.COUNT_STEP
                            // gives 0 or less, 0 is stored.
                            currentCount.setPraiseCount(praiseCount.intValue() > 0 ? praiseCount.intValue() : 0);
                        }
                    }

                    CommentCountInfo shownCount = item.getCommentCount();
                    Integer shownPraise = shownCount != null ? Integer.valueOf(shownCount.getPraiseCount()) : null;
                    holder.setText(R.id.comment_detail_item_star, String.valueOf(shownPraise));
                    // Flipping the flag on the item makes the next tap take the other branch.
                    item.setPraise(0);
                    // The request body is the common parameters plus this reply's id.
                    Map<String, Object> params = RequestParams.commonParams(CommentReplyAdapter.this.getContext());
                    params.put("id", item.getId());
                    CommentDetailsVM detailsVM = CommentReplyAdapter.this.getViewModel();
                    if (detailsVM != null) {
                        detailsVM.cancelPraise(params, false);
                    }
                } else {
                    // Praise path. It plays the shine animation and swaps in the checked icon
                    // after 100 ms, using the same delay as binding.
                    starImg.showAnimation();
                    starImg.postDelayed(() -> {
                        starImg.setOnClickListener((View.OnClickListener) null);
                        starImg.setImageResource(R.drawable.ic_thumb_checked);
                    }, 100L);
                    CommentCountInfo countInfo = item.getCommentCount();
                    // No clamp on the way up; the new count is the old count plus
                    // AppConfig.COUNT_STEP.
                    Integer praiseCount = countInfo != null ? Integer.valueOf(countInfo.getPraiseCount() + AppConfig.COUNT_STEP) : null;
                    if (praiseCount != null) {
                        CommentCountInfo currentCount = item.getCommentCount();
                        if (currentCount != null) {
                            currentCount.setPraiseCount(praiseCount);
                        }
                    }

                    CommentCountInfo shownCount = item.getCommentCount();
                    Integer shownPraise = shownCount != null ? Integer.valueOf(shownCount.getPraiseCount()) : null;
                    holder.setText(R.id.comment_detail_item_star, String.valueOf(shownPraise));
                    item.setPraise(1);
                    Map<String, Object> params = RequestParams.commonParams(CommentReplyAdapter.this.getContext());
                    params.put("id", item.getId());
                    // Thematic threads send the praise through thematicPraise and all others
                    // through commentPraise.
                    if (CommentReplyAdapter.this.isThematic) {
                        CommentDetailsVM detailsVM = CommentReplyAdapter.this.getViewModel();
                        if (detailsVM != null) {
                            detailsVM.thematicPraise(params, false);
                        }
                    } else {
                        CommentDetailsVM detailsVM = CommentReplyAdapter.this.getViewModel();
                        if (detailsVM != null) {
                            detailsVM.commentPraise(params, false);
                        }
                    }
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private final void loadCommentImages(Context context, List<CommentFileListInfo> imgList, RecyclerView recyclerView) {
        // Flowable.just is subscribed with no scheduler, so the grid is built on the calling
        // thread during binding. Each call sets a new three-column GridLayoutManager and a new
        // CommentImageAdapter on the grid.
        if (imgList != null && !imgList.isEmpty()) {
            Flowable.just(imgList)
                    .filter(list -> list != null && !list.isEmpty())
                    .subscribe(list -> {
                        if (recyclerView != null) {
                            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                        }

                        BaseQuickAdapter<CommentFileListInfo, BaseViewHolder> imageAdapter = new CommentImageAdapter(imgList);
                        imageAdapter.setList(list);
                        if (recyclerView != null) {
                            recyclerView.setAdapter(imageAdapter);
                        }

                        if (recyclerView != null) {
                            recyclerView.setHasFixedSize(false);
                        }

                        if (recyclerView != null) {
                            // Nested scrolling is turned off so the grid moves with the outer list
                            // instead of scrolling on its own.
                            recyclerView.setNestedScrollingEnabled(false);
                        }

                        if (recyclerView != null) {
                            // RecyclerView keeps every decoration it is given, so adding the
                            // shared divider again to a rebound grid would draw it twice. Removing
                            // it first keeps one copy.
                            recyclerView.removeItemDecoration(divider);
                        }

                        if (recyclerView != null) {
                            recyclerView.addItemDecoration(divider);
                        }

                        if (recyclerView != null) {
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    /**
     * Defers to LoadMoreModule's default, which attaches the library's load-more handling to this
     * adapter.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
