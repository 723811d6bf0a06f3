/*
 * Binds MenuItem entries into an image-and-text popup row. Each item supplies its label, its text
 * color and an image resource id, and these are set directly with no further logic.
 */
package accounttransaction.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.MenuItem;
import com.torvenix.pellanix.accounttransaction.R;

import org.jetbrains.annotations.NotNull;

public final class MenuItemAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {
    public MenuItemAdapter() {
        super(R.layout.recycle_item_menu_pop_img_text, null);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull MenuItem menuItem) {
        baseViewHolder.setText(R.id.tv_pop_text, menuItem.getName());
        // The value is applied as a color, not as a color resource id.
        baseViewHolder.setTextColor(R.id.tv_pop_text, menuItem.getTextColor());
        baseViewHolder.setImageResource(R.id.iv_pop_icon, menuItem.getImgId());
    }
}
