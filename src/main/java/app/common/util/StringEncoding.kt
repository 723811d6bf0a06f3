package app.common.util

/** The text as UTF-8 carries it: characters UTF-8 cannot encode (lone surrogates) become '?'. */
fun String.encodeToUTF8(): String = String(toByteArray(Charsets.UTF_8), Charsets.UTF_8)
