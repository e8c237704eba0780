package tv.quasalia.util

/**
 * Callback for a click on a retry button.
 */
interface ErrorRetryListener {
  fun onClickRetryButton()
}
