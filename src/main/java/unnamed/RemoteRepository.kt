/*
 * Each request method switches to the IO dispatcher and runs a block object that captures this
 * repository and the call's arguments.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteRepository(
    @JvmField val api: ApiClient2, kind: Int
) {
    /**
     * Shared by all five request methods, so none of them runs on the caller's thread.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun requestDefault() = withContext(dispatcher, RemoteCallBlock(this, null, 1))

    suspend fun requestMessage(id: Long, message: String) = withContext(dispatcher, IdTextCallBlock(this, id, message, null, 0))

    suspend fun requestArchive(id: Long) = withContext(dispatcher, IdCallBlock(this, id, null, 9))

    suspend fun requestByName(name: String) = withContext(dispatcher, TextCallBlock(this, name, null, 18))

    suspend fun requestCurrentUser() = withContext(dispatcher, SuspendTaskBlock(this, null, 27))
}
