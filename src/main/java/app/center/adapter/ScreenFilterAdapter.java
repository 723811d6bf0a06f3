/*
 * Shows one list of filter choices in item_pop_game_screen rows; the items may be categories,
 * characteristics, sizes or tags. Each row takes its label from the item's name. A row is
 * highlighted, with the tag background shown and the text in color_0089FF, when its position
 * equals selectedPosition. Every other row gets the background hidden and the color_323232 text.
 */
package app.center.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameSizeEntity;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity;
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.core.content.ContextCompat;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScreenFilterAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Each bind compares this value with getItemPosition(item). Changing it only stores the number, so rows
     * already on screen keep their old highlight until they are rebound.
     */
    public int selectedPosition;

    public ScreenFilterAdapter(@Nullable List<T> data) {
        super(R.layout.item_pop_game_screen,data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder,T item) {
        // Items of any type other than the four checked below leave name null, so the row text is
        // set to null.
        String name = null;
        if (item instanceof GameCategoryEntity){
            name = ((GameCategoryEntity) item).getName();
        }else if (item instanceof GameCharacteristicEntity){
            name = ((GameCharacteristicEntity) item).getName();
        }else if(item instanceof GameSizeEntity){
            name = ((GameSizeEntity) item).getName();
        }else if (item instanceof TagListEntity){
            name = ((TagListEntity) item).getName();
        }
        holder.setText(R.id.tv_name,name);
        // highlight the item whose position is the selected one
        if (getItemPosition(item) == selectedPosition){
            holder.setVisible(R.id.iv_tag_bg,true);
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.color_0089FF));
        }else {
            holder.setVisible(R.id.iv_tag_bg,false);
            holder.setTextColor(R.id.tv_name,ContextCompat.getColor(getContext(), R.color.color_323232));
        }
    }

    /**
     * Stores the value with no range check. As with writing the field directly, the highlight
     * moves only when rows are rebound.
     */
    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }
}
