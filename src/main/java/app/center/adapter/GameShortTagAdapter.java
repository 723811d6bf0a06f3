/*
 * Binds each short-video tag item to a row, showing the tag's target name and copying its selected
 * flag onto both the name view and the whole row, so either view can reflect the selection.
 */
package app.center.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortTagEntity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class GameShortTagAdapter extends BaseQuickAdapter<GameShortTagEntity, BaseViewHolder> {
    public GameShortTagAdapter() {
        super(R.layout.item_game_short_video_tag, null);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull GameShortTagEntity item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // getViewOrNull returns null when the layout has no item_tag_name view, so the text and
        // selection updates are skipped instead of failing; the row's own selected state is still
        // set below.
        AppCompatTextView appCompatTextView = (AppCompatTextView) holder.getViewOrNull(R.id.item_tag_name);
        if (appCompatTextView != null) {
            appCompatTextView.setText(item.getTargetName());
        }
        if (appCompatTextView != null) {
            appCompatTextView.setSelected(item.getSelected());
        }
        View rootView = holder.itemView;
        if (rootView != null) {
            rootView.setSelected(item.getSelected());
        }
    }
}
