/*
 * Drives the rows of the full-screen video home on top of VideoFeedAdapter. convert fills each row
 * from its BraroRiaHomeBean and wires its taps. like, follow and uninterested build auth params
 * and send them through call, and they change the row or post an EventBus event only when the
 * server answers state "1". Follow state is worked out per uploader from followedMap and
 * unfollowedMap, which follow and updateFollow keep up to date and which outrank the bean's own
 * is_follow. Taps on the playing row go to the fragment's pausePlayer and resumePlayback.
 */
package com.torvenix.braroria.mvp.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.braroria.bean.BraroRiaHomeBean;
import com.torvenix.braroria.bean.GVUserBehaviour;
import com.torvenix.braroria.event.GVGzEvent;
import com.torvenix.braroria.event.InterestRefreshEvent;
import com.torvenix.braroria.mvp.view.activity.GVCommentActivity;
import com.torvenix.braroria.mvp.view.activity.GVShangActivity;
import com.torvenix.braroria.mvp.view.activity.MyPlayActivityForum;
import com.torvenix.braroria.mvp.view.activity.PlayerHomeActivityForum;
import com.torvenix.braroria.weiget.PlayTextureView;
import com.torvenix.braroria.weiget.VideoTouchView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.braroria.fragment.VideoHomeFragment;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import app.util.ToastHelper;
import braroria.api2.UserBehaviourApi;
import braroria.player.ImageLoader;
import braroria.player.RequestParams;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The rows of the video home: one full-screen video each, with its uploader, title, like, comment
 * and tip counts. Liking, following the uploader and "not interested" go to the server from here;
 * comments and tips open their screens. The uploaders followed or unfollowed in this session are
 * kept by user id, so the follow icon of their other videos agrees.
 */
public class VideoDetailsAdapter extends VideoFeedAdapter<VideoDetailsAdapter.MyViewHolder> {
    /**
     * Uploader ids followed in this session. An id here counts as followed whatever its videos'
     * is_follow says. The code here keeps each id in at most one of followedMap and unfollowedMap.
     */
    public final Map<String, Boolean> followedMap = new HashMap<>();
    /**
     * Uploader ids unfollowed through updateFollow. An id here counts as not followed even when
     * is_follow is "1".
     */
    public final Map<String, Boolean> unfollowedMap = new HashMap<>();
    private final Activity activity;
    private final VideoHomeFragment fragment;
    private final UserBehaviourApi.UserBehaviourActions presenter;
    /**
     * Like, follow and uninterested requests all go through this one service object, which is
     * created with the adapter.
     */
    private final UserBehaviourApi.UserBehaviourService service = new braroria.api.impl.VideoHomeApi();
    /**
     * Summed watch time, keyed by row position rather than by video id.
     */
    private final Map<Integer, Long> watchTimes = new HashMap<>();
    private GVUserBehaviour userBehaviour;

    public VideoDetailsAdapter(Activity activity, List<BraroRiaHomeBean> data, VideoHomeFragment fragment,
            UserBehaviourApi.UserBehaviourActions presenter) {
        super(R.layout.gv_item_video_details, data);
        this.activity = activity;
        this.fragment = fragment;
        this.presenter = presenter;
    }

    public void setUserBehaviour(GVUserBehaviour userBehaviour) {
        this.userBehaviour = userBehaviour;
    }

