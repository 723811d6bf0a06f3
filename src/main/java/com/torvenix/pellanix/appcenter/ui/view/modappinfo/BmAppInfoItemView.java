/*
 * Binds one AppInfoEntity into the inflated row in a single bind call; setAppInfo is the non-H5
 * shortcut. A null item, app or package is tolerated at each step. The summary's visibility
 * depends on priorityDisplay as it stands when bind runs.
 */
package com.torvenix.pellanix.appcenter.ui.view.modappinfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.bean.TagsEntity;

import app.util.ImageLoaderUtils;

/**
 * The game part of a list row: icon, name, up to three tags with the size (or "在线玩" for an H5
 * game), and the summary line.
 */
public class BmAppInfoItemView extends LinearLayout {

    private final ImageView appIcon;
    private final TextView appName;
    private final TextView tagsView;
    private final TextView summaryView;
    /** whether the summary line shows */
    private boolean priorityDisplay;

    public BmAppInfoItemView(Context context) {
        this(context, null);
    }

    public BmAppInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_bm_app_info_item, this);
        appIcon = findViewById(R.id.iv_app_info_icon);
        appName = findViewById(R.id.tv_app_info_name);
        tagsView = findViewById(R.id.tv_app_info_tags);
        summaryView = findViewById(R.id.tv_app_info_summary);
    }

    /**
     * Read only inside bind, so set it before binding. It defaults to false, which hides the
     * summary.
     */
    public void setPriorityDisplay(boolean priorityDisplay) {
        this.priorityDisplay = priorityDisplay;
    }

    /** Shows a downloadable game (size in the tag line). */
    public void setAppInfo(AppInfoEntity item) {
        bind(item, false);
    }

    public void bind(AppInfoEntity item, boolean isH5) {
        AppEntity app = item != null ? item.getApp() : null;
        ImageLoaderUtils.loadUrlRounded(getContext(), app != null ? app.getIcon() : null, appIcon);
        String name = app != null ? app.getName() : null;
        // The suffix is appended directly, with no separator.
        if (app != null && !TextUtils.isEmpty(app.getNameSuffix())) {
            name = name + app.getNameSuffix();
        }
        appName.setText(name);
        StringBuilder tags = new StringBuilder();
        if (item != null && item.getTags() != null) {
            int shown = 0;
            for (TagsEntity tag : item.getTags()) {
                // Keeps at most three non-empty tag names; null or unnamed tags are skipped
                // without counting.
                if (tag != null && !TextUtils.isEmpty(tag.name) && shown < 3) {
                    append(tags, tag.name);
                    shown++;
                }
            }
        }
        // Example: tags A, B, C, D with size 300M give "A · B · C · 300M", and with isH5 true they
        // give "A · B · C · 在线玩".
        if (isH5) {
            append(tags, "在线玩");
        } else if (item != null && item.getAndroidPackage() != null && !TextUtils.isEmpty(item.getAndroidPackage().getSizeStr())) {
            append(tags, item.getAndroidPackage().getSizeStr());
        }
        tagsView.setText(tags);
        summaryView.setText(app != null ? app.getSummary() : null);
        // The text is set even when the view is hidden, so it is already in place if a later bind
        // shows it.
        summaryView.setVisibility(priorityDisplay && app != null && !TextUtils.isEmpty(app.getSummary()) ? View.VISIBLE : View.GONE);
    }

    private static void append(StringBuilder text, String part) {
        if (text.length() > 0) {
            text.append(" · ");
        }
        text.append(part);
    }
}
