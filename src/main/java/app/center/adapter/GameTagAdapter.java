/*
 * Renders a list of game category tags. The tag whose entity.isFlag() is true is drawn bold in the
 * main color on a white background, and every other tag is grey on a light fill. selectedPosition
 * is set from outside through setSelectedPosition. convert compares each unflagged row's position
 * with it, so the row just before the selection gets a rounded bottom-right corner and the row
 * just after gets a rounded top-right corner. Each background is a GradientDrawable built by
 * createRoundedBackground.
 */
package app.center.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameClassifyEntity;

import app.util.DensityUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameTagAdapter extends BaseQuickAdapter<GameClassifyEntity, BaseViewHolder> {

    /**
     * Read only to pick the corner shapes of the neighbouring rows; which tag looks selected comes
     * from entity.isFlag(), not from this value.
     */
    public int selectedPosition;

    public GameTagAdapter(@Nullable List<GameClassifyEntity> data) {
        super(R.layout.item_game_tag, data);
    }

    /**
     * Does not notify the adapter, so rows that are already bound keep their old corners until
     * they are rebound.
     */
    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull GameClassifyEntity entity) {
        holder.setText(R.id.tv_tag_name, entity.getName());
        holder.setTextColor(R.id.tv_tag_name,
                entity.isFlag() ?
                        ContextCompat.getColor(getContext(), R.color.main_color) :
                        ContextCompat.getColor(getContext(), R.color.color_909090));

        AppCompatTextView mTvTagName = (AppCompatTextView) holder.getViewOrNull(R.id.tv_tag_name);
        if (mTvTagName != null) {
            mTvTagName.setTypeface(entity.isFlag() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }

        // This is the same view as mTvTagName, looked up again. It is null when the item layout
        // has no tv_tag_name, which is why every branch below checks it.
        AppCompatTextView layoutItem = (AppCompatTextView) holder.getViewOrNull(R.id.tv_tag_name);
        if (entity.isFlag()) {
            if (layoutItem != null) {
                layoutItem.setBackground(createRoundedBackground(R.color.color_FFFFFF, 0, 0, 0, 0));
            }
        } else {
            // Row just before the selection: with selectedPosition 3, the row at position 2
            // matches and gets an 8dp bottom-right corner.
            if (getItemPosition(entity) == selectedPosition - 1) {
                if (layoutItem != null) {
                    layoutItem.setBackground(createRoundedBackground(R.color.color_f8f9fb, 0, 0, DensityUtils.Companion.dp2px(getContext(), 8f), 0));
                }
            } else if (getItemPosition(entity) == selectedPosition + 1) {
                if (layoutItem != null) {
                    layoutItem.setBackground(createRoundedBackground(R.color.color_f8f9fb, 0, DensityUtils.Companion.dp2px(getContext(), 8f), 0, 0));
                }
            } else {
                if (layoutItem != null) {
                    layoutItem.setBackground(createRoundedBackground(R.color.color_f8f9fb, 0, 0, 0, 0));
                }
            }
        }
    }

    private GradientDrawable createRoundedBackground(@ColorRes int color, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(getContext(), color));
        drawable.setShape(GradientDrawable.RECTANGLE);
        // setCornerRadii takes an x,y pair for each corner in the order top-left, top-right,
        // bottom-right, bottom-left, so each radius is written twice to keep that corner circular.
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        return drawable;
    }

    // Each set bit in the mask replaces the matching corner radius with 0
    public static GradientDrawable createRoundedBackground$default(GameTagAdapter gameTagAdapter, int color, float topLeft, float topRight, float bottomRight, float bottomLeft, int mask, Object obj) {
        // Bit 2 controls topLeft, 4 topRight, 8 bottomRight and 16 bottomLeft; mask 6, for
        // example, zeroes both top corners.
        if ((mask & 2) != 0) {
            topLeft = 0.0f;
        }
        if ((mask & 4) != 0) {
            topRight = 0.0f;
        }
        if ((mask & 8) != 0) {
            bottomRight = 0.0f;
        }
        if ((mask & 16) != 0) {
            bottomLeft = 0.0f;
        }
        return gameTagAdapter.createRoundedBackground(color, topLeft, topRight, bottomRight, bottomLeft);
    }
}
