package com.evvitec.baselib.extension

import android.text.SpannableString
import android.text.Spanned
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Formats these epoch milliseconds with pattern in the device's zone; null for an invalid pattern.
 */
fun Long.formatString(pattern: String): String? = try {
    DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()))
} catch (e: IllegalArgumentException) {
    null
}

/**
 * Parses this text with pattern; null when there is no text or it does not match.
 */
fun String?.toLocalDateTime(pattern: String = "yyyy-MM-dd HH:mm:ss"): LocalDateTime? = try {
    this?.let { LocalDateTime.parse(it, DateTimeFormatter.ofPattern(pattern)) }
} catch (e: DateTimeParseException) {
    null
}

/**
 * This text with what spanning all of it.
 */
fun CharSequence.setSpan(what: Any, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): SpannableString =
    SpannableString(this).apply { setSpan(what, 0, length, flags) }
