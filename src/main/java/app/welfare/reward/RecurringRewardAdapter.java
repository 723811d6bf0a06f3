package app.welfare.reward;

import android.text.TextUtils;
import android.widget.ImageView;

import app.util.ImageLoaderUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.bean.RewardEntity;
import com.torvenix.btgame.R;

import h.j.a.b.a.b0.h_2;
import h.j.a.b.a.b0.l_2;
import h.j.a.b.a.b0.m_2;
import h.j.a.b.a.r;

import java.util.List;

import s.d.a.e_2;

public final class RecurringRewardAdapter extends r<RewardEntity, BaseViewHolder> implements m_2 {
    public RecurringRewardAdapter(@e_2 List<RewardEntity> list) {
        super(R.layout.recurring_user_item, list);
    }

    @Override
    public void a(@s.d.a.d_2 BaseViewHolder baseViewHolder, @s.d.a.d_2 RewardEntity rewardEntity) {
        ImageLoaderUtils.loadUrlRounded(getContext(), rewardEntity.getIcon(), (ImageView) baseViewHolder.getView(R.id.iv_coupon_icon));
        // This uses getNum, not getGrantNum; name "A" with num 2 gives "AX2".
        baseViewHolder.setText(R.id.tv_recurring_content, rewardEntity.getName() + "X" + rewardEntity.getNum());
        // Validity text shows only when the tips are non-null and non-empty; otherwise it is
        // hidden so a reused row loses earlier tips.
        if (!TextUtils.isEmpty(rewardEntity.getValidTips())) {
            baseViewHolder.setText(R.id.tv_coupon_validity, rewardEntity.getValidTips()).setVisible(R.id.tv_coupon_validity, true);
        } else {
            baseViewHolder.setVisible(R.id.tv_coupon_validity, false);
        }
    }

    @Override
    @s.d.a.d_2
    public h_2 a(@s.d.a.d_2 r<?, ?> quickAdapter) {
        return l_2.a(this, quickAdapter);
    }
}
