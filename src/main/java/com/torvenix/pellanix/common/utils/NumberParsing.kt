package com.torvenix.pellanix.common.utils

/** The text as a whole number, or [fallback] when it is null or not a number. */
fun String?.toIntOr(fallback: Int): Int = this?.trim()?.toIntOrNull() ?: fallback
