/*
 * Binds each indicator child as a type tab whose look follows its isFlag value. A flagged entry
 * gets main-color text on white with its selection marker shown. An unflagged one gets grey text
 * on an off-white background with the marker hidden.
 */
package app.center.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameTypeAdapter extends BaseQuickAdapter<BmIndicatorChildEntity, BaseViewHolder> {
    public GameTypeAdapter(@Nullable List<BmIndicatorChildEntity> list) {
        super(R.layout.item_game_type, list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BmIndicatorChildEntity bmIndicatorChildEntity) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "baseViewHolder");
        Intrinsics.checkNotNullParameter(bmIndicatorChildEntity, "childEntity");
        baseViewHolder.setText(R.id.tv_type_name, bmIndicatorChildEntity.getName());
        baseViewHolder.setTextColor(R.id.tv_type_name, bmIndicatorChildEntity.isFlag() ? ContextCompat.getColor(getContext(), R.color.main_color) : ContextCompat.getColor(getContext(), R.color.color_909090));
        baseViewHolder.setBackgroundColor(R.id.tv_type_name, bmIndicatorChildEntity.isFlag() ? ContextCompat.getColor(getContext(), R.color.color_FFFFFF) : ContextCompat.getColor(getContext(), R.color.white_fafafa));
        // true ^ isFlag() negates the flag, so the marker is gone exactly when the entry is not
        // flagged.
        baseViewHolder.setGone(R.id.view_type_selected, true ^ bmIndicatorChildEntity.isFlag());
    }
}
