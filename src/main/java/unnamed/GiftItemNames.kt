package unnamed

import tv.quasalia.service.data.BaseGiftProtocol

/** Written from its caller (GiftCommentStateLoader; in no file of the tree): the gift an item comment loaded. */
class LoadedGift(val protocol: BaseGiftProtocol)

/** Written from its caller (GiftCommentStateLoader; in no file of the tree): an item comment with no gift. */
object NoGift
