/*
 * Shows complaint types in a BaseQuickAdapter list with load-more support. Each row shows a label
 * and a checkbox that mirrors the item's selected flag.
 */
package h.d.a.h.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;

import forum.model.SelectableItem;
import androidx.annotation.Nullable;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ComplaintTypeAdapter extends BaseQuickAdapter<SelectableItem, BaseViewHolder> implements LoadMoreModule {

	public ComplaintTypeAdapter(@Nullable List<SelectableItem> data) {
		super(R.layout.dz_complaint_type_item, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, SelectableItem item) {
		// The layout must contain cb_complaint; if getViewOrNull returns null, the setChecked call
		// below throws a NullPointerException.
		helper.setText(R.id.tv_complaint_type, item.label);
		((CheckBox) helper.getViewOrNull(R.id.cb_complaint)).setChecked(item.getSelected());
	}


	/**
	 * 初始化加载更多模块
	 */
	@NotNull
	@Override
	public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
		// Delegates to the LoadMoreModule interface's default implementation.
		return LoadMoreModule.super.addLoadMoreModule(adapter);
	}
}
