package com.torvenix.pellanix.basecommons.utils

import android.content.ContentResolver
import android.content.Context
import com.torvenix.pellanix.basecommons.R

/**
 * Returns the avatar when it is not blank. Otherwise it returns an android.resource URI for the
 * default head drawable, built from this package name and that drawable's resource id.
 */
object ToolUtils {

    /**
     * 用户头像地址：没有头像时用默认头像资源
     */
    @JvmStatic
    fun getHeadImage(context: Context, avatar: String?, nickname: String?): String {
        if (!avatar.isNullOrBlank()) {
            return avatar
        }
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/" +
                R.drawable.trade_default_head
    }
}
