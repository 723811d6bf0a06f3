/*
 * Binds each ApkListBean to an item_app_list row. The icon is loaded through ImageLoaderUtils,
 * then the name, size and version are written as text. The size is shown in megabytes, cut to one
 * decimal and followed by "M", and the version gets the "版本" prefix. Load-more paging comes from
 * the LoadMoreModule interface default.
 */
package app.center.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ApkListBean;

import app.util.ImageLoaderUtils;

import java.math.BigDecimal;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppListAdapter extends BaseQuickAdapter<ApkListBean, BaseViewHolder> implements LoadMoreModule {

    public AppListAdapter(@Nullable List<ApkListBean> data) {
        super(R.layout.item_app_list, data);
    }

    /**
     * Divides by 1048576 (1024 × 1024) and truncates to one decimal. For example, 1,600,000 bytes
     * gives 1.5258… and becomes 1.5. ROUND_DOWN cuts toward zero, so 1.59 shows as 1.5, not 1.6.
     */
    private final BigDecimal bytesToMegabytes(long bytes) {
        double n2 = (double) bytes / 1048576;
        BigDecimal bd = new BigDecimal(n2);
        bd = bd.setScale(1, BigDecimal.ROUND_DOWN);
        return bd;
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull ApkListBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageLoaderUtils.instance.loadDrawableDefault(getContext(), item.getIcon(), (ImageView) holder.getView(R.id.app_icon));
        holder.setText(R.id.app_name, item.getName());
        // With scale 1 the text has one decimal: 1,600,000 bytes shows "1.5M" and 0 bytes shows
        // "0.0M".
        holder.setText(R.id.app_size, bytesToMegabytes(item.getAppSize()).toString() + "M");
        holder.setText(R.id.app_version, "版本" + item.getAppVersion());
    }

    /**
     * Returns the LoadMoreModule interface default unchanged for this adapter.
     */
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}
