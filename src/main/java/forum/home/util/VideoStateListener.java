package forum.home.util;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Follows the inline player of a forum list row: while the video plays its cover and play button
 * are hidden; when it ends the cover comes back with the replay button; when it stops or fails the
 * cover and play button come back.
 */
public class VideoStateListener extends BaseVideoView.SimpleOnStateChangeListener {

    private final BaseViewHolder holder;

    public VideoStateListener(BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                show(R.id.img_gv_common_item_cover, false);
                show(R.id.img_gv_common_item_play, false);
                show(R.id.tv_replay, false);
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                show(R.id.img_gv_common_item_cover, true);
                show(R.id.img_gv_common_item_play, false);
                show(R.id.tv_replay, true);
                break;
            case VideoView.STATE_IDLE:
            case VideoView.STATE_ERROR:
                show(R.id.img_gv_common_item_cover, true);
                show(R.id.img_gv_common_item_play, true);
                show(R.id.tv_replay, false);
                break;
        }
    }

    private void show(int id, boolean visible) {
        View view = holder.getViewOrNull(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
