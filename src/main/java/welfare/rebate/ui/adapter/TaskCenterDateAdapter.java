/*
 * Binds daily task rows like the other task lists, but drives the status button from counters
 * rather than a status code. Recharge tasks show the recharged amount against the target. Other
 * tasks show a completed/total counter when more than one completion is needed, and a pending
 * unclaimed reward makes the button a claim button. The watch-video badge needs the video reward
 * flag to be 1. Anniversary mode applies only to rows whose double state is 1: it hides the badge,
 * shows the shared icon, adds a gradient when rewards are unclaimed and rewrites the reward text.
 * setAnniversaryConfig stores these shared settings and refreshes the list.
 */
package welfare.rebate.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.bean.task.TaskRewardInfo;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.TaskRefIncentiveVideo;
import com.torvenix.pellanix.valrito.bean.TaskDailyListInfo;
import com.noober.background.drawable.DrawableCreator;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import app.util.ImageLoaderUtils;
import app.util.MoneyFormatter;
import app.download.okhttp.CommonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaskCenterDateAdapter extends BaseQuickAdapter<TaskDailyListInfo, BaseViewHolder> implements LoadMoreModule {
    /**
     * Shared by all rows and read during convert; change it through setAnniversaryConfig so
     * visible rows are redrawn.
     */
    public boolean anniversaryEnabled;
    @Nullable
    public String anniversaryIconUrl;
    @Nullable
    public String rewardPrefix;
    @Nullable
    public String rewardUnit;

    public TaskCenterDateAdapter() {
        super(R.layout.recycle_item_task_center_date);
    }

    public final void setAnniversaryConfig(boolean enabled, @Nullable String iconUrl, @Nullable String rewardPrefixText, @Nullable String rewardUnitText) {
        anniversaryEnabled = enabled;
        anniversaryIconUrl = iconUrl;
        rewardPrefix = rewardPrefixText;
        rewardUnit = rewardUnitText;
        // Rebinds the whole list so rows already on screen pick up the new anniversary settings.
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void convert(@NotNull BaseViewHolder holder, @NotNull TaskDailyListInfo item) {
        // 任务图标
        ImageLoaderUtils.instance.loadUrlFade(getContext(), item.getNewIcon(), (ImageView) holder.getViewOrNull(R.id.task_center_date_icon));

        // 任务名称
        holder.setText(R.id.task_center_details, item.getName());

        // 任务描述
        holder.setText(R.id.task_center_content, item.getDescription());

        //任务状态
        View watchVideo = holder.getViewOrNull(R.id.tv_watch_video);
        if (watchVideo != null) {
            Drawable drawable = ImageLoaderUtils.instance.createRoundedDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.color_ff5343), 4);
            watchVideo.setBackground(drawable);
        }
        // Uses getView rather than getViewOrNull, so the row layout is expected to contain both
        // the counter and the status views.
        TextView task_center_num = (TextView) holder.getView(R.id.task_center_num);
        TextView task_center_status = (TextView) holder.getView(R.id.task_center_status);


        // 任务奖励
        TaskRewardInfo taskReward = item.getTaskReward();
        if (taskReward != null) {
            int amount = taskReward.getAmount();
            // Only the integer amount is shown, so 50 gives "+50"; the anniversary block may
            // replace it.
            holder.setText(R.id.task_center_reward, "+" + amount);
        }
        // Both are reset on each bind because recycled rows carry earlier state; the icon stays
        // hidden unless the anniversary block shows it.
        task_center_status.setVisibility(View.VISIBLE);
        holder.setGone(R.id.iv_anniversary_activity,true);

        // Recharge tasks hide the counter and compare the user's recharged amount with the task's
        // target, both formatted through formatCentsAsInteger.
        if (TextUtils.equals("task_daily_recharge_enough_amount", item.getCode())) {
            task_center_num.setVisibility(View.GONE);
            long rechargeAmount = item.getUserRechargeAmount();
            // Below the target, the button shows progress: the recharged amount in the font tag's
            // colour, a slash, then the target, on a light rounded background.
            if (rechargeAmount < item.getRechargeAmount()) {
                String recharge = MoneyFormatter.INSTANCE.formatCentsAsInteger(Long.valueOf(item.getUserRechargeAmount()));
                String all = MoneyFormatter.INSTANCE.formatCentsAsInteger(Long.valueOf(item.getRechargeAmount()));
                task_center_status.setText(CommonUtils.INSTANCE.toSpanned(String.format("<font color=\"#0089FF\">%1$s</font>/%2$s", recharge, all)));
                task_center_status.setTextColor(ContextCompat.getColor(getContext(), R.color.color_909090));
                Drawable drawable = ImageLoaderUtils.instance.createRoundedDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.color_E5F3FE), 15);
                // 设置控件的背景
                task_center_status.setBackground(drawable);
            } else {
                // Target reached: the button claims while any reward remains unclaimed, and
                // otherwise shows completed; both use the corner drawable rather than the rounded
                // one.
                if (item.getUnclaimedTimes() > 0) {
                    //领取礼包
                    task_center_status.setText(getContext().getResources().getString(R.string.receive_gift));
                    task_center_status.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));

                    Drawable drawable = ImageLoaderUtils.instance.createCornerDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.main_color));
                    task_center_status.setBackground(drawable);
                } else {
                    //已完成
                    task_center_status.setText(getContext().getResources().getString(R.string.completed));
                    task_center_status.setTextColor(ContextCompat.getColor(getContext(), R.color.color_C4C4C4));
                    Drawable drawable = ImageLoaderUtils.instance.createCornerDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.color_F3F4F5));
                    task_center_status.setBackground(drawable);
                }
            }
        } else {
            // The counter shows only for tasks that need more than one completion. For 2 of 3 it
            // shows "(2/3)" with the 2 coloured; single-shot tasks hide it.
            if (item.getTimes() > 1) {
                task_center_num.setVisibility(View.VISIBLE);
                task_center_num.setText(CommonUtils.INSTANCE.toSpanned(String.format("(<font color=\"#0089FF\">%1$s</font>/%2$s)", String.valueOf(item.getCompleteTimes()), String.valueOf(item.getTimes()))));
            } else {
                task_center_num.setVisibility(View.GONE);
            }
            // Done when completions reach or pass the total. Done rows use the corner drawable;
            // unfinished rows use the rounded 15 drawable.
            if (item.getCompleteTimes() >= item.getTimes()) {
                //判断是否有剩余的领取次数
                if (item.getUnclaimedTimes() > 0) {
                    //领取礼包
                    task_center_status.setText(getContext().getResources().getString(R.string.receive_gift));
                    task_center_status.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                    Drawable drawable = ImageLoaderUtils.instance.createCornerDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.main_color));
                    task_center_status.setBackground(drawable);
                } else {
                    //已完成
                    task_center_status.setText(getContext().getResources().getString(R.string.completed));
                    task_center_status.setTextColor(ContextCompat.getColor(getContext(), R.color.color_C4C4C4));
                    Drawable drawable = ImageLoaderUtils.instance.createCornerDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.color_F3F4F5));
                    task_center_status.setBackground(drawable);
                }
            } else {
                //判断是否有剩余的领取次数
                if (item.getUnclaimedTimes() > 0) {
                    //领取礼包
                    task_center_status.setText(getContext().getResources().getString(R.string.receive_gift));
                    task_center_status.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                    Drawable drawable = ImageLoaderUtils.instance.createRoundedDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.main_color), 15);
                    // 设置控件的背景
                    task_center_status.setBackground(drawable);
                } else {
                    //去完成
                    task_center_status.setText(getContext().getResources().getString(R.string.to_finish));
                    task_center_status.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
                    Drawable drawable = ImageLoaderUtils.instance.createRoundedDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.color_E5F3FE), 15);
                    // 设置控件的背景
                    task_center_status.setBackground(drawable);
                }
            }
        }
        TaskRefIncentiveVideo taskRefIncentiveVideo = item.getTaskRefIncentiveVideo();
        // Unlike the other task lists, the badge needs the video reward flag to be 1, not just a
        // rule object; a null rule hides it.
        if (taskRefIncentiveVideo != null && taskRefIncentiveVideo.getVideoReward() == 1) {
            holder.setGone(R.id.tv_watch_video, false);
            if (TextUtils.equals("add", taskRefIncentiveVideo.getVideoRewardRule())) {
                // The cardinal number is cast to int, so 10.9 shows as 10.
                holder.setText(R.id.tv_watch_video, "看视频额外+" + (int) taskRefIncentiveVideo.getRuleCardinalNumber() + "豆");
            } else if (TextUtils.equals("multiply", taskRefIncentiveVideo.getVideoRewardRule())) {
                holder.setText(R.id.tv_watch_video, "看视频翻倍");
            }
        } else {
            holder.setGone(R.id.tv_watch_video, true);
        }
        // Anniversary styling applies only to rows whose double state is 1; other rows keep the
        // badge and the plain reward.
        if (anniversaryEnabled && item.getDoubleState() == 1) {
            // This overrides the badge choice above, so it must stay after that block.
            holder.setGone(R.id.tv_watch_video, true);
            if (!TextUtils.isEmpty(anniversaryIconUrl)) {
                holder.setGone(R.id.iv_anniversary_activity, false);
                ImageLoaderUtils.loadUrlRounded(getContext(), anniversaryIconUrl, (ImageView) holder.getView(R.id.iv_anniversary_activity));
            }
            // Any row with unclaimed rewards gets the gradient over the background set above; it
            // is a gradient between two colour resources with 15 dp corners.
            if (item.getUnclaimedTimes() > 0) {
                Drawable backgroundDrawable = new DrawableCreator.Builder()
                        .setCornersRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(getContext(), 15.0))
                        .setGradientColor(ContextCompat.getColor(getContext(), R.color.color_FF4400), ContextCompat.getColor(getContext(), R.color.color_D80000))
                        .setGradientAngle(0)
                        .build();
                task_center_status.setBackground(backgroundDrawable);
            }
            TaskRewardInfo reward = item.getTaskReward();
            if (reward != null) {
                int rewardNum = reward.getAmount();
                // A prefix P, amount 50 and unit U give "P：+50*U"; a null prefix or unit becomes
                // empty.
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
