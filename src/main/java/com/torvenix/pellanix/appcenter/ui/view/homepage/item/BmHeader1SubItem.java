/*
 * A menu entry view inflated from view_bm_header1_sub_item. Each constructor inflates the layout
 * into this view and keeps its container, icon and name views, which the setters then fill.
 */
package com.torvenix.pellanix.appcenter.ui.view.homepage.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.pellanix.appcenter.R;

import app.util.ImageLoaderUtils;

/**
 * One entry of the home menu grids: an icon over its name.
 */
public class BmHeader1SubItem extends LinearLayout {

    private View classifyContainer;
    private ImageView classifyIcon;
    private TextView classifyName;

    public BmHeader1SubItem(Context context) {
        super(context);
        initView(context);
    }

    public BmHeader1SubItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BmHeader1SubItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this view as the root attaches the layout's views as its children, so
     * findViewById finds them here. Every constructor calls this before any setter can run.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_bm_header1_sub_item, this);
        classifyContainer = findViewById(R.id.ll_classify_container);
        classifyIcon = findViewById(R.id.iv_classify_icon);
        classifyName = findViewById(R.id.tv_classify_name);
    }

    public void setClassifyIcon(String url) {
        ImageLoaderUtils.loadUrl(getContext(), url, classifyIcon);
    }

    public void setClassifyName(String name) {
        classifyName.setText(name);
    }

    /**
     * The listener is set on the inner container view, not on this view itself.
     */
    public void setClassifyContainerOnClickLisenter(View.OnClickListener listener) {
        classifyContainer.setOnClickListener(listener);
    }
}
