/*
 * BaseQuickAdapter for SearchUserBean rows that adds load-more support by implementing
 * LoadMoreModule. convert is empty, so rows show only the inflated layout with no item data bound.
 */
package h.d.a.h.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.forum.find.search.bean.SearchUserBean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchUserAdapter extends BaseQuickAdapter<SearchUserBean, BaseViewHolder> implements LoadMoreModule {

    public Context context;


    public SearchUserAdapter(Context context, int layoutResId, @Nullable List<SearchUserBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, SearchUserBean item) {

    }

    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Gives the adapter a fresh BaseLoadMoreModule tied to the adapter passed in.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
