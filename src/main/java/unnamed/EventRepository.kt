package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [api] calls on the IO dispatcher and returns their outcome as a [Result].
 * Every [kind] uses the same setup.
 */
class EventRepository(
    @JvmField val api: ApiClient2,
    kind: Int,
) {
    @JvmField
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /** [api] under the name SetNotificationStatusSuspend reads. */
    val apiClient: ApiClient2 get() = api

    /**
     * The other methods pass ioDispatcher here.
     */
    suspend fun runCatchingOn(dispatcher: CoroutineDispatcher, block: () -> Any?): Result<Any?> =
        withContext(dispatcher, CatchingCall(block, null, 0))

    /**
     * withContext moves only this call to the IO dispatcher; the caller resumes on its own
     * dispatcher afterwards.
     */
    suspend fun fetchAll(): Result<Any?> = withContext(ioDispatcher, RepositoryTask(this, null, 4))

    suspend fun fetchByKey(key: String): Result<Any?> = withContext(ioDispatcher, KeyedTask(this, key, null, 13))

    /**
     * KeyedCall's last argument alone separates requestByKey, removeByKey and checkKey, so each
     * method needs its own value.
     */
    suspend fun requestByKey(key: String): Result<Any?> = runCatchingOn(ioDispatcher, KeyedCall(this, key, 0))

    suspend fun fetchByFlag(flag: Boolean): Result<Any?> = withContext(ioDispatcher, FlagTask(3, this, null, flag))

    /** User [id]'s live notices on or off (SetNotificationStatusSuspend kind 1): Unit, or a [Failure] with the error. */
    @Suppress("UNCHECKED_CAST")
    suspend fun updateById(id: Long, flag: Boolean): Any? =
        withContext(ioDispatcher, SetNotificationStatusSuspend(this, id, flag, null) as suspend CoroutineScope.() -> Any?)

    suspend fun requestAll(): Result<Any?> = runCatchingOn(ioDispatcher, RepositoryCall(this, 21))

    suspend fun removeByKey(key: String): Result<Any?> = runCatchingOn(ioDispatcher, KeyedCall(this, key, 2))

    suspend fun sendPair(key: String, value: String): Result<Any?> =
        runCatchingOn(ioDispatcher, PairCall(this, key, value))

    suspend fun checkKey(key: String): Result<Any?> = runCatchingOn(ioDispatcher, KeyedCall(this, key, 1))

    /**
     * start and end go through in this order.
     */
    suspend fun fetchBetween(start: Long, end: Long): Result<Any?> =
        withContext(ioDispatcher, RangeTask(this, start, end, null, 0))
}
