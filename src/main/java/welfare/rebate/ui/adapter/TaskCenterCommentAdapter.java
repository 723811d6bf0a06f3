/*
 * Binds daily task rows with an icon, name, description and "+N" reward, plus a status button
 * styled by the task status code. A watch-video badge appears when the task carries a non-empty
 * incentive-video rule. When anniversary mode is on, it runs after those steps: it hides that
 * badge, shows a shared icon, puts a gradient on claimable buttons and rewrites the reward text.
 * The anniversary settings are adapter fields written together by setAnniversaryConfig, which
 * refreshes the list. The last row hides its divider, and paging comes from the library's
 * load-more module.
 */
package welfare.rebate.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.bean.task.TaskRewardInfo;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.TaskRefIncentiveVideo;
import com.torvenix.pellanix.valrito.bean.TaskDailyListInfo;
import com.noober.background.drawable.DrawableCreator;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import app.util.ImageLoaderUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 常规任务列表
 */

public final class TaskCenterCommentAdapter extends BaseQuickAdapter<TaskDailyListInfo, BaseViewHolder> implements LoadMoreModule {
    /**
     * Shared by all rows and read during convert; change it through setAnniversaryConfig so the
     * rows already shown get redrawn.
     */
    public boolean anniversaryEnabled;
    @Nullable
    public String anniversaryIconUrl;
    @Nullable
    public String rewardPrefix;
    @Nullable
    public String rewardUnit;

    public TaskCenterCommentAdapter() {
        super(R.layout.item_task_center_comment);
    }

