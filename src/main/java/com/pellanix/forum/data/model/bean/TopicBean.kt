package com.pellanix.forum.data.model.bean

import java.io.Serializable

/**
 * 发帖页返回的话题，from 说明是哪个列表发起的（推荐或灌水）
 */
class TopicBean : Serializable {
    var from: String? = null
}
