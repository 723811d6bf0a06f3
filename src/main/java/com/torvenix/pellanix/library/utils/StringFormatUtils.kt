package com.torvenix.pellanix.library.utils

import java.util.StringTokenizer

/**
 * Tidies text typed into comment boxes before it is sent.
 */
object StringFormatUtils {

    /** Lines holding only blanks become empty lines. */
    @JvmStatic
    fun replaceLineBlanks(text: String?): String {
        if (text == null) return ""
        return text.replace(Regex("(?m)^[ \\t\\u3000]+$"), "")
    }

    /** The text's non-empty lines, joined by one line break, so leading, trailing and repeated empty lines go. */
    @JvmStatic
    fun stringTokenizer(text: String?): String {
        if (text == null) return ""
        val tokenizer = StringTokenizer(text, "\r\n")
        val lines = ArrayList<String>()
        while (tokenizer.hasMoreTokens()) {
            val line = tokenizer.nextToken()
            if (line.isNotBlank()) lines.add(line)
        }
        return lines.joinToString("\n")
    }
}
