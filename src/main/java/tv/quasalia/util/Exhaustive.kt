package tv.quasalia.util

/**
 * Used on a `when` statement so that the compiler treats it as an expression and requires a branch
 * for every case. Returns the value unchanged.
 */
fun <T> T.getExhaustive(): T = this
