/*
 * Shows each child category name. The flagged item gets the main text color on white, and the
 * others are grey on the light f8f9fb fill, with colors read from the context resources on every
 * bind.
 */
package app.center.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GameThreeClassifyAdapter extends BaseQuickAdapter<BmIndicatorChildEntity, BaseViewHolder> {
    public GameThreeClassifyAdapter(@Nullable List<BmIndicatorChildEntity> data) {
        super(R.layout.item_game_three_classify, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BmIndicatorChildEntity item) {
        holder.setText(R.id.tv_type_name, item.getName());
        // Text and background both follow item.isFlag() alone, so a changed flag shows only after
        // the row is bound again.
        holder.setTextColor(R.id.tv_type_name, item.isFlag() ? getContext().getResources().getColor(R.color.main_color) : getContext().getResources().getColor(R.color.color_909090));
        holder.setBackgroundColor(R.id.tv_type_name, item.isFlag() ? getContext().getResources().getColor(R.color.color_FFFFFF) : getContext().getResources().getColor(R.color.color_f8f9fb));
    }
}
