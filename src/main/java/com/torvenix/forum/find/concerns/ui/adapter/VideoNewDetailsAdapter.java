/*
 * Binds game-video feed rows to holders whose views MyViewHolder looks up once. convert resets a
 * reused holder to its cover state, fills in the texts, and wires the follow, comment and video
 * taps. Follow state comes from isFollowed, where the two session maps override the server's
 * is_follow. A follow made here goes out through onFollowChanged, and one made elsewhere comes in
 * through updateFollowState, which moves the id between the maps; both then redraw that uploader's
 * rows. setPlayDuration sums watched time per position in a separate map.
 */
package com.torvenix.forum.find.concerns.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;
import com.torvenix.braroria.bean.BraroRiaHomeBean;
import com.torvenix.braroria.bean.GVUserBehaviour;
import com.torvenix.braroria.event.GVGzEvent;
import com.torvenix.braroria.mvp.view.activity.GVCommentActivity;
import com.torvenix.braroria.mvp.view.adapter.VideoFeedAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.constant.Constants;
import app.core.forum.gamevideo.home.presenter.VideoHomeContract;
import app.forum.user.adapter.FollowCallback;
import app.forum.user.adapter.UnfollowCallback;
import braroria.player.ImageLoader;
import forum.gamevideo.home.VideoHomeFragment;

/**
 * The rows of the forum's game-video feed: one full-screen video each (the feed's player), with its
 * seek bar, uploader, title and like, comment and tip counts. Following the uploader goes through
 * the feed's presenter (FollowCallback, UnfollowCallback); the uploaders followed or unfollowed in
 * this session are kept by user id (values ""), so their other videos agree. The tip button is a
 * child click the feed handles.
 */
public class VideoNewDetailsAdapter extends VideoFeedAdapter<VideoNewDetailsAdapter.MyViewHolder> {
    /**
     * updateFollowState keeps each id in at most one of these two maps. Only the keys are read.
     */
    public final Map<String, String> followedUsers = new HashMap<>();
    public final Map<String, String> unfollowedUsers = new HashMap<>();
    private final Activity activity;
    private final VideoHomeFragment fragment;
    private final VideoHomeContract.Presenter presenter;
    /**
     * One listener, supplied by the feed, serves every row, so seeking is handled there.
     */
    private final SeekBar.OnSeekBarChangeListener seekBarListener;
    /**
     * Keyed by adapter position, not by video id, so the totals stay with positions rather than
     * with videos.
     */
    private final Map<Integer, Long> playDurations = new HashMap<>();
    private GVUserBehaviour userBehaviour;

    public VideoNewDetailsAdapter(Activity activity, List<BraroRiaHomeBean> data, VideoHomeFragment fragment,
            VideoHomeContract.Presenter presenter, SeekBar.OnSeekBarChangeListener seekBarListener) {
        super(R.layout.gv_item_video_new_details, data);
        this.activity = activity;
        this.fragment = fragment;
        this.presenter = presenter;
        this.seekBarListener = seekBarListener;
    }

    public void setUserBehaviour(GVUserBehaviour userBehaviour) {
        this.userBehaviour = userBehaviour;
    }

    /**
     * The session choice wins over the server. An id in followedUsers counts as followed and one
     * in unfollowedUsers as not; only otherwise is is_follow compared with Constants.FOLLOWED. For
     * example, is_follow equal to FOLLOWED but the id unfollowed this session gives false.
     */
    private boolean isFollowed(BraroRiaHomeBean item) {
        return followedUsers.containsKey(item.getVideo_user_id())
                || (!unfollowedUsers.containsKey(item.getVideo_user_id()) && Constants.FOLLOWED.equals(item.getIs_follow()));
    }

