package unnamed

import androidx.media3.exoplayer.source.MediaSourceEventListener
import java.io.IOException

// Put in src/main/java/unnamed/LoadEventCalls.kt in the commit that brings ConfigHolder6 in.

/**
 * ConfigHolder6 kind 14's (media3 MediaSourceEventListener.EventDispatcher's) load events with no
 * extra value: kind 0 tells each listener the load completed, kind 1 that it was canceled (the two
 * four-argument load callbacks of media3 1.8). The holder's count is the window index and its
 * primary the media period id.
 */
class ListenerCall(
    @JvmField val holder: ConfigHolder6,
    @JvmField val info: LoadInfo,
    @JvmField val data: LoadEvent,
    @JvmField val kind: Int
) : ResultCallback4 {
    override fun accept(value: Any?) {
        val listener = value as MediaSourceEventListener
        if (kind == 0) {
            listener.onLoadCompleted(holder.count, holder.primary as PeriodId?, info, data)
        } else {
            listener.onLoadCanceled(holder.count, holder.primary as PeriodId?, info, data)
        }
    }
}

/** ConfigHolder6 kind 14's load error: the error and whether the load was canceled for it. */
class ErrorCall(
    @JvmField val holder: ConfigHolder6,
    @JvmField val info: LoadInfo,
    @JvmField val data: LoadEvent,
    @JvmField val error: IOException,
    @JvmField val wasCanceled: Boolean
) : ResultCallback4 {
    override fun accept(value: Any?) {
        (value as MediaSourceEventListener).onLoadError(
            holder.count, holder.primary as PeriodId?, info, data, error, wasCanceled
        )
    }
}

/** ConfigHolder6 kind 14's load start, with the number of retries so far. */
class UploadCall(
    @JvmField val holder: ConfigHolder6,
    @JvmField val info: LoadInfo,
    @JvmField val data: LoadEvent,
    @JvmField val retryCount: Int
) : ResultCallback4 {
    override fun accept(value: Any?) {
        (value as MediaSourceEventListener).onLoadStarted(
            holder.count, holder.primary as PeriodId?, info, data, retryCount
        )
    }
}
