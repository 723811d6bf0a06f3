/*
 * Binds GameActivityEntity items to item_game_historical rows through data binding, then sets a
 * state label and a red dot by hand. The binding is attached once per holder in
 * onItemViewHolderCreated and fetched again in convert, so convert relies on that hook having run
 * first. The label text and background are chosen from the item's gain way and, for gain way 1,
 * from its application state.
 */
package app.center.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.GameActivityEntity;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ui.binding.GameHistoricalItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HistoricalAdapter extends BaseQuickAdapter<GameActivityEntity,BaseViewHolder> {

    public HistoricalAdapter(@Nullable List<GameActivityEntity> data) {
        super(R.layout.item_game_historical,data);
    }


    @Override
    public void onItemViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewtype) {
        Intrinsics.checkNotNullParameter(viewHolder,"viewHolder");
        // attach the data binding to the newly created item view
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull GameActivityEntity item) {
        Intrinsics.checkNotNullParameter(holder,"holder");
        Intrinsics.checkNotNullParameter(item,"item");
        // Returns the binding attached in onItemViewHolderCreated. If it is null, only the bound
        // fields are skipped; the state label below is still set.
        GameHistoricalItemBinding binding =
                (GameHistoricalItemBinding) DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            binding.setGame(item);
            // Applies the new values now instead of on the next frame, so a recycled row does not
            // briefly show the previous item.
            binding.executePendingBindings();
        }
        // Hidden on every bind so a recycled row drops a dot left from an earlier item; only gain
        // way 1 with application state 1 shows it again.
        holder.setGone(R.id.view_red_dot,true);
        // Null when the layout has no such view, which is why each write below is guarded.
        TextView tvState = (TextView) holder.getViewOrNull(R.id.tv_active_state);
        // Gain way 1 with state 1 gives receive_gift_kefu on can_apply_bg, and with state 0 the
        // same text on no_can_apply_bg. Gain way 2 gives automatic_distribution on
        // no_can_apply_bg, and gain way 3 gives contact_customer_service on can_apply_bg. Any
        // other gain way, or gain way 1 with another state, leaves the label as it was last set.
        switch (item.getGainWay()){
            case 1:
                int applicationState = item.getApplicationState();
                if (applicationState == 1){
                    holder.setGone(R.id.view_red_dot,false);
                    if (tvState != null) {
                        tvState.setText(getContext().getString(R.string.receive_gift_kefu));
                    }
                    if (tvState != null) {
                        tvState.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.can_apply_bg));
                    }
                }else if (applicationState == 0){
                    if (tvState != null) {
                        tvState.setText(getContext().getString(R.string.receive_gift_kefu));
                    }
                    if (tvState != null) {
                        tvState.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.no_can_apply_bg));
                    }
                }
                break;
            case 2:
                if (tvState != null) {
                    tvState.setText(getContext().getString(R.string.automatic_distribution));
                }
                if (tvState != null ) {
                    tvState.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.no_can_apply_bg));
                }
                break;
            case 3:
                if (tvState != null) {
                    tvState.setText(getContext().getString(R.string.contact_customer_service));
                }
                if (tvState != null) {
                    tvState.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.can_apply_bg));
                }
                break;
            default:
                break;
        }
    }
}
