/*
 * Shows a dropdown menu of community post actions for a post, comment or reply: pin, essence,
 * featured, god reply, move to another board, delete or report, edit, share and jump to page. Each
 * constructor records the target and which callback type receives the actions, AuditTarget or
 * AuditCallback; comment deletion and god-reply prefer the AuditTarget when it is set. showPopup
 * inflates fresh buttons every time, so the label and visibility setters must be called after it.
 * Each click makes the matching callback call, opens an activity or posts an event, then dismisses
 * the popup. What the delete button does depends on the position passed to showPopup, which is
 * compared against the ACTION_ codes.
 */
package app.forum.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pellanix.forum.ui.AddPostActivity;
import com.pellanix.forum.ui.ChooseBoradActivity;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.Comment;
import com.torvenix.pellanix.forum.bean.ReplyComment;
import com.torvenix.pellanix.forum.bean.TopicInfo;
import com.torvenix.pellanix.forum.dialog.RealAuthenticationPostDialog;

import app.forum.post.publish.AuditCallback;
import app.forum.post.publish.AuditTarget;
import app.common.constant.CommonConstants;
import app.util.TalkingDataBuilder;
import app.dialog.DialogHelper;
import com.torvenix.pellanix.forum.AdminPermissions;

import java.util.Map;

import com.alibaba.android.arouter.launcher.ARouter;
import org.greenrobot.eventbus.EventBus;

/**
 * 社区帖子操作弹窗
 */
public class PostActionPopup implements View.OnClickListener {

    /**
     * Action codes. The delete button only acts when showPopup's position argument equals one of
     * these, because performAction and delete branch on it.
     */
    public static final int ACTION_DELETE_POST = 1001;
    public static final int ACTION_DELETE_COMMENT = 1002;
    public static final int ACTION_DELETE_REPLY = 1003;
    public static final int ACTION_REPORT_VIDEO = 1005;

    public PopupWindow popupWindow;
    /**
     * Receiver set by the post, topic and comment constructors; null for the others.
     */
    public AuditTarget postCallback;
    /**
     * Receiver set by the board and reply constructors; null for the others.
     */
    public AuditCallback forumCallback;
    public Context context;

    public TopicInfo topic;
    public Comment comment;
    public ReplyComment replyComment;
    public String postId;
    public String boardId;

    /**
     * Edit modes chosen through operateType. onClick opens a different target for each and, for
     * any other value, only dismisses.
     */
    public static final int EDIT_REAL_NAME_POST = 2001;
    public static final int EDIT_POST = 2002;
    public static final int EDIT_EVENT = 2003;

    public int operateType;
    public String selectedForumId;
    public String selectedForumName;
    public PostActionListener actionListener;
    public String videoTitle, videoId, userRole, topicForumId;
    public String reportReason;
    /**
     * Video state sent with a report; it stays "2" until setVideoInfo replaces it.
     */
    public String videoState = "2";
    public ReplyComment selectedReply;

    /**
     * Set by showPopup and used as the action code when the delete button is tapped.
     */
    public int pressedPosition;


    /**
     * Values to send on the next toggle click. Each is the opposite of the state last passed to
     * the label updaters, and stays null until one of them runs.
     */
    public String topFlag, essenceFlag, siftFlag, godFlag;
    public TextView topButton, essenceButton, siftButton, godButton, migrationButton, deleteButton, editButton, shareButton, pageButton;

    public PostActionPopup(Context context, AuditTarget callback, String pid, String boardId, String userRole) {
        this.context = context;
        this.postCallback = callback;
        this.postId = pid;
        this.boardId = boardId;
        this.userRole = userRole;
    }


    public PostActionPopup(Context context,AuditTarget callback,TopicInfo topicInfo, String userRole){
        this.context = context;
        this.postCallback = callback;
        this.topic = topicInfo;
        // postId and topicForumId are taken from the topic here, so topic must be non-null.
        postId = topic.id;
        topicForumId = topic.b_forum_id;
        this.userRole = userRole;
    }

