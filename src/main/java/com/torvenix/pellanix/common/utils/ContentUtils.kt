package com.torvenix.pellanix.common.utils

import android.text.Html

/**
 * Text the server sends as HTML (a notice's body), made ready for a TextView.
 */
class ContentUtils {
    companion object {
        fun format(content: String?): CharSequence =
            if (content.isNullOrEmpty()) "" else Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
    }
}
