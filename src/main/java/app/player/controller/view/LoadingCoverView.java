/*
 * A cover that shows a thumbnail, and sometimes a loading bar, while a video is idle or preparing,
 * then fades away once playback reports a later state. onPlayStateChanged drives it. Idle,
 * preparing and aborted starts cancel any fade and make the cover opaque and visible. Playing,
 * paused, buffering, buffered, error and completed start a 300 ms alpha fade that sets the view to
 * GONE when it ends. fadeAnimator is the state that fadeOut and cancelFade share.
 */
package app.player.controller.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.torvenix.mediaplayer.R;
import com.torvenix.mediaplayer.dkplayer.BmVideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 视频loading封面
 */
public class LoadingCoverView extends FrameLayout implements IControlComponent {

    /**
     * Set by attach. The listener installed by setClickToPlay calls start through it, so attach
     * must come first.
     */
    public ControlWrapper controlWrapper;
    public ProgressBar loadingBar;
    public ImageView thumbView;
    /**
     * Holds the most recent fade. It is null before any fade has started and after cancelFade.
     */
    private ObjectAnimator fadeAnimator;

    public LoadingCoverView(@NonNull Context context) {
        super(context);
        // Each constructor inflates the same layout and caches the thumbnail and loading bar views
        // used by the state handling.
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_game_library_prepare_view, this, true);
        thumbView=findViewById(R.id.thumb);
        loadingBar=findViewById(R.id.loading);
    }

    public LoadingCoverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_game_library_prepare_view, this, true);
        thumbView=findViewById(R.id.thumb);
        loadingBar=findViewById(R.id.loading);
    }

    public LoadingCoverView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_game_library_prepare_view, this, true);
        thumbView=findViewById(R.id.thumb);
        loadingBar=findViewById(R.id.loading);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                cancelFade();
                setAlpha(1);
                setVisibility(VISIBLE);
                bringToFront();
                // In the idle state only the thumbnail shows. The preparing state leaves both
                // children's visibility as it was last set.
                loadingBar.setVisibility(GONE);
                thumbView.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARING:
                // The fade is cancelled before alpha is reset, so an end callback from an old fade
                // cannot hide the cover that was just made visible.
                cancelFade();
                bringToFront();
                setAlpha(1);
                setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                // Each such state starts a 300 ms fade unless one is already running, so
                // buffering followed by buffered keeps a single animator.
                fadeOut(this);
                break;
            // An aborted start makes the cover opaque and visible without bringing it to the front
            // or changing its children.
            case VideoView.STATE_START_ABORT:
                cancelFade();
                setAlpha(1);
                setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARED:
            // Prepared and unrecognised states only restore alpha. If an earlier fade already set
            // the view to GONE, it stays gone.
            default:
                setAlpha(1);
                break;
        }
    }

    private void fadeOut(View view) {
        // A fade that is still running is not restarted, so a burst of states such as buffering
        // then buffered keeps one animator.
        if (fadeAnimator != null && fadeAnimator.isRunning()) {
            return;
        }
        // The fade always starts from alpha 1 on the given view, whatever its current alpha.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        fadeAnimator = animator;
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The end callback hides this cover itself. Here that is the same view, because
                // fadeOut is called with this.
                setVisibility(GONE);
            }
        });
        animator.start();
    }

    private void cancelFade() {
        if (fadeAnimator != null) {
            // Listeners are removed before cancel because an Animator's cancel also reports the
            // animation's end. Without this step, cancelling would set the cover to GONE.
            fadeAnimator.removeAllListeners();
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    /**
     * Exposes the thumbnail view so callers can load a cover image into it.
     */
    public ImageView getThumb() {
        return thumbView;
    }

    /**
     * A tap sets the static clickToPlay flag on BmVideoView before asking the wrapper to start
     * playback.
     */
    public void setClickToPlay() {
        setOnClickListener(v -> {
            BmVideoView.clickToPlay = true;
            controlWrapper.start();
        });
    }

}
