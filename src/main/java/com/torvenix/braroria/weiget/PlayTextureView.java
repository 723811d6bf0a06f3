package com.torvenix.braroria.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The surface a short video is drawn on. One view is reused by the rows of a list, so it is reset
 * before another video is bound to it.
 */
public class PlayTextureView extends TextureView {

    public PlayTextureView(Context context) {
        super(context);
    }

    public PlayTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Drops the rotation the previous video set and lays the view out again.
     */
    public void resetTextureView() {
        setRotation(0);
        requestLayout();
    }

    /** Puts the player's surface texture back on this view, so a video goes on where it was. */
    public void resetTextureView(android.graphics.SurfaceTexture surfaceTexture) {
        resetTextureView();
        if (surfaceTexture != null && getSurfaceTexture() != surfaceTexture) {
            setSurfaceTexture(surfaceTexture);
        }
    }
}
