/*
 * Sets up the exam web page for publishing a short video by filling defaults into the inherited
 * WebViewActivity fields after its own setup.
 */
package com.torvenix.braroria.mvp.view.activity;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.webmodule.R;

import org.jetbrains.annotations.NotNull;

import app.core.base.config.AppConfig;
import web.view.WebViewActivity;

/**
 * 短视频发布前的答题页（网页）。没有 url extra 时打开短视频答题页；页面类型为 video，
 * 网页答对后记下本用户已通过（is_exam + 用户 id），并转到发布页。
 */
@Route(path = "/braroRia/GVWebViewActivity")
public class GVWebViewActivity extends WebViewActivity {

    /** 短视频答题页在 H5 站点下的路径 */
    public static final String EXAM_PAGE = "video/exam.html";

    @NotNull
    @Override
    public String getClassName() {
        return "短视频答题";
    }

    @Override
    public void initView() {
        super.initView();
        // Each default applies only when its value is still empty, so a url, type or title that
        // was passed in takes precedence.
        if (TextUtils.isEmpty(url)) {
            url = AppConfig.h5BaseUrl + EXAM_PAGE;
        }
        if (TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            pageContext.setType("video");
        }
        if (TextUtils.isEmpty(pageTitle)) {
            pageTitle = "短视频答题";
            // The action bar title is set only when a binding exists.
            if (getBinding() != null) {
                getBinding().actionBar.setMiddleTitle(pageTitle, R.color.black_000000);
            }
        }
    }
}
