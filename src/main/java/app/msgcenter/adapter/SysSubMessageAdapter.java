package app.msgcenter.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity;
import com.torvenix.pellanix.usercenter.R;

import h.j.a.b.a.b0.h_2;
import h.j.a.b.a.b0.l_2;
import h.j.a.b.a.b0.m_2;
import h.j.a.b.a.r;
import app.download.okhttp.CommonUtils;

import s.d.a.d_2;

/**
 * Binds system sub-message rows. Only the content goes through toSpanned; title and time are set
 * as plain text.
 */
public final class SysSubMessageAdapter extends r<UserMessageEntity, BaseViewHolder> implements m_2 {


    @Override
    @d_2
    public h_2 a(@d_2 r<?, ?> baseQuickAdapter) {
        return l_2.a(this, baseQuickAdapter);
    }


    public SysSubMessageAdapter() {
        super(R.layout.recycle_item_message_sys_sub_list, null, 2, null);
    }


    @Override
    public final void a(@d_2 BaseViewHolder holder, @d_2 UserMessageEntity item) {
        holder.setText(R.id.tv_msg_sys_sub_time, item.getCreateTimeStr());
        holder.setText(R.id.tv_msg_sys_sub_title, item.getTitle());
        holder.setText(R.id.tv_msg_sys_sub_content, CommonUtils.instance.toSpanned(item.getContent()));
    }
}
