/*
 * Gives section titles for the notice list. A row whose message has an expire flag of 0 gets the
 * expiration label string, and every other row gets no title text.
 */
package app.msgcenter.tabsub;

import android.content.Context;

import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity;
import com.torvenix.pellanix.usercenter.R;

import app.msgcenter.decoration.SectionHeaderDecoration;

import org.jetbrains.annotations.Nullable;

/**
 * 描述：消息标题装饰器
 */
public final class ExpirationDecoration extends SectionHeaderDecoration {
    public final NoticeFragment fragment;

    @Override
    @Nullable
    public String getSectionTitle(int position) {
        String title = "";
        // Out-of-range positions and an empty list fall through to the default value instead of
        // indexing into the adapter's data.
        if (this.fragment.getNoticeAdapter().getData().size() > 0 && position >= 0 && position < this.fragment.getNoticeAdapter().getData().size() && this.fragment.getNoticeAdapter().getData().get(position).getExpireFlag() == 0) {
            title = this.fragment.getString(R.string.expiration_message);
        }

        return title;
    }

    public ExpirationDecoration(Context context, NoticeFragment fragment) {
        super(context);
        this.fragment = fragment;
    }
}
