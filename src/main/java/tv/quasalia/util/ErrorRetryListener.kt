/*
 * Callback for a retry button click; being a fun interface, it accepts lambdas.
 */
package tv.quasalia.util

fun interface ErrorRetryListener {
  fun onClickRetryButton()
}
