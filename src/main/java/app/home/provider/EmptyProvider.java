/*
 * Registers view type 1200 with a placeholder layout. convert binds nothing, so the row shows only
 * what that layout inflates.
 */
package app.home.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyProvider extends BaseItemProvider<HomeMultipleTypeModel> {

    @Override
    public int getItemViewType() {
        // This must stay different from the 131 and 359 returned by the banner and column
        // providers.
        return 1200;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bm_item_type_default_empty;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable HomeMultipleTypeModel item) {
        // Placeholder item, nothing to bind
    }
}
