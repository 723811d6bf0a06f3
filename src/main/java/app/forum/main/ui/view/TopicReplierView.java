/*
 * Shows one comment of a post page and sends its taps to an AuditTarget. The constructor inflates
 * the layout, keeps the views, hides the reply, more-reply and delete parts, and wires the like,
 * reply, tip and more buttons. setAdapterData then fills the row from a Comment and stores it. The
 * listeners read that stored comment, so setAdapterData must run before any tap. A like changes
 * the comment's count and state, redraws them through showUpvote, and only then tells the
 * presenter.
 */
package app.forum.main.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellanix.forum.widget.RichContent;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.Comment;

import de.hdodenhof.circleimageview.CircleImageView;

import app.forum.post.publish.AuditTarget;
import app.forum.util.PostActionPopup;
import app.ui.util.BadgeBinder;
import app.ui.util.DateUtils;
import app.util.ImageLoaderUtils;

/**
 * One comment (a floor) of the post page: the author, floor and time, the text with its pictures
 * and games, and its like, reply and tip buttons, which act through the page.
 */
public class TopicReplierView extends LinearLayout {

    /**
     * topicId and presenter are fixed at construction, while comment is replaced on each
     * setAdapterData, so every listener acts on the latest bound comment.
     */
    public Context context;
    public String topicId;
    public AuditTarget presenter;
    public Comment comment;

    public TextView nickView;
    public TextView floorView;
    public TextView timeView;
    public TextView ipView;
    public TextView commentNumView;
    public TextView upvoteNumView;
    public ImageView upvoteIcon;
    public RichContent content;
    public CircleImageView headIcon;
    public LinearLayout badgeLayout;
    public TextView authorMark;

    public TopicReplierView(Context context, String topicId, AuditTarget presenter) {
        super(context);
        this.context = context;
        this.topicId = topicId;
        this.presenter = presenter;
        inflate(context, R.layout.dz_item_topic_replier, this);
        nickView = findViewById(R.id.tv_user_nick);
        floorView = findViewById(R.id.position);
        timeView = findViewById(R.id.tv_create_time);
        ipView = findViewById(R.id.tv_ip_address);
        commentNumView = findViewById(R.id.tv_comment_num);
        upvoteNumView = findViewById(R.id.tv_upvote_num);
        upvoteIcon = findViewById(R.id.tv_upvote_num_icon);
        content = findViewById(R.id.content);
        headIcon = findViewById(R.id.tv_head_icon);
        badgeLayout = findViewById(R.id.iv_board_touxian);
        authorMark = findViewById(R.id.tv_replier_mysign);
        // These three parts of the shared item layout stay hidden for the whole life of this view,
        // because no method here shows them again.
        findViewById(R.id.more_reply_container).setVisibility(GONE);
        findViewById(R.id.reply_container).setVisibility(GONE);
        findViewById(R.id.iv_del_comment).setVisibility(GONE);

        FrameLayout vote = findViewById(R.id.vote_dig_up);
        vote.setOnClickListener(v -> {
            // Liked ("1") goes back to not liked, anything else becomes liked; the row changes first.
            String state = "1".equals(comment.upvote_state) ? "0" : "1";
            // For example, state "1" with upvote_num 5 becomes "0" and 4, and any state other than
            // "1" with 5 becomes "1" and 6.
            comment.upvote_num += "1".equals(state) ? 1 : -1;
            comment.upvote_state = state;
            showUpvote();
            // The presenter gets the new state, not the old one, so "1" asks for a like and "0"
            // for an unlike.
            presenter.upvoteComment(comment.id, state);
        });
        // Type "2" is passed for a comment, matching the reward call below.
        findViewById(R.id.review_reply).setOnClickListener(v -> presenter.openCommentDetail("2", comment.id));
        // user_state goes along so the page can tell a tip on the user's own comment ("1").
        findViewById(R.id.fl_reward).setOnClickListener(v -> presenter.reward(comment.id, "2", comment.user_state));
        // the user's own comment ("1") can be deleted, another's reported, as on the post's body
        ImageView more = findViewById(R.id.iv_del_complaint_comment);
        more.setOnClickListener(v -> {
            // A new popup is built on each tap from the comment bound at that moment.
            PostActionPopup popup = new PostActionPopup(context, presenter, comment.id, topicId, "0");
            // The same user_state "1" that shows authorMark in setAdapterData picks the delete
            // menu here.
            if ("1".equals(comment.user_state)) {
                popup.showPopup(more, PostActionPopup.ACTION_DELETE_COMMENT);
                popup.setReportReason(context.getString(R.string.dz_comment_confirm_del));
                popup.setOperateType(PostActionPopup.EDIT_POST);
                popup.setComment(comment);
            } else {
                popup.showPopup(more, PostActionPopup.ACTION_REPORT_VIDEO);
                popup.showHint("投诉");
                popup.setVideoInfo("1", comment.id, "3");
            }
        });
    }

    /**
     * The row is not cleared first, so any field this method skips keeps what an earlier comment
     * set.
     */
    public void setAdapterData(Comment comment) {
        this.comment = comment;
        nickView.setText(comment.user_nick);
        floorView.setText(context.getString(R.string.replier_item_floor, comment.floor));
        // When create_time is empty, the time view keeps its previous text.
        if (!TextUtils.isEmpty(comment.create_time)) {
            timeView.setText(DateUtils.formatTime(comment.create_time));
        }
        // The IP line is collapsed when there is no location, so an empty label never takes space.
        if (TextUtils.isEmpty(comment.ip_location)) {
            ipView.setVisibility(GONE);
        } else {
            ipView.setText(String.format(context.getString(R.string.ip_address), comment.ip_location));
            ipView.setVisibility(VISIBLE);
        }
        // A count of zero or below shows no number at all, not "0".
        commentNumView.setText(comment.comment_num > 0 ? String.valueOf(comment.comment_num) : "");
        authorMark.setVisibility("1".equals(comment.user_state) ? VISIBLE : GONE);
        // Built for its effect on badgeLayout, since the instance is not kept.
        new BadgeBinder(context, comment, badgeLayout);
        content.setPresenter(presenter);
        content.setCommentContent(context, comment.comment_user_content, comment.list_b_img, null, comment.list_b_app);
        ImageLoaderUtils.loadUrlWithRadius(context, comment.new_head_url, headIcon, R.drawable.bm_default_icon);
        // Runs last, after comment is stored, because showUpvote reads the comment field.
        showUpvote();
    }

    private void showUpvote() {
        // As with the reply count, a like count of zero or below shows empty text.
        upvoteNumView.setText(comment.upvote_num > 0 ? String.valueOf(comment.upvote_num) : "");
        upvoteIcon.setImageResource("1".equals(comment.upvote_state) ? R.drawable.ic_thumb_checked : R.drawable.ic_thumb_uncheck);
    }

    /**
     * Game details arriving later are handed to the rich content without binding the whole row
     * again.
     */
    public void setAppInfo(AppInfo appInfo) {
        content.refreshAppInfo(appInfo);
    }
}
