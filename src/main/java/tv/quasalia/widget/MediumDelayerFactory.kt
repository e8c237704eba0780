/*
 * Each call returns a new delayer backed by a Handler on the calling thread's Looper, and the
 * delayer is given 300 ms.
 */
package tv.quasalia.widget

import android.os.Handler
import tv.quasalia.util.delayedBy
import tv.quasalia.util.ms

object MediumDelayerFactory : () -> (() -> Unit) -> Unit {
    override fun invoke() = createMediumDelayer()

    private fun createMediumDelayer(): (() -> Unit) -> Unit = Handler().delayedBy(300.ms)
}
