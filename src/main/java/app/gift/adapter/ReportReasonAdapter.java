package app.gift.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity;

import h.j.a.b.a.r;

import java.util.List;

import o.e3.x.l0;

/**
 * Rows use adapter_mod_feedback_dialog, and each item's flag picks between two looks.
 */
public final class ReportReasonAdapter extends r<ReportReasonEntity, BaseViewHolder> {
	
	public ReportReasonAdapter(@s.d.a.d_2 List<ReportReasonEntity> datas) {
		super(R.layout.adapter_mod_feedback_dialog, datas);
		l0.e(datas, "datas");
	}
	
	@Override
	public void a(@s.d.a.d_2 BaseViewHolder holder, @s.d.a.d_2 ReportReasonEntity item) {
		l0.e(holder, "holder");
		l0.e(item, "item");
		AppCompatTextView rbFeedTxt =
				holder.getView(R.id.rb_feed_txt);
		rbFeedTxt.setText(item.getContent());
		// Both branches set the background and the text colour, so a recycled row never keeps the
		// other state's styling.
		if (!item.isFlag()) {
			final AppCompatTextView rbFeedTxt2 = holder.getView(R.id.rb_feed_txt);
			rbFeedTxt2.setBackgroundResource(R.drawable.bm_shape_bg_color_f7f7f7_r14);
			final AppCompatTextView rbFeedTxt3 = holder.getView(R.id.rb_feed_txt);
			rbFeedTxt3.setTextColor(e.i.d.d_2.a(getContext(), R.color.color_323232));
		} else {
			final AppCompatTextView rbFeedTxt4 = holder.getView(R.id.rb_feed_txt);
			rbFeedTxt4.setBackgroundResource(R.drawable.bm_shape_bg_color_ebf4ff_r14);
			final AppCompatTextView rbFeedTxt5 = holder.getView(R.id.rb_feed_txt);
			rbFeedTxt5.setTextColor(e.i.d.d_2.a(getContext(), R.color.main_color));
		}
	}
	
}