    @Override
    protected void convert(@NonNull MyViewHolder holder, BraroRiaHomeBean item) {
        holder.setText(R.id.gv_video_item_title, item.getTitle());
        holder.setText(R.id.gv_video_item_nick, "@" + item.getVideo_user_nick());
        // Counts are shown as plain numbers, and the tip count comes from bm_dou_num.
        holder.setText(R.id.gv_video_item_like_num, String.valueOf(item.getLike_num()));
        holder.setText(R.id.gv_video_item_comment_num, String.valueOf(item.getComment_num()));
        holder.setText(R.id.gv_video_item_reward_num, String.valueOf(item.getBm_dou_num()));
        holder.setImageResource(R.id.gv_video_item_like_img,
                "1".equals(item.getIs_praise()) ? R.drawable.ic_gv_like_yes : R.drawable.ic_gv_like_no);
        ImageLoader.loadImageSimple(getContext(), holder.coverImage, item.getVideo_cover_img());
        ImageLoader.loadImageSimple(getContext(), (ImageView) holder.getView(R.id.gv_video_item_head), item.getVideo_head_url());
        // Holders are reused by the list, so the cover, play icon and progress are reset on each
        // bind. Otherwise a row would show the paused icon or progress of the video bound before.
        holder.coverImage.setVisibility(View.VISIBLE);
        holder.playIcon.setVisibility(View.GONE);
        holder.progressBar.setProgress(0);
        holder.progressBar.setSecondaryProgress(0);
        // followedMap wins, then unfollowedMap, then the bean. For example, is_follow "1" with the
        // id in unfollowedMap gives not followed, and is_follow "0" with the id in followedMap
        // gives followed.
        boolean followed = followedMap.containsKey(item.getVideo_user_id())
                || (!unfollowedMap.containsKey(item.getVideo_user_id()) && "1".equals(item.getIs_follow()));
        // The follow button shows only while the uploader is not followed.
        holder.followImage.setVisibility(followed ? View.GONE : View.VISIBLE);
        holder.followImage.setImageResource(followed ? R.drawable.braroria_home_gz_ed : R.drawable.braroria_home_gz);

        // Listeners are set again on each bind so that they close over the row's current item and
        // holder.
        holder.getView(R.id.gv_video_item_like).setOnClickListener(v -> like(item));
        holder.followImage.setOnClickListener(v -> follow(holder, item));
        holder.getView(R.id.gv_video_item_head).setOnClickListener(v -> {
            // 自己的头像进我的短视频主页，别人的进 TA 的主页
            SystemUserCache me = UserInfoCache.loadUserCache();
            // With no cached user, the avatar counts as someone else's and opens
            // PlayerHomeActivityForum. Ids are compared as strings.
            boolean mine = me != null && String.valueOf(me.id).equals(item.getVideo_user_id());
            Intent intent = new Intent(activity, mine ? MyPlayActivityForum.class : PlayerHomeActivityForum.class);
            intent.putExtra("userId", item.getVideo_user_id());
            intent.putExtra("jump_source", 1);
            activity.startActivity(intent);
        });
        holder.getView(R.id.gv_video_item_comment).setOnClickListener(v -> {
            Intent intent = new Intent(activity, GVCommentActivity.class);
            intent.putExtra("video_id", String.valueOf(item.getId()));
            // position is the row's current index, sent as a string together with commentType
            // "home".
            intent.putExtra("position", String.valueOf(getItemPosition(item)));
            intent.putExtra("commentType", "home");
            activity.startActivity(intent);
        });
        holder.getView(R.id.gv_video_item_reward).setOnClickListener(v -> {
            Intent intent = new Intent(activity, GVShangActivity.class);
            intent.putExtra("video_id", String.valueOf(item.getId()));
            intent.putExtra("video_user_id", item.getVideo_user_id());
            intent.putExtra("head_url", item.getVideo_head_url());
            // A missing head frame sends an empty string rather than null.
            intent.putExtra("head_fragme_url", item.getHead_frame() != null ? item.getHead_frame().getUrl() : "");
            intent.putExtra("user_nick", item.getVideo_user_nick());
            intent.putExtra("position", String.valueOf(getItemPosition(item)));
            intent.putExtra("shangType", "home");
            activity.startActivity(intent);
        });
        holder.getView(R.id.gv_video_item_uninterested).setOnClickListener(v -> uninterested(item));
        holder.playIcon.setOnClickListener(v -> fragment.resumePlayback());
        holder.touchView.setOnClickListener(v -> {
            // A null playerManager counts as not playing, so a tap then takes the resume branch.
            if (fragment.playerManager != null && fragment.playerManager.isPlaying2()) {
                fragment.pausePlayer();
                holder.playIcon.setVisibility(View.VISIBLE);
            } else {
                holder.playIcon.setVisibility(View.GONE);
                fragment.resumePlayback();
            }
        });
    }

    /** Likes the video, or takes the like back (flag 2) when it is liked. */
    private void like(BraroRiaHomeBean item) {
        // liked picks both the request flag and the local change. A liked video sends flag 2, and
        // on success is_praise becomes "0" and the count drops by one.
        final boolean liked = "1".equals(item.getIs_praise());
        Map<String, String> params = RequestParams.authParams(activity);
        params.put("video_id", String.valueOf(item.getId()));
        params.put("flag", liked ? "2" : "1");
        call(service.fetchUserInfo(params), result -> {
            item.setIs_praise(liked ? "0" : "1");
            // The count never goes below zero: like_num 0 on an unlike stays 0 rather than -1. The
            // row is then rebound through its current index.
            item.setLike_num(Math.max(0, item.getLike_num() + (liked ? -1 : 1)));
            notifyItemChanged(getItemPosition(item));
        });
    }

