/*
 * Reuses the parent list for message type 3. A read lowers the system count instead of the
 * reply/praise total.
 */
package app.msgcenter.tabsub;

import android.os.Bundle;

import com.torvenix.pellanix.usercenter.event.MessageCountEntity;

import org.jetbrains.annotations.NotNull;

/**
 * 消息中心「系统消息」页：消息类型 3 的分页列表，点击按 jumpRule 跳转并标为已读
 */
public final class SysMessageFragment extends ReplyAndLikeFragment {

    public SysMessageFragment() {
        super(3);
    }

    @NotNull
    public static SysMessageFragment newInstance() {
        SysMessageFragment fragment = new SysMessageFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void countOneRead(@NotNull MessageCountEntity count) {
        count.setSystemNum(Math.max(0L, count.getSystemNum() - 1L));
    }
}
