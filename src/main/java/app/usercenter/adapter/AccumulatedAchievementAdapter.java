/*
 * Binds accumulated-achievement rows. Each row shows a progress title, the achievement points
 * granted, a level name and a status badge whose text and colors follow the task status. The full
 * bind also uses showAchievementWay to decide whether the first row shows tv_go_achievement_way. A
 * second bind path handles payload updates: it stores the new entity in the adapter's data and
 * redraws the same fields from it.
 */
package app.usercenter.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import app.util.ImageLoaderUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.AccumulatedAchievementEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AccumulatedAchievementAdapter extends BaseQuickAdapter<AccumulatedAchievementEntity, BaseViewHolder> {

    /**
     * Public and read on every full bind. Setting it, directly or through the setter, changes
     * nothing on screen until rows are bound again.
     */
    public boolean showAchievementWay = false;

    public AccumulatedAchievementAdapter() {
        super(R.layout.item_accumulated_achievement);
    }

    /**
     * 设置首项是否显示成就之路入口。
     */
    public final void setShowAchievementWay(boolean showAchievementWay) {
        this.showAchievementWay = showAchievementWay;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull AccumulatedAchievementEntity item) {
        AccumulatedAchievementEntity accumulatedAchievementEntity=item;
        // Row 0 with the flag set shows the link. Every other row, and row 0 with the flag off,
        // hides it, so a recycled view never keeps a link from another position.
        if (holder.getLayoutPosition() == 0 && this.showAchievementWay) {
            holder.setGone(R.id.tv_go_achievement_way, false);
        } else {
            holder.setGone(R.id.tv_go_achievement_way, true);
        }


        // Recharge rows use the entity's preformatted amount strings: achieved '50' and difference
        // '100' give 'Name(50/100)'. Other codes use completeValue and condition with the unit
        // appended directly, so 3, 10 and unit U give 'Name(3/10U)'.
        if (TextUtils.equals("total_recharge" , accumulatedAchievementEntity.getCode())) {
            holder.setText(
                    R.id.tv_accumulated_title, accumulatedAchievementEntity.getName() +
                            "(" + accumulatedAchievementEntity.getAchieveAmountStr() + "/" + accumulatedAchievementEntity.getDifferenceAmountStr() +
                            ")"
            );
        } else {
            holder.setText(
                    R.id.tv_accumulated_title, accumulatedAchievementEntity.getName() +
                            "(" + accumulatedAchievementEntity.getCompleteValue() + "/" + accumulatedAchievementEntity.getCondition() + accumulatedAchievementEntity.getUnit() +
                            ")"
            );
        }

        // Points get a '+' prefix and the 成就 suffix, so 20 shows as '+20成就'.
        holder.setText(R.id.tv_accumulated_value, "+" + accumulatedAchievementEntity.getAchievement() + "成就");
        holder.setText(R.id.tv_accumulated_level, accumulatedAchievementEntity.getAchievementName());
        int taskStatus = accumulatedAchievementEntity.getTaskStatus();
        TextView accumulatedAchievementStatus = (TextView) holder.getView(R.id.tv_accumulated_achievement_status);
        // Statuses 0, 1 and 2 each set text, text color and a rounded background from resources.
        // Any other value leaves the status view exactly as it was bound before.
        switch(taskStatus) {
            case 0:
                accumulatedAchievementStatus.setText(this.getContext().getString(R.string.completed));
                accumulatedAchievementStatus.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_909090));
                accumulatedAchievementStatus.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(this.getContext(), ContextCompat.getColor(this.getContext(), R.color.color_F3F3F3), 14));
                break;
            case 1:
                accumulatedAchievementStatus.setText(this.getContext().getString(R.string.on_going));
                accumulatedAchievementStatus.setTextColor(ContextCompat.getColor(this.getContext(), R.color.main_color));
                accumulatedAchievementStatus.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(this.getContext(), ContextCompat.getColor(this.getContext(), R.color.color_E5F3FF), 14));
                break;
            case 2:
                accumulatedAchievementStatus.setText(this.getContext().getString(R.string.receive_gift));
                accumulatedAchievementStatus.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_white));
                accumulatedAchievementStatus.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(this.getContext(), ContextCompat.getColor(this.getContext(), R.color.main_color), 14));
        }

    }

    /**
     * The base adapter calls this instead of the two-argument convert when a row is notified with
     * a non-empty payload list.
     */
    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull AccumulatedAchievementEntity item, @NotNull List<?> payloads) {
        super.convert(holder, item, payloads);
        // Only the first payload is read and any further payloads are ignored. A first payload
        // that is not an entity leaves the row untouched.
        Object payload = payloads.get(0);
        if (payload instanceof AccumulatedAchievementEntity) {
            AccumulatedAchievementEntity entity = (AccumulatedAchievementEntity)payload;
            // Writes the payload into the data at the item's position, before the views are redrawn
            // from it.
            this.getData().set(this.getItemPosition(item), entity);
            // As in the full bind, "total_recharge" uses the amount strings; other codes use the
            // completeValue/condition form.
            if (TextUtils.equals("total_recharge", entity.getCode())) {
                holder.setText(R.id.tv_accumulated_title, entity.getName() + "(" + entity.getAchieveAmountStr() + "/" + entity.getDifferenceAmountStr() + ")");
            } else {
                holder.setText(R.id.tv_accumulated_title, entity.getName() + "(" + entity.getCompleteValue() + '/' + entity.getCondition() + entity.getUnit() + ')');
            }
            // The tv_go_achievement_way view is not touched here, so it keeps whatever the last
            // full bind set.
            holder.setText(R.id.tv_accumulated_value, "+" + entity.getAchievement() + "成就");
            holder.setText(R.id.tv_accumulated_level, entity.getAchievementName());
            int taskStatus = entity.getTaskStatus();
            TextView statusView = (TextView) holder.getView(R.id.tv_accumulated_achievement_status);
            // Same status mapping as the full bind; unknown statuses again leave the view
            // unchanged.
            switch(taskStatus) {
                case 0:
                    statusView.setText(this.getContext().getString(R.string.completed));
                    statusView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_909090));
                    statusView.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(this.getContext(), ContextCompat.getColor(this.getContext(), R.color.color_F3F3F3), 14));
                    break;
                case 1:
                    statusView.setText(this.getContext().getString(R.string.on_going));
                    statusView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.main_color));
                    statusView.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(this.getContext(), ContextCompat.getColor(this.getContext(), R.color.color_E5F3FF), 14));
                    break;
                case 2:
                    statusView.setText(this.getContext().getString(R.string.receive_gift));
                    statusView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_white));
                    statusView.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(this.getContext(), ContextCompat.getColor(this.getContext(), R.color.main_color), 14));
            }
        }

    }
}
