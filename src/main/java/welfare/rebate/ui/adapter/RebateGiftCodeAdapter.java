package welfare.rebate.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.RebateGiftCodeBean;

import h.j.a.b.a.r;
import h.j.a.b.a.b0.l_2;
import h.j.a.b.a.b0.m_2;

/**
 * 礼包码列表
 */
public final class RebateGiftCodeAdapter extends r<RebateGiftCodeBean, BaseViewHolder>
        implements m_2 {

    public RebateGiftCodeAdapter() {
        super(R.layout.recycle_item_rebate_apply_gift_code, null, 2, null);
    }

    @Override
    public void a(@s.d.a.d_2 BaseViewHolder holder, @s.d.a.e_2 RebateGiftCodeBean item) {
        // A null item hides the three text views and returns early. The icon keeps whatever it
        // last showed.
        if(item ==null){
            holder.setGone(R.id.tv_rebate_gift_name, true);
            holder.setGone(R.id.tv_rebate_gift_code, true);
            holder.setGone(R.id.tv_rebate_gift_time, true);
            return;
        }
        // Holders are reused, so rows hidden for a null item must be shown again here.
        holder.setGone(R.id.tv_rebate_gift_name, false);
        holder.setGone(R.id.tv_rebate_gift_code, false);
        holder.setGone(R.id.tv_rebate_gift_time, false);
        BmRoundCardImageView userHead = (BmRoundCardImageView) holder.getViewOrNull(R.id.iv_app_icon);
        if (userHead != null) {
            userHead.setIconImage(item.getIcon());
        }
        if(!TextUtils.isEmpty(item.getActTitle())) {
            holder.setText(R.id.tv_rebate_gift_name, item.getActTitle());
        }
        // With no code, the text is cleared instead of showing the prefix alone.
        if(!TextUtils.isEmpty(item.getCardNo())) {
            holder.setText(R.id.tv_rebate_gift_code,"礼包码：" + item.getCardNo());
        } else {
            holder.setText(R.id.tv_rebate_gift_code,"");
        }

        holder.setText(R.id.tv_rebate_gift_time,"发放时间：" + item.getOrderTime());
    }

    @Override
    @s.d.a.d_2
    public h.j.a.b.a.b0.h_2 a(@s.d.a.d_2 r<?, ?> adapter) {
        return l_2.a(this, adapter);
    }
}
