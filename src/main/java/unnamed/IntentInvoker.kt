package unnamed

/**
 * The sign-up screen's answer to the notification permission request (kind 26): the screen asks
 * only so that the system prompt shows, and goes on whatever the user chose.
 */
class IntentInvoker(private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
    }
}
