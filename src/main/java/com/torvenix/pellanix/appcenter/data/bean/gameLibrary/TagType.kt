package com.torvenix.pellanix.appcenter.data.bean.gameLibrary

/** What a short-video filter chip stands for: a game tag or a game feature. */
enum class TagType {
    TAG,
    FEATURE
}