    public PostActionPopup(Context context, AuditCallback callback, String boardId, String userRole) {
        this.context = context;
        this.forumCallback = callback;
        this.boardId = boardId;
        this.userRole = userRole;
    }

    public PostActionPopup(Context context, AuditTarget callback, Comment comment, String userRole) {
        this.context = context;
        this.postCallback = callback;
        this.comment = comment;
        this.userRole = userRole;
    }

    public PostActionPopup(Context context, AuditCallback callback, ReplyComment comment, String userRole) {
        this.context = context;
        this.forumCallback = callback;
        this.replyComment = comment;
        this.userRole = userRole;
    }

    private void delete(int type) {
        switch (type) {
            case ACTION_DELETE_POST:
                // A role of "0" goes to the role-based delete, passing the role along; any other
                // role uses the type-coded delete.
                if (userRole.equals("0")) {
                    postCallback.deletePostByRole(postId, userRole);
                } else {
                    postCallback.deletePostByType(ACTION_DELETE_POST, postId);
                }
                break;
            case ACTION_DELETE_COMMENT:
                // Comments go to the AuditTarget if there is one, else to the AuditCallback; with
                // neither, nothing happens.
                if (postCallback != null) {
                    if (userRole.equals("0")) {
                        postCallback.deleteCommentByRole(comment, userRole);
                    } else {
                        postCallback.deleteCommentByType(ACTION_DELETE_COMMENT, comment);
                    }
                } else if (forumCallback != null) {
                    if (userRole.equals("0")) {
                        forumCallback.deleteCommentByRole(comment, userRole);
                    } else {
                        forumCallback.deleteCommentByType(ACTION_DELETE_COMMENT, comment);
                    }
                }
                break;
            case ACTION_DELETE_REPLY:
                if (userRole.equals("0")) {
                    // Replies go only through the AuditCallback, so this path needs a popup built
                    // with one.
                    forumCallback.deleteReplyByRole(replyComment, userRole);
                } else {
                    forumCallback.deleteReplyByType(ACTION_DELETE_REPLY, replyComment);
                }
                break;
        }
    }

    public void showDeleteButton() {
        deleteButton.setVisibility(View.VISIBLE);
    }

    public void showHint(String btnText){
        deleteButton.setText(btnText);
        deleteButton.setVisibility(View.VISIBLE);
    }

    public void setReportReason(String msg){
        reportReason = msg;
    }

    public void setOperateType(int type) {
        // deleteButton exists only after showPopup, so this setter and the other view setters
        // below must be called after it.
        operateType = type;
        deleteButton.setVisibility(View.VISIBLE);
    }

    public void setEditTarget(int operateType, String forumId, String forumName) {
        this.operateType = operateType;
        selectedForumId = forumId;
        selectedForumName = forumName;
        editButton.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
    }

    public void updateSettingLabels(String topState, String essenceState, String siftState, String b_forumId, String b_forumName) {
        // Each flag is the value to apply next. State "1" gives flag "0" and a cancel label; any
        // other value, null included, gives "1" and a set label.
        if ("1".equals(topState)) {
            topFlag = "0";
            topButton.setText("取消置顶帖");
        } else {
            topFlag = "1";
            topButton.setText("设置置顶帖");
        }

        if ("1".equals(essenceState)) {
            essenceFlag = "0";
            essenceButton.setText("取消精华贴");
        } else {
            essenceFlag = "1";
            essenceButton.setText("设置精华贴");
        }

        if ("1".equals(siftState)) {
            siftFlag = "0";
            siftButton.setText("取消精选帖");
        } else {
            siftFlag = "1";
            siftButton.setText("设置精选帖");
        }

        // Stored for the move-to-board screen and the real-name edit screen.
        selectedForumId = b_forumId;
        selectedForumName = b_forumName;
    }

    public void setVideoInfo(String title, String videoId, String state) {
        this.videoTitle = title;
        this.videoId = videoId;
        videoState = state;
    }

