/*
 * Derives nanosecond time from wall-clock milliseconds, so precision stays at milliseconds.
 */
package tv.quasalia.util

import java.util.Date

object FakeDateUtils: IDateUtils {
    override fun currentTimeNanos(): Long {
        // nanoseconds
        return Date().time * 1000000
    }
}
