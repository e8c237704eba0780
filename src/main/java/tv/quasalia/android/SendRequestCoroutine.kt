/*
 * Suspends while the entrance view model's connection callback sends and awaits the user's id and
 * key.
 */
package tv.quasalia.android

suspend fun sendRequestCoroutine(entranceViewModel: EntranceActivity.EntranceViewModel, userId: Long, userKey: String) {
    val connectionCallback = entranceViewModel.connectionCallback
    connectionCallback.sendAndAwait(userId, userKey)
}
