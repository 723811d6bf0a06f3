package app.community.core.ui.view;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.ReplyComment;

import app.forum.post.publish.AuditCallback;

/**
 * A reply to a comment: "<nick> : <text>", or "<nick> : 回复 <nick> : <text>" when it answers
 * another reply (by_type "2"), and the game it names.
 */
public class ReplyCommentView extends LinearLayout {

    public final AuditCallback callback;
    private final TextView contentView;
    private final TextView appView;

    public ReplyCommentView(Context context, AuditCallback callback) {
        super(context);
        this.callback = callback;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.dz_layout_replier_comments, this, true);
        contentView = findViewById(R.id.tv_reply_comment_content);
        appView = findViewById(R.id.tv_reply_comment_app);
    }

    public void setAdapterData(ReplyComment reply) {
        String to = "2".equals(reply.by_type) ? "回复 " + reply.by_user_nick + " : " : "";
        contentView.setText(Html.fromHtml(reply.user_nick + " : " + to + reply.reply_comments_content).toString());
    }

    /** The named game's state, as the download framework reports it. */
    public void bindAppInfo(AppInfo info) {
        appView.setText(info.getAppname());
        appView.setVisibility(VISIBLE);
    }
}
