/*
 * Binds recurring-user reward rows: a rounded icon from the reward's URL, the name with its count,
 * and an optional validity line.
 */
package app.welfare.reward;

import android.text.TextUtils;
import android.widget.ImageView;

import app.util.ImageLoaderUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.bean.RewardEntity;
import com.torvenix.btgame.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecurringRewardAdapter extends BaseQuickAdapter<RewardEntity, BaseViewHolder> implements LoadMoreModule {
    public RecurringRewardAdapter(@Nullable List<RewardEntity> list) {
        super(R.layout.recurring_user_item, list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull RewardEntity rewardEntity) {
        ImageLoaderUtils.loadUrlRounded(getContext(), rewardEntity.getIcon(), (ImageView) baseViewHolder.getView(R.id.iv_coupon_icon));
        // This line uses getNum, not the grant count: name N with num 2 shows 'NX2'.
        baseViewHolder.setText(R.id.tv_recurring_content, rewardEntity.getName() + "X" + rewardEntity.getNum());
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the
        // validity line. A non-empty tip sets the text first and then shows it. Both branches set
        // visibility, so a recycled row never keeps an earlier tip visible.
        if (!TextUtils.isEmpty(rewardEntity.getValidTips())) {
            baseViewHolder.setText(R.id.tv_coupon_validity, rewardEntity.getValidTips()).setVisible(R.id.tv_coupon_validity, true);
        } else {
            baseViewHolder.setVisible(R.id.tv_coupon_validity, false);
        }
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> quickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(quickAdapter);
    }
}
