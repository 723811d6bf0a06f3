package app.gift.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity;

import h.j.a.b.a.b0.h_2;
import h.j.a.b.a.b0.l_2;
import h.j.a.b.a.b0.m_2;
import h.j.a.b.a.r;

import java.util.List;

import o.e3.x.l0;

public final class CyviRioReasonAdapter
		extends r<ReportReasonEntity, BaseViewHolder>
		implements m_2 {
	
	public CyviRioReasonAdapter(@s.d.a.e_2 List<ReportReasonEntity> data) {
		super(R.layout.item_tip_off_reason, data);
	}
	
	@Override
	public void a(@s.d.a.d_2 BaseViewHolder helper, @s.d.a.d_2 ReportReasonEntity item) {
		l0.e(helper, "holder");
		l0.e(item, "item");
		helper.setText(R.id.report_introduction, item.getContent());
		// The checkbox is optional in the layout. When it is present, it is set on every bind so a
		// recycled row shows this item's flag.
		final CheckBox checkBox = helper.getViewOrNull(R.id.cb_report);
		if (checkBox != null) {
			checkBox.setChecked(item.isFlag());
		}
	}
	
	@s.d.a.d_2
	@Override
	public h_2 a(@s.d.a.d_2 r<?, ?> adapter) {
		return l_2.a(this, adapter);
	}
}
