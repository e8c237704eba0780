/*
 * Suspending helpers that turn callback-based API requests into coroutine calls. Each helper
 * builds a path and its optional parameters, then hands the continuation to a callback object. The
 * fanclub fetch instead waits on a flag that its callback sets, and deleteMessage guards a shared
 * pool with a mutex.
 */
package unnamed

import android.content.Context
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import tv.quasalia.util.waitUntil

/**
 * アーカイブのメッセージを取得
 *
 * @param startPosition messages開始位置
 * @param limit messagesの取得上限数
 * */
suspend fun ArchiveRepository.fetchMessages(eventId: Long, userId: Long, startPosition: Long?, limit: Int?): Any?
    = suspendCancellableCoroutine { cont ->
    api.enqueue(
        ApiClient.requestBuilder(String.format(Locale.US, "/v5/user/${userId}/live/archive/${eventId}/messages"))
            .also { builder ->
                startPosition?.run {
                    // Optional parameters are added only when non-null: startPosition 40 with
                    // limit null yields just start_pos=40.
                    builder.addQuery("start_pos", toString())
                }
                limit?.run {
                    builder.addQuery("limit", toString())
                }
            }
            .build(),
        ArchiveMessagesCallback(cont, this, 21)
    )
}

/**
 * DMを送信
 * */
suspend fun DirectMessageRepository.sendDirectMessage(receiverId: Long, messageId: Long, paidCoin: Int?, body: String?): Any?
    = suspendCancellableCoroutine { cont ->
    (client as ApiClient).postForm(
        ApiPaths.join(receiverId, "/v5/direct_message/", "/message/create"),
        FieldBuilder(0)
            .apply {
                add("design_id", messageId.toString())
                // paid_coin and body are left out of the form when null, while design_id is always
                // sent.
                paidCoin?.also { add("paid_coin", it.toString()) }
                body?.also { add("body", it) }
            }
            .build(),
        DirectMessageCallback(cont, this, 2)
    )
}

/**
 * メッセージを削除する
 * */
suspend fun PathPoolHolder.deleteMessage(messageId: Long) {
    // The unlock in finally releases the lock even if remove throws.
    mutex.lock()
    try {
        pool.remove(messageId)
    } finally {
        mutex.unlock(null)
    }
}

/**
 * ファンクラブのメッセージを取得
 * */
suspend fun CoroutineScope.fetchFanclubMessage(context: Context, fanclubId: Long, messageId: Long, viewModel: FanclubViewModel) {
    // リクエスト完了判定フラグ
    val requestFlag = BooleanFlag()

    // requestFlag is passed to the callback, and the wait below ends only when that flag reads
    // true.
    ApiClient(context).enqueue(
        ApiClient.requestBuilder(String.format(Locale.US, "/v4/fanclub/${fanclubId}/message/${messageId}")).build(),
        FanclubMessageCallback(viewModel, messageId, requestFlag, context)
    )

    // リクエストが完了するまで待機する
    waitUntil { requestFlag.getFlag() }
}
