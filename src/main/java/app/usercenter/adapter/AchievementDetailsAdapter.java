package app.usercenter.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.AchievementDetailsEntity;

import h.j.a.b.a.b0.h_2;
import h.j.a.b.a.b0.l_2;
import h.j.a.b.a.b0.m_2;
import h.j.a.b.a.r;

public final class AchievementDetailsAdapter extends r<AchievementDetailsEntity, BaseViewHolder> implements m_2 {
    public AchievementDetailsAdapter() {
        super(R.layout.item_achievement_value, null, 2, null);
    }

    @Override
    public void a(@s.d.a.d_2 BaseViewHolder baseViewHolder, @s.d.a.d_2 AchievementDetailsEntity achievementDetailsEntity) {
        baseViewHolder.setText(R.id.tv_achievement_content, achievementDetailsEntity.getTransName());
        baseViewHolder.setText(R.id.tv_achievement_time, achievementDetailsEntity.getCreateTime());
        // Only "income" and "expenditure" set the status; a null, empty or other flag leaves the
        // text and color a reused row last had.
        String transFlag = achievementDetailsEntity.getTransFlag();
        if (!TextUtils.isEmpty(transFlag)) {
            if (TextUtils.equals("income", transFlag)) {
                // Amount 5 shows as "+5成就" for income and "-5成就" for expenditure, each in its own
                // color.
                baseViewHolder.setText(R.id.tv_achievement_status, "+" + achievementDetailsEntity.getAmount() + "成就");
                baseViewHolder.setTextColor(R.id.tv_achievement_status, e.i.d.d_2.a(this.getContext(), R.color.main_color));
            } else if (TextUtils.equals("expenditure", transFlag)) {
                baseViewHolder.setText(R.id.tv_achievement_status, "-" + achievementDetailsEntity.getAmount() + "成就");
                baseViewHolder.setTextColor(R.id.tv_achievement_status, e.i.d.d_2.a(this.getContext(), R.color.black));
            }
        }
    }

    @Override
    @s.d.a.d_2
    public h_2 a(@s.d.a.d_2 r<?, ?> quickAdapter) {
        return l_2.a(this, quickAdapter);
    }
}
