/*
 * Builds a title bar by inflating bm_action_bar into itself and keeping the inflated children in
 * final fields, which the getters hand out for listeners and styling. Each setter fills a child
 * and makes it visible. The many title overloads all end in setMiddleTitle(String) or
 * setRightTitle(String) before a colour is applied. The back button finishes the hosting Activity
 * by default. The download flag and the red dot work as a pair: setRightBtnResource records the
 * flag, and setHasDownload shows the dot only while the right button is visible.
 */
package com.torvenix.pellanix.basecommons.view.actionbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torvenix.pellanix.basecommons.R;

import org.jetbrains.annotations.Nullable;

/**
 * 页面标题栏：返回按钮、居中标题、右侧文字或图标按钮（下载按钮可带红点）、分享按钮。
 * 返回按钮默认关闭所在的 Activity。
 */
public class BamenActionBar extends RelativeLayout {

    private final RelativeLayout parentView;
    private final ImageButton backBtn;
    private final TextView middleTitle;
    private final TextView rightTitle;
    private final ImageView rightBtn;
    private final ImageButton shareBtn;
    private final ImageButton rightBtn2;
    private final View downloadDot;
    /**
     * Written only by setRightBtnResource and read through isDownloadButton.
     */
    private boolean downloadButton;

    public BamenActionBar(Context context) {
        this(context, null);
    }

    public BamenActionBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BamenActionBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this view makes the layout's views children of the bar, so the findViewById
        // calls below find them; they have to run after this inflate.
        LayoutInflater.from(context).inflate(R.layout.bm_action_bar, this, true);
        parentView = findViewById(R.id.bm_action_bar_parent);
        backBtn = findViewById(R.id.bm_action_bar_back);
        middleTitle = findViewById(R.id.bm_action_bar_middle_title);
        rightTitle = findViewById(R.id.bm_action_bar_right_title);
        rightBtn = findViewById(R.id.bm_action_bar_right_btn);
        shareBtn = findViewById(R.id.bm_action_bar_share);
        rightBtn2 = findViewById(R.id.bm_action_bar_right_btn2);
        downloadDot = findViewById(R.id.bm_action_bar_download_dot);
        // Only a context that is an Activity gets finished; in any other context the click does
        // nothing. Callers can replace this listener through getBackBtn.
        backBtn.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public RelativeLayout getParentView() {
        return parentView;
    }

    public ImageButton getBackBtn() {
        return backBtn;
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }

    public TextView getRightTitle() {
        return rightTitle;
    }

    public ImageView getRightBtn() {
        return rightBtn;
    }

    public ImageButton getShareBtn() {
        return shareBtn;
    }

    /** The second icon button on the right, left of the first (search, batch delete ...). */
    public ImageButton getRightBtn2() {
        return rightBtn2;
    }

    public void setRightBtn2Resource(int resId) {
        rightBtn2.setImageResource(resId);
        // Setting an image also makes the button visible, so one call is enough to show it;
        // setBackBtnResource behaves the same way.
        rightBtn2.setVisibility(VISIBLE);
    }

    public void setBackBtnResource(int resId) {
        backBtn.setImageResource(resId);
        backBtn.setVisibility(VISIBLE);
    }

    public void setActionBarBackgroundColor(String color) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such as a
        // colour written without the leading '#'.
        parentView.setBackgroundColor(Color.parseColor(color));
    }

    public void setActionBarBackgroundColor(int color) {
        parentView.setBackgroundColor(color);
    }

    public void setParentViewDrawable(Drawable drawable) {
        parentView.setBackground(drawable);
    }

    // 居中标题

    public void setMiddleTitle(@Nullable String title) {
        middleTitle.setText(title);
        // Visibility is forced on even for a null title, which then shows as an empty title.
        middleTitle.setVisibility(VISIBLE);
    }

    public void setMiddleTitle(@Nullable String title, String color) {
        setMiddleTitle(title);
        middleTitle.setTextColor(Color.parseColor(color));
    }

    public void setMiddleTitle(@Nullable String title, int colorRes) {
        setMiddleTitle(title);
        // colorRes is a colour resource id resolved against this view's context; an id that is not
        // a colour resource makes getColor throw.
        middleTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setMiddleTitle(int titleRes, String color) {
        setMiddleTitle(getContext().getString(titleRes), color);
    }

    /**
     * This and the setTitle, setTitleText and setTitleAndColor methods below only forward to
     * setMiddleTitle overloads, so a change to setMiddleTitle reaches all of them.
     */
    public void setMiddleTitleRes(int titleRes, String color) {
        setMiddleTitle(titleRes, color);
    }

    public void setMiddleTitleColorRes(@Nullable String title, int colorRes) {
        setMiddleTitle(title, colorRes);
    }

    public void setTitle(int titleRes, String color) {
        setMiddleTitle(titleRes, color);
    }

    public void setTitle(@Nullable String title, String color) {
        setMiddleTitle(title, color);
    }

    public void setTitle(@Nullable String title, int colorRes) {
        setMiddleTitle(title, colorRes);
    }

    public void setTitleText(@Nullable String title, String color) {
        setMiddleTitle(title, color);
    }

    public void setTitleAndColor(@Nullable String title, String color) {
        setMiddleTitle(title, color);
    }

    // 右侧文字

    public void setRightTitle(@Nullable String title) {
        rightTitle.setText(title);
        rightTitle.setVisibility(VISIBLE);
    }

    public void setRightTitle(int titleRes, String color) {
        setRightTitle(getContext().getString(titleRes));
        rightTitle.setTextColor(Color.parseColor(color));
    }

    public void setRightTitle(@Nullable String title, int colorRes) {
        setRightTitle(title);
        rightTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setRightTitleWithColor(@Nullable String title, int colorRes) {
        setRightTitle(title, colorRes);
    }

    // 右侧图标

    public void setRightBtnResource(int resId) {
        // The one-argument form marks the button as not a download button, which also hides the
        // dot.
        setRightBtnResource(resId, false);
    }

    /**
     * @param isDownload the button opens the downloads, and setHasDownload shows a dot on it
     */
    public void setRightBtnResource(int resId, boolean isDownload) {
        rightBtn.setImageResource(resId);
        rightBtn.setVisibility(VISIBLE);
        downloadButton = isDownload;
        // Only the non-download case hides the dot; switching to a download button leaves the dot
        // as it was until setHasDownload is called.
        if (!isDownload) {
            downloadDot.setVisibility(GONE);
        }
    }

    /** Shows or hides the red dot on the right button (running downloads, unread records). */
    public void setHasDownload(boolean has) {
        // The dot shows only when requested and while the right button is visible, so calling this
        // before setRightBtnResource leaves it hidden.
        downloadDot.setVisibility(has && rightBtn.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }

    public boolean isDownloadButton() {
        return downloadButton;
    }
}