    public void updateGodLabel(String state) {
        // Visibility here comes from the global AdminPermissions flags, not from the target
        // itself.
        if (AdminPermissions.canSetGodReply) {
            godButton.setVisibility(View.VISIBLE);
        } else {
            godButton.setVisibility(View.GONE);
        }
        if (AdminPermissions.canDelete) {
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
        }
        if ("1".equals(state)) {
            godFlag = "0";
            godButton.setText("取消神回帖");
        } else {
            godFlag = "1";
            godButton.setText("设置神回帖");
        }
    }

    public void updateDeleteVisibility() {
        if (AdminPermissions.canDelete) {
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
        }
    }

    public void updateMenuVisibility() {
        // Shows each button whose key for this topic's board is in the header map. With
        // topicForumId "12", the key "4_1_12_3" shows delete, "_4" essence, "_5" featured, "_6"
        // pin and "_8" move. It only turns buttons on and never hides them. topicForumId is set
        // only by the TopicInfo constructor; otherwise the keys are built with "null".
        Map<String, ?> moduleViews = CommonConstants.Companion.getHeaderMap();
        if (moduleViews == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : moduleViews.entrySet()) {
            if (entry.getKey().equals("4_1_" + topicForumId + "_3")) {
                deleteButton.setVisibility(View.VISIBLE);
            }
            if (entry.getKey().equals("4_1_" + topicForumId + "_4")) {
                essenceButton.setVisibility(View.VISIBLE);
            }
            if (entry.getKey().equals("4_1_" + topicForumId + "_5")) {
                siftButton.setVisibility(View.VISIBLE);
            }
            if (entry.getKey().equals("4_1_" + topicForumId + "_6")) {
                topButton.setVisibility(View.VISIBLE);
            }
            if (entry.getKey().equals("4_1_" + topicForumId + "_8")) {
                migrationButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public void setReplyComment(ReplyComment replyComment) {
        this.replyComment = replyComment;
    }

    public void setSelectedReply(ReplyComment subComment) {
        selectedReply = subComment;
    }

    public void setActionListener(PostActionListener listener) {
        actionListener = listener;
    }

    public void showExtraButtons() {
        shareButton.setVisibility(View.VISIBLE);
        pageButton.setVisibility(View.VISIBLE);
    }

    private void performAction(int type,String title) {
        // Reporting a video skips confirmation and opens the report screen through ARouter,
        // passing the video id and state.
        if (type == ACTION_REPORT_VIDEO) {
            Bundle bundle = new Bundle();
            bundle.putString("video_id", videoId);
            bundle.putString("state", videoState);
            ARouter.getInstance().build("/braroRia/VideoReportingActivity").with(bundle).navigation();
        } else {
            // Other codes ask first, with a dialog titled by reportReason. delete runs only when
            // the dialog's listener gets which equal to 3.
            DialogHelper.showWarmDialog(context, title,
                    context.getResources().getString(R.string.no),
                    context.getResources().getString(R.string.confirm),
                    (dialog, which) -> {
                        if (which == 3) {
                            delete(type);
                        }
                    }).show();
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_setting_top == v.getId()) {
            // Each toggle sends the flag prepared by updateSettingLabels, so that method must have
            // run or null is sent.
            postCallback.setTop(postId, topFlag);
            popupWindow.dismiss();
        } else if (R.id.tv_setting_essence == v.getId()) {
            postCallback.setEssence(postId, essenceFlag);
            popupWindow.dismiss();
        } else if (R.id.tv_setting_sift == v.getId()) {
            postCallback.setSift(postId, siftFlag);
            popupWindow.dismiss();
        } else if (R.id.tv_setting_god == v.getId()) {
            // comment must be set, by a constructor or setComment, because its id is read here.
            if (postCallback != null) {
                postCallback.setGodReply(comment.id, godFlag);
            } else if (forumCallback != null) {
                forumCallback.setGodReply(comment.id, godFlag);
            }
            popupWindow.dismiss();
        } else if (R.id.tv_post_migration == v.getId()) {
            Intent intent = new Intent(context, ChooseBoradActivity.class);
            intent.putExtra("postId", postId);
            intent.putExtra("forumId", selectedForumId);
            intent.putExtra("forumName", selectedForumName);
            intent.putExtra("jumpType", 1101);
            ((Activity) context).startActivityForResult(intent, 1004);
            popupWindow.dismiss();
        } else if (R.id.tv_operate_del == v.getId()) {
            TalkingDataBuilder.onEventWithParam(context, "社区_帖子详情页", "投诉");
            // The popup is dismissed before acting, so the confirm dialog or report screen is not
            // shown beneath it.
            popupWindow.dismiss();
            performAction(this.pressedPosition,reportReason);
        } else if (R.id.tv_operate_editor == v.getId()) {
            // Real-name posts open the authentication screen for result 4003, and ordinary posts
            // open the post editor for result 1. Event edits post selectedReply on the default
            // EventBus.
            if (operateType == EDIT_REAL_NAME_POST) {
                Intent intent = new Intent(context, RealAuthenticationPostDialog.class);
                intent.putExtra("moduleCode", "community_real_name_type");
                intent.putExtra("topic", topic);
                intent.putExtra("forumId", selectedForumId);
                intent.putExtra("forumName", selectedForumName);
                ((Activity) context).startActivityForResult(intent, 4003);
            } else if (operateType == EDIT_POST) {
                Intent intent = new Intent(context, AddPostActivity.class);
                intent.putExtra("fid", boardId);
                intent.putExtra("comment", comment);
                ((Activity) context).startActivityForResult(intent, 1);
            } else if (operateType == EDIT_EVENT) {
                EventBus.getDefault().post(selectedReply);
            }
            popupWindow.dismiss();
        } else if (R.id.tv_setting_share == v.getId()) {
            TalkingDataBuilder.onEventWithParam(context, "社区_帖子详情页", "分享");
            // actionListener must be set through setActionListener before share or jump-page is
            // tapped.
            actionListener.onShare();
            popupWindow.dismiss();
        } else if (R.id.tv_setting_page == v.getId()) {
            TalkingDataBuilder.onEventWithParam(context, "社区_帖子详情页", "跳页");
            actionListener.onJumpPage();
            popupWindow.dismiss();
        }
    }

    public void showPopup(View anchorView, int position) {
        this.pressedPosition = position;

        // A new layout and new button references are made on each call, so visibility and labels
        // from an earlier showing are not kept.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dz_popup_del_layout, null);
        topButton = contentView.findViewById(R.id.tv_setting_top);
        topButton.setOnClickListener(this);
        essenceButton = contentView.findViewById(R.id.tv_setting_essence);
        essenceButton.setOnClickListener(this);
        siftButton = contentView.findViewById(R.id.tv_setting_sift);
        siftButton.setOnClickListener(this);
        godButton = contentView.findViewById(R.id.tv_setting_god);
        godButton.setOnClickListener(this);
        migrationButton = contentView.findViewById(R.id.tv_post_migration);
        migrationButton.setOnClickListener(this);
        deleteButton = contentView.findViewById(R.id.tv_operate_del);
        deleteButton.setOnClickListener(this);
        editButton = contentView.findViewById(R.id.tv_operate_editor);
        editButton.setOnClickListener(this);
        shareButton = contentView.findViewById(R.id.tv_setting_share);
        shareButton.setOnClickListener(this);
        pageButton = contentView.findViewById(R.id.tv_setting_page);
        pageButton.setOnClickListener(this);
        // Focusable is turned on below, which lets the key listener receive the back key.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A back press while the popup is showing closes it and consumes the key.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        // The background drawable, together with outside-touchable, lets a touch outside the popup
        // close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to normal handling.
                return false;
            }
        });
        // Drops the popup below the anchor, shifted 80 pixels to the left.
        popupWindow.showAsDropDown(anchorView, -80, 0);
    }


    /**
     * Implemented by the host to handle share and jump-page taps.
     */
    public interface PostActionListener {
        void onShare();

        void onJumpPage();
    }
}
