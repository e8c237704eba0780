/*
 * Each call returns a new delayer backed by a Handler on the calling thread's Looper, and the
 * delayer is given 200 ms.
 */
package tv.quasalia.widget

import android.os.Handler
import tv.quasalia.util.delayedBy
import tv.quasalia.util.ms

object ShortDelayerFactory : () -> (() -> Unit) -> Unit {
    override fun invoke() = createShortDelayer()

    private fun createShortDelayer(): (() -> Unit) -> Unit = Handler().delayedBy(200.ms)
}
