@file:JvmName("DelayTimesKt")

package tv.quasalia.util

/** [ms] in call form: a delay of [value] milliseconds. */
@JvmName("msOf")
fun getMs(value: Int): DelayTime = value.ms
