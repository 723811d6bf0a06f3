/*
 * Builds the header of a topic screen: the rich post body, a horizontal strip of reward avatars,
 * up to three featured replies, and the sort and filter controls for the reply list below it.
 * Every constructor inflates the layout and runs initViews, which finds the child views, wires the
 * reward and reply adapters and then calls bindSortClicks. The caller feeds data in afterwards
 * through setAdapterData (only the first call counts), setReplies, setRewards and showRewardCount.
 * Sort and filter taps update sortOrder and authorFilter and report both to the
 * CommentSortModeListener. Per-reply taps first check static flags on TopicActivityForum and then
 * pass the work to the AuditTarget presenter.
 */
package app.forum.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellanix.forum.ui.RewardRecordActivity;
import com.pellanix.forum.ui.TopicActivityForum;
import com.pellanix.forum.widget.CollaspLayout;
import com.pellanix.forum.widget.RichContent;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.Comment;
import com.torvenix.pellanix.forum.bean.RewardRecordinfos;
import com.torvenix.pellanix.forum.bean.TopicInfo;
import com.torvenix.downframework.data.entity.AppInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import forum.model.TopicBlock;
import app.forum.post.publish.AuditTarget;
import app.forum.util.AuditPopup;
import app.forum.util.PostActionPopup;
import app.forum.listener.CommentSortModeListener;
import com.jakewharton.rxbinding2.view.RxView;
import app.util.DensityUtils;
import app.util.ImageLoaderUtils;
import app.util.ToastHelper;
import com.torvenix.pellanix.forum.AdminPermissions;
import app.common.widget.adapter.base.BaseAdapter;
import app.common.widget.adapter.base.RecyclerItemClickListener;
import app.common.widget.adapter.base.ViewHolder;
import app.ui.util.BadgeBinder;
import app.ui.util.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 帖子头部
 */

public class TopicContentView extends LinearLayout {

    /**
     * Kept separately from getContext() so the anonymous adapter and listener classes can reach it
     * through contextOf.
     */
    public Context context;
    public String topicKey;
    /**
     * Receives every action taken in this view, such as rewards, upvotes and opening comment
     * detail; it is read when a tap happens, not when the view is built.
     */
    public AuditTarget presenter;

    public String extraText;
    /**
     * Header data taken from the first block passed to setAdapterData; the reward button and the
     * reward avatar clicks read its id.
     */
    public TopicInfo topicInfo;
    public TextView reverseOrderView;
    public LinearLayout replyLayout;
    public TextView positiveOrderView;
    public LinearLayout rewardNumLayout;
    public View rewardLine;
    public ImageView rewardButton;

    public TextView rewardNumText;
    /**
     * Overwritten by each reply row as it binds, so it only holds that row's audit flag while that
     * row's convert runs.
     */
    public boolean isReviewing;
    public TextView landlordOnlyText;
    /**
     * Guards setAdapterData so that only its first call takes effect, even when that call passes
     * null.
     */
    public boolean dataLoaded = false;

    public BaseAdapter<Comment> replyAdapter;
    /**
     * The same list object is handed to replyAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    public ArrayList<Comment> replyList = new ArrayList<>();
    public LinearLayout godReplyLayout;
    public CommentSortModeListener sortModeListener;
    public ImageView showAllIndicator;
    public ImageView landlordIndicator;

    public BaseAdapter<RewardRecordinfos> rewardAdapter;
    /**
     * Shared with rewardAdapter in the same way as replyList, and refilled in place by setRewards.
     */
    public ArrayList<RewardRecordinfos> rewardList = new ArrayList<>();
    public RichContent richContent;
    public CollaspLayout collapseLayout;

    /**
     * Holds "1" only when the topic's user_state is exactly "1", and "0" in every other case; it
     * is passed to presenter.reward.
     */
    public String userState;
    /**
     * Either "asc" or "desc"; it is sent with authorFilter each time the sort mode changes.
     */
    public String sortOrder = "asc";
    /**
     * Either "0" (all replies) or "1" (only the original poster's replies); it keeps its value
     * while the sort order changes.
     */
    public String authorFilter = "0";
    public LinearLayout showAllReplyLayout;
    public LinearLayout landlordLayout;
    public TextView showAllReplyText;
    /**
     * Post data from the second block passed to setAdapterData; only its post_content is used,
     * while media lists come from topicInfo.
     */
    public TopicInfo postInfo;