    /**
     * Sends flag 1 every time, and on success always records a follow. The follow button is hidden
     * on this holder directly, and this method does not redraw other rows of the same uploader.
     */
    private void follow(MyViewHolder holder, BraroRiaHomeBean item) {
        Map<String, String> params = RequestParams.authParams(activity);
        params.put("by_user_id", item.getVideo_user_id());
        params.put("flag", "1");
        call(service.fetchCollectStatus(params), result -> {
            unfollowedMap.remove(item.getVideo_user_id());
            // Any unfollow is cleared first so that the id sits in followedMap only. Later binds
            // of the uploader's other rows then show them as followed.
            followedMap.put(item.getVideo_user_id(), true);
            holder.followImage.setVisibility(View.GONE);
            ToastHelper.showToast(activity, "关注成功");
            // GVGzEvent carries the uploader id and true. updateFollow takes an event of this
            // type.
            EventBus.getDefault().post(new GVGzEvent(item.getVideo_user_id(), true));
        });
    }

    /**
     * The row is not removed here. After a success, the row's current index goes out in
     * InterestRefreshEvent.
     */
    private void uninterested(BraroRiaHomeBean item) {
        Map<String, String> params = RequestParams.authParams(activity);
        params.put("video_id", String.valueOf(item.getId()));
        call(service.fetchPlayRecord(params), result -> {
            ToastHelper.showToast(activity, "将减少此类视频的推荐");
            EventBus.getDefault().post(new InterestRefreshEvent(getItemPosition(item)));
        });
    }

    /**
     * Runs the request on the io scheduler and delivers the result to the main thread, so
     * onSuccess may touch views. Only state "1" counts as success. Any other state toasts the
     * server's msg, and a thrown error toasts a generic network message; in both cases onSuccess
     * is not run.
     */
    private void call(Flowable<GVDataObject> request, io.reactivex.functions.Consumer<GVDataObject> onSuccess) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if ("1".equals(result.getState())) {
                        onSuccess.accept(result);
                    } else {
                        ToastHelper.showToast(activity, result.getMsg());
                    }
                }, error -> ToastHelper.showToast(activity, "网络异常，请稍后重试"));
    }

    /** Follows made elsewhere show on every row of that uploader but the playing one (not rebound, so it plays on). */
    public void updateFollow(GVGzEvent event, int currentPosition) {
        if (event.getUserId() == null) {
            return;
        }
        // Moves the id from one map to the other, so the latest event decides: a follow followed
        // by an unfollow leaves the id only in unfollowedMap.
        if (event.getFollow()) {
            unfollowedMap.remove(event.getUserId());
            followedMap.put(event.getUserId(), true);
        } else {
            followedMap.remove(event.getUserId());
            unfollowedMap.put(event.getUserId(), true);
        }
        // The rebound rows reread the two maps in convert.
        notifyUploaderRows(event.getUserId(), currentPosition);
    }

    /** The seconds a row was watched, added up over this session. */
    public void updateWatchTime(int position, long watchTime) {
        // Adds to any earlier total for the position: 5 and then 7 at position 3 leave 12.
        Long before = watchTimes.get(position);
        watchTimes.put(position, (before == null ? 0 : before) + watchTime);
    }

    /**
     * Looks up the row's views once per holder, so convert and the listeners reach them without
     * repeated findViewById.
     */
    public static class MyViewHolder extends BaseViewHolder {
        public final ImageView coverImage;
        public final PlayTextureView textureView;
        public final ImageView followImage;
        public final ImageView playIcon;
        public final VideoTouchView touchView;
        public final ProgressBar progressBar;

        public MyViewHolder(@NonNull View view) {
            super(view);
            coverImage = view.findViewById(R.id.gv_video_item_cover);
            textureView = view.findViewById(R.id.gv_video_item_texture);
            followImage = view.findViewById(R.id.gv_video_item_follow);
            playIcon = view.findViewById(R.id.gv_video_item_play);
            touchView = view.findViewById(R.id.gv_video_item_touch);
            progressBar = view.findViewById(R.id.gv_video_item_progress);
        }
    }
}
