/*
 * A game cell inflated from view_bm_recommend_app_item_h. Each constructor inflates the layout and
 * looks up the icon, corner mark, name and download button. The download state goes straight to
 * the BmDetailProgressNewButton: callers push progress and AppInfo status through updateProgress
 * and updateStatus, and the click listener goes to the button as well. getBtn exposes the button
 * for anything else a caller needs.
 */
package com.torvenix.pellanix.appcenter.ui.view.homepage.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;

import java.util.List;

import app.util.ImageLoaderUtils;

/**
 * A game cell of the home feed's horizontal download lists: icon, corner mark, name and the
 * download button.
 */
public class BmRecommendAppItemH extends LinearLayout {

    private ImageView icon;
    private ImageView cornerMark;
    private TextView name;
    private BmDetailProgressNewButton btn;

    public BmRecommendAppItemH(Context context) {
        super(context);
        initView(context);
    }

    public BmRecommendAppItemH(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BmRecommendAppItemH(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_bm_recommend_app_item_h, this);
        icon = findViewById(R.id.iv_recommend_app_h_icon);
        cornerMark = findViewById(R.id.iv_recommend_app_h_corner);
        name = findViewById(R.id.tv_recommend_app_h_name);
        btn = findViewById(R.id.btn_recommend_app_h_down);
    }

    public BmDetailProgressNewButton getBtn() {
        return btn;
    }

    /** Picks the button's look; "3" (the horizontal lists) is the blue one, as is any other. */
    public void setDownBtn(String type) {
        // The type argument is not read, so null takes the same path. The call also makes the
        // button visible again, so a cell that hid it shows it once more.
        btn.setType("blue");
        btn.setVisibility(View.VISIBLE);
    }

    public void setIcon(String url) {
        ImageLoaderUtils.loadUrlRounded(getContext(), url, icon);
    }

    public void setAppCornerMark(List<AppCornerMarkEntity> marks) {
        // Only the first mark is used. A null or empty list, a null first entry or an entry with
        // no URL hides the view, so a mark from earlier data no longer shows.
        if (marks == null || marks.isEmpty() || marks.get(0) == null || TextUtils.isEmpty(marks.get(0).cornerMarkUrl)) {
            cornerMark.setVisibility(View.GONE);
            return;
        }
        cornerMark.setVisibility(View.VISIBLE);
        ImageLoaderUtils.loadUrl(getContext(), marks.get(0).cornerMarkUrl, cornerMark);
    }

    public void setName(String text) {
        name.setText(text);
    }

    /**
     * The listener is registered on the button through its own setOnButtonListener, not on the
     * cell.
     */
    public void setOnButtonListener(View.OnClickListener listener) {
        btn.setOnButtonListener(listener);
    }

    public void updateProgress(int progress) {
        btn.updateProgress(progress);
    }

    public void updateStatus(AppInfo info) {
        btn.updateStatus(info);
    }
}
