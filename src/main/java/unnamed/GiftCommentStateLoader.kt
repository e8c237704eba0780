/*
 * Builds a gift protocol from the comment and stores it in target as LoadedGift, or stores NoGift
 * when createGift returns null.
 */
package unnamed

import androidx.compose.runtime.MutableState
import tv.quasalia.service.data.BaseGiftProtocol
import tv.quasalia.service.data.livearchive.comment.ItemComment

suspend fun loadGiftItem(comment: ItemComment, target: MutableState<Any>) {
    val protocol: BaseGiftProtocol? = ItemComment.createGift(comment)
    target.value = if (protocol != null) LoadedGift(protocol) else NoGift
}
