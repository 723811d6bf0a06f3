/*
 * Wraps one ijkplayer or platform MediaPlayer behind a small API and forwards its events to a
 * PlayerListener. The constructor tries to load the ijk native libraries, and that result,
 * nativeLoaded, decides which player class initPlayer builds. initPlayer must run before
 * setDataSource or setSurfaceTexture can reach a player; prepareAsync then leads to onPrepared,
 * which starts playback, records the duration and begins a 100 ms progress loop on
 * progressHandler. releasePlayer tears everything down and finally hands the player to AsyncRunner
 * for stop and release. reset swaps in a new player but keeps the listener and the surface
 * texture.
 */
package braroria.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import com.torvenix.braroria.weiget.PlayTextureView;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.concurrent.atomic.AtomicInteger;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayer implements IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener {

    /**
     * The what code of the self-rescheduling progress tick.
     */
    public static final int MSG_PROGRESS = 1;
    /**
     * A soft reference, so holding the view here does not keep it alive under memory pressure;
     * releasePlayer sets it back to null.
     */
    public SoftReference<PlayTextureView> textureRef;
    public SurfaceTexture surfaceTexture;
    public long duration;
    public int rotation;
    public float volume;
    public float speed = 1f;
    public String dataSource;

    public IMediaPlayer player;
    public PlayerListener listener;
    public VideoCacheDataSource errorCallback;
    /**
     * Hash code of the last player queued for release, so a second releasePlayer call on the same
     * player does not queue it again.
     */
    public AtomicInteger releasedPlayerHash = new AtomicInteger(0);
    /**
     * False when the native libraries failed to load; initPlayer then falls back to
     * AndroidMediaPlayer.
     */
    public boolean nativeLoaded = false;
    /**
     * The Surface currently given to the player; it is owned here and released when replaced or in
     * releasePlayer.
     */
    private Surface surface;

    /**
     * The new surface is handed to the player before the old one is released, so the player never
     * holds a released surface; player must be non-null.
     */
    private void attachSurface(SurfaceTexture texture) {
        Surface old = surface;
        surface = new Surface(texture);
        player.setSurface(surface);
        if (old != null) {
            old.release();
        }
    }


    public class PlayerBinder extends Binder {
        /**
         * Hands out the enclosing VideoPlayer to whoever holds the binder.
         */
        public VideoPlayer getService() {
            return VideoPlayer.this;
        }
    }

    public VideoPlayer() {
        // loadLibrariesOnce loads the native code at most once per process; an
        // UnsatisfiedLinkError is caught so the object still builds with the platform player as
        // fallback.
        try {
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
            nativeLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            nativeLoaded = false;
        }
    }

    /**
     * Each call returns a new instance; synchronized only serializes construction, native loading
     * included.
     */
    public static synchronized VideoPlayer create() {
        return new VideoPlayer();
    }


    /**
     * Asks the texture view to reset itself if the soft reference still reaches it.
     */
    private void resetTexture() {
        if (textureRef != null) {
            PlayTextureView textureView = textureRef.get();
            if (textureView != null) textureView.resetTextureView();
        }
    }

    /**
     * Handler() with no Looper binds to the thread that builds this VideoPlayer, which must have a
     * Looper, so onProgress runs on that thread.
     */
    public Handler progressHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case MSG_PROGRESS: {
                    if (listener != null && player != null && player.isPlaying()) {
                        listener.onProgress(player.getCurrentPosition());
                    }

                    // The tick is rescheduled whether or not the player is playing, so the loop
                    // runs every 100 ms until stop, reset or releasePlayer removes the pending
                    // message; while paused it reports nothing.
                    progressHandler.sendEmptyMessageDelayed(MSG_PROGRESS, 100);
                }
                break;

                default:
                    break;
            }
        }
    };

    public int getRotation() {
        return rotation;
    }

    public int getVideoHeight() {
        if (player != null) {
            return player.getVideoHeight();
        }
        return 0;
    }

    public PlayerListener getPlayerListener() {
        return listener;
    }

    public int getVideoWidth() {
        if (player != null) {
            return player.getVideoWidth();
        }
        return 0;
    }

    public float getVolume() {
        return volume;
    }

    /**
     * Overwrites the player field; reset hands the old player off for release before it calls
     * this. Every listener is this object, which forwards events to the PlayerListener.
     */
    public void initPlayer() {
        if (nativeLoaded) {
            // These ijk options turn on MediaCodec hardware decoding, automatic rotation and
            // accurate seeking.
            player = new IjkMediaPlayer();
            ((IjkMediaPlayer) player).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
            ((IjkMediaPlayer) player).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
            ((IjkMediaPlayer) player).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
        } else {
            player = new AndroidMediaPlayer();
        }
        try {
            player.setOnErrorListener(this);
            player.setOnInfoListener(this);
            player.setOnCompletionListener(this);
            player.setOnBufferingUpdateListener(this);
            player.setOnPreparedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isLooping() {
        if (player != null) {
            return player.isLooping();
        }
        return false;
    }

    public boolean isPlaying2() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    public void release() {
        // Pairs the constructor's native_profileBegin with native_profileEnd.
        releasePlayer();
        if (nativeLoaded) {
            IjkMediaPlayer.native_profileEnd();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Preparation completes in onPrepared, which starts playback by itself; a failure here is only
     * logged.
     */
    public void prepareAsync() {
        try {
            if (player != null) {
                player.prepareAsync();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void releasePlayer() {
        // Ticks stop first, so no onProgress follows the onRelease call below.
        if (progressHandler.hasMessages(MSG_PROGRESS)) {
            progressHandler.removeMessages(MSG_PROGRESS);
        }
        if (textureRef != null) {
            PlayTextureView playTextureView = textureRef.get();
            if (playTextureView != null) {
                playTextureView.resetTextureView();
            }
            textureRef.clear();
            textureRef = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        // onRelease fires before the listener is dropped, so it is the last callback this listener
        // gets until a new setListener.
        if (listener != null) {
            listener.onRelease();
            listener = null;
        }
        if (errorCallback != null) {
            errorCallback = null;
        }
        if (player != null) {
            // If this player's hash is already recorded, nothing more happens to the player here.
            if (releasedPlayerHash.get() != player.hashCode()) {
                releasedPlayerHash.set(player.hashCode());
                final IMediaPlayer mediaPlayer = player;//这里先赋给另一个临时变量是防止有异步操作，因此把要处理的对象在切换到线程的时候先赋给一个变量
                // Cleared before the hand-off, so every other method sees null and does nothing.
                player = null;
                AsyncRunner.execute(new AsyncRunner.AsyncCallback<Object>() {

                    @Override
                    public Object doInBackground() {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        return null;
                    }

                    @Override
                    public void onResult(Object result) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
            }
        }
    }


    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (this.listener != null)
            this.listener.onBufferingUpdate2(percent);
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        if (this.listener != null) {
            this.listener.onCompletion2();
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        if (this.errorCallback != null) {
            errorCallback.deleteCache();
        }
        releasePlayer();
        return true;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // When releasePlayer has already cleared player, the prepared event is ignored.
        if (player != null) {
            player.start();
            // Read once here and cached; getDuration returns this stored value.
            duration = mp.getDuration();

            progressHandler.sendEmptyMessage(MSG_PROGRESS);

            if (this.listener != null) {
                this.listener.onPrepared2();
            }
        }
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        switch (what) {

            // Rotation is stored only when a listener is set, so otherwise getRotation keeps its
            // old value.
            case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED: {
                if (this.listener != null) {
                    rotation = extra;
                    this.listener.onInfo2(extra);
                }

                break;
            }
        }
        // Every info code is reported as handled, including ones with no case above.
        return true;
    }


    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public void setLooping(boolean looping) {
        if (player != null) {
            player.setLooping(looping);
        }
    }


    public long getCurrentPosition2() {
        if (player != null) {
            return player.getCurrentPosition();
        }

        return 0;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Without a player the value is ignored, and getVolume keeps returning the previous one.
     */
    public void setVolume(float volume) {
        if (player != null) {
            this.volume = volume;
            player.setVolume(volume, volume);
        }
    }

    /**
     * The previous reference is cleared before it is replaced; the view is not attached to the
     * player here.
     */
    public void setTextureView(PlayTextureView textureView) {
        if (textureRef != null) {
            textureRef.clear();
        }
        textureRef = new SoftReference<>(textureView);
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        // Stored even when there is no player yet, so reset can attach it to the next player; with
        // a player, a new Surface is attached at once.
        this.surfaceTexture = surfaceTexture;
        if (player != null && surfaceTexture != null) {
            attachSurface(surfaceTexture);
        }
    }

    public SurfaceTexture getSurfaceTexture() {
        // Every read also resets the texture view through resetTexture.
        resetTexture();
        return surfaceTexture;
    }


    public void seekTo(long seek) {
        if (player != null) {
            player.seekTo(seek);
        }
    }


    /**
     * Needs a player from initPlayer; any failure, a missing player included, is only logged, and
     * dataSource is recorded even when the call fails.
     */
    public void setDataSource(String path) {
        dataSource = path;
        try {
            if (nativeLoaded) {
                player.setDataSource(path);
            } else {
                player.setDataSource(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDataSourceUri(Context context, Uri videoUri) {
        try {
            // Unlike setDataSource, this does not update dataSource, and only IOException is
            // caught.
            player.setDataSource(context, videoUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /** The source last set, until the player is stopped or reset. */
    public String getDataSource() {
        return dataSource;
    }

    /** Playback speed, 1 for normal; the platform player plays at normal speed. */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /** Stops playing and forgets the source; the listener hears onStop. */
    public void stop() {
        // Player, surface and listener stay in place, unlike in releasePlayer; a failing stop is
        // only logged, and onStop fires either way.
        progressHandler.removeMessages(MSG_PROGRESS);
        dataSource = null;
        if (player != null) {
            try {
                player.stop();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (listener != null) {
            listener.onStop();
        }
    }

    /** A fresh player for a new source; the listener, texture and surface are kept. */
    public void reset() {
        progressHandler.removeMessages(MSG_PROGRESS);
        dataSource = null;
        if (player != null) {
            // The old player is handed to AsyncRunner for release only, without a stop call, and
            // releasedPlayerHash is not consulted.
            final IMediaPlayer old = player;
            player = null;
            AsyncRunner.execute(new AsyncRunner.AsyncCallback<Object>() {
                @Override
                public Object doInBackground() {
                    old.release();
                    return null;
                }

                @Override
                public void onResult(Object result) {
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }
        initPlayer();
        // The new player gets the stored texture through a fresh Surface, so rendering continues
        // on the same texture.
        if (surfaceTexture != null) {
            attachSurface(surfaceTexture);
        }
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Every callback has an empty default, so a subclass overrides only what it needs; onProgress
     * arrives from progressHandler every 100 ms while playing.
     */
    public static abstract class PlayerListener {

        public void onPrepared2() {
        }

        public void onProgress(final long position) {
        }

        public void onCompletion2() {
        }

        public void onInfo2(int rotation) {
        }

        public void onRelease() {
        }

        public void onBufferingUpdate2(int percent) {
        }

        public void onStop() {
        }
    }

}
