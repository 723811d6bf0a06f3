/*
 * Provides the second-level rows of a node-tree list as a BaseNodeProvider for view type 1, using
 * recycle_item_two_mytrumpet. Both convert overloads go through bindTrumpetItem, which ignores any
 * node that is not a TrumpetTwoEntity. The owner sets the public showCheckBox flag, which switches
 * rows between checkbox mode and bind-button mode. It is read only while binding, so rows must be
 * rebound before a change shows.
 */
package accounttransaction.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.TrumpetTwoEntity;
import com.torvenix.pellanix.accounttransaction.R;

import app.util.ImageLoaderUtils;
import app.download.okhttp.CommonUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MyTrumpetAdapter extends BaseNodeProvider {
    /**
     * When true, each bound row shows a checkbox mirroring isCheck in place of the bind button.
     */
    public boolean showCheckBox;

    public final boolean getShowCheckBox() {
        return this.showCheckBox;
    }

    public final void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    private final void bindTrumpetItem(BaseViewHolder baseViewHolder, BaseNode item) {
        if (!(item instanceof TrumpetTwoEntity)) {
            return;
        }
        // Both branches set both views, so a recycled row never keeps the other mode's control.
        if (getShowCheckBox()) {
            baseViewHolder.setGone(R.id.bind_number, true);
            baseViewHolder.setVisible(R.id.cb_trumpet, true);
            CheckBox checkBox = (CheckBox) baseViewHolder.getViewOrNull(R.id.cb_trumpet);
            if (checkBox != null) {
                checkBox.setChecked(((TrumpetTwoEntity) item).isCheck());
            }
        } else {
            baseViewHolder.setGone(R.id.cb_trumpet, true);
            baseViewHolder.setVisible(R.id.bind_number, true);
        }
        String name = ((TrumpetTwoEntity) item).getName();
        // A null name or null tips become empty strings. The tips pass through
        // CommonUtils.toSpanned before being set.
        BaseViewHolder text = baseViewHolder.setText(R.id.tv_role_id, name == null ? "" : name);
        CommonUtils commonUtils = CommonUtils.INSTANCE;
        String tips = ((TrumpetTwoEntity) item).getTips();
        if (tips == null) {
            tips = "";
        }
        text.setText(R.id.tv_transaction_history, commonUtils.toSpanned(tips));
        Button button = (Button) baseViewHolder.getViewOrNull(R.id.bind_number);
        // A non-empty role name is inserted into the role_name format string and shown. An empty
        // or null role name hides the game name view.
        if (!TextUtils.isEmpty(((TrumpetTwoEntity) item).getRoleName())) {
            int gameNameId = R.id.tv_game_name;
            String format = String.format(getContext().getString(R.string.role_name), ((TrumpetTwoEntity) item).getRoleName());
            baseViewHolder.setText(gameNameId, format).setGone(R.id.tv_game_name, false);
        } else {
            baseViewHolder.setGone(R.id.tv_game_name, true);
        }
        if (button != null) {
            // A flagged entity gets a disabled button with the current_binding text in grey.
            // Otherwise the button is enabled with the binding text in the main color.
            if (((TrumpetTwoEntity) item).isFlag()) {
                button.setEnabled(false);
                button.setText(getContext().getString(R.string.current_binding));
                button.setTextColor(ContextCompat.getColor(getContext(), R.color.color_909090));
            } else {
                button.setText(getContext().getString(R.string.binding));
                button.setEnabled(true);
                button.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
            }
        }
        TextView stateView = (TextView) baseViewHolder.getViewOrNull(R.id.tv_trumpet_state);
        if (stateView != null) {
            // Source types 1, 2 and 3 each pick their own string, text color and matching rounded
            // background color. Any other value clears the text and background but leaves the
            // previous text color in place.
            int sourceType = ((TrumpetTwoEntity) item).getSourceType();
            if (sourceType == 1) {
                stateView.setText(getContext().getString(R.string.create));
                stateView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_22A658));
                stateView.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.color_3322A658), 4));
            } else if (sourceType == 2) {
                stateView.setText(getContext().getString(R.string.buying));
                stateView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF9800));
                stateView.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.color_33FF9800), 4));
            } else if (sourceType == 3) {
                stateView.setText(getContext().getString(R.string.treasure));
                stateView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_AB47BC));
                stateView.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.color_33AB47BC), 4));
            } else {
                stateView.setText("");
                stateView.setBackground(null);
            }
        }
        TextView frozenView = (TextView) baseViewHolder.getViewOrNull(R.id.tv_frozen);
        if (frozenView != null) {
            // An availableness of 0 shows the frozen badge. Any other value
            // hides it.
            if (((TrumpetTwoEntity) item).getAvailableness() == 0) {
                frozenView.setVisibility(View.VISIBLE);
                frozenView.setText(getContext().getString(R.string.has_frozen));
                frozenView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_909090));
                frozenView.setBackground(ImageLoaderUtils.instance.createCornerDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.color_33909090)));
                // This return only skips the hiding step, because the frozen badge is the last
                // thing bound.
                return;
            }
            frozenView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycle_item_two_mytrumpet;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode item) {
        bindTrumpetItem(baseViewHolder, item);
    }

    /**
     * Each payload equal to Integer 110 triggers a full rebind, and other payloads do nothing. Two
     * copies of 110 in the list rebind twice.
     */
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode item, @NotNull List<? extends Object> list) {
        for (Object payload : list) {
            if ((payload instanceof Integer) && Intrinsics.areEqual(payload, Integer.valueOf(110))) {
                bindTrumpetItem(baseViewHolder, item);
            }
        }
    }

    /**
     * The node adapter picks a provider by view type, so nodes of type 1 are rendered here.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }
}
