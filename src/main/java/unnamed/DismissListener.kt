package unnamed

/**
 * Told when a dialog or sheet it was handed to has been dismissed.
 */
interface DismissListener {
    fun onDismiss()
}
