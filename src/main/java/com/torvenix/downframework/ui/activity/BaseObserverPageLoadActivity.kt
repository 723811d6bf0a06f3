package com.torvenix.downframework.ui.activity

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity
import com.torvenix.pellanix.forum.event.NotifyAppDeleteEvent
import com.torvenix.pellanix.forum.event.NotifyExceptionEvent
import com.torvenix.pellanix.forum.event.NotifyProgressEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A paged list page whose rows carry download buttons: while it lives it hears of download
 * progress, failures and deleted apps (the same events as BaseObserverFragmentActivity).
 */
abstract class BaseObserverPageLoadActivity<T, Y : ViewDataBinding> : BasePageLoadActivity<T, Y>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /** A download task moved on; the return value is not used. */
    open fun updateProgress(obj: Any?): Int = 0

    /** A download task failed. */
    open fun handleExcption(obj: Any?) {}

    /** An app or its package was deleted. */
    open fun handleAppDelete(obj: Any?) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyProgressEvent) {
        updateProgress(event.obj)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyExceptionEvent) {
        handleExcption(event.obj)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyAppDeleteEvent) {
        handleAppDelete(event.obj)
    }
}
