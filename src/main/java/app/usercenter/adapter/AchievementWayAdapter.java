/*
 * Binds a vertical achievement path: each row shows a level icon, task name, name and the
 * achievement value it grants, joined to its neighbours by top and bottom connector lines. Views
 * are reached through a data binding on the row view, and when that binding is null every view
 * update is skipped. The first row hides its top line and the last row hides its bottom line, so
 * the line starts and stops at the ends of the list. The nested LevelIconMapper turns a numeric
 * level into an icon drawable and is shared through LEVEL_ICON_MAPPER.
 */
package app.usercenter.adapter;

import android.view.View;
import android.widget.TextView;

import app.usercenter.binding.ItemAchievementWayBinding;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.AchievementWayBean;


import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AchievementWayAdapter extends BaseQuickAdapter<AchievementWayBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * The mapper has no fields, so this one instance serves every row.
     */
    @NotNull
    public static final LevelIconMapper LEVEL_ICON_MAPPER = new LevelIconMapper(null);

    public AchievementWayAdapter(@Nullable List<AchievementWayBean> list) {
        super(R.layout.item_achievement_way, list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull AchievementWayBean achievementWayBean) {
        // The binding is fetched on each bind. Every view below is null-checked, so a row with no
        // binding still binds without error and simply stays unchanged.
        ItemAchievementWayBinding itemAchievementWayBinding = (ItemAchievementWayBinding) DataBindingUtil.bind(baseViewHolder.itemView);
        // INVISIBLE hides the line but keeps its layout space. Other rows set it back to VISIBLE
        // because a recycled view may arrive with it hidden.
        if (baseViewHolder.getLayoutPosition() == 0) {
            View lineTop = null;
            if (itemAchievementWayBinding != null) {
                lineTop = itemAchievementWayBinding.viewLineTop;
            }
            if (lineTop != null) {
                lineTop.setVisibility(View.INVISIBLE);
            }
        } else {
            View lineTop = null;
            if (itemAchievementWayBinding != null) {
                lineTop = itemAchievementWayBinding.viewLineTop;
            }
            if (lineTop != null) {
                lineTop.setVisibility(View.VISIBLE);
            }
        }
        // This compares against the data size at bind time. With one item, row 0 is both first and
        // last and hides both lines.
        if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
            View lineBottom = null;
            if (itemAchievementWayBinding != null) {
                lineBottom = itemAchievementWayBinding.viewLineBottom;
            }
            if (lineBottom != null) {
                lineBottom.setVisibility(View.INVISIBLE);
            }
        } else {
            View lineBottom = null;
            if (itemAchievementWayBinding != null) {
                lineBottom = itemAchievementWayBinding.viewLineBottom;
            }
            if (lineBottom != null) {
                lineBottom.setVisibility(View.VISIBLE);
            }
        }
        int iconForLevel = LEVEL_ICON_MAPPER.iconForLevel(achievementWayBean.getLevel());
        View levelIcon = null;
        if (itemAchievementWayBinding != null) {
            levelIcon = itemAchievementWayBinding.viewLevelIcon;
        }
        if (levelIcon != null) {
            levelIcon.setBackgroundResource(iconForLevel);
        }
        TextView taskName = null;
        TextView achievementValue = null;
        if (itemAchievementWayBinding != null) {
            taskName = itemAchievementWayBinding.tvTaskName;
        }
        if (taskName != null) {
            taskName.setText(achievementWayBean.getTaskName());
        }
        TextView nameText = null;
        if (itemAchievementWayBinding != null) {
            nameText = itemAchievementWayBinding.tvName;
        }
        if (nameText != null) {
            nameText.setText(achievementWayBean.getName());
        }
        if (itemAchievementWayBinding != null) {
            achievementValue = itemAchievementWayBinding.tvAchievementValue;
        }
        if (achievementValue != null) {
            // The value gets a '+' prefix and the 成就值 suffix, so 30 shows as '+30成就值'.
            achievementValue.setText("+" + achievementWayBean.getAchievement() + "成就值");
        }
    }

    /**
     * Default load-more wiring from the interface, unchanged.
     */
    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }

    public static final class LevelIconMapper {
        public LevelIconMapper() {
        }

        /**
         * The chained comparisons test 1 through 22 in turn and return the icon with the same
         * number. 23, null and every other value, such as 0 or 24, fall through to the level-23
         * icon. For example, 7 fails the first six tests and returns icon_achievement_level7.
         */
        public final int iconForLevel(@Nullable Integer num) {
            return (num == null || num.intValue() != 1) ? (num == null || num.intValue() != 2) ? (num == null || num.intValue() != 3) ? (num == null || num.intValue() != 4) ? (num == null || num.intValue() != 5) ? (num == null || num.intValue() != 6) ? (num == null || num.intValue() != 7) ? (num == null || num.intValue() != 8) ? (num == null || num.intValue() != 9) ? (num == null || num.intValue() != 10) ? (num == null || num.intValue() != 11) ? (num == null || num.intValue() != 12) ? (num == null || num.intValue() != 13) ? (num == null || num.intValue() != 14) ? (num == null || num.intValue() != 15) ? (num == null || num.intValue() != 16) ? (num == null || num.intValue() != 17) ? (num == null || num.intValue() != 18) ? (num == null || num.intValue() != 19) ? (num == null || num.intValue() != 20) ? (num == null || num.intValue() != 21) ? (num == null || num.intValue() != 22) ? (num != null && num.intValue() == 23) ? R.drawable.icon_achievement_level23 : R.drawable.icon_achievement_level23 : R.drawable.icon_achievement_level22 : R.drawable.icon_achievement_level21 : R.drawable.icon_achievement_level20 : R.drawable.icon_achievement_level19 : R.drawable.icon_achievement_level18 : R.drawable.icon_achievement_level17 : R.drawable.icon_achievement_level16 : R.drawable.icon_achievement_level15 : R.drawable.icon_achievement_level14 : R.drawable.icon_achievement_level13 : R.drawable.icon_achievement_level12 : R.drawable.icon_achievement_level11 : R.drawable.icon_achievement_level10 : R.drawable.icon_achievement_level9 : R.drawable.icon_achievement_level8 : R.drawable.icon_achievement_level7 : R.drawable.icon_achievement_level6 : R.drawable.icon_achievement_level5 : R.drawable.icon_achievement_level4 : R.drawable.icon_achievement_level3 : R.drawable.icon_achievement_level2 : R.drawable.icon_achievement_level1;
        }

        /**
         * LEVEL_ICON_MAPPER is built through this constructor with null. The marker is ignored and
         * construction goes to the no-argument constructor.
         */
        public LevelIconMapper(DefaultConstructorMarker marker) {
            this();
        }
    }
}
