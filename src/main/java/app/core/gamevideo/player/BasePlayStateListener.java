/*
 * Updates a row's three overlay views on each player state change. Each state touches only the
 * views it names, so earlier settings carry over to later states. show() skips any view passed as
 * null.
 */
package app.core.gamevideo.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * A video row's cover, play icon and loading circle, kept in step with its player: the cover and
 * the play icon show until the video plays, the circle while it loads or buffers.
 */
public class BasePlayStateListener extends BaseVideoView.SimpleOnStateChangeListener {
    public final ImageView coverView;
    public final ImageView startView;
    public final ProgressBar loadingView;

    public BasePlayStateListener(ImageView coverView, ImageView startView, ProgressBar loadingView) {
        this.coverView = coverView;
        this.startView = startView;
        this.loadingView = loadingView;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                show(loadingView, true);
                show(startView, false);
                break;
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_BUFFERED:
                show(loadingView, false);
                show(coverView, false);
                show(startView, false);
                break;
            // Only the play icon comes back; the cover and circle keep whatever the earlier states
            // set.
            case VideoView.STATE_PAUSED:
                show(startView, true);
                break;
            // Idle, error and completion reset the row to its starting look: the cover and play
            // icon come back and the circle goes.
            case VideoView.STATE_IDLE:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                show(loadingView, false);
                show(coverView, true);
                show(startView, true);
                break;
            default:
                break;
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden view frees its space in the row layout.
     */
    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
