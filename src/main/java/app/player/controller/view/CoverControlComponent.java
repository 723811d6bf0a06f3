/*
 * Adds nothing to CutoutView. Each constructor only forwards its context and attributes to the
 * parent, so the component behaves the same as CutoutView under a local class name.
 */
package app.player.controller.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.CutoutView;

/**
 * 全屏横屏时遮住刘海区域的组件
 */
public class CoverControlComponent extends CutoutView {

    public CoverControlComponent(@NonNull Context context) {
        super(context);
    }

    public CoverControlComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
