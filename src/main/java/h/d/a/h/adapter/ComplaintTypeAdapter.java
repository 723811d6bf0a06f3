package h.d.a.h.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;

import forum.model.SelectableItem;
import e.b.q0;
import h.j.a.b.a.b0.h_2;
import h.j.a.b.a.b0.l_2;
import h.j.a.b.a.b0.m_2;
import h.j.a.b.a.r;
import s.d.a.d_2;

import java.util.List;

/**
 * Checkbox state is reset from isSelected on every bind, so a tap that doesn't update the item is
 * lost on rebind.
 */
public class ComplaintTypeAdapter extends r<SelectableItem, BaseViewHolder> implements m_2 {

	public ComplaintTypeAdapter(@q0 List<SelectableItem> data) {
		super(R.layout.dz_complaint_type_item, data);
	}

	@Override
	public void a(BaseViewHolder helper, SelectableItem item) {
		helper.setText(R.id.tv_complaint_type, item.label);
		((CheckBox) helper.getViewOrNull(R.id.cb_complaint)).setChecked(item.isSelected());
	}


	/**
	 * 初始化加载更多模块
	 */
	@d_2
	@Override
	public h_2 a(@d_2 r<?, ?> adapter) {
		return l_2.a(this, adapter);
	}
}
