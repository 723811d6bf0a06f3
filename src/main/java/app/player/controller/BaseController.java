/*
 * Gesture video controller that builds its parts in code and adds two of them lazily. setTitle
 * creates one title component on first use, updates its text, and adds it or removes it according
 * to showTitle. getThumb creates and adds a loading cover the first time the thumbnail is asked
 * for, and returns that cover's image.
 */
package app.player.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.TitleView;
import app.player.controller.view.LoadingCoverView;

import xyz.doikki.videoplayer.controller.GestureVideoController;

/**
 * 基础控制器：单击显示/隐藏控制组件，双击播放/暂停，可带全屏标题栏
 */
public class BaseController extends GestureVideoController {

    private TitleView titleView;
    private LoadingCoverView coverView;

    public BaseController(@NonNull Context context) {
        super(context);
    }

    public BaseController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // No layout resource id is given here; the title and cover components below are added in
        // code.
        return 0;
    }

    /**
     * 设置全屏标题栏的标题；showTitle 为 false 时不显示标题栏
     */
    public void setTitle(String title, boolean showTitle) {
        if (titleView == null) {
            titleView = new TitleView(getContext());
        }
        titleView.setTitle(title);
        // Checking membership first means the same view is never added twice, and a view that was
        // never added is never removed. The title text is updated in both cases.
        boolean added = mControlComponents.containsKey(titleView);
        if (showTitle && !added) {
            addControlComponent(titleView);
        } else if (!showTitle && added) {
            removeControlComponent(titleView);
        }
    }

    /**
     * The cover shown until the video plays (a cover component added on first use).
     */
    public ImageView getThumb() {
        if (coverView == null) {
            coverView = new LoadingCoverView(getContext());
            addControlComponent(coverView);
        }
        return coverView.getThumb();
    }
}
