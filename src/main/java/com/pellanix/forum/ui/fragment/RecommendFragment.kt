/*
 * An otherwise empty fragment whose companion holds the origin value "recommend".
 */
package com.pellanix.forum.ui.fragment

import androidx.fragment.app.Fragment

/**
 * 社区推荐列表
 */
class RecommendFragment : Fragment() {
    companion object {
        /** 从推荐列表发起的话题 */
        const val TOPIC_FROM = "recommend"
    }
}
