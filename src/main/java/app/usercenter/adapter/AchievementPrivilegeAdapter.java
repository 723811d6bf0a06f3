/*
 * Binds a sectioned list of monthly achievement tasks. Header rows show the section title. Item
 * rows show the task name with its progress, a help icon when there is an introduction, and a
 * claimable total when one exists. The section base adapter sends each row to convertHeader or
 * convert, and these forward to convertSectionHeader and convertMonthlyAchievement.
 */
package app.usercenter.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.AchievementPrivilegeSection;
import com.torvenix.pellanix.usercenter.bean.MonthlyAchievementEntity;

import org.jetbrains.annotations.NotNull;

public  final class AchievementPrivilegeAdapter extends BaseSectionQuickAdapter<AchievementPrivilegeSection, BaseViewHolder> implements LoadMoreModule {

    public AchievementPrivilegeAdapter() {
        // The header layout is passed first and the item layout second; starting data is null, so
        // the list starts empty until data is set.
        super(R.layout.item_achievement_privilege_section_head,R.layout.item_monthly_achievement, null);
    }

    // 普通条目分发到每月成就的绑定
    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull AchievementPrivilegeSection item) {
        convertMonthlyAchievement(holder, item);
    }

    public void convertSectionHeader( @NotNull BaseViewHolder helper,@NotNull AchievementPrivilegeSection item ) {
        helper.setText(R.id.tv_section_header,item.getHeader() );
    }

    // 分区头分发到头部的绑定
    @Override
    public void convertHeader(@NotNull BaseViewHolder holder, @NotNull AchievementPrivilegeSection item) {
        convertSectionHeader(holder, item);
    }

    /**
     * ★★每月成就
     */
    public void convertMonthlyAchievement( @NotNull BaseViewHolder holder,@NotNull AchievementPrivilegeSection item ) {
        MonthlyAchievementEntity bean = item.getEntity();
        if(bean != null){
            // Progress goes in brackets after the name; for example, name "Sign in" with 3
            // completed of 10 and unit "days" gives "Sign in(3/10days)".
            holder.setText(R.id.tv_monthly_title,bean.getName() + "(" +bean.getCompleteTimes() + "/" + bean.getTaskTimes()  + bean.getUnit() + ")");
            holder.setGone(R.id.iv_doubt,TextUtils.isEmpty(bean.getIntroduction()));
            holder.setText(R.id.tv_monthly_content,bean.getTaskStr());
            // Both views are hidden first so a reused row does not keep a claim label from an
            // earlier item. The claim label comes back only when totalRecoverable is above zero.
            holder.setGone(R.id.tv_monthly_achievement_status,true);
            holder.setGone(R.id.tv_cumulative_claim,true);
            if(bean.getTotalRecoverable() > 0){
                holder.setGone(R.id.tv_cumulative_claim,false);
                holder.setText(R.id.tv_cumulative_claim,"累计可领：" + bean.getTotalRecoverable() + "成就");
            }
        }
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
