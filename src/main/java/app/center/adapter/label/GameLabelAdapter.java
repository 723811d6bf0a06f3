/*
 * Shows game filter labels of four kinds (classify, category, characteristic and size), all drawn
 * with item_game_label and told apart by the entity's item type code. The field select names the
 * chosen label. Classify, category and characteristic labels match when String.valueOf of their id
 * equals it, and size labels match when their name equals it. Each bind first resets the selected
 * state, the text colour and the more arrow, then applies the match, so recycled rows do not keep
 * an earlier label's look. A classify entry with id -2 also shows the more arrow.
 */
package app.center.adapter.label;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameLabel;
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameLabelEntity;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameClassifyEntity;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameSizeEntity;
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameLabelAdapter extends BaseMultiItemQuickAdapter<GameLabelEntity, BaseViewHolder> {
    /**
     * Same value as the classify id that convert checks to show the more arrow.
     */
    public static final int ALL_ID = -2;
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    /**
     * Holds either an id as text, such as "12", or a size name. Setting it does not redraw
     * anything; rows change only when rebound.
     */
    @NotNull
    public String select;

    @NotNull
    public final String getSelect() {
        return this.select;
    }

    /**
     * Throws on null through checkNotNullParameter, so select stays non-null for the comparisons
     * in convert.
     */
    public final void setSelect(@NotNull String select) {
        Intrinsics.checkNotNullParameter(select, "<set-?>");
        this.select = select;
    }

    public GameLabelAdapter(@Nullable List<GameLabelEntity> data) {
        // All four type codes map to the same layout, so rows differ only through the branches in
        // convert.
        super(data);
        this.addItemType(GameLabel.CLASSIFY.getCode(), R.layout.item_game_label);
        this.addItemType(GameLabel.CATEGORY.getCode(), R.layout.item_game_label);
        this.addItemType(GameLabel.CHARACTERISTIC.getCode(), R.layout.item_game_label);
        this.addItemType(GameLabel.SIZE.getCode(), R.layout.item_game_label);
        this.select = "";
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull GameLabelEntity item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ConstraintLayout root = (ConstraintLayout)holder.getView(R.id.label_root);
        TextView labelName = (TextView)holder.getView(R.id.label_name);
        ImageView moreIcon = (ImageView)holder.getView(R.id.label_more);
        // Reset before any match so a recycled row loses the selection, blue text and arrow of the
        // label it showed before.
        root.setSelected(false);
        labelName.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_505050));
        moreIcon.setVisibility(View.GONE);
        if (item.getItemType() == GameLabel.CLASSIFY.getCode()) {
            GameClassifyEntity classify = item.getClassify();
            labelName.setText(classify != null ? classify.getName() : null);
            classify = item.getClassify();
            // Ids are compared as text: id 12 matches a select of "12". A null classify turns into
            // "null", which matches only a select of "null".
            if (Intrinsics.areEqual(String.valueOf(classify != null ? classify.getId() : null), this.select)) {
                root.setSelected(true);
                labelName.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_0089FF));
            }

            // the classify entry with id -2 shows the "more" arrow
            classify = item.getClassify();
            boolean showMore;
            // -2 equals ALL_ID. Other ids, or a null classify, leave the arrow hidden from the
            // reset above.
            if (classify != null && classify.getId() == -2) {
                showMore = true;
            } else {
                showMore = false;
            }

            if (showMore) {
                moreIcon.setVisibility(View.VISIBLE);
            }
        } else {
            GameCategoryEntity category;
            // An item whose type code is none of the four gets only the reset state and no text.
            if (item.getItemType() == GameLabel.CATEGORY.getCode()) {
                category = item.getCategory();
                labelName.setText(category != null ? category.getName() : null);
                category = item.getCategory();
                if (Intrinsics.areEqual(String.valueOf(category != null ? category.getId() : null), this.select)) {
                    root.setSelected(true);
                    labelName.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_0089FF));
                }
            } else if (item.getItemType() == GameLabel.CHARACTERISTIC.getCode()) {
                GameCharacteristicEntity characteristic = item.getCharacteristic();
                labelName.setText(characteristic != null ? characteristic.getName() : null);
                characteristic = item.getCharacteristic();
                if (Intrinsics.areEqual(String.valueOf(characteristic != null ? characteristic.getId() : null), this.select)) {
                    root.setSelected(true);
                    labelName.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_0089FF));
                }
            } else if (item.getItemType() == GameLabel.SIZE.getCode()) {
                GameSizeEntity size = item.getSize();
                labelName.setText(size != null ? size.getName() : null);
                size = item.getSize();
                // Size labels are compared by name, not id, so select must hold the size's name
                // for the label to show as selected. A null size never matches, because select is
                // non-null.
                if (Intrinsics.areEqual(size != null ? size.getName() : null, this.select)) {
                    root.setSelected(true);
                    labelName.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_0089FF));
                }
            }
        }

    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
