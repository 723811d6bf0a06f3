package app.center.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.GameActivityEntity;

import e.l.m_2;

import h.j.a.b.a.r;
import app.ui.binding.GameHistoricalItemBinding;

import java.util.List;

import o.e3.x.l0;

public final class HistoricalAdapter extends r<GameActivityEntity,BaseViewHolder> {

    public HistoricalAdapter(@s.d.a.e_2 List<GameActivityEntity> data) {
        super(R.layout.item_game_historical,data);
    }


    @Override
    public void c(@s.d.a.d_2 BaseViewHolder viewHolder, int viewtype) {
        l0.e(viewHolder,"viewHolder");
        // attach the data binding to the newly created item view
        m_2.a(viewHolder.itemView);
    }

    @Override
    public void a(@s.d.a.d_2 BaseViewHolder holder, @s.d.a.d_2 GameActivityEntity item) {
        l0.e(holder,"holder");
        l0.e(item,"item");
        GameHistoricalItemBinding binding =
                (GameHistoricalItemBinding) m_2.c(holder.itemView);
        // When no binding is attached, the game fields are left as they were and only the state
        // views below are updated.
        if (binding != null) {
            binding.setGame(item);
            binding.c();
        }
        // The red dot is hidden on every bind because holders are reused. Only gain way 1 with
        // application state 1 shows it again.
        holder.setGone(R.id.view_red_dot,true);
        TextView tvState = (TextView) holder.getViewOrNull(R.id.tv_active_state);
        // Gain ways 2 and 3 always get a fixed label and background. Any other gain way leaves the
        // state text and background as the reused holder last had them.
        switch (item.getGainWay()){
            case 1:
                int applicationState = item.getApplicationState();
                // Both application states show the same text and differ only in background. State
                // 1 also gets the red dot. Any other state leaves the view unchanged.
                if (applicationState == 1){
                    holder.setGone(R.id.view_red_dot,false);
                    if (tvState != null) {
                        tvState.setText(getContext().getString(R.string.receive_gift_kefu));
                    }
                    if (tvState != null) {
                        tvState.setBackground(e.i.d.d_2.c(getContext(),R.drawable.can_apply_bg));
                    }
                }else if (applicationState == 0){
                    if (tvState != null) {
                        tvState.setText(getContext().getString(R.string.receive_gift_kefu));
                    }
                    if (tvState != null) {
                        tvState.setBackground(e.i.d.d_2.c(getContext(),R.drawable.no_can_apply_bg));
                    }
                }
                break;
            case 2:
                if (tvState != null) {
                    tvState.setText(getContext().getString(R.string.automatic_distribution));
                }
                if (tvState != null ) {
                    tvState.setBackground(e.i.d.d_2.c(getContext(),R.drawable.no_can_apply_bg));
                }
                break;
            case 3:
                if (tvState != null) {
                    tvState.setText(getContext().getString(R.string.contact_customer_service));
                }
                if (tvState != null) {
                    tvState.setBackground(e.i.d.d_2.c(getContext(),R.drawable.can_apply_bg));
                }
                break;
            default:
                break;
        }
    }
}
