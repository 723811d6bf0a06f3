/*
 * Binds report reasons to a single text view whose background and text color follow the entity's
 * flag. A set flag uses the ebf4ff shape with main_color, and a cleared flag uses the f7f7f7 shape
 * with color_323232. Unlike the other reason adapter, this one has no load-more support.
 */
package app.gift.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.content.ContextCompat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ReportReasonAdapter extends BaseQuickAdapter<ReportReasonEntity, BaseViewHolder> {
	
	public ReportReasonAdapter(@NotNull List<ReportReasonEntity> datas) {
		super(R.layout.adapter_mod_feedback_dialog, datas);
		Intrinsics.checkNotNullParameter(datas, "datas");
	}
	
	@Override
	public void convert(@NotNull BaseViewHolder holder, @NotNull ReportReasonEntity item) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		Intrinsics.checkNotNullParameter(item, "item");
		AppCompatTextView rbFeedTxt =
				holder.getView(R.id.rb_feed_txt);
		rbFeedTxt.setText(item.getContent());
		// Both branches set both background and color, so a recycled view cannot keep the other
		// state's styling.
		if (!item.isFlag()) {
			// Each getView call here asks for the same rb_feed_txt id that rbFeedTxt already
			// holds.
			final AppCompatTextView rbFeedTxt2 = holder.getView(R.id.rb_feed_txt);
			rbFeedTxt2.setBackgroundResource(R.drawable.bm_shape_bg_color_f7f7f7_r14);
			final AppCompatTextView rbFeedTxt3 = holder.getView(R.id.rb_feed_txt);
			rbFeedTxt3.setTextColor(ContextCompat.getColor(getContext(), R.color.color_323232));
		} else {
			final AppCompatTextView rbFeedTxt4 = holder.getView(R.id.rb_feed_txt);
			rbFeedTxt4.setBackgroundResource(R.drawable.bm_shape_bg_color_ebf4ff_r14);
			final AppCompatTextView rbFeedTxt5 = holder.getView(R.id.rb_feed_txt);
			rbFeedTxt5.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
		}
	}
	
}
