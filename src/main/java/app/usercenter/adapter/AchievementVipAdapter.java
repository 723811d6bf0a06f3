/*
 * Renders a row of VIP level badges from a list of drawable ids, styling each against the selected
 * level and the user's own level. A row's level is its position in the data, found by looking its
 * item up. Three parallel arrays indexed by level give the icon for each display state.
 * updateLevels stores both levels and rebinds every row, so level changes only show after it is
 * called.
 */
package app.usercenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;

import org.jetbrains.annotations.NotNull;

public final class AchievementVipAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public int userLevel;

    public int selectedLevel;

    @NotNull
    public final int[] vipIcons;

    @NotNull
    public final int[] bigGrayVipIcons;

    @NotNull
    public final int[] smallGrayVipIcons;

    public AchievementVipAdapter() {
        super(R.layout.adapter_achievement, null);
        // Index 9 holds 0 in each array; bindVipLevel hides position 9 without reading them.
        this.vipIcons = new int[]{R.drawable.new_vip_0, R.drawable.new_vip_1, R.drawable.new_vip_2, R.drawable.new_vip_3, R.drawable.new_vip_4, R.drawable.new_vip_5, R.drawable.new_vip_6, R.drawable.new_vip_7, R.drawable.new_vip_8, 0};
        this.bigGrayVipIcons = new int[]{R.drawable.new_vip_0, R.drawable.new_big_vip_gray_1, R.drawable.new_big_vip_gray_2, R.drawable.new_big_vip_gray_3, R.drawable.new_big_vip_gray_4, R.drawable.new_big_vip_gray_5, R.drawable.new_big_vip_gray_6, R.drawable.new_big_vip_gray_7, R.drawable.new_big_vip_gray_8, 0};
        this.smallGrayVipIcons = new int[]{R.drawable.new_vip_gray_0, R.drawable.new_small_vip_1, R.drawable.new_small_vip_2, R.drawable.new_small_vip_3, R.drawable.new_small_vip_4, R.drawable.new_small_vip_5, R.drawable.new_small_vip_6, R.drawable.new_small_vip_7, R.drawable.new_small_vip_8, 0};
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, Integer item) {
        bindVipLevel(holder, item.intValue());
    }

    public final void updateLevels(int current, int selected) {
        this.userLevel = current;
        this.selectedLevel = selected;
        notifyDataSetChanged();
    }

    /**
     * Position 9 hides the whole badge. For the selected level, the row shows the full icon if it
     * is the user's level, or the big gray icon plus the bottom marker if not. For other levels,
     * the user's level shows the small gray icon and every other level shows the item's own
     * drawable. The lock shows only for levels above userLevel: userLevel 3 locks positions 4 to
     * 8.
     */
    public void bindVipLevel(@NotNull BaseViewHolder holder, int vipIcon) {
        int level = getItemPosition(Integer.valueOf(vipIcon));
        if (level == 9) {
            holder.setVisible(R.id.view_bg, false);
            holder.setVisible(R.id.vip_level_iv, false);
            holder.setVisible(R.id.iv_privilege_lock, false);
            holder.setVisible(R.id.view_bottom, false);
        } else {
            holder.setVisible(R.id.view_bg, true);
            holder.setVisible(R.id.vip_level_iv, true);
            if (this.selectedLevel == level) {
                if (level == userLevel) {
                    holder.setImageResource(R.id.vip_level_iv, vipIcons[level]);
                    holder.setGone(R.id.view_bottom, true);
                } else {
                    holder.setImageResource(R.id.vip_level_iv, bigGrayVipIcons[level]);
                    holder.setVisible(R.id.view_bottom, true);
                }
            } else {
                if (level == userLevel) {
                    holder.setImageResource(R.id.vip_level_iv, smallGrayVipIcons[level]);
                    holder.setGone(R.id.view_bottom, true);
                } else {
                    holder.setImageResource(R.id.vip_level_iv, vipIcon);
                    holder.setGone(R.id.view_bottom, true);
                }
            }
            if (this.userLevel >= level) {
                holder.setVisible(R.id.iv_privilege_lock, false);
            } else {
                holder.setVisible(R.id.iv_privilege_lock, true);
            }
        }
    }

}
