package unnamed

import com.squareup.moshi.JsonAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/*
 * Names ResumableTask's request kinds give their repositories and their answer callback, in no
 * file of the tree.
 */

/** The repository ResumableTask kinds 12 (the avatars) and 18 (the battle's invitable users) read: DataSourceHolder. */
typealias UserListApi = DataSourceHolder

/** DataSourceHolder's client under the name ResumableTask reads it by. */
val DataSourceHolder.client: ApiClient2
    get() = apiClient

/**
 * The answer of ResumableTask's GET requests over a repository that carries its own Moshi adapter
 * (CoroutineDelegate's wrapper, DataSourceHolder's first adapter): the body parsed by that
 * adapter (a repository without one gets the body itself), as a kotlin.Result, which the
 * repositories' suspend functions (CoroutineDelegate.getList, DataSourceHolder.fetchFirst) return;
 * a failed call resumes with the failure. [kind] is the request's number in ResumableTask.
 */
class AdapterResponseCallback(
    private val continuation: CancellableContinuation<Any?>,
    private val api: Any?,
    private val kind: Int,
) : ResultCallback6<Any?> {
    override fun onSuccess(result: Any?) {
        val adapter = when (api) {
            is LiveInfoApi -> api.wrapper.value
            is DataSourceHolder -> api.lazyFirst.value
            else -> null
        } as JsonAdapter<*>?
        val answer = runCatching { if (adapter != null && result != null) adapter.fromJson(result.toString()) else result }
        if (continuation.isActive) continuation.resume(answer)
    }

    override fun onError(error: ApiError) {
        if (continuation.isActive) continuation.resume(Result.failure<Any?>(error))
    }
}
