/*
 * An otherwise empty fragment whose companion holds the origin value "watering".
 */
package com.pellanix.forum.ui.fragment

import androidx.fragment.app.Fragment

/**
 * 社区灌水列表
 */
class WateringFragment : Fragment() {
    companion object {
        /** 从灌水列表发起的话题 */
        const val TOPIC_FROM = "watering"
    }
}
