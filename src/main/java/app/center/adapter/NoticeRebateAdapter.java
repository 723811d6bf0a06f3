package app.center.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.rebate.RebateGiftCodeBean;

import h.j.a.b.a.b0.h_2;
import h.j.a.b.a.b0.l_2;
import h.j.a.b.a.b0.m_2;
import h.j.a.b.a.r;

import java.util.List;

import o.e3.x.l0;

public final class NoticeRebateAdapter extends r<RebateGiftCodeBean, BaseViewHolder> implements m_2 {

    public NoticeRebateAdapter(@s.d.a.e_2 List<RebateGiftCodeBean> data) {
        super(R.layout.item_notice_rebate, data);
    }


    @Override
    public void a(@s.d.a.d_2 BaseViewHolder holder, @s.d.a.d_2 RebateGiftCodeBean item) {
        l0.e(holder, "holder");
        l0.e(item, "item");
        // All three rows are forced visible on every bind, so a reused holder never keeps one
        // hidden.
        holder.setGone(R.id.tv_rebate_gift_name, false);
        holder.setGone(R.id.tv_rebate_gift_code, false);
        holder.setGone(R.id.tv_rebate_gift_time, false);
        // An empty title leaves the name text as it was. An empty card number, by contrast, clears
        // the code text explicitly.
        if (!TextUtils.isEmpty(item.getActTitle())) {
            holder.setText(R.id.tv_rebate_gift_name, item.getActTitle());
        }
        if (!TextUtils.isEmpty(item.getCardNo())) {
            String sb = "礼包码：" + item.getCardNo();
            holder.setText(R.id.tv_rebate_gift_code, sb);
        } else {
            holder.setText(R.id.tv_rebate_gift_code, "");
        }

        // The order time is concatenated as is, so a null time shows as the text "null".
        String sb = "充值时间：" + item.getOrderTime();
        holder.setText(R.id.tv_rebate_gift_time, sb);

    }

    @Override
    @s.d.a.d_2
    public h_2 a(@s.d.a.d_2 r<?, ?> baseQuickAdapter) {
        return l_2.a(this, baseQuickAdapter);
    }
}
