/*
 * Shows a grid or list of default avatar images, loading each DefaultHeadInfo URL into the row's
 * image view through ImageLoaderUtils.
 */
package app.usercenter.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.useinfo.DefaultHeadInfo;

import app.util.ImageLoaderUtils;

import org.jetbrains.annotations.NotNull;

public final class DefaultHeadAdapter extends BaseQuickAdapter<DefaultHeadInfo, BaseViewHolder>  implements LoadMoreModule {
    public DefaultHeadAdapter() {
        // The adapter starts with no data, so items must be supplied later through the library's
        // data setters.
        super(R.layout.item_header_icon, null);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull DefaultHeadInfo item) {
        // The value 10 is passed unchanged as the last argument of loadUrlDimens.
        ImageLoaderUtils.instance.loadUrlDimens(this.getContext(), item.getUrl(), (ImageView)holder.getViewOrNull(R.id.id_iv_item_headIcon_headIcon), 10);
    }
}
