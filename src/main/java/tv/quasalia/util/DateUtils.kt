/*
 * Supplies nanosecond time from a native call, loading the backend library first.
 */
package tv.quasalia.util

import tv.quasalia.media.base.NativeBackend

object DateUtils : IDateUtils{
    init {
        NativeBackend.load()
    }

    override external fun currentTimeNanos(): Long
}
