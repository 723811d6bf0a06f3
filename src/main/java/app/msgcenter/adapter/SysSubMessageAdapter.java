/*
 * Binds each entity's creation time, title and content into the system sub-list row layout for a
 * paged list with load-more support.
 */
package app.msgcenter.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity;
import com.torvenix.pellanix.usercenter.R;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.core.content.ContextCompat;
import app.download.okhttp.CommonUtils;

import org.jetbrains.annotations.NotNull;

public final class SysSubMessageAdapter extends BaseQuickAdapter<UserMessageEntity, BaseViewHolder> implements LoadMoreModule {


    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }


    public SysSubMessageAdapter() {
        // The layout must contain the three time, title and content ids that convert writes to.
        super(R.layout.recycle_item_message_sys_sub_list);
    }


    @Override
    public final void convert(@NotNull BaseViewHolder holder, @NotNull UserMessageEntity item) {
        holder.setText(R.id.tv_msg_sys_sub_time, item.getCreateTimeStr());
        // Unlike content, the title is set directly and is not passed through
        // CommonUtils.toSpanned.
        holder.setText(R.id.tv_msg_sys_sub_title, item.getTitle());
        holder.setText(R.id.tv_msg_sys_sub_content, CommonUtils.INSTANCE.toSpanned(item.getContent()));
    }
}
