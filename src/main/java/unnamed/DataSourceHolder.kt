/*
 * Holds a dispatcher and two values wrapped in LazyValue, chosen by variant, and offers two
 * fetches. Each fetch runs a RepositoryGet built on this holder and returns its Result.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.squareup.moshi.Moshi
import tv.quasalia.service.data.broadcast.avatar.AvatarList

class DataSourceHolder(
    val apiClient: ApiClient2,
    variant: Int,
) {

    val dispatcher: CoroutineDispatcher
    val lazyFirst: LazyValue<Any>
    val lazySecond: LazyValue<Any>

    init {
        // Both branches pick Dispatchers.IO and differ only in how the two values are built; every
        // variant other than 1 takes the else branch.
        when (variant) {
            1 -> {
                dispatcher = Dispatchers.IO
                lazyFirst = LazyValue(MoshiAdapterSupplier(9))
                lazySecond = LazyValue(MoshiAdapterSupplier(10))
            }
            else -> {
                dispatcher = Dispatchers.IO
                lazyFirst = LazyValue(MoshiAdapterSupplier(1))
                // Reads lazyFirst.value and builds an AvatarList adapter from it, so the cast
                // throws if lazyFirst holds anything but a Moshi.
                lazySecond = LazyValue { (lazyFirst.value as Moshi).adapter(AvatarList::class.java) }
            }
        }
    }

    suspend fun fetchFirst(): Result<Any?> {
        // The two fetches differ only in the integer given to RepositoryGet (18 here, 12 below);
        // withContext runs it on dispatcher and suspends until it returns.
        return withContext(this.dispatcher, RepositoryGet(this, null, 18) as suspend CoroutineScope.() -> Result<Any?>)
    }

    suspend fun fetchSecond(): Result<Any?> {
        return withContext(this.dispatcher, RepositoryGet(this, null, 12) as suspend CoroutineScope.() -> Result<Any?>)
    }
}
