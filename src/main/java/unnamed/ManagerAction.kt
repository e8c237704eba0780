package unnamed

/**
 * What a manager dialog offers for a user (ManagerActionFragment's three texts and buttons; the
 * followers screen's ManagerDialog): register as a manager, unregister, or revoke. The enum has no
 * body in the tree; UNREGISTER is the followers screen's name for UNREGISTER_FROM_LIVE.
 */
enum class ManagerAction {
    REGISTER,
    UNREGISTER_FROM_LIVE,
    REVOKE;

    companion object {
        @JvmField
        val UNREGISTER = UNREGISTER_FROM_LIVE
    }
}
