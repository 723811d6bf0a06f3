/*
 * Gives the bottom playback bar a second class name: both constructors pass straight to
 * VodControlView, which inflates the layout and handles every control, so this class behaves
 * exactly like it.
 */
package com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 播放控制组件：底部播放/暂停、进度与全屏控制栏（同 VodControlView）
 */
public class PlaybackControlComponent extends VodControlView {

    public PlaybackControlComponent(@NonNull Context context) {
        super(context);
    }

    public PlaybackControlComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
