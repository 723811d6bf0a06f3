package app.usercenter.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.AchievementPrivilegeSection;
import com.torvenix.pellanix.usercenter.bean.MonthlyAchievementEntity;

import o.e3.x.l0;

public  final class AchievementPrivilegeAdapter extends h.j.a.b.a.s_2 implements h.j.a.b.a.b0.m_2 {

    public AchievementPrivilegeAdapter() {
        super(R.layout.item_achievement_privilege_section_head,R.layout.item_monthly_achievement, null,4  ,null );
    }

    // 普通条目分发到每月成就的绑定
    @Override
    public void a(BaseViewHolder holder, Object item) {
        convertMonthlyAchievement(holder, (AchievementPrivilegeSection) item);
    }

    public void convertHeader( @s.d.a.d_2 BaseViewHolder helper,@s.d.a.d_2 AchievementPrivilegeSection item ) {
        l0.e(helper, "helper");
        l0.e(item, "item");
        helper.setText(R.id.tv_section_header,item.getHeader() );
    }

    // 分区头分发到头部的绑定
    @Override
    public void a(BaseViewHolder holder, h.j.a.b.a.y.d_2 item) {
        convertHeader(holder, (AchievementPrivilegeSection) item);
    }

    /**
     * ★★每月成就
     */
    public void convertMonthlyAchievement( @s.d.a.d_2 BaseViewHolder holder,@s.d.a.d_2 AchievementPrivilegeSection item ) {
        l0.e(holder, "holder");
        l0.e(item, "item");
        MonthlyAchievementEntity bean = item.getEntity();
        if(bean != null){
            holder.setText(R.id.tv_monthly_title,bean.getName() + "(" +bean.getCompleteTimes() + "/" + bean.getTaskTimes()  + bean.getUnit() + ")");
            holder.setGone(R.id.iv_doubt,TextUtils.isEmpty(bean.getIntroduction()));
            holder.setText(R.id.tv_monthly_content,bean.getTaskStr());
            holder.setGone(R.id.tv_monthly_achievement_status,true);
            holder.setGone(R.id.tv_cumulative_claim,true);
            if(bean.getTotalRecoverable() > 0){
                holder.setGone(R.id.tv_cumulative_claim,false);
                holder.setText(R.id.tv_cumulative_claim,"累计可领：" + bean.getTotalRecoverable() + "成就");
            }
        }
    }

    @Override
    @s.d.a.d_2
    public h.j.a.b.a.b0.h_2 a(@s.d.a.d_2 h.j.a.b.a.r<?, ?> adapter) {
        return h.j.a.b.a.b0.l_2.a(this, adapter);
    }
}
