/*
 * Thin subclass of ErrorView with no overrides. Its two constructors hand their arguments to the
 * parent unchanged, so it has the parent's behaviour under a name in this package.
 */
package app.player.controller.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.ErrorView;

/**
 * 播放出错时显示，点击重试
 */
public class ErrorControlComponent extends ErrorView {

    public ErrorControlComponent(@NonNull Context context) {
        super(context);
    }

    public ErrorControlComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
