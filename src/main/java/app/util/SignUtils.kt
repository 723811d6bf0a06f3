package app.util

import java.security.MessageDigest

/**
 * Signatures of request parameters and identifiers: MD5 in lower-case hex.
 */
object SignUtils {

    /** The MD5 of text, as 32 lower-case hex digits. */
    @JvmStatic
    fun MD5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        val out = StringBuilder(digest.size * 2)
        for (b in digest) {
            out.append(String.format("%02x", b.toInt() and 0xff))
        }
        return out.toString()
    }

    /** The signature of an identifier built from several values joined into text. */
    @JvmStatic
    fun getSign(text: String): String = MD5(text)

    /**
     * The signature of request parameters: the entries sorted by key, written as key=value and
     * joined with "&", then hashed. Entries with a null value are left out.
     */
    @JvmStatic
    fun getSign(params: Map<String, *>): String {
        val text = params.entries
            .filter { it.value != null }
            .sortedBy { it.key }
            .joinToString("&") { it.key + "=" + it.value }
        return MD5(text)
    }
}
