/*
 * Extends the binding base activity with a stored context, a second progress dialog that is
 * dismissed on destroy, page tracking through TalkingDataSDK, and its own swipe-back panel.
 * onCreate runs the parent setup first (layout, initView, loadData, observe), then stores context
 * and installs the swipe panel, so the panel wraps content that is already set.
 */
package com.torvenix.pellanix.basecommons.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;
import com.tendcloud.tenddata.TalkingDataSDK;

import com.blankj.swipepanel.SwipePanel;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public abstract class BaseImmersiveActivity<Y extends ViewDataBinding> extends BmBaseActivity<Y> {

    /**
     * Set to this activity in onCreate, so it is null before that call.
     */
    public Context context;//上下文

    public Dialog progressDialog2 = null;

    @Override
    public abstract String getClassName();//获取类名
    /**
     * 适配findViewById
     */
    public <T extends View> T findView(int viewId) {
        return (T) findViewById(viewId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        //在所有的activity里面都要加上滑动返回的背景
        initSwipeBack();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消加载的弹框框
        if (progressDialog2 != null && progressDialog2.isShowing()) {
            progressDialog2.dismiss();
            progressDialog2 = null;
        }
    }


    //TalkingDataSDK方法的实现
    @Override
    public void onPause() {
        super.onPause();
        TalkingDataSDK.onPageEnd(this, getClassName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // getClassName must return the same name here and in onPause so the page begin and end
        // calls pair up.
        TalkingDataSDK.onPageBegin(this, getClassName());
    }


    @Override
    public void initSwipeBack() {

        SwipePanel swipePanel = new SwipePanel(this);
        // 15dp is converted to pixels for this screen, so the grab zone keeps the same physical
        // width on any density.
        swipePanel.setLeftEdgeSize(UIUtil.dip2px(this, 15.0));
        swipePanel.setLeftDrawable(R.drawable.logo);
        swipePanel.setRightEnabled(true);
        swipePanel.setRightEdgeSize(UIUtil.dip2px(this, 15.0));
        swipePanel.setRightDrawable(R.drawable.logo);
        // Wraps android.R.id.content, so this must run after the parent onCreate has set the
        // content view.
        View content = findViewById(android.R.id.content);
        swipePanel.wrapView(content);
        swipePanel.setOnFullSwipeListener(direction -> {

            // The activity finishes first, and then the panel closes in the direction that was
            // swiped.
            finish();
            swipePanel.close(direction);

        });
    }


}
