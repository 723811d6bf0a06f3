/*
 * Extends TitleView without changing it. The constructors only pass their arguments to the parent,
 * so all behaviour comes from TitleView.
 */
package app.player.controller.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.TitleView;

/**
 * 全屏时顶部的标题栏
 */
public class TitleComponent extends TitleView {

    public TitleComponent(@NonNull Context context) {
        super(context);
    }

    public TitleComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
