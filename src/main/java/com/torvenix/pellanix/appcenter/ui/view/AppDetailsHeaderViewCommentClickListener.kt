package com.torvenix.pellanix.appcenter.ui.view

import android.view.View
import com.torvenix.pellanix.appcenter.data.event.PostCommentEvent
import org.greenrobot.eventbus.EventBus

/**
 * Posts a [PostCommentEvent] when the comment view is clicked.
 */
object AppDetailsHeaderViewCommentClickListener : (View) -> Unit {
    /**
     * The clicked view is unused; every click posts a new event to the default bus.
     */
    override fun invoke(it: View) {
        EventBus.getDefault().post(PostCommentEvent())
    }
}
