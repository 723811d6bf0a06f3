/*
 * Binds a list of ReportReasonEntity to item_tip_off_reason rows, each showing the entity's
 * content and a checkbox mirroring its flag. Selection state lives in the entities and is only
 * read here, so a changed flag appears only once the row is rebound. The adapter also opts into
 * load-more paging.
 */
package app.gift.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CyviRioReasonAdapter
		extends BaseQuickAdapter<ReportReasonEntity, BaseViewHolder>
		implements LoadMoreModule {
	
	public CyviRioReasonAdapter(@Nullable List<ReportReasonEntity> data) {
		super(R.layout.item_tip_off_reason, data);
	}
	
	@Override
	protected void convert(@NotNull BaseViewHolder helper, @NotNull ReportReasonEntity item) {
		Intrinsics.checkNotNullParameter(helper, "holder");
		Intrinsics.checkNotNullParameter(item, "item");
		helper.setText(R.id.report_introduction, item.getContent());
		// getViewOrNull lets a layout without cb_report bind without failing; such a row shows
		// only the text.
		final CheckBox checkBox = helper.getViewOrNull(R.id.cb_report);
		if (checkBox != null) {
			checkBox.setChecked(item.isFlag());
		}
	}
	
	@NotNull
	@Override
	public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
		// Delegates to the LoadMoreModule default implementation to build the paging module.
		return LoadMoreModule.super.addLoadMoreModule(adapter);
	}
}
