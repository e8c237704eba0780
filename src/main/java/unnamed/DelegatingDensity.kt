/*
 * Wraps delegate as a continuation that forwards every u13 member to host. It lets suspended code
 * wait on one event, read a centred offset and run blocks under a timeout. awaitEvent stores the
 * waiting continuation with its kv9 pass, and runWithTimeout can fail that stored continuation
 * with lv9. resumeWith unregisters this object from host under host.u before it resumes delegate.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.max

class DelegatingDensity(
    private val host: h1c,
    private val delegate: ta1<Any?>
) : u13 by host,
    Continuation<Any?> {

    override val context: wa2 = un3.a

    private var priority: kv9 = kv9.Main

    private var pendingContinuation: ta1<Any?>? = null

    /**
     * Only the latest waiter is kept: a second call replaces pendingContinuation and priority. The
     * value returned is whatever cancellable.r() gives back.
     */
    suspend fun awaitEvent(pass: kv9): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        val cancellable = ta1<Any?>(1, oba.P(continuation))
        cancellable.s()
        priority = pass
        pendingContinuation = cancellable
        cancellable.r()
    }

    /**
     * 添付されたノードのcenterOffsetを計算します。
     *
     * @return (最小サイズの幅 - 描画領域の幅) / 2 をx座標、(最小サイズの高さ - 描画領域の高さ) / 2 をy座標とした値（負の値は0）
     */
    val centerOffset: Long
        get() {
            val minimumSize = host.B0(gvb.P(host).B.e())
            val bounds = host.x
            // Each input is two packed 32-bit halves: minimumSize holds float bits and bounds
            // holds ints. Example: width 100f against bounds 60 gives (100 - 60) / 2 = 20f, while
            // 50f against 60 is clamped to 0f before halving. The result uses the same layout,
            // with x in the high half and y in the low half.
            val centerX = max(0.0f, Float.fromBits((minimumSize shr 32).toInt()) - (bounds shr 32).toInt()) / 2.0f
            val centerY = max(0.0f, Float.fromBits((minimumSize and 0xffffffffL).toInt()) - (bounds and 0xffffffffL).toInt()) / 2.0f
            return (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
        }

    fun viewportBounds(): m9d {
        return gvb.P(host).B
    }

    /**
     * タイムアウト監視用のジョブを起動して[block]を実行します。[timeoutMillis]が0以下の場合は、
     * 待機中のイベントを[lv9]で再開します。
     *
     * @param timeoutMillis タイムアウトするまでの時間[ms]
     * @param block タイムアウトするかチェックするコルーチン
     */
    suspend fun <T> runWithTimeout(timeoutMillis: Long, block: suspend DelegatingDensity.() -> T): T {
        if (timeoutMillis <= 0L) {
            // A non-positive timeout fails the waiting event at once, but block is still started
            // afterwards.
            pendingContinuation?.resumeWith(Result.failure(lv9(timeoutMillis)))
        }

        val job = pt7.P(host.G0(), null, null, i77(timeoutMillis, this, null), 3)
        try {
            return block(this)
        } finally {
            // The job is handed la1.b in finally, so this happens whether block returns or throws.
            job.a(la1.b)
        }
    }

    /**
     * [runWithTimeout]で[block]を実行します。[lv9]が投げられた場合、null を返します。
     *
     * @param timeoutMillis タイムアウトするまでの時間[ms]
     * @param block タイムアウトするかチェックするコルーチン
     */
    suspend fun <T> runWithTimeoutOrNull(timeoutMillis: Long, block: suspend DelegatingDensity.() -> T): T? =
        try {
            runWithTimeout(timeoutMillis, block)
        } catch (e: lv9) {
            // Only lv9 is turned into null; any other exception from block propagates.
            null
        }

    override fun resumeWith(result: Result<Any?>) {
        // The lock covers only the unregistering, and delegate is resumed outside it.
        synchronized(host.u) {
            host.t.j(this)
        }
        delegate.resumeWith(result)
    }
}
