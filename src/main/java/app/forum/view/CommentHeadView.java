/*
 * Renders one comment as the header of its reply list: floor, author, time, IP location, rich
 * content, avatar frame, badges, vote state, and ascending/descending sort buttons. Each
 * constructor calls bindViews, which inflates the layout and wires the click handlers once.
 * bindComment then fills the views and stores the Comment those handlers read, so voting, opening
 * the author or the app area needs a bound comment first. Sort choices go to the
 * CommentSortListener. Votes, content clicks and moderation popups go to the AuditCallback
 * presenter, which can be replaced later with updateSource.
 */
package app.forum.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellanix.forum.ui.TopicActivityForum;
import com.pellanix.forum.widget.RichContent;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.Comment;
import com.torvenix.pellanix.forum.dialog.RealAuthenticationNewDialog;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.forum.user.ui.activity.ForumUserActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import forum.model.CommentWrapper;
import app.forum.callback.CommentSortListener;
import app.forum.post.publish.AuditCallback;
import app.forum.util.AuditPopup;
import app.forum.util.PostActionPopup;
import com.jakewharton.rxbinding2.view.RxView;
import com.torvenix.pellanix.forum.AdminPermissions;
import app.ui.util.BadgeBinder;
import app.ui.util.DateUtils;
import app.util.ImageLoaderUtils;
import app.util.NetworkUtils;

import java.util.concurrent.TimeUnit;

/**
 *  回复列表界面，头部显示楼主信息和回复排序
 */
public class CommentHeadView extends LinearLayout {
    private Context context;
    private TextView replierCountView;
    private TextView ascButton;
    private TextView descButton;
    private RichContent content;
    private TextView replyTimeView;
    private TextView ipView;
    private TextView replierName;
    private TextView floorView;
    private CircleImageView avatar;
    private ImageView avatarFrame;
    private RelativeLayout userInfoLayout;
    private LinearLayout badgeLayout;
    private FrameLayout voteLayout;
    private TextView voteCountView;
    private ImageView voteIcon;
    private LinearLayout bindAppLayout;
    private ImageView deleteButton;
    /**
     * Starts as "asc" to match the ascending button, which initListeners selects at construction.
     */
    private String sortOrder = "asc";
    private TextView ownerMark;
    private TextView topicName;
    private CommentSortListener sortListener;
    private Comment comment;
    private ImageView rewardIcon ;
    /**
     * Recomputed on every bindComment. It decides whether auditors see the delete button and
     * whether a tap on that button opens the audit popup or the post action popup.
     */
    private boolean auditPassed;
    private AuditCallback presenter;
    private String sourceId;
    /**
     * Set on each bindComment. It decides whether a tap on the app area opens the topic page or
     * goes to the presenter.
     */
    private boolean fromTopicPage;

    /**
     * This is the only constructor that sets sourceId and presenter. The others leave both null
     * until updateSource is called.
     */
    public CommentHeadView(Context context, String sourceId, AuditCallback presenter) {
        super(context);
        this.context = context;
        this.sourceId = sourceId;
        this.presenter = presenter;
        bindViews();
    }

    public CommentHeadView(Context context) {
        super(context);
        this.context = context;
        bindViews();
    }

