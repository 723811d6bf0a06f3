package app.gift.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.R;
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean;

import app.util.ImageLoaderUtils;

import h.j.a.b.a.b0.h_2;
import h.j.a.b.a.b0.l_2;
import h.j.a.b.a.b0.m_2;
import h.j.a.b.a.r;

import java.util.List;

import o.e3.x.l0;

public final class PayChannelAdapter
		extends r<JokePayChannelBean.PayChannelBean, BaseViewHolder>
		implements m_2 {
	
	public PayChannelAdapter(@s.d.a.e_2 List<JokePayChannelBean.PayChannelBean> data) {
		super(R.layout.joke_item_paychannel, data);
	}
	
	@Override
	public void a(@s.d.a.d_2 BaseViewHolder holder,
			@s.d.a.d_2 JokePayChannelBean.PayChannelBean item) {
		l0.e(holder, "holder");
		l0.e(item, "item");
		String paymentMode = item.getPaymentMode();
		// A switch on a null String throws NullPointerException, so null gets the same default
		// logo as an unknown mode.
		if (paymentMode != null) {
			switch (paymentMode) {
				// Matching is exact and case-sensitive.
				case "Qpay":
					holder.setBackgroundResource(R.id.joke_item_pay_icon,
							R.drawable.joke_pay_qq_wallet);
					break;
				case "Alipay":
					holder.setBackgroundResource(R.id.joke_item_pay_icon,
							R.drawable.joke_pay_zhifubao);
					break;
				// BankPay and Unionpay share the unionpay icon.
				case "BankPay":
					holder.setBackgroundResource(R.id.joke_item_pay_icon,
							R.drawable.joke_pay_unionpay);
					break;
				case "Unionpay":
					holder.setBackgroundResource(R.id.joke_item_pay_icon,
							R.drawable.joke_pay_unionpay);
					break;
				case "WeChatPay":
					holder.setBackgroundResource(R.id.joke_item_pay_icon,
							R.drawable.joke_pay_weixin);
					break;
				default:
					holder.setBackgroundResource(R.id.joke_item_pay_icon,
							R.drawable.joke_pay_logo);
					break;
			}
		} else {
			holder.setBackgroundResource(R.id.joke_item_pay_icon,
					R.drawable.joke_pay_logo);
		}
		
		holder.setText(R.id.joke_item_pay_name, item.getPayButtonName());
		// A zero or negative discount hides the discount block. Both branches set visibility so
		// recycled rows are reset.
		if (item.getDiscount() > 0) {
			holder.setGone(R.id.linear_pay_discount, false);
			holder.setText(R.id.joke_item_pay_discount, item.getDiscount() + "\u6298");
			// The discount view may be absent from the layout, and then the border is skipped.
			TextView textView = holder.getViewOrNull(R.id.joke_item_pay_discount);
			if (textView != null) {
				int color =
						e.i.d.d_2.a(getContext(), R.color.color_ff7f2c);
				textView.setBackground(ImageLoaderUtils.instance.createBorderDrawable(getContext(),
						color, 3));
			}
		} else {
			holder.setGone(R.id.linear_pay_discount, true);
		}
	}
	
	@s.d.a.d_2
	@Override
	public h_2 a(@s.d.a.d_2 r<?, ?> adapter) {
		return l_2.a(this, adapter);
	}
}
