/*
 * Lists plain strings for the release popup. The first entry gets the main colour and a visible
 * hint view; every other entry gets the grey text colour and a hidden hint.
 */
package app.braroria.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.braroria.R;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @Description : 发布弹窗列表Adapter，第一项高亮
 */
public class ReleaseTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    public ReleaseTagAdapter(@Nullable List<String> data) {
        super(R.layout.gv_release_pop, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getViewOrNull(R.id.gv_tvName);
        // The position comes from indexOf, which matches by equals, so any entry with the same
        // text as the first one is also treated as index 0.
        int index = getData().indexOf(item);
        if (index == 0) {
            textView.setTextColor(getContext().getResources().getColor(R.color.main_color));
            helper.setGone(R.id.gv_tvHint, false);
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.braroria_txt_505050));
            // Both branches set the colour and hint explicitly, so recycled rows do not keep the
            // first row's styling.
            helper.setGone(R.id.gv_tvHint, true);
        }
        textView.setText(item);
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
