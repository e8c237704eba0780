@file:JvmName("DelayTimesKt")

package tv.quasalia.util

/** [ms] in call form: a delay of [value] milliseconds. */
@JvmName("msOf")
fun getMs(value: Int): DelayTime = value.ms

/** [delayedBy] in call form: runs each action on [handler] after [time]. */
@JvmName("delayedByHandler")
fun delayedBy(handler: android.os.Handler, time: DelayTime): (() -> Unit) -> Unit = handler.delayedBy(time)
