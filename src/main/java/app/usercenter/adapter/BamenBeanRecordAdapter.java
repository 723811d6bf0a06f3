package app.usercenter.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.useinfo.BamenBeanRecordInfo;

import h.j.a.b.a.b0.h_2;
import h.j.a.b.a.b0.l_2;
import h.j.a.b.a.b0.m_2;
import h.j.a.b.a.r;

import o.e3.x.l0;

public final class BamenBeanRecordAdapter extends r<BamenBeanRecordInfo, BaseViewHolder> implements m_2 {
    public BamenBeanRecordAdapter() {
        super(R.layout.recycle_item_bamen_bean, null, 2, null);
    }

    @Override
    public void a(@s.d.a.d_2 BaseViewHolder baseViewHolder, @s.d.a.d_2 BamenBeanRecordInfo bamenBeanRecordInfo) {
        // Any other flag, including null, leaves the spend text and color unchanged from the row's
        // last bind.
        String transFlag = bamenBeanRecordInfo.getTransFlag();
        baseViewHolder.setText(R.id.id_tv_item_bamenBean_name, bamenBeanRecordInfo.getTransName());
        baseViewHolder.setText(R.id.id_tv_item_bamenBean_datetime, bamenBeanRecordInfo.getCreateTime());
        // An "income" flag shows the amount with a plus sign in main_color, and an "expenditure"
        // flag shows it with a minus sign in color_F25050; amount 20 gives "+20" or "-20" before
        // the unit.
        if (l0.a("income", transFlag)) {
            baseViewHolder.setText(R.id.id_tv_item_bamenBean_spend, "+" + bamenBeanRecordInfo.getAmount() + "八门豆");
            baseViewHolder.setTextColor(R.id.id_tv_item_bamenBean_spend, e.i.d.d_2.a(this.getContext(), R.color.main_color));
        } else if (l0.a("expenditure", transFlag)) {
            baseViewHolder.setText(R.id.id_tv_item_bamenBean_spend, "-" + bamenBeanRecordInfo.getAmount() + "八门豆");
            baseViewHolder.setTextColor(R.id.id_tv_item_bamenBean_spend, e.i.d.d_2.a(this.getContext(), R.color.color_F25050));
        }
    }

    @Override
    @s.d.a.d_2
    public h_2 a(@s.d.a.d_2 r<?, ?> quickAdapter) {
        return l_2.a(this, quickAdapter);
    }
}
