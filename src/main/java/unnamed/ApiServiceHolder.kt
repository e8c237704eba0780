package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * AccountActivity's session repository: the provider's API client, and the [dispatcher] its work
 * (RepositoryTaskLambda) runs on.
 */
class ApiServiceHolder(@JvmField val provider: ApiServiceProvider) {
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
