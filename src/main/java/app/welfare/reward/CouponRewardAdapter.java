package app.welfare.reward;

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

public final class CouponRewardAdapter extends r<RewardEntity, BaseViewHolder> implements m_2 {
    public CouponRewardAdapter(@e_2 List<RewardEntity> list) {
        super(R.layout.newer_welfare_item, list);
    }

    @Override
    public void a(@s.d.a.d_2 BaseViewHolder baseViewHolder, @s.d.a.d_2 RewardEntity rewardEntity) {
        ImageLoaderUtils.loadUrlRounded(getContext(), rewardEntity.getIcon(), (ImageView) baseViewHolder.getViewOrNull(R.id.iv_coupon_icon));
        // The title always carries the count, even zero; name "A" with grantNum 3 gives "AX3".
        baseViewHolder.setText(R.id.tv_coupon_content, rewardEntity.getName() + "X" + rewardEntity.getGrantNum());
        // The corner marker shows only for a positive count, as "x3"; otherwise it is hidden so a
        // reused row drops its old marker.
        if (rewardEntity.getGrantNum() > 0) {
            baseViewHolder.setVisible(R.id.tv_corner_marker, true).setText(R.id.tv_corner_marker, "x" + rewardEntity.getGrantNum());
            return;
        }
        baseViewHolder.setVisible(R.id.tv_corner_marker, false);
    }

    @Override
    @s.d.a.d_2
    public h_2 a(@s.d.a.d_2 r<?, ?> quickAdapter) {
        return l_2.a(this, quickAdapter);
    }
}
