/*
 * Emits a single Unit signal into the store's comment channel.
 */
package tv.quasalia.android

suspend fun EntranceEmitCoroutine(b: EntranceActivity.EntranceStore) {
        b.commentChannel.emit(Unit)
}
