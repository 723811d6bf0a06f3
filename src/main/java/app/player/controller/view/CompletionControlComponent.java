/*
 * Subclass of VodControlView that adds no behaviour of its own. Both constructors pass their
 * arguments straight to the parent, so it works exactly as that component under a name in this
 * package.
 */
package app.player.controller.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.VodControlView;

/**
 * 底部播放控制栏：播放/暂停、进度与全屏
 */
public class CompletionControlComponent extends VodControlView {

    public CompletionControlComponent(@NonNull Context context) {
        super(context);
    }

    public CompletionControlComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
