/*
 * Lists saved user names, one per row. Each row shows the name and a clear button whose visibility
 * follows whether the name is empty.
 */
package app.usercenter.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.bean.SimpleUser;
import com.torvenix.pellanix.usercenter.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SimpleUserAdapter extends BaseQuickAdapter<SimpleUser, BaseViewHolder> implements LoadMoreModule {
    public SimpleUserAdapter(@Nullable List<SimpleUser> data) {
        super(R.layout.bm_user_item, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull SimpleUser item) {
        holder.setText(R.id.tv_user_name, item.getUsername());
        // Both branches are needed because recycled rows must reset the button. It is shown only
        // for a non-empty name and removed from layout for null or empty names.
        if (!TextUtils.isEmpty(item.getUsername())) {
            holder.setGone(R.id.ib_user_clear, false);
        } else {
            holder.setGone(R.id.ib_user_clear, true);
        }

    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
