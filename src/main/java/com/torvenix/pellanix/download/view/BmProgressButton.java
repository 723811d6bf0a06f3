/*
 * A download button view: a FrameLayout that inflates a layout holding one TextView and shows a
 * label and a background picked from numeric codes. The constructors read the btn_status attribute
 * into status and then build the view, so that attribute decides the first look. After that,
 * updateStatus or setText(AppInfo) repaint the label and background from an AppInfo, where the app
 * status wins over the download state. Clicks are delivered to the inner label, not to the frame
 * itself.
 */
package com.torvenix.pellanix.download.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.downframework.data.entity.AppInfo;

import app.core.base.download.widget.DownloadButton;

public class BmProgressButton extends FrameLayout implements DownloadButton {

    /**
     * Set by initView in every constructor; all text, color and click calls below go through this
     * view.
     */
    public TextView label;
    /**
     * Style code from the btn_status attribute, 0 when the attribute is absent. Besides the first
     * look it only matters in setText(AppInfo) for download state 0, where -1 selects the white
     * transparent background.
     */
    public int status;

    public BmProgressButton(Context context) {
        super(context);

        // readAttributes must run before initView, because initView switches on the status it
        // fills in; with null attributes the default 0 applies.
        readAttributes(context, null);
        initView(context);
    }

    public BmProgressButton(Context context, AttributeSet attr) {
        super(context, attr);

        readAttributes(context, attr);
        initView(context);
    }

    public BmProgressButton(Context context, AttributeSet attr, int theme) {
        super(context, attr, theme);

        readAttributes(context, attr);
        initView(context);
    }

    /**
     * Codes -1, 0 and 5 set the background and white text; 1 to 4 set only the background and keep
     * the layout's text color; any other code leaves the inflated look unchanged.
     */
    private void initView(Context context) {
        inflate(context, R.layout.app_info_item, this);
        label = findViewById(R.id.id_btn_progressButton_button);
        // initial look depends on the btn_status attribute
        switch (status) {
            case -1:
                setBackgroundResource(R.drawable.bm_selector_button_white_transparent);
                label.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                break;
            case 0:
            case 5:
                setBackgroundResource(R.drawable.bm_selector_button_newblue);
                label.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                setBackgroundResource(R.drawable.bm_selector_button_newblue);
                break;
        }
    }

    private void readAttributes(Context context, AttributeSet attr) {
        // The TypedArray is recycled right after the one read, returning it to the framework, so
        // it must not be used after that.
        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.BmAppInfoButtonAttr);
        status = a.getInteger(R.styleable.BmAppInfoButtonAttr_btn_status, 0);
        a.recycle();
    }

    @Override
    public void setOnButtonListener(View.OnClickListener onButtonListener) {
        // A null listener is ignored, so an existing click listener cannot be cleared through this
        // method.
        if (onButtonListener != null) {
            label.setOnClickListener(onButtonListener);
        }
    }

    @Override
    public void updateProgress(int progress) {
    }

    @Override
    public void setProgressBarVisibility(int v) {
    }

    /**
     * Only stores the code; nothing is repainted until the next setText(AppInfo) that lands on
     * download state 0.
     */
    public void setStatus(int stat) {
        this.status = stat;
    }

    public void setText(CharSequence text) {
        label.setText(text);
        label.requestLayout();
    }

    public void setTextColor(int pColor) {
        label.setTextColor(pColor);
    }

    @Override
    public void updateStatus(AppInfo info) {
        setText(info);
    }

    private void showLabel(String text, int color) {
        setTextColor(color);
        setText(text);
    }

    public void setText(AppInfo info) {
        // A null info leaves the current label and background untouched.
        if (info == null)
            return;
        // the app status takes precedence over the download state
        int appStatus = info.getAppstatus();
        // App statuses 1, 2 and 4 decide the label on their own; any other value, including 3,
        // falls back to the download state.
        if (appStatus == 1) {
            showLabel("安装中", Color.parseColor("#ffffff"));
            setBackgroundResource(R.drawable.bm_selector_button_newblue);
        } else if (appStatus == 2) {
            showLabel("启动", Color.parseColor("#ffffff"));
            setBackgroundResource(R.drawable.bm_selector_button_newgreen);
        } else if (appStatus == 4) {
            showLabel("开始玩", Color.parseColor("#ffffff"));
            setBackgroundResource(R.drawable.bm_selector_button_newgreen);
        } else {
            // Download states not listed here, such as 10, change nothing. Example: appStatus 0
            // with state 3 gives the retry label on the blue-white background, and state 6 gives
            // the same result.
            switch (info.getState()) {
                case 0:

                    // Only this waiting state reads the stored status: -1 keeps the white
                    // transparent background, any other value uses blue.
                    showLabel("等待", Color.parseColor("#ffffff"));
                    if (status == -1)
                        setBackgroundResource(R.drawable.bm_selector_button_white_transparent);
                    else
                        setBackgroundResource(R.drawable.bm_selector_button_newblue);
                    break;
                case 1:
                    // 暂停
                case 2:

                    showLabel("暂停", Color.parseColor("#ffffff"));
                    setBackgroundResource(R.drawable.bm_selector_button_newblue);
                    break;
                case 4:

                    showLabel("继续", Color.parseColor("#ffffff"));
                    setBackgroundResource(R.drawable.bm_selector_button_newblue);
                    break;
                case 3:
                case 6:
                    showLabel("重试", Color.parseColor("#ffffff"));
                    setBackgroundResource(R.drawable.bm_selector_button_newblue_white);
                    break;
                case -1:
                    // 下载
                case 8:

                    showLabel("下载", Color.parseColor("#ffffff"));
                    setBackgroundResource(R.drawable.bm_selector_button_newblue);
                    break;
                case 7:

                    showLabel("更新", Color.parseColor("#ffffff"));
                    setBackgroundResource(R.drawable.bm_selector_button_newblue);
                    break;
                case 5:

                    showLabel("安装", Color.parseColor("#ffffff"));
                    setBackgroundResource(R.drawable.bm_selector_button_newblue);
                    break;
                case 9://校验中
                    showLabel("检验中", Color.parseColor("#ffffff"));
                    setBackgroundResource(R.drawable.bm_selector_button_newblue);
                    break;

            }
        }
    }
}
