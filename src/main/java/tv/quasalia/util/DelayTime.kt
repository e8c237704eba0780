/*
 * Carries a delay length, in milliseconds, as its own type.
 */
package tv.quasalia.util

class DelayTime(val ms: Long)
