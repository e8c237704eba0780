package unnamed

import tv.quasalia.service.data.BaseGiftProtocol
import tv.quasalia.service.data.livearchive.comment.ItemComment

suspend fun loadGiftItem(comment: ItemComment, target: GiftItemState) {
    val protocol: BaseGiftProtocol? = ItemComment.createGift(comment)
    // A null gift stores NoGift, so target is always overwritten.
    target.value = if (protocol != null) LoadedGift(protocol) else NoGift
}
