/*
 * Binds each tag entity into a row of the short-video tag filter popup, showing the tag name and
 * copying the entity's selected flag onto both the tag text view and the whole row view.
 */
package app.center.adapter.label;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortTagEntity;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * @Description 游戏短视频 标签筛选 popwindow 列表适配器
 */
public final class GameShortTagAdapter extends BaseQuickAdapter<GameShortTagEntity, BaseViewHolder> {

    public GameShortTagAdapter() {
        // No initial list is passed, so data is supplied later through the adapter's data methods.
        super(R.layout.item_game_short_video_tag_pop, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull GameShortTagEntity item) {
        AppCompatTextView atv = holder.getViewOrNull(R.id.tag_name);
        if (atv != null) {
            atv.setText(item.getTargetName());
        }
        if (atv != null) {
            atv.setSelected(item.getSelected());
        }
        // The row's selected state is set even when the layout has no tag_name view.
        holder.itemView.setSelected(item.getSelected());
    }
}
