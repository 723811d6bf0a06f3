/*
 * Lists invited friends with paged loading. Each row shows the friend's nickname and a bind label
 * built from the date part of the friend's creation time.
 */
package welfare.rebate.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.IncomeDetailsEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class InvitingFriendsAdapter extends BaseQuickAdapter<IncomeDetailsEntity, BaseViewHolder> implements LoadMoreModule {
    public InvitingFriendsAdapter() {
        super(R.layout.recycle_item_invitingfriends);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull IncomeDetailsEntity item) {
        // The time row below keeps the text before the first space, or the whole string when there
        // is none, and appends the bind label; a null or empty time shows nothing.
        holder.setText(R.id.txt_friend_name, item.getNickname());
        // 只显示绑定时间中的日期部分
        holder.setText(R.id.txt_friend_time, TextUtils.isEmpty(item.getCreateTime())?"":StringsKt.split(item.getCreateTime(), new String[]{" "}, false, 0).get(0) + "绑定");
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        // Delegates to the interface default, so paging uses the library's load-more module.
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
