package com.torvenix.pellanix.appcenter.data.bean

/** Posted by the my-gift pages: [index] is the page (0 can receive, 1 received, 2 rebate), [total] its count. */
data class ReceiveEvent(val index: Int, val total: Int)
