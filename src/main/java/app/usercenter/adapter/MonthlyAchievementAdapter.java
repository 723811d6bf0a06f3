/*
 * Renders achievement task rows: a title with progress, a status pill whose text, colour and
 * rounded background follow the task status, a claimable-points line, a multiplier label, a
 * new-task tag and an activity icon. Four public fields hold the doubling-activity state.
 * updateActivity replaces them and rebinds every row, and both convert methods read them directly
 * and through bindStatusBackground and bindActivityIcon. The payload overload redraws a row from a
 * replacement entity and writes that entity back into the data list. In both binds the activity
 * helpers run after the row's own views are set, so activity styling overrides the plain styling.
 */
package app.usercenter.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.MonthlyAchievementEntity;

import app.util.ImageLoaderUtils;
import app.util.MoneyFormatter;
import app.util.ConfigUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MonthlyAchievementAdapter extends BaseQuickAdapter<MonthlyAchievementEntity, BaseViewHolder> {

    /**
     * 是否存在神气积分翻倍活动
     */
    public boolean activityOpen;
    /**
     * Appended to the claimable-points text of doubled rows while activityOpen is true.
     */
    @Nullable
    public String activityName;
    /**
     * Colour string that bindStatusBackground passes to Color.parseColor for claimable rows that
     * are doubled. It must parse, or the bind throws.
     */
    @Nullable
    public String activityColor;
    /**
     * Loaded into iv_anniversary_activity for doubled rows. When it is empty, the view is still
     * shown but nothing new is loaded into it.
     */
    @Nullable
    public String activityIconUrl;



    public MonthlyAchievementAdapter() {
        super(R.layout.item_monthly_achievement);
    }


    /**
     * 更新日常成就任务的神气积分翻倍活动
     * @param activityOpen 是否存在活动
     * @param activityName 活动名称
     * @param activityColor 活动颜色
     * @param activityIconUrl 活动图标
     */
    public final void updateActivity(boolean activityOpen, @Nullable String activityName, @Nullable String activityColor, @Nullable String activityIconUrl){
        //更新本地状态值
        this.activityOpen = activityOpen;
        // All four values are stored before the refresh below, because every row rebinds from
        // these fields. Refreshing first would repaint rows with the old activity state.
        this.activityName = activityName;
        this.activityColor = activityColor;
        this.activityIconUrl = activityIconUrl;
        //刷新所有item
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull MonthlyAchievementEntity item) {
        // The title is the name followed by progress and unit in parentheses. For example, name
        // "Login", 3 completed of 5, and unit "days" give "Login(3/5days)".
        holder.setText(R.id.tv_monthly_title,item.getName()+"("+item.getCompleteTimes()+"/"+item.getTaskTimes()+item.getUnit()+")");
        // The question icon appears only when the task has an introduction.
        holder.setGone(R.id.iv_doubt, TextUtils.isEmpty(item.getIntroduction()));
        holder.setText(R.id.tv_monthly_content,item.getTaskStr());
        // A status outside 0 to 2 matches no case and leaves the status view as it was last bound.
        int status = item.getTaskStatus(); //0已完成 1进行中 2可领取
        TextView achievementStatus = holder.getView(R.id.tv_monthly_achievement_status);

        //设置任务完成情况
        switch (status){
            case 0:
                achievementStatus.setText(getContext().getString(com.torvenix.pellanix.usercenter.R.string.completed));
                achievementStatus.setTextColor(ContextCompat.getColor(getContext(), com.torvenix.pellanix.usercenter.R.color.color_909090));
                achievementStatus.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(
                        getContext(),
                        ContextCompat.getColor(getContext(), com.torvenix.pellanix.usercenter.R.color.color_F3F3F3),
                        14));
                break;
            case 1:
                achievementStatus.setTextColor(ContextCompat.getColor(getContext(), com.torvenix.pellanix.usercenter.R.color.main_color));
                achievementStatus.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(
                        getContext(),
                        ContextCompat.getColor(getContext(), com.torvenix.pellanix.usercenter.R.color.color_E5F3FF),
                        14));
                String text;
                // Both amounts go through formatCentsAsInteger, with the accumulated total first
                // and the target second. Every other in-progress task shows the on_going string.
                if(TextUtils.equals(item.getCode(), "daily_recharge_enough_amount")){
                    //充值累计金额增加单独显示
                    text = MoneyFormatter.INSTANCE.formatCentsAsInteger(item.getRechargeAmountTotal()) + "/" + MoneyFormatter.INSTANCE.formatCentsAsInteger(item.getRechargeAmount());
                }else {
                    text = getContext().getString(com.torvenix.pellanix.usercenter.R.string.on_going);
                }
                achievementStatus.setText(text);
                break;
            case 2:
                achievementStatus.setText(getContext().getString(com.torvenix.pellanix.usercenter.R.string.receive_gift));
                achievementStatus.setTextColor(ContextCompat.getColor(getContext(), com.torvenix.pellanix.usercenter.R.color.color_white));
                achievementStatus.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(
                        getContext(),
                        ContextCompat.getColor(getContext(), com.torvenix.pellanix.usercenter.R.color.main_color),
                        14));
                // Runs after the main_color background is set, so a doubled row under an open
                // activity gets the activity colour instead. Otherwise it sets main_color again.
                bindStatusBackground(achievementStatus, item.getDoubleState());
                break;
        }

        //累计可以领取的神气积分
        holder.setGone(R.id.tv_cumulative_claim,true);
        // The line was hidden just above because holders are reused. It reappears only when the
        // count is positive and its text is non-empty.
        if(item.getTotalRecoverable() > 0 && !TextUtils.isEmpty(item.getTotalRecoverableStr())){
            holder.setGone(R.id.tv_cumulative_claim,false);
            holder.setText(R.id.tv_cumulative_claim,item.getTotalRecoverableStr());
            // For doubled rows under an open activity, the server text is replaced by a formatted
            // line that puts the count, for example 30, before the fixed suffix and the activity
            // name, in color_ff3b30. Otherwise the server text stays and is shown in color_FF9800.
            if(activityOpen && item.getDoubleState() == 1){
                holder.setText(
                        R.id.tv_cumulative_claim,
                        String.format("当前享活动领取:%d成就*"+activityName,item.getTotalRecoverable()));
                holder.setTextColor(
                        R.id.tv_cumulative_claim,
                        ContextCompat.getColor(getContext(),com.torvenix.pellanix.usercenter.R.color.color_ff3b30));
            }else {
                holder.setTextColor(R.id.tv_cumulative_claim,ContextCompat.getColor(getContext(),com.torvenix.pellanix.usercenter.R.color.color_FF9800));
            }
        }

        //是否开启暴击规则并设置倍数值
        holder.setGone(R.id.tv_daily_critical_strike_activity,true);
        // The label is hidden first for the same reuse reason, and a non-empty multiplier string
        // shows it. bindActivityIcon may hide it again afterwards.
        if(!TextUtils.isEmpty(item.getMultipleStr())){
            holder.setGone(R.id.tv_daily_critical_strike_activity,false);
            holder.setText(R.id.tv_daily_critical_strike_activity,item.getMultipleStr());
        }

        /*是否显示提示新任务标签: 仅当任务code为daily_game_one_hour且ConfigUtils.isEnabled返回false时显示*/
        holder.setGone(R.id.iv_new_achievement,
                TextUtils.isEmpty(item.getCode()) || !TextUtils.equals("daily_game_one_hour", item.getCode())
                        || ConfigUtils.isEnabled("daily_game_one_hour"));

        // Must run last: for doubled rows under an open activity it hides the multiplier label
        // shown above.
        bindActivityIcon(holder,item.getDoubleState());
    }



    /**
     * Partial rebind path. Only the first payload is read, so the list must hold at least one
     * entry. A MonthlyAchievementEntity payload becomes the bound entity and replaces the old item
     * in the data list. Any other payload leaves bound as the current item, and only the new-task
     * tag and activity icon are refreshed.
     */
    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull MonthlyAchievementEntity item, @NotNull List<?> payloads) {
        super.convert(holder, item, payloads);
        Object payload = payloads.get(0);
        MonthlyAchievementEntity bound = payload instanceof MonthlyAchievementEntity ? (MonthlyAchievementEntity) payload : item;
        if(payload instanceof MonthlyAchievementEntity) {
            // The index is looked up before set() swaps the entry. After the swap the old object
            // is no longer in the list, so later full binds and position searches see the payload
            // entity.
            int index = getItemPosition(item);
            List<MonthlyAchievementEntity> recDatas = getData();
            recDatas.set(index,(MonthlyAchievementEntity)payload);
            // From here the row is redrawn exactly as in the full convert, but from the payload
            // entity.
            holder.setText(R.id.tv_monthly_title,((MonthlyAchievementEntity)payload).getName()+"("+((MonthlyAchievementEntity)payload).getCompleteTimes()+"/"+((MonthlyAchievementEntity)payload).getTaskTimes()+((MonthlyAchievementEntity)payload).getUnit()+")");
            holder.setGone(R.id.iv_doubt, TextUtils.isEmpty(((MonthlyAchievementEntity)payload).getIntroduction()));
            holder.setText(R.id.tv_monthly_content,((MonthlyAchievementEntity)payload).getTaskStr());
            int status = ((MonthlyAchievementEntity)payload).getTaskStatus(); //0已完成 1进行中 2可领取
            TextView achievementStatus = holder.getView(R.id.tv_monthly_achievement_status);

            //设置任务完成情况
            switch (status){
                case 0:
                    achievementStatus.setText(getContext().getString(com.torvenix.pellanix.usercenter.R.string.completed));
                    achievementStatus.setTextColor(ContextCompat.getColor(getContext(), com.torvenix.pellanix.usercenter.R.color.color_909090));
                    achievementStatus.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(
                            getContext(),
                            ContextCompat.getColor(getContext(), com.torvenix.pellanix.usercenter.R.color.color_F3F3F3),
                            14));
                    break;
                case 1:
                    achievementStatus.setTextColor(ContextCompat.getColor(getContext(), com.torvenix.pellanix.usercenter.R.color.main_color));
                    achievementStatus.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(
                            getContext(),
                            ContextCompat.getColor(getContext(), com.torvenix.pellanix.usercenter.R.color.color_E5F3FF),
                            14));
                    String text;
                    if(TextUtils.equals(bound.getCode(), "daily_recharge_enough_amount")){
                        //当前任务是充值满金额，任务进度需要额外展示累计金额/任务金额
                        text = MoneyFormatter.INSTANCE.formatCentsAsInteger(bound.getRechargeAmountTotal()) + "/" + MoneyFormatter.INSTANCE.formatCentsAsInteger(bound.getRechargeAmount());
                    }else {
                        text = getContext().getString(com.torvenix.pellanix.usercenter.R.string.on_going);
                    }
                    achievementStatus.setText(text);
                    break;
                case 2:
                    achievementStatus.setText(getContext().getString(com.torvenix.pellanix.usercenter.R.string.receive_gift));
                    achievementStatus.setTextColor(ContextCompat.getColor(getContext(), com.torvenix.pellanix.usercenter.R.color.color_white));
                    achievementStatus.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(
                            getContext(),
                            ContextCompat.getColor(getContext(), com.torvenix.pellanix.usercenter.R.color.main_color),
                            14));
                    // Same override order as the full bind: the activity colour, when it applies,
                    // replaces the main_color background just set.
                    bindStatusBackground(achievementStatus, bound.getDoubleState());
                    break;
            }

            //累计可以领取的神气积分
            holder.setGone(R.id.tv_cumulative_claim,true);
            // Same reset-then-show rule as the full bind, applied to the payload's count and text.
            if(((MonthlyAchievementEntity)payload).getTotalRecoverable() > 0 && !TextUtils.isEmpty(((MonthlyAchievementEntity)payload).getTotalRecoverableStr())){
                holder.setGone(R.id.tv_cumulative_claim,false);
                holder.setText(R.id.tv_cumulative_claim,((MonthlyAchievementEntity)payload).getTotalRecoverableStr());
                if(activityOpen && bound.getDoubleState() == 1){
                    holder.setText(
                            R.id.tv_cumulative_claim,
                            String.format("当前享活动领取:%d成就*"+activityName,((MonthlyAchievementEntity)payload).getTotalRecoverable()));
                    holder.setTextColor(
                            R.id.tv_cumulative_claim,
                            ContextCompat.getColor(getContext(),com.torvenix.pellanix.usercenter.R.color.color_ff3b30));
                }else {
                    holder.setTextColor(R.id.tv_cumulative_claim,ContextCompat.getColor(getContext(),com.torvenix.pellanix.usercenter.R.color.color_FF9800));
                }
            }

            //是否开启暴击规则并设置倍数值
            holder.setGone(R.id.tv_daily_critical_strike_activity,true);
            if(!TextUtils.isEmpty(((MonthlyAchievementEntity)payload).getMultipleStr())){
                holder.setGone(R.id.tv_daily_critical_strike_activity,false);
                holder.setText(R.id.tv_daily_critical_strike_activity,((MonthlyAchievementEntity)payload).getMultipleStr());
            }
        }

        /*是否显示提示新任务标签: 仅当任务code为daily_game_one_hour且ConfigUtils.isEnabled返回false时显示*/
        holder.setGone(R.id.iv_new_achievement,
                TextUtils.isEmpty(bound.getCode()) || !TextUtils.equals("daily_game_one_hour", bound.getCode())
                    || ConfigUtils.isEnabled("daily_game_one_hour"));

        // Uses bound, so a non-entity payload still refreshes the icon from the current item and
        // the latest activity fields after updateActivity.
        bindActivityIcon(holder,bound.getDoubleState());
    }

    /**
     * The activity colour is used only when activityOpen is true, activityColor is non-empty and
     * doubleState is 1. Any other combination falls back to main_color. A malformed colour string
     * makes Color.parseColor throw IllegalArgumentException during the bind.
     */
    private void bindStatusBackground(TextView achievementStatus, int doubleState){

        //活动开启且翻倍时使用活动配色
        if(activityOpen && !TextUtils.isEmpty(activityColor) && doubleState == 1){
            achievementStatus.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(
                    getContext(),
                    Color.parseColor(activityColor),
                    14));
        }else {
            achievementStatus.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(
                    getContext(),
                    ContextCompat.getColor(getContext(), com.torvenix.pellanix.usercenter.R.color.main_color),
                    14));
        }
    }


    /**
     * 绑定活动图标
     *
     * @param holder the holder
     * @param doubleState the double state
     *
     */
    private void bindActivityIcon(BaseViewHolder holder,int doubleState){
        //活动开启且翻倍时显示活动图标并隐藏暴击标签
        if(activityOpen  && doubleState == 1){
            // When the URL is empty, nothing is loaded, yet the next line still makes the icon
            // view visible, so it shows whatever image it already holds.
            if(!TextUtils.isEmpty(activityIconUrl)){
                ImageLoaderUtils.loadUrlRounded(getContext(),activityIconUrl,holder.getView(R.id.iv_anniversary_activity));
            }
            holder.setGone(R.id.iv_anniversary_activity,false);
            holder.setGone(R.id.tv_daily_critical_strike_activity,true);
        }else {
            // Outside the activity only the icon is hidden. The multiplier label keeps the
            // visibility the caller gave it.
            holder.setGone(R.id.iv_anniversary_activity,true);
        }


    }
}
