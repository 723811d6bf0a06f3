package com.torvenix.pellanix.appcenter.data.bean.gameLibrary

/** A filter chip of the game short-video library: a tag or a feature, by its id and name. */
data class GameShortTagEntity(
    val tagType: TagType,
    val targetId: Int,
    val targetName: String,
    @get:JvmName("getSelected")
    var isSelected: Boolean = false
)
