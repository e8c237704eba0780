/*
 * A time source whose format helper renders milliseconds through Android's DateFormat patterns.
 */
package tv.quasalia.util

import android.text.format.DateFormat

interface IDateUtils {
    fun currentTimeNanos(): Long
    fun format(form: String, timeMilli: Long): String {
        return DateFormat.format(form, timeMilli).toString()
    }
}
