/*
 * Binds new-user task rows with an icon, name, description and reward, plus a status button styled
 * by the task status code. A watch-video badge appears when the task has a non-empty
 * incentive-video rule. Anniversary-mode overrides then hide that badge, show the shared icon, put
 * a gradient on claimable buttons and rewrite the reward text. The anniversary settings sit in
 * adapter fields written together by setAnniversaryConfig, which refreshes the list. The last row
 * hides its divider, and paging comes from the library's load-more module.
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
import com.torvenix.pellanix.valrito.bean.TaskNewUserListInfo;
import com.noober.background.drawable.DrawableCreator;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import app.util.ImageLoaderUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaskCenterNoviceAdapter extends BaseQuickAdapter<TaskNewUserListInfo, BaseViewHolder> implements LoadMoreModule {
    /**
     * Shared by all rows and read during convert; change it through setAnniversaryConfig so
     * visible rows get redrawn.
     */
    public boolean anniversaryEnabled;
    @Nullable
    public String anniversaryIconUrl;
    @Nullable
    public String rewardPrefix;
    @Nullable
    public String rewardUnit;

    public TaskCenterNoviceAdapter() {
        super(R.layout.task_center_novice_item);
    }

    public final void setAnniversaryConfig(boolean enabled, @Nullable String iconUrl, @Nullable String rewardPrefixText, @Nullable String rewardUnitText) {
        anniversaryEnabled = enabled;
        anniversaryIconUrl = iconUrl;
        rewardPrefix = rewardPrefixText;
        rewardUnit = rewardUnitText;
        // Rebinds the whole list so rows already shown pick up the new settings.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull TaskNewUserListInfo item) {
        // 任务图标
        ImageLoaderUtils.instance.loadUrlFade(getContext(), item.getNewIcon(), (ImageView) holder.getViewOrNull(R.id.task_center_novice_icon));

        // 任务名称
        holder.setText(R.id.task_center_details, item.getName());

        // 任务描述
        holder.setText(R.id.task_center_content, item.getDescription());

        // 任务奖励
        TaskRewardInfo taskReward = item.getTaskReward();
        // The reward is written on every bind, falling back to "+0" when there is no reward
        // object; amount 50 gives "+50".
        holder.setText(R.id.task_center_reward, "+"+(taskReward != null ? taskReward.getAmount() : 0));

        View watchVideo = holder.getViewOrNull(R.id.tv_watch_video);
        if (watchVideo != null) {
            // The badge background is built on every bind, even when the steps below hide the
            // badge.
            Drawable drawable = ImageLoaderUtils.instance.createRoundedDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.color_FF4D4D), 4);
            watchVideo.setBackground(drawable);
        }
        TextView novice_status = (TextView) holder.getViewOrNull(R.id.task_center_novice_status);
        // Status 0 (claim, corner drawable), status 2 (go finish, rounded drawable) and any other
        // (1, claimed: completed, corner drawable) each restyle the button here.
        if (novice_status != null) {if ((item.getTaskStatus()) == 0) {
            //领取礼包
            novice_status.setText(getContext().getResources().getString(R.string.receive_gift));
            novice_status.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
            // Claim and completed use the corner drawable; only go-finish uses the rounded 15
            // drawable.
            Drawable drawable = ImageLoaderUtils.instance.createCornerDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.main_color));
            // 设置控件的背景
            novice_status.setBackground(drawable);
        } else if ((item.getTaskStatus()) == 2) {
            //去完成
            novice_status.setText(getContext().getResources().getString(R.string.to_finish));
            novice_status.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
            Drawable drawable = ImageLoaderUtils.instance.createRoundedDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.color_E5F3FE), 15);
            // 设置控件的背景
            novice_status.setBackground(drawable);
        } else {
            //已完成
            novice_status.setText(getContext().getResources().getString(R.string.completed));
            novice_status.setTextColor(ContextCompat.getColor(getContext(), R.color.color_C4C4C4));
            Drawable drawable = ImageLoaderUtils.instance.createCornerDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.color_F3F4F5));
            novice_status.setBackground(drawable);
        }
        }
        TaskRefIncentiveVideo taskRefIncentiveVideo = item.getTaskRefIncentiveVideo();
        // An empty rule hides the badge. Otherwise "add" shows the extra bean count, "multiply"
        // shows the double label, and any other rule leaves the text unchanged.
        if (!ObjectUtils.Companion.isEmpty(taskRefIncentiveVideo)) {
            holder.setGone(R.id.tv_watch_video, false);
            // The anniversary icon starts hidden in both branches; only the anniversary block may
            // reveal it.
            holder.setGone(R.id.iv_anniversary_activity, true);
            if (TextUtils.equals("add", taskRefIncentiveVideo != null?taskRefIncentiveVideo.getVideoRewardRule():null)) {
                // The cardinal number is cast to int, so 10.9 shows as 10.
                holder.setText(R.id.tv_watch_video, "看视频额外+" + (taskRefIncentiveVideo != null?(int)taskRefIncentiveVideo.getRuleCardinalNumber():0) + "豆");
            } else if (TextUtils.equals("multiply",taskRefIncentiveVideo != null? taskRefIncentiveVideo.getVideoRewardRule():null)) {
                holder.setText(R.id.tv_watch_video, "看视频翻倍");
            }
        } else {
            holder.setGone(R.id.tv_watch_video, true);
            holder.setGone(R.id.iv_anniversary_activity, true);
        }
        // 活动期间：显示活动图标并展示奖励倍数
        if (anniversaryEnabled) {
            // Anniversary mode overrides the badge choice above, so this block must run after it.
            holder.setGone(R.id.tv_watch_video, true);
            // With an empty icon URL the icon stays hidden from the earlier setGone.
            if (!TextUtils.isEmpty(anniversaryIconUrl)) {
                holder.setGone(R.id.iv_anniversary_activity, false);
                ImageLoaderUtils.loadUrlRounded(getContext(), anniversaryIconUrl, (ImageView) holder.getView(R.id.iv_anniversary_activity));
            }
            // Only claimable rows (status 0) get the gradient, which replaces the corner
            // background set in the status block.
            if ((item.getTaskStatus()) == 0) {
                // A gradient between two colour resources, with a 15 dp radius converted to
                // pixels.
                Drawable backgroundDrawable = new DrawableCreator.Builder()
                        .setCornersRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(getContext(), 15.0))
                        .setGradientColor(ContextCompat.getColor(getContext(), R.color.color_FF4400), ContextCompat.getColor(getContext(), R.color.color_D80000))
                        .setGradientAngle(0)
                        .build();
                if (novice_status != null) {
                    novice_status.setBackground(backgroundDrawable);
                }
            }
            TaskRewardInfo reward = item.getTaskReward();
            if (reward != null) {
                int rewardNum = reward.getAmount();
                // Replaces the "+N" text. A prefix P, amount 50 and unit U give "P：+50*U"; a null
                // prefix or unit becomes empty.
                holder.setText(R.id.task_center_reward, (rewardPrefix != null ? rewardPrefix : "") + "：+" + rewardNum + "*" + (rewardUnit != null ? rewardUnit : ""));
            }
        }

        // Compares the item's position in the data with the last index, so only the final row
        // hides its divider.
        holder.setGone(R.id.view_line, getItemPosition(item) == getData().size() - 1);
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        // Delegates to the interface default, so paging uses the library's load-more module.
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
