package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The account screen's local store (AccountActivity.lazyValue, built as ServiceFactory2 kind 0
 * builds it: over a fresh AppPreferences of the app). Its work runs on [dispatcher]
 * (AccountStoreTaskLambda).
 */
class AccountStore(@JvmField val preferences: AppPreferences) {
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
