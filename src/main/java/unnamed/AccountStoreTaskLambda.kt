package unnamed

/**
 * The account store's work, by kind (R8-merged; only kind 0 is named in the tree).
 * - 0: after the account was deleted (SettingAccountDeleteActivity's RESULT_OK, request 1), the
 *   app's stored preferences of that account are cleared and written before the screen closes.
 *   Which keys the original kept is not in the tree: the whole preferences file is cleared.
 */
class AccountStoreTaskLambda(private val store: AccountStore, private val kind: Int) {
    /** Runs in the store's dispatcher (the caller's withContext); scope is that coroutine's. */
    fun run(@Suppress("UNUSED_PARAMETER") scope: Any?): Any? {
        when (kind) {
            0 -> store.preferences.prefs.edit().clear().commit()
        }
        return Unit
    }
}
