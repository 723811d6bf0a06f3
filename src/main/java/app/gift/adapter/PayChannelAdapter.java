/*
 * Renders payment channels as rows with an icon chosen from the channel's payment mode, the
 * channel's button name, and an optional discount badge. Each bind sets both the icon and the
 * badge visibility, so a recycled row never keeps the previous channel's look. The adapter also
 * supports load-more paging.
 */
package app.gift.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.R;
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean;

import app.util.ImageLoaderUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PayChannelAdapter
		extends BaseQuickAdapter<JokePayChannelBean.PayChannelBean, BaseViewHolder>
		implements LoadMoreModule {
	
	public PayChannelAdapter(@Nullable List<JokePayChannelBean.PayChannelBean> data) {
		super(R.layout.joke_item_paychannel, data);
	}
	
	@Override
	protected void convert(@NotNull BaseViewHolder holder,
			@NotNull JokePayChannelBean.PayChannelBean item) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		Intrinsics.checkNotNullParameter(item, "item");
		String paymentMode = item.getPaymentMode();
		if (paymentMode != null) {
			// Matching is exact and case-sensitive; BankPay and Unionpay share the union pay icon,
			// and any other mode, like a null one, falls back to the generic logo.
			switch (paymentMode) {
				case "Qpay":
					holder.setBackgroundResource(R.id.joke_item_pay_icon,
							R.drawable.joke_pay_qq_wallet);
					break;
				case "Alipay":
					holder.setBackgroundResource(R.id.joke_item_pay_icon,
							R.drawable.joke_pay_zhifubao);
					break;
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
		// Only a positive discount shows the badge; zero or a negative value hides the whole
		// discount container.
		if (item.getDiscount() > 0) {
			// Passing false to setGone makes the container visible again; this is needed because
			// the row may come from a hidden, recycled view.
			holder.setGone(R.id.linear_pay_discount, false);
			// The text is the discount number followed by a fixed suffix character, so a discount
			// of 8 shows 8 with that suffix.
			holder.setText(R.id.joke_item_pay_discount, item.getDiscount() + "\u6298");
			TextView textView = holder.getViewOrNull(R.id.joke_item_pay_discount);
			if (textView != null) {
				int color =
						ContextCompat.getColor(getContext(), R.color.color_ff7f2c);
				// A new border drawable in the orange color, with 3 as its last argument, is built
				// on every bind rather than shared between rows.
				textView.setBackground(ImageLoaderUtils.instance.createBorderDrawable(getContext(),
						color, 3));
			}
		} else {
			holder.setGone(R.id.linear_pay_discount, true);
		}
	}
	
	@NotNull
	@Override
	public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
		return LoadMoreModule.super.addLoadMoreModule(adapter);
	}
}