    public final void setAnniversaryConfig(boolean enabled, @Nullable String iconUrl, @Nullable String rewardPrefixText, @Nullable String rewardUnitText) {
        anniversaryEnabled = enabled;
        anniversaryIconUrl = iconUrl;
        rewardPrefix = rewardPrefixText;
        rewardUnit = rewardUnitText;
        // Rebinds the whole list so rows already on screen pick up the new settings; setting the
        // fields alone would not redraw them.
        notifyDataSetChanged();
    }
    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull TaskDailyListInfo item) {
        // 任务中心-每日
        // 任务图标
        ImageLoaderUtils.instance.loadUrlFade(getContext(), item.getNewIcon(), (ImageView) holder.getViewOrNull(R.id.task_center_comment_icon));

        // 任务名称
        holder.setText(R.id.task_center_details, item.getName());

        // 任务描述
        holder.setText(R.id.task_center_content, item.getDescription());

        // 每日任务奖励
        TaskRewardInfo taskReward = item.getTaskReward();
        // Only the integer amount is shown, so an amount of 50 gives "+50"; the anniversary block
        // may replace this text later.
        if (taskReward != null) {
            int amount = taskReward.getAmount();
            holder.setText(R.id.task_center_reward, "+" + amount);
        }

        //任务状态
        View watchVideo = holder.getViewOrNull(R.id.tv_watch_video);
        if (watchVideo != null) {
            // The badge background is built on every bind, even for rows where the steps below
            // hide the badge.
            Drawable drawable = ImageLoaderUtils.instance.createRoundedDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.color_ff5343), 4);
            watchVideo.setBackground(drawable);
        }
        TextView comment_status = (TextView) holder.getViewOrNull(R.id.task_center_comment_status);

        if (comment_status != null) {
            // Status 0 claims, 2 goes to finish and any other (1, claimed) shows completed. Status 0
            // is also the one the activity block recolors below.
            if ((item.getTaskStatus()) == 0) {
                //领取礼包
                comment_status.setText(getContext().getResources().getString(R.string.receive_gift));
                comment_status.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                Drawable drawable = ImageLoaderUtils.instance.createRoundedDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.main_color), 15);
                // 设置控件的背景
                comment_status.setBackground(drawable);
            } else if ((item.getTaskStatus()) == 2) {
                //去完成
                comment_status.setText(getContext().getResources().getString(R.string.to_finish));
                comment_status.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
                Drawable drawable = ImageLoaderUtils.instance.createRoundedDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.color_E5F3FE), 15);
                // 设置控件的背景
                comment_status.setBackground(drawable);
            } else {
                //已完成
                comment_status.setText(getContext().getResources().getString(R.string.completed));
                comment_status.setTextColor(ContextCompat.getColor(getContext(), R.color.color_C4C4C4));
                Drawable drawable = ImageLoaderUtils.instance.createRoundedDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.color_F3F4F5), 15);
                comment_status.setBackground(drawable);
            }
        }
        TaskRefIncentiveVideo taskRefIncentiveVideo = item.getTaskRefIncentiveVideo();
        // An empty rule hides the badge. Otherwise "add" shows the extra bean count and "multiply"
        // shows the double label, and any other rule leaves the badge text unchanged.
        if (!ObjectUtils.Companion.isEmpty(taskRefIncentiveVideo)) {
            holder.setGone(R.id.tv_watch_video, false);
            // The anniversary icon starts hidden in both branches; only the anniversary block
            // below may reveal it.
            holder.setGone(R.id.iv_anniversary_activity, true);
            if (TextUtils.equals("add", taskRefIncentiveVideo != null ? taskRefIncentiveVideo.getVideoRewardRule() : null)) {
                // The cardinal number is cast to int, so a value of 10.9 shows as 10.
                holder.setText(R.id.tv_watch_video, "看视频额外+" + (taskRefIncentiveVideo != null ? (int) taskRefIncentiveVideo.getRuleCardinalNumber() : 0) + "豆");
            } else if (TextUtils.equals("multiply", taskRefIncentiveVideo != null ? taskRefIncentiveVideo.getVideoRewardRule() : null)) {
                holder.setText(R.id.tv_watch_video, "看视频翻倍");
            }
        } else {
            holder.setGone(R.id.tv_watch_video, true);
            holder.setGone(R.id.iv_anniversary_activity, true);
        }
        // 活动期间：显示活动图标并展示奖励倍数
        if (anniversaryEnabled) {
            // Anniversary mode overrides the badge choice made above, so it must stay after that
            // block.
            holder.setGone(R.id.tv_watch_video, true);
            // With an empty icon URL the icon stays hidden from the earlier setGone.
            if (!TextUtils.isEmpty(anniversaryIconUrl)) {
                holder.setGone(R.id.iv_anniversary_activity, false);
                ImageLoaderUtils.loadUrlRounded(getContext(), anniversaryIconUrl, (ImageView) holder.getView(R.id.iv_anniversary_activity));
            }
            // Only claimable rows (status 0) get the gradient, replacing the solid background set
            // in the status block; it comes after that block so it wins.
            if ((item.getTaskStatus()) == 0) {
                // A gradient between two colour resources, with the 15 dp corner radius converted
                // to pixels for this context.
                Drawable backgroundDrawable = new DrawableCreator.Builder()
                        .setCornersRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(getContext(), 15.0))
                        .setGradientColor(ContextCompat.getColor(getContext(), R.color.color_FF4400), ContextCompat.getColor(getContext(), R.color.color_D80000))
                        .setGradientAngle(0)
                        .build();
                if (comment_status != null) {
                    comment_status.setBackground(backgroundDrawable);
                }
            }
            TaskRewardInfo reward = item.getTaskReward();
            if (reward != null) {
                int rewardNum = reward.getAmount();
                // Replaces the plain "+N" text. A prefix P, amount 50 and unit U give "P：+50*U",
                // and a null prefix or unit becomes empty.
                holder.setText(R.id.task_center_reward, (rewardPrefix != null ? rewardPrefix : "") + "：+" + rewardNum + "*" + (rewardUnit != null ? rewardUnit : ""));
            }
        }

        // Compares the item's position in the data with the last index, so with 5 items only
        // position 4 hides its divider.
        holder.setGone(R.id.view_line, getItemPosition(item) == getData().size() - 1);
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        // Delegates to the interface default, so paging uses the library's load-more module.
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