    @Override
    protected void convert(@NonNull MyViewHolder holder, BraroRiaHomeBean item) {
        holder.setText(R.id.gv_video_new_title, item.getTitle());
        holder.setText(R.id.gv_video_new_nick, "@" + item.getVideo_user_nick());
        holder.setText(R.id.gv_video_new_like_num, String.valueOf(item.getLike_num()));
        holder.setText(R.id.gv_video_new_comment_num, String.valueOf(item.getComment_num()));
        holder.setText(R.id.gv_video_detail_shang, String.valueOf(item.getBm_dou_num()));
        ImageLoader.loadImageSimple(getContext(), holder.coverView, item.getVideo_cover_img());
        // A recycled holder may still show another row's playback, so the cover is shown, the
        // start and loading icons are hidden, and both seek bar progresses are zeroed before
        // reuse.
        holder.coverView.setVisibility(View.VISIBLE);
        holder.startView.setVisibility(View.GONE);
        holder.loadingView.setVisibility(View.GONE);
        holder.seekBar.setProgress(0);
        holder.seekBar.setSecondaryProgress(0);
        holder.seekBar.setOnSeekBarChangeListener(seekBarListener);
        boolean followed = isFollowed(item);
        // The follow button is hidden for an uploader who is already followed.
        holder.followView.setVisibility(followed ? View.GONE : View.VISIBLE);
        holder.followView.setImageResource(followed ? R.drawable.braroria_home_gz_ed : R.drawable.braroria_home_gz);
        // The click checks isFollowed again rather than using the value bound above, because the
        // maps can change after binding. The position is looked up at click time for the same
        // reason.
        holder.followView.setOnClickListener(v -> {
            int position = getItemPosition(item);
            if (isFollowed(item)) {
                // "2" asks to unfollow and "1" to follow. Each callback gets this adapter together
                // with the item, holder and position.
                presenter.follow(item.getVideo_user_id(), "2", new UnfollowCallback(this, item, holder, position));
            } else {
                presenter.follow(item.getVideo_user_id(), "1", new FollowCallback(this, item, holder, position));
            }
        });
        holder.getView(R.id.gv_video_new_comment_num).setOnClickListener(v -> {
            Intent intent = new Intent(activity, GVCommentActivity.class);
            intent.putExtra("video_id", String.valueOf(item.getId()));
            intent.putExtra("position", String.valueOf(getItemPosition(item)));
            intent.putExtra("commentType", "home");
            activity.startActivity(intent);
        });
        holder.videoView.setOnClickListener(v -> {
            // Tapping a playing video pauses it and shows the start icon. Tapping a paused one
            // hides the icon and leaves playback to the fragment's resumeVideo.
            if (holder.videoView.isPlaying()) {
                holder.videoView.pause();
                holder.startView.setVisibility(View.VISIBLE);
            } else {
                holder.startView.setVisibility(View.GONE);
                fragment.resumeVideo();
            }
        });
    }

    /** A follow or unfollow made here: every row of that uploader is told, through GVGzEvent too. */
    public void onFollowChanged(boolean followed, String userId, int position) {
        // The event is posted on the default bus, and the id and position are then handed to
        // notifyUploaderRows.
        EventBus.getDefault().post(new GVGzEvent(userId, followed));
        notifyUploaderRows(userId, position);
    }

    /** Follows made elsewhere show on every row of that uploader; the playing row is left alone. */
    public void updateFollowState(GVGzEvent event, int currentPosition) {
        // An event without a user id changes nothing.
        if (event.getUserId() == null) {
            return;
        }
        if (event.getFollow()) {
            // Each branch removes the id from the other map before adding it, so a user is never
            // in both and isFollowed sees the latest choice.
            unfollowedUsers.remove(event.getUserId());
            followedUsers.put(event.getUserId(), "");
        } else {
            followedUsers.remove(event.getUserId());
            unfollowedUsers.put(event.getUserId(), "");
        }
        notifyUploaderRows(event.getUserId(), currentPosition);
    }

    /** The game of a video changed its download state: its rows are redrawn. */
    public void refreshAppState(long appId) {
        refreshApp(appId);
    }

    /** The seconds a row was watched, added up over this session. */
    public void setPlayDuration(int position, long playTime) {
        // A missing entry counts as 0. Calls with 3 and then 5 for one position leave 8.
        Long before = playDurations.get(position);
        playDurations.put(position, (before == null ? 0 : before) + playTime);
    }

    /**
     * Holds a row's views, found once when the holder is created, so convert and the click
     * handlers reach them without repeated lookups.
     */
    public static class MyViewHolder extends BaseViewHolder {
        public final xyz.doikki.videoplayer.player.VideoView videoView;
        public final ImageView coverView;
        public final ImageView startView;
        public final ProgressBar loadingView;
        public final ImageView followView;
        public final SeekBar seekBar;
        public final TextView currentTimeView;
        public final TextView durationView;

        public MyViewHolder(@NonNull View view) {
            super(view);
            videoView = view.findViewById(R.id.gv_video_dk_player);
            coverView = view.findViewById(R.id.gv_video_new_cover);
            startView = view.findViewById(R.id.gv_video_new_start);
            loadingView = view.findViewById(R.id.gv_video_new_loading);
            followView = view.findViewById(R.id.gv_video_new_follow);
            seekBar = view.findViewById(R.id.gv_video_new_seekbar);
            currentTimeView = view.findViewById(R.id.gv_video_new_current_time);
            durationView = view.findViewById(R.id.gv_video_new_duration);
        }
    }
}