    public CommentHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        bindViews();
    }

    public CommentHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        bindViews();
    }

    public void setOnSortModeListener(CommentSortListener listener) {
        this.sortListener = listener;
    }

    /**
     * Wraps the given text in the header label, so "12" shows as 全部回复(12).
     */
    public void setReplierCount(String replierCount) {
        replierCountView.setText("全部回复(" + replierCount + ")");
    }

    /**
     * Every view field is assigned here, so no setter or bind may run before construction
     * finishes. The reward icon starts hidden, and nothing in this class makes it visible again.
     */
    private void bindViews() {
        inflate(getContext(), R.layout.dz_layout_comment_head, this);
        rewardIcon = (ImageView) findViewById(R.id.iv_reward);
        userInfoLayout = (RelativeLayout) findViewById(R.id.rl_head_info_container);
        badgeLayout = (LinearLayout) findViewById(R.id.iv_board_touxian);
        ownerMark = (TextView) findViewById(R.id.owner_mark);
        topicName = (TextView) findViewById(R.id.topic_name);
        replierName = (TextView) findViewById(R.id.replier_name);
        floorView = (TextView) findViewById(R.id.position);
        replyTimeView = (TextView) findViewById(R.id.replier_reply_time);
        ipView = (TextView) findViewById(R.id.tv_ip_address);
        content = (RichContent) findViewById(R.id.comment_user_content);
        replierCountView = (TextView) findViewById(R.id.comment_replier_count);
        voteLayout = (FrameLayout) findViewById(R.id.vote_dig_up);
        voteIcon = (ImageView) findViewById(R.id.vote_dig_up_icon);
        ascButton = (TextView) findViewById(R.id.positive_order);
        descButton = (TextView) findViewById(R.id.reverse_order);
        avatar = (CircleImageView) findViewById(R.id.head_portrait);
        voteCountView = (TextView) findViewById(R.id.vote_dig_up_count);
        bindAppLayout = (LinearLayout) findViewById(R.id.bind_app_container);
        deleteButton =  findViewById(R.id.iv_del_comment);
        avatarFrame =  findViewById(R.id.iv_head_frame);
        rewardIcon.setVisibility(GONE);
        initListeners();
    }

    /**
     * The click handlers read the presenter field at click time, so a new presenter takes effect
     * without wiring them again.
     */
    public void updateSource(String sourceId, AuditCallback presenter){
        this.sourceId = sourceId;
        this.presenter = presenter;
    }

    @SuppressLint("CheckResult")
    private void initListeners() {
        // The buttons' selected flags hold the current order, and the sort handlers compare
        // against them.
        ascButton.setSelected(true);
        descButton.setSelected(false);
        bindAppLayout.setOnClickListener(v -> {
            if(fromTopicPage){
                Intent intent = new Intent(context, TopicActivityForum.class);
                intent.putExtra("topicId", comment.b_post_id);
                context.startActivity(intent);
            }else{
                presenter.onCommentClick();
            }

        });
        // throttleFirst drops further taps for 3 seconds after the first one. The selected check
        // makes a tap on the order already active a no-op, so the listener hears only real
        // changes. sortListener must be set before the user taps.
        RxView.clicks(ascButton).throttleFirst(3, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (!ascButton.isSelected()) {
                ascButton.setSelected(true);
                descButton.setSelected(false);
                sortOrder = "asc";
                sortListener.onSortChanged(sortOrder, "正序");
            }
        });
        RxView.clicks(descButton).throttleFirst(3, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (!descButton.isSelected()) {
                ascButton.setSelected(false);
                descButton.setSelected(true);
                sortOrder = "desc";
                sortListener.onSortChanged(sortOrder, "倒序");
            }
        });
        // A 0-second throttle lets every tap through. Each tap flips the state locally before the
        // presenter hears of it. For example, with upvote_num 5 and state "0", a tap shows 6 and
        // sets state "1", and a second tap returns to 5 and "0". A count of 0 or less shows empty
        // text instead of a number.
        RxView.clicks(voteLayout).throttleFirst(0, TimeUnit.SECONDS).subscribe(aVoid -> {
            String status ;
            if(comment.upvote_state.equals("0") ){
                comment.upvote_num +=1;
                voteIcon.setImageResource(R.drawable.ic_thumb_checked);
                status = "1" ;
            }else{
                comment.upvote_num -=1;
                voteIcon.setImageResource(R.drawable.ic_thumb_uncheck);
                status = "0" ;
            }
            if( comment.upvote_num > 0){
                voteCountView.setText(comment.upvote_num+"");
            } else{
                voteCountView.setText("");
            }
            comment.upvote_state = status;
            presenter.onVoteChanged(comment.id, status);
        });
        RxView.clicks(rewardIcon).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // The dialog is started for a result only when the context is an Activity, and request
            // code 3003 comes back to that Activity. With any other context the tap does nothing.
            if (!NetworkUtils.INSTANCE.isConnected(context)){
                Intent intent = new Intent(context,RealAuthenticationNewDialog.class);
                intent.putExtra("moduleCode","reward_real_name_type");
                if (context instanceof Activity){
                    ((Activity) context).startActivityForResult(intent,3003);
                }
            }
        });
        // Opens the author's page, passing the bound comment's bamen_user_id as "byUserId".
        RxView.clicks(userInfoLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid ->
                context.startActivity(new Intent(context, ForumUserActivity.class).putExtra("byUserId",comment.bamen_user_id)));
    }

    /**
     * fromTopicPage is stored before anything else, so the app-area click always follows the
     * latest bind even if o.comment turns out to be null. With a null comment, every other view
     * keeps what an earlier bind showed.
     */
    public void bindComment(CommentWrapper o, boolean fromTopicPage) {
        this.fromTopicPage = fromTopicPage;
        //解决点赞状态、数量不一致问题
        if (comment !=null && comment.upvote_state != null && TextUtils.equals(comment.id, o.comment.id)){
            o.comment.upvote_state = comment.upvote_state;
        }
        if (comment !=null && TextUtils.equals(comment.id, o.comment.id)){
            o.comment.upvote_num = comment.upvote_num;
        }
        // When the same comment is bound again, its previous vote state and count overwrite the
        // incoming ones, so a local toggle survives a rebind from a copy of the list's data; another
        // comment keeps its own. o.comment must be non-null whenever a comment was bound before.
        comment = o.comment;
        if (comment != null) {
            // Only audit_state "1" or "4" counts as passed. Any other value, including null, does
            // not.
            auditPassed = "1".equals(o.comment.audit_state) || "4".equals(o.comment.audit_state);
            floorView.setText(o.comment.floor + "楼");
            topicName.setText(o.comment.b_post_name);
            replierName.setText(o.comment.user_nick);
            // The owner mark is shown only for user_state "1". A null, empty or other value hides
            // it, so a rebind never keeps the mark from the previous comment.
            if (o.comment.user_state !=null && !TextUtils.isEmpty(o.comment.user_state)){
                if (TextUtils.equals(o.comment.user_state,"1")){//0不是，1是本人
                    ownerMark.setVisibility(VISIBLE);
                }else{
                    ownerMark.setVisibility(GONE);
                }
            }else{
                ownerMark.setVisibility(GONE);
            }

            // When create_time is null or empty, the time view is left as it was, so it can still
            // show the time from an earlier bind.
            if (o.comment.create_time !=null && !TextUtils.isEmpty(o.comment.create_time)){
                replyTimeView.setText(DateUtils.formatTime(o.comment.create_time));
            }
            if (TextUtils.isEmpty(o.comment.ip_location)) {
                ipView.setVisibility(GONE);
            } else {
                // The ip_address string resource is used as a format with ip_location as its only
                // argument. The view is made visible only here, so an empty location always hides
                // it.
                ipView.setText(String.format(context.getString(R.string.ip_address), o.comment.ip_location));
                ipView.setVisibility(VISIBLE);
            }
            content.setContent(context, o.comment.comment_user_content, o.comment.list_b_img, null, o.comment.list_b_app);
            ImageLoaderUtils.instance.loadUrlWithRadius(context,o.comment.new_head_url,avatar,R.drawable.bm_default_icon);

            // The frame is made INVISIBLE rather than GONE, so it keeps its place in the layout
            // when there is no frame URL.
            if (o.comment.user_head_frame != null && !TextUtils.isEmpty(o.comment.user_head_frame.url)){
                ImageLoaderUtils.instance.loadUrlWithRadius(context,o.comment.user_head_frame.url,avatarFrame,-1);
                avatarFrame.setVisibility(VISIBLE);
            }else{
                avatarFrame.setVisibility(INVISIBLE);
            }

            new BadgeBinder(context,o.comment,badgeLayout);
            // Super admins and admins always see the delete button. Auditors see it only when
            // auditPassed is true, and everyone else never sees it.
            if (AdminPermissions.isSuperAdmin || AdminPermissions.isAdmin || (AdminPermissions.isAuditor && auditPassed)) {
                deleteButton.setVisibility(VISIBLE);
            } else {
                deleteButton.setVisibility(GONE);
            }
            // The listener is replaced on each bind, and it reads auditPassed, comment and
            // presenter when tapped. Passed comments open AuditPopup with "2". Others open
            // PostActionPopup with "1", anchored on the delete button, and that popup also
            // receives the comment, the hot_state of this bind and the confirm-delete text.
            deleteButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (auditPassed){
                        new AuditPopup(context, presenter, comment.id,"2")
                                .showAuditPopup(deleteButton);
                    }else {
                        PostActionPopup popup = new PostActionPopup(context,presenter, comment.id, "1");
                        popup.showPopup(deleteButton, 1002);
                        popup.updateMenuVisibility();
                        popup.setComment(comment);
                        popup.updateGodLabel(o.comment.hot_state);
                        popup.setReportReason(context.getString(R.string.dz_comment_confirm_del));
                    }
                }
            });
            // By this point upvote_state may have been carried over from an earlier bind of the
            // same comment id, so the icon matches what the user last toggled.
            if (comment.upvote_state.equals("1")) {
                voteIcon.setImageResource(R.drawable.ic_thumb_checked);
            } else {
                voteIcon.setImageResource(R.drawable.ic_thumb_uncheck);
            }
            if( o.comment.upvote_num > 0){
                voteCountView.setText(o.comment.upvote_num+"");
            } else{
                voteCountView.setText("");
            }
        }

    }

    public void bindAppInfo(AppInfo appInfo) {
        content.bindApp(appInfo);
    }
}
