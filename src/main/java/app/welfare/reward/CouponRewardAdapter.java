/*
 * Binds coupon reward rows: a rounded icon loaded from the reward's URL, a name-and-count line,
 * and a corner badge shown only for a positive grant count.
 */
package app.welfare.reward;

import android.widget.ImageView;

import app.util.ImageLoaderUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.bean.RewardEntity;
import com.torvenix.btgame.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CouponRewardAdapter extends BaseQuickAdapter<RewardEntity, BaseViewHolder> implements LoadMoreModule {
    public CouponRewardAdapter(@Nullable List<RewardEntity> list) {
        super(R.layout.newer_welfare_item, list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull RewardEntity rewardEntity) {
        // The icon view is fetched with getViewOrNull, which yields null rather than throwing when
        // the id is missing from the layout.
        ImageLoaderUtils.loadUrlRounded(getContext(), rewardEntity.getIcon(), (ImageView) baseViewHolder.getViewOrNull(R.id.iv_coupon_icon));
        baseViewHolder.setText(R.id.tv_coupon_content, rewardEntity.getName() + "X" + rewardEntity.getGrantNum());
        // With grantNum 3 the row shows 'NameX3' and a visible 'x3' badge. A count of 0 or less
        // hides the badge, and the early return keeps the hide step from running after the badge
        // is shown.
        if (rewardEntity.getGrantNum() > 0) {
            baseViewHolder.setVisible(R.id.tv_corner_marker, true).setText(R.id.tv_corner_marker, "x" + rewardEntity.getGrantNum());
            return;
        }
        baseViewHolder.setVisible(R.id.tv_corner_marker, false);
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> quickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(quickAdapter);
    }
}
