/*
 * Binds rows of an achievement-points ledger: the transaction name, its creation time, and a
 * signed amount whose sign and color come from the transaction flag. Load-more paging uses the
 * LoadMoreModule interface's default addLoadMoreModule unchanged.
 */
package app.usercenter.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.AchievementDetailsEntity;

import org.jetbrains.annotations.NotNull;

public final class AchievementDetailsAdapter extends BaseQuickAdapter<AchievementDetailsEntity, BaseViewHolder> implements LoadMoreModule {
    public AchievementDetailsAdapter() {
        super(R.layout.item_achievement_value);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull AchievementDetailsEntity achievementDetailsEntity) {
        baseViewHolder.setText(R.id.tv_achievement_content, achievementDetailsEntity.getTransName());
        baseViewHolder.setText(R.id.tv_achievement_time, achievementDetailsEntity.getCreateTime());
        String transFlag = achievementDetailsEntity.getTransFlag();
        // A null or empty flag, or any flag other than income or expenditure, skips both branches
        // and leaves the status text and color as the view last had them.
        if (!TextUtils.isEmpty(transFlag)) {
            if (TextUtils.equals("income", transFlag)) {
                // Income shows an amount of 5 as '+5成就' in the main color. Expenditure shows
                // '-5成就' in black.
                baseViewHolder.setText(R.id.tv_achievement_status, "+" + achievementDetailsEntity.getAmount() + "成就");
                baseViewHolder.setTextColor(R.id.tv_achievement_status, ContextCompat.getColor(this.getContext(), R.color.main_color));
            } else if (TextUtils.equals("expenditure", transFlag)) {
                baseViewHolder.setText(R.id.tv_achievement_status, "-" + achievementDetailsEntity.getAmount() + "成就");
                baseViewHolder.setTextColor(R.id.tv_achievement_status, ContextCompat.getColor(this.getContext(), R.color.black));
            }
        }
    }

    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