    /**
     * Programmatic constructor; it is the only one that stores topicKey and presenter, and the
     * reply actions read both later.
     */
    public TopicContentView(Context context, String topicKey, AuditTarget presenter) {
        super(context);
        this.context = context;
        this.topicKey = topicKey;
        this.presenter = presenter;
        initViews();
    }

    /**
     * Exposes the reward button, which initViews starts as GONE, so a caller can change its
     * visibility.
     */
    public ImageView getRewardButton() {
        return rewardButton;
    }

    public View getRich2() {
        return richContent;
    }

    /**
     * Expects at least two blocks, each holding at least one topic. Block 0 supplies the header
     * and media lists, and block 1 supplies the post text. After the first call, later calls are
     * ignored, including any with a non-null list after an initial null.
     */
    public void setAdapterData(List<TopicBlock> list) {
        if (!dataLoaded) {
            dataLoaded = true;
            if (list != null) {
                this.topicInfo = list.get(0).topics.get(0);
                postInfo = list.get(1).topics.get(0);
                // The presenter is set before the content so that RichContent already has it while
                // it renders.
                richContent.setPresenter(presenter);
                richContent.setPostContent(
                        context,
                        postInfo.post_content,
                        topicInfo.list_b_img,
                        topicInfo.list_b_video,
                        topicInfo.list_b_app,
                        topicInfo.video_play_num
                );
                // Normalises user_state to "0" or "1". For example, "1" gives "1", while "2", ""
                // or null all give "0".
                if (topicInfo.user_state == null || TextUtils.isEmpty(topicInfo.user_state)) {
                    userState = "0";
                } else {
                    if (topicInfo.user_state.equals("1")) {
                        userState = "1";
                    } else {
                        userState = "0";
                    }
                }
            }
        }
    }

    /**
     * Hides the reply section only when the count text is exactly the placeholder 暂无回帖 (no replies
     * yet); any other text shows it.
     */
    public void setLayoutTopicReplyVisibility(String replyCount) {
        if ("暂无回帖".equals(replyCount)) {
            replyLayout.setVisibility(View.GONE);
        } else {
            replyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must be set before the user taps a sort or filter control, because those handlers call the
     * listener without a null check.
     */
    public void setOnSortModeListener(CommentSortModeListener sortModeListener) {
        this.sortModeListener = sortModeListener;
    }

    /**
     * Sets the starting state to ascending order with all replies shown, then subscribes each
     * control through RxBinding. throttleFirst passes the first click in a window and drops the
     * rest, with 2 seconds for order and reward and 1 second for the filters.
     */
    @SuppressLint("CheckResult")
    private void bindSortClicks() {
        positiveOrderView.setSelected(true);
        reverseOrderView.setSelected(false);
        landlordOnlyText.setSelected(false);
        showAllReplyText.setSelected(true);
        showAllIndicator.setVisibility(VISIBLE);
        landlordIndicator.setVisibility(GONE);

        // 正序
        RxView.clicks(positiveOrderView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // A tap on the order that is already selected does nothing, so the listener
                    // only hears real changes.
                    if (!positiveOrderView.isSelected()) {
                        positiveOrderView.setSelected(true);
                        reverseOrderView.setSelected(false);
                        sortOrder = "asc";
                        // Ascending order expands the collapsed post body, and descending order
                        // collapses it.
                        if (collapseLayout.getcollasp()) {
                            collapseLayout.setCollaps(false);
                        }
                        sortModeListener.onSortModeChanged(authorFilter, sortOrder, "正序");
                    }
                });

        // 倒序
        RxView.clicks(reverseOrderView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // This mirrors the ascending handler, with "desc" replacing "asc" and the
                    // collapse direction reversed.
                    if (!reverseOrderView.isSelected()) {
                        positiveOrderView.setSelected(false);
                        reverseOrderView.setSelected(true);
                        sortOrder = "desc";
                        if (!collapseLayout.getcollasp()) {
                            collapseLayout.setCollaps(true);
                        }
                        sortModeListener.onSortModeChanged(authorFilter, sortOrder, "倒序");
                    }
                });

        // 只看楼主
        RxView.clicks(landlordLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Unlike the order buttons, the filter buttons do not check whether they are
                    // already selected, so every tap that gets past the throttle notifies the
                    // listener again.
                    showAllReplyText.setSelected(false);
                    landlordOnlyText.setSelected(true);
                    landlordIndicator.setVisibility(VISIBLE);
                    showAllIndicator.setVisibility(GONE);
                    authorFilter = "1";
                    sortModeListener.onSortModeChanged(authorFilter, sortOrder, "只看楼主");
                });

