/*
 * Fetches notices for key and value. Afterwards, even on failure or cancellation, it clears
 * lastFetchEnd if lastFetchCount still equals value.
 */
package unnamed

public final class RetryCoroutine(
    private val viewModel: PopupNoticeViewModel,
    private val key: Long,
    private val value: Int
) {
    suspend fun run() {
        try {
            viewModel.fetchNotices(key, value)
        } finally {
            if (viewModel.lastFetchCount == value) {
                viewModel.lastFetchEnd = null
            }
        }
    }
}
