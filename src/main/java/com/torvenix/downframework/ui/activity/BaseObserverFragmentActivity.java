package com.torvenix.downframework.ui.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.forum.event.NotifyAppDeleteEvent;
import com.torvenix.pellanix.forum.event.NotifyExceptionEvent;
import com.torvenix.pellanix.forum.event.NotifyProgressEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;

/**
 * A data-binding activity that follows the download tasks: the download events (progress,
 * failure, deletion) reach updateProgress, handleExcption and handleAppDelete on the main thread.
 */
public abstract class BaseObserverFragmentActivity<T extends ViewDataBinding> extends BmBaseActivity<T> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** The user leaves the page with the back key, before it finishes; pages add their own steps. */
    public void onPageExit() {
    }

    /** A download task moved on; the return value is not used. */
    public int updateProgress(Object obj) {
        return 0;
    }

    /** A download task failed. */
    public void handleExcption(Object obj) {
    }

    /** An app or its package was deleted. */
    public void handleAppDelete(Object obj) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyProgressEvent event) {
        updateProgress(event.obj);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyExceptionEvent event) {
        handleExcption(event.obj);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyAppDeleteEvent event) {
        handleAppDelete(event.obj);
    }
}