        // 全部
        RxView.clicks(showAllReplyLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    showAllReplyText.setSelected(true);
                    landlordOnlyText.setSelected(false);
                    landlordIndicator.setVisibility(GONE);
                    showAllIndicator.setVisibility(VISIBLE);
                    // Switching back to all replies keeps the current sortOrder, so the list
                    // reloads with the same order.
                    authorFilter = "0";
                    sortModeListener.onSortModeChanged(authorFilter, sortOrder, "全部");
                });

        // 打赏
        RxView.clicks(rewardButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // A static deleted-post flag blocks the reward and shows a hint instead.
                    if (TopicActivityForum.isPostDeleted) {
                        ToastHelper.showHookedToast(context, getContext().getString(R.string.dz_del_post_hint));
                    } else {
                        // Reward type "1" is used for the topic itself, while reply rows use "2"
                        // with the reply's id. topicInfo must already be set by setAdapterData.
                        presenter.reward(topicInfo.id, "1", userState);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void initViews() {
        // Inflates the layout with this view as its parent, so the findViewById calls below search
        // that inflated tree.
        inflate(getContext(), R.layout.dz_layout_topic_content1, this);
        LinearLayout.LayoutParams layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        setLayoutParams(layoutParams);
        reverseOrderView = findViewById(R.id.reverse_order);
        landlordOnlyText = findViewById(R.id.show_landload_tv);
        showAllReplyText = findViewById(R.id.tv_show_all_reply_post);

        rewardNumText = findViewById(R.id.tv_reward_num);
        richContent = findViewById(R.id.tv_post_content);
        collapseLayout = findViewById(R.id.collapsLayout);
        rewardButton = findViewById(R.id.iv_bm_reward);
        RecyclerView rewardRecycler = findViewById(R.id.topic_test);
        RecyclerView replyRecycler = findViewById(R.id.rv_topic_god_reply);
        godReplyLayout = findViewById(R.id.layout_topic_god_reply);
        replyLayout = findViewById(R.id.layout_topic_reply);
        positiveOrderView = findViewById(R.id.positive_order);
        showAllReplyLayout = findViewById(R.id.ll_show_all_reply_post);
        showAllIndicator = findViewById(R.id.iv_show_all_reply_post_indicator);
        landlordLayout = findViewById(R.id.ll_show_landload);
        landlordIndicator = findViewById(R.id.iv_show_landload_indicator);
        rewardNumLayout = findViewById(R.id.ll_reward_num);
        rewardLine = findViewById(R.id.view_reward_line);

        // The reward button and its divider start hidden; showRewardCount does not reveal them.
        rewardButton.setVisibility(GONE);
        rewardLine.setVisibility(GONE);

        // Reward avatars scroll horizontally in one row, and the featured replies stack
        // vertically.
        LinearLayoutManager rewardLayoutManager = new LinearLayoutManager(context);
        rewardLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rewardRecycler.setLayoutManager(rewardLayoutManager);

        LinearLayoutManager replyLayoutManager = new LinearLayoutManager(context);
        replyLayoutManager.setOrientation(RecyclerView.VERTICAL);
        replyRecycler.setLayoutManager(replyLayoutManager);

        // 打赏头像
        rewardAdapter = new BaseAdapter<RewardRecordinfos>(context, R.layout.dz_item_head_img,rewardList) {
            @Override
            public void convert(ViewHolder holder, RewardRecordinfos item, int pos) {
                CircleImageView imageView = holder.getView(R.id.hv_item_reward_headphoto);
                ImageLoaderUtils.instance.loadUrlWithRadius(
                        contextOf(TopicContentView.this),
                        item.new_head_url,
                        imageView,
                        R.drawable.bm_default_icon);
            }
        };

        rewardAdapter.setOnItemClickListener(new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping any avatar opens the full reward record for the topic, not for that one
                // rewarder. It passes the topic id, reward type "1" and the topic author's id, and
                // it needs topicInfo to be set.
                if (TopicActivityForum.isPostDeleted) {
                    ToastHelper.showHookedToast(contextOf(TopicContentView.this), TopicContentView.this.getContext().getString(R.string.dz_del_post_hint));
                } else {
                    Intent it = new Intent(contextOf(TopicContentView.this), RewardRecordActivity.class);
                    Bundle b = new Bundle();
                    b.putString("b_foreign_id", topicOf(TopicContentView.this).id);
                    b.putString("reward_type", "1");
                    b.putString("reward_user_id", topicOf(TopicContentView.this).bamen_user_id);
                    it.putExtras(b);
                    contextOf(TopicContentView.this).startActivity(it);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unhandled.
                return false;
            }
        });
        rewardRecycler.setAdapter(rewardAdapter);

        // Binds one featured reply. Because view holders are reused, every branch sets its view
        // explicitly, whether visible or gone and whether text or blank, so nothing is left over
        // from the previous reply in that holder.
        replyAdapter = new BaseAdapter<Comment>(context, R.layout.dz_item_topic_replier,replyList) {
            @SuppressLint("CheckResult")
            @Override
            public void convert(final ViewHolder holder, final Comment reply, int pos) {
                final TextView tvUserNick = holder.getView(R.id.tv_user_nick);
                TextView floor = holder.getView(R.id.position);
                TextView tvCreateTime = holder.getView(R.id.tv_create_time);
                TextView tvIpAddress = holder.getView(R.id.tv_ip_address);
                TextView commentNum = holder.getView(R.id.tv_comment_num);
                TextView mySignView = holder.getView(R.id.tv_replier_mysign);
                TextView upvoteNum = holder.getView(R.id.tv_upvote_num);
                RichContent rich2 = holder.getView(R.id.content);
                FrameLayout reviewReply = holder.getView(R.id.review_reply);
                //点赞
                FrameLayout voteDigUp = holder.getView(R.id.vote_dig_up);
                //打赏
                FrameLayout reward = holder.getView(R.id.fl_reward);

                LinearLayout replyContainer = holder.getView(R.id.reply_container);
                FrameLayout item_layout = holder.getView(R.id.item_layout);
                FrameLayout moreReplyContainer = holder.getView(R.id.more_reply_container);
                TextView mMoreReply = holder.getView(R.id.more_reply);

                CircleImageView headIcon = holder.getView(R.id.tv_head_icon);
                ImageView upvoteNum_icon = holder.getView(R.id.tv_upvote_num_icon);
                ImageView reward_icon = holder.getView(R.id.iv_reward);
                LinearLayout iv_board_touxian = holder.getView(R.id.iv_board_touxian);
                ImageView delComment = holder.getView(R.id.iv_del_comment);
                ImageView delComplaintComment = holder.getView(R.id.iv_del_complaint_comment);
                ImageView headFrame = holder.getView(R.id.iv_head_frame);
                //处理审核帖子是否有评论和回复的操作权限（屏蔽）
                if ("1".equals(reply.audit_state) || "4".equals(reply.audit_state)) {
                    isReviewing = true;
                } else {
                    isReviewing = false;
                }

                // Counts of zero or less show as blank text instead of "0".
                if (reply.comment_num > 0) {
                    commentNum.setText("" + reply.comment_num);
                } else {
                    commentNum.setText("");
                }

                if (reply.upvote_num > 0) {
                    upvoteNum.setText("" + reply.upvote_num);
                } else {
                    upvoteNum.setText("");
                }

                // The signature marker appears only when user_state is exactly "1"; null, empty or
                // any other value hides it.
                if (reply.user_state == null || TextUtils.isEmpty(reply.user_state)) {
                    mySignView.setVisibility(GONE);
                } else {
                    if (TextUtils.equals(reply.user_state, "1")) {
                        mySignView.setVisibility(VISIBLE);
                    } else {
                        mySignView.setVisibility(GONE);
                    }
                }

                // The BadgeBinder is constructed only for what it does to iv_board_touxian; the
                // object itself is not kept.
                new BadgeBinder(contextOf(TopicContentView.this), reply, iv_board_touxian);
                // Reset to GONE here and turned on again below only when there are nested replies
                // and comment_num is greater than 2.
                moreReplyContainer.setVisibility(GONE);
                rich2.setPresenter(presenterOf(TopicContentView.this));
                // Video is passed as null, so reply content only gets images and app cards.
                rich2.setCommentContent(contextOf(TopicContentView.this),reply.comment_user_content,reply.list_b_img,null,reply.list_b_app);
                floor.setText(getContext().getString(R.string.replier_item_floor, reply.floor));
                tvUserNick.setText(reply.user_nick);
                // When create_time is missing, the time text is cleared.
                if (reply.create_time != null && !TextUtils.isEmpty(reply.create_time)) {
                    tvCreateTime.setText(DateUtils.formatTime(reply.create_time));
                } else {
                    tvCreateTime.setText("");
                }
                if (TextUtils.isEmpty(reply.ip_location)) {
                    tvIpAddress.setVisibility(GONE);
                } else {
                    tvIpAddress.setText(String.format(contextOf(TopicContentView.this).getString(R.string.ip_address),reply.ip_location));
                    tvIpAddress.setVisibility(VISIBLE);
                }
                ImageLoaderUtils.instance.loadUrlWithRadius(
                        contextOf(TopicContentView.this),
                        reply.new_head_url,
                        headIcon,
                        R.drawable.bm_default_icon);

                // The frame is made INVISIBLE rather than GONE when missing, which keeps its space
                // in the layout.
                if(reply.user_head_frame != null && !TextUtils.isEmpty(reply.user_head_frame.url)) {
                    ImageLoaderUtils.instance.loadUrlRounded(contextOf(TopicContentView.this),reply.user_head_frame.url,headFrame);
                    headFrame.setVisibility(VISIBLE);
                }else{
                    headFrame.setVisibility(INVISIBLE);
                }

                // Nested replies are rebuilt from scratch each time. removeAllViews stops views
                // from a recycled holder building up on top of one another.
                if (reply.list_b_reply_comments_size > 0) {
                    replyContainer.removeAllViews();
                    replyContainer.setVisibility(VISIBLE);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    // For example, a comment_num of 5 shows 全部5条回复 (all 5 replies), while a count
                    // of 2 hides the link.
                    if (reply.comment_num > 2) {
                        moreReplyContainer.setVisibility(VISIBLE);
                        mMoreReply.setText("全部" + reply.comment_num + "条回复");
                    } else {
                        moreReplyContainer.setVisibility(GONE);

                    }
                    // Relies on list_b_reply_comments holding at least list_b_reply_comments_size
                    // entries. The first line gets a 12dp top margin and every line gets an 8dp
                    // bottom margin.
                    for (int i = 0; i < reply.list_b_reply_comments_size; i++) {
                        lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        if (i == 0) {
                            lp.bottomMargin = DensityUtils.Companion.dp2px(getContext(), 8);
                            lp.topMargin = DensityUtils.Companion.dp2px(getContext(), 12);
                        } else {
                            lp.bottomMargin = DensityUtils.Companion.dp2px(getContext(), 8);
                        }

                        TextView textView = new TextView(contextOf(TopicContentView.this));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        textView.setLineSpacing(0, 1);
                        textView.setTextColor(contextOf(TopicContentView.this).getResources().getColor(R.color.primary_text));

                        // When by_type is "2" and by_user_nick is set, the line reads "nick : 回复
                        // target : content"; otherwise it reads "nick : content". The nicknames
                        // are greyed by the font tag.
                        if ("2".equals(reply.list_b_reply_comments.get(i).by_type)) {
                            if (TextUtils.isEmpty(reply.list_b_reply_comments.get(i).by_user_nick)) {
                                // The HTML is parsed and then has its URLSpans removed, so links
                                // keep their text but cannot be tapped.
                                textView.setText(stripUrlSpans(Html.fromHtml("<font color = #909090>" + reply.list_b_reply_comments.get(i).user_nick + " : " + "</font>" + reply.list_b_reply_comments.get(i).reply_comments_content)));
                            } else {
                                textView.setText(stripUrlSpans(Html.fromHtml("<font color = #909090>" + reply.list_b_reply_comments.get(i).user_nick + " : " + "</font>" + "回复" + "<font color = #909090>" + reply.list_b_reply_comments.get(i).by_user_nick + " : " + "</font>" + reply.list_b_reply_comments.get(i).reply_comments_content)));
                            }
                        } else {
                            textView.setText(stripUrlSpans(Html.fromHtml("<font color = #909090>" + reply.list_b_reply_comments.get(i).user_nick + " : " + "</font>" + reply.list_b_reply_comments.get(i).reply_comments_content)));
                        }

                        replyContainer.addView(textView, lp);
                        // A single nested reply gets no divider. With more than one, a 0.5dp
                        // divider follows every line, the last one included; for example, three
                        // replies give three dividers.
                        if (reply.list_b_reply_comments_size != 1) {
                            View view = new View(getContext());
                            view.setBackgroundColor(Color.parseColor("#D9D9D9"));
                            replyContainer.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.Companion.dp2px(getContext(), 0.5f)));
                        }
                    }

                } else {
                    replyContainer.setVisibility(GONE);
                }

                // Only an upvote_state of exactly "1" shows the checked thumb.
                if (!TextUtils.isEmpty(reply.upvote_state) && "1".equals(reply.upvote_state)) { //0未赞，1已赞
                    upvoteNum_icon.setImageResource(R.drawable.ic_thumb_checked);
                } else {
                    upvoteNum_icon.setImageResource(R.drawable.ic_thumb_uncheck);
                }

                // 删除帖子隐藏帖子回帖屏蔽，普通用户不能看到删除按钮
                if (AdminPermissions.isSuperAdmin || AdminPermissions.isAdmin || (AdminPermissions.isAuditor && isReviewing)) {
                    delComment.setVisibility(VISIBLE);
                } else {
                    delComment.setVisibility(GONE);
                }
                // Checks run in order: a deleted post stops the action first, then a locked post.
                // After that, audit mode opens the audit popup, and otherwise the reply action
                // popup opens.
                delComment.setOnClickListener(v -> {
                    if (TopicActivityForum.isPostDeleted) {
                        ToastHelper.showHookedToast(TopicContentView.this.getContext(), TopicContentView.this.getContext().getString(R.string.dz_del_post_hint));
                        return;
                    }
                    if (TopicActivityForum.isPostLocked) {
                        ToastHelper.showSingleToast(contextOf(TopicContentView.this), contextOf(TopicContentView.this).getString(R.string.dz_post_lock_hint));
                        return;
                    }
                    if (TopicActivityForum.isAuditMode) {
                        new AuditPopup(
                                contextOf(TopicContentView.this),
                                presenterOf(TopicContentView.this),
                                topicKeyOf(TopicContentView.this),
                                "2").showAuditPopup(delComment);
                    } else {
                        // The popup is shown before its menu, hot label and confirmation text are
                        // set on it.
                        PostActionPopup popup = new PostActionPopup(
                                contextOf(TopicContentView.this),
                                presenterOf(TopicContentView.this),
                                reply,
                                "1");
                        popup.showPopup(delComment, 1002);
                        popup.updateMenuVisibility();
                        popup.updateGodLabel(reply.hot_state);
                        popup.setReportReason(contextOf(TopicContentView.this).getString(R.string.dz_comment_confirm_del));
                    }
                });
                // Uses the id-based PostActionPopup constructor with "0". When user_state is "1"
                // it sets up the popup with the confirmation text and the comment; otherwise it
                // sets up a complaint popup (投诉 hint) with "1", the reply id and "3".
                delComplaintComment.setOnClickListener(v -> {
                    if (TopicActivityForum.isPostDeleted) {
                        ToastHelper.showHookedToast(contextOf(TopicContentView.this), TopicContentView.this.getContext().getString(R.string.dz_del_post_hint));
                        return;
                    }
                    PostActionPopup popup = new PostActionPopup(
                            contextOf(TopicContentView.this),
                            presenterOf(TopicContentView.this),
                            reply.id,
                            topicKeyOf(TopicContentView.this),
                            "0");

                    if (reply.user_state != null && reply.user_state.equals("1")) {
                        popup.showPopup(delComplaintComment, 1002);
                        popup.setReportReason(contextOf(TopicContentView.this).getString(R.string.dz_comment_confirm_del));
                        popup.setOperateType(2002);
                        popup.setComment(reply);
                    } else {
                        popup.showPopup(delComplaintComment, 1005);
                        popup.showHint("投诉");
                        popup.setVideoInfo("1" , reply.id , "3");
                    }
                });

                // Reads the static deleted flag at tap time, so a post deleted after binding still
                // blocks the vote.
                RxView.clicks(voteDigUp)
                        .throttleFirst(0, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            if (TopicActivityForum.isPostDeleted) {
                                ToastHelper.showHookedToast(contextOf(TopicContentView.this), TopicContentView.this.getContext().getString(R.string.dz_del_post_hint));
                            } else {
                                // Example: a reply at 5 votes with state "1" drops to 4 and
                                // becomes "0"; one at 0 with state "0" rises to 1 and becomes "1".
                                String upvoteState = "0"; //是否点赞（0否,1是）
                                // The toggle depends only on whether the state is exactly "1". "1"
                                // lowers the count by one and becomes "0". Any other value, null
                                // included, raises the count by one and becomes "1". The row is
                                // updated locally before the presenter is told.
                                if (!"1".equals(reply.upvote_state)) {
                                    reply.upvote_num++;
                                    upvoteNum_icon.setImageResource(R.drawable.ic_thumb_checked);
                                    upvoteState = "1";
                                } else {
                                    reply.upvote_num--;
                                    upvoteNum_icon.setImageResource(R.drawable.ic_thumb_uncheck);
                                }
                                // The same blank-on-zero rule as binding applies, so removing the
                                // only vote leaves the text empty.
                                if (reply.upvote_num > 0) {
                                    upvoteNum.setText("" + reply.upvote_num);
                                } else {
                                    upvoteNum.setText("");
                                }
                                reply.upvote_state = upvoteState;
                                presenterOf(TopicContentView.this).upvoteComment(reply.id, upvoteState);
                            }
                        });

                // The reply body and the more-replies link both open the same comment detail
                // screen with type "2", after the deleted and locked checks.
                reviewReply.setOnClickListener(v -> {
                    if (TopicActivityForum.isPostDeleted) {
                        ToastHelper.showHookedToast(contextOf(TopicContentView.this), TopicContentView.this.getContext().getString(R.string.dz_del_post_hint));
                    } else if (TopicActivityForum.isPostLocked) {
                        ToastHelper.showHookedToast(contextOf(TopicContentView.this), TopicContentView.this.getContext().getString(R.string.dz_lock_post_hint));
                    } else {
                        presenterOf(TopicContentView.this).openCommentDetail("2", reply.id);
                    }
                });

                // Rewards a single reply with type "2" and that reply's own user_state. Unlike the
                // topic reward button, this path also refuses locked posts.
                reward.setOnClickListener(v -> {
                    if (TopicActivityForum.isPostDeleted) {
                        ToastHelper.showHookedToast(contextOf(TopicContentView.this), TopicContentView.this.getContext().getString(R.string.dz_del_post_hint));
                    } else if (TopicActivityForum.isPostLocked) {
                        ToastHelper.showHookedToast(contextOf(TopicContentView.this), TopicContentView.this.getContext().getString(R.string.dz_lock_reword_hint));
                    } else {
                        if (presenterOf(TopicContentView.this) != null) {
                            presenterOf(TopicContentView.this).reward(reply.id, "2", reply.user_state);
                        }
                    }

                });

                moreReplyContainer.setOnClickListener(v -> {
                    if (TopicActivityForum.isPostDeleted) {
                        ToastHelper.showHookedToast(contextOf(TopicContentView.this), TopicContentView.this.getContext().getString(R.string.dz_del_post_hint));
                    } else if (TopicActivityForum.isPostLocked) {
                        ToastHelper.showHookedToast(contextOf(TopicContentView.this), TopicContentView.this.getContext().getString(R.string.dz_lock_post_hint));
                    } else {
                        presenterOf(TopicContentView.this).openCommentDetail("2", reply.id);
                    }

                });

            }

        };
        // bindSortClicks runs last because its handlers use views found above.
        replyRecycler.setAdapter(replyAdapter);
        bindSortClicks();
    }

    /**
     * Collapses the post body directly, whatever the current sort order.
     */
    public void collapseContent() {
        collapseLayout.setCollaps(true);
    }

    /**
     * The XML constructors leave topicKey and presenter unset; the reply actions read them through
     * topicKeyOf and presenterOf.
     */
    public TopicContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public TopicContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public TopicContentView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }


    /**
     * Passes refreshed app info down to the post body's app card.
     */
    public void setAppInfo(AppInfo appInfo) {
        richContent.refreshAppInfo(appInfo);
    }

    /**
     * Only shows the count when it is positive and never hides it. A zero leaves any earlier count
     * on screen, and 3 shows 3人打赏 (3 people tipped).
     */
    public void showRewardCount(int rewardNum) {
        if (rewardNumLayout != null) {
            if (rewardNum > 0) {
                rewardNumLayout.setVisibility(VISIBLE);
                rewardNumText.setText(rewardNum + "人打赏");
            }
        }
    }

    /**
     * Shows at most the first three replies; a list of five keeps indexes 0 to 2. It also makes
     * the featured section visible again after hideRepliesIfEmpty.
     */
    public void setReplies(ArrayList<Comment> replies1) {
        godReplyLayout.setVisibility(View.VISIBLE);
        replyList.clear();
        if (replies1.size() > 3) {
            replyList.addAll(replies1.subList(0,3));
        } else {
            replyList.addAll(replies1);
        }
        replyAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the featured section when the code is "1001" or when nothing has been loaded; it never
     * shows the section, which only setReplies does.
     */
    public void hideRepliesIfEmpty(String replyCount) {
        if ("1001".equals(replyCount) || replyList.isEmpty()) {
            godReplyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the text into a builder and removes every URLSpan. The characters and other spans,
     * such as the grey font colour, stay as they are.
     */
    private SpannableStringBuilder stripUrlSpans(Spanned text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        URLSpan spans[] = ssb.getSpans(0, ssb.length(), URLSpan.class);
        if (spans != null && spans.length > 0) {
            for (int i = 0; i < spans.length; i++) {
                URLSpan uspan = spans[i];
                int start = ssb.getSpanStart(uspan);
                int end = ssb.getSpanEnd(uspan);
                int flags = ssb.getSpanFlags(uspan);
                ssb.removeSpan(uspan);
            }
        }
        return ssb;
    }


    /**
     * Replaces the avatar list in place, so the adapter's reference to rewardList stays valid
     * before notifyDataSetChanged.
     */
    public void setRewards(ArrayList<RewardRecordinfos> rewards) {
        rewardList.clear();
        rewardList.addAll(rewards);
        rewardAdapter.notifyDataSetChanged();
    }

    /**
     * Static accessors give the anonymous adapter and listener classes direct access to the outer
     * view's fields.
     */
    public static Context contextOf(TopicContentView topicContentView) {
        return topicContentView.context;
    }

    public static TopicInfo topicOf(TopicContentView topicContentView) {
        return topicContentView.topicInfo;
    }

    public static AuditTarget presenterOf(TopicContentView topicContentView) {
        return topicContentView.presenter;
    }

    public static String topicKeyOf(TopicContentView topicContentView) {
        return topicContentView.topicKey;
    }

    public static SpannableStringBuilder stripUrlSpansOf(TopicContentView topicContentView, Spanned text) {
        return topicContentView.stripUrlSpans(text);
    }

}
