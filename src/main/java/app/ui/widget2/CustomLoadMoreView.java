/*
 * Supplies the load-more footer for BaseQuickAdapter lists from the custom_load_more layout.
 * getRootView inflates the footer, and each state getter finds its child by id inside the holder's
 * itemView. The library then toggles those children to show loading, complete, end or fail.
 */
package app.ui.widget2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.R;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

import org.jetbrains.annotations.NotNull;

public final class CustomLoadMoreView extends BaseLoadMoreView {

    @NotNull
    @Override
    public View getRootView(@NotNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the footer view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_load_more, parent,false);
        return view;
    }

    @NotNull
    @Override
    public View getLoadEndView(@NotNull BaseViewHolder holder) {
        // The layout must contain all four state ids, since each findViewById result is returned
        // as is.
        View view = holder.itemView.findViewById(R.id.load_more_load_end_view);
        return view;
    }

    @NotNull
    @Override
    public View getLoadFailView(@NotNull BaseViewHolder holder) {
        View view = holder.itemView.findViewById(R.id.load_more_load_fail_view);
        return view;
    }

    @NotNull
    @Override
    public View getLoadingView(@NotNull BaseViewHolder holder) {
        View view = holder.itemView.findViewById(R.id.load_more_loading_view);
        return view;
    }

    @NotNull
    @Override
    public View getLoadComplete(@NotNull BaseViewHolder holder) {
        View view = holder.itemView.findViewById(R.id.load_more_load_complete_view);
        return view;
    }

}
