/*
 * Mode 0 creates through the client factory and other modes load through the adapter; a Failure
 * result is rethrown as its exception, and any other result is returned.
 */
package unnamed

class DataFetchCoroutine(
    val mode: Int,
    val holder: CompositeHelper,
) {
    suspend fun run(): Any? {
        val result = when (mode) {
            0 -> (holder.clientFactory as ClientFactory).create()
            else -> (holder.adapter as SuspendingAdapter).load()
        }
        if (result is Failure) {
            throw result.exception as Throwable
        }
        return result
    }
}
