/*
 * Formatting and conversion helpers for numbers and epoch seconds: digit grouping, trimming float
 * decimals, clamping, and turning timestamps into relative "ago" text or a month/day mark.
 */
@file:JvmName("NumberUtilsKt")

package tv.quasalia.util

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tv.quasalia.R

fun Int?.toCommaString(): String {
    // フォーマットした値
    var formatedValue = ""

    if(this != null) {
        // Null gives an empty string; 1234567 gives "1,234,567" with the default locale's
        // grouping.
        formatedValue = String.format("%,d", this as Int)
    }

    return formatedValue
}

fun Int.toCommaString(): String {
    return String.format("%,d", this)
}

fun Int.toDp(ctx: Context) = Display.dpToPx(ctx, this)

fun Long?.toCommaString(): String {
    return if(this != null) {
        // Here this is smart-cast to Long, so the non-null overload is chosen and the call does
        // not recurse.
        this.toCommaString()
    } else {
        ""
    }
}

fun Long.toCommaString(): String {
    return String.format("%,d", this)
}

fun Int.suppressNegative() = if (this > 0) this else 0

fun Float.toString(precision: Int): String {
    // Trims trailing zeros and then a bare dot: with precision 2, 1.5f becomes "1.50" and then
    // "1.5", and 2.0f becomes "2". Under a locale whose decimal mark is a comma, no dot appears
    // and the text is returned untrimmed.
    var decimalNotation = String.format("%.${precision}f", this)
    if (decimalNotation.contains(".")) {
        var length: Int = decimalNotation.length
        val string: String = decimalNotation
        var i: Int = string.length
        while (true) {
            val i2 = i - 1
            val charAt = string[i2]
            if (charAt != '.') {
                if (!(charAt == '0')) {
                    break
                }
                length--
                i = i2
            } else {
                length--
                break
            }
        }
        val substring = decimalNotation.substring(0, length)
        return substring
    }
    return decimalNotation
}

const val SECONDS_IN_MINUTE = 60
const val SECONDS_IN_HOUR = 3600
const val SECONDS_IN_DAY = 86400
const val MONTH_DAY_FORMAT = "M/d"

/**
 * 有効期限まであとどの程度日数あるかを返す。
 *
 * @param   expire            有効期限のエポック秒
 * @param   now               現在のエポック秒
 */
fun daysUntilExpire(expire: Long, now: Long = System.currentTimeMillis() / 1000) =
    Math.floorDiv(expire - now, SECONDS_IN_DAY.toLong()).toInt()

/**
 * Returns a responsible elapsed description or returns an emptry string when it is later than limit.
 *
 * @param max      the only limit which this elapsed description alerts to user.
 */
fun Long.formatAsElapsed(context: Context, max: Long): String {
    val res  = context.resources
    val now  = System.currentTimeMillis() / 1000
    val past = (now - this)
    // Under an hour counts whole minutes, under a day whole hours, and otherwise whole days, so a
    // past of 5400 gives 1 hour. A past at or beyond max returns empty first.
    val (n, id) = when {
        past >= max -> return ""
        past < SECONDS_IN_HOUR ->
            Pair(
                (past / SECONDS_IN_MINUTE).toInt(),
                R.plurals.minutes_ago_format
            )
        past < SECONDS_IN_DAY ->
            Pair(
                (past / SECONDS_IN_HOUR).toInt(),
                R.plurals.hours_ago_format
            )
        else -> Pair(
            (past / SECONDS_IN_DAY).toInt(),
            R.plurals.days_ago_format
        )
    }
    // n serves both as the plural selector and as the format argument.
    return res.getQuantityString(id, n, n)
}

/**
 * Format a time second as its date mark or returns an elapsed description if small enough to
 * display instead.
 */
fun Long.toDisplayDateOrElapsed(context: Context): String {
    val now     = System.currentTimeMillis() / 1000
    val elapsed = now - this
    // A timestamp more than 86400 seconds ago shows month/day; anything newer gets relative text
    // with no limit. Date takes milliseconds, hence the times 1000.
    return if (elapsed > SECONDS_IN_DAY) {
        SimpleDateFormat(
            MONTH_DAY_FORMAT, Locale.getDefault()
        ).format(Date(this * 1000))
    } else {
        formatAsElapsed(context, Long.MAX_VALUE)
    }
}

/**
 * Clamps rather than truncating bits: 3000000000 gives 2147483647.
 */
fun Long.safeToInt(): Int =
    when {
        this < Int.MIN_VALUE -> Int.MIN_VALUE
        this > Int.MAX_VALUE -> Int.MAX_VALUE
        else -> toInt()
    }

/**
 * -1 means no fanclub; every other value, 0 included, counts as an id.
 */
inline val Long.isFanclubId
    get() = this != -1L
