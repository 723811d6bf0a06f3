/*
 * Lists classify entries in item_game_label_more rows and highlights the one whose id equals the
 * id of the entity passed at construction. The selection is a final field, so a different
 * highlight needs a new adapter.
 */
package app.center.adapter.label;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameClassifyEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameLabelMoreAdapter extends BaseQuickAdapter<GameClassifyEntity, BaseViewHolder> {

    /**
     * Matched by id only, so a different object with the same id still highlights; a null value
     * highlights no row.
     */
    @Nullable
    public final GameClassifyEntity selectedEntity;

    public GameLabelMoreAdapter(@Nullable GameClassifyEntity selectedEntity,@Nullable List<GameClassifyEntity> list) {
        super(R.layout.item_game_label_more, list);
        this.selectedEntity = selectedEntity;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull GameClassifyEntity item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ConstraintLayout root = (ConstraintLayout)holder.getView(R.id.label_root);
        TextView labelName = (TextView)holder.getView(R.id.label_name);
        // Reset before the match so a recycled row does not stay highlighted from an earlier item.
        root.setSelected(false);
        labelName.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_505050));
        labelName.setText(item.getName());
        GameClassifyEntity selected = this.selectedEntity;
        // Ids are compared with ==, so an entity with id 5 highlights the row whose item id is 5
        // and no other.
        if (selected != null && item.getId() == selected.getId()) {
            root.setSelected(true);
            labelName.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_0089FF));
        }

    }
}
