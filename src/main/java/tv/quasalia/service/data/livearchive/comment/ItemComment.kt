/*
 * Declares the fields shared by item comments and turns one into a gift object on the IO
 * dispatcher, via its item kind and resource id.
 */
package tv.quasalia.service.data.livearchive.comment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.quasalia.service.data.BaseGiftProtocol

interface ItemComment : LiveArchiveComment {
    val userId: Long
    val userName: String
    val profileImageUrl: String

    val itemExpired: Boolean
    val itemName: String
    val resourceId: Int

    companion object {
        /**
         * Classes other than the four listed throw NoWhenBranchMatchedException, so each new
         * ItemComment type needs a branch here.
         */
        private fun ItemComment.getItemKind(): BaseGiftProtocol.ItemKind {
            return when (this) {
                is SuperComment -> BaseGiftProtocol.ItemKind.SuperComment
                is StampComment -> BaseGiftProtocol.ItemKind.Stamp
                is L1GiftComment -> BaseGiftProtocol.ItemKind.L1Gift
                is SpecialGiftComment -> BaseGiftProtocol.ItemKind.SpecialGift
                else -> throw NoWhenBranchMatchedException()
            }
        }

        suspend fun createGift(comment: ItemComment): BaseGiftProtocol? {
            return withContext(Dispatchers.IO) {
                // Expired items return null early; a built gift failing isValid also returns null.
                if (comment.itemExpired) return@withContext null
                BaseGiftProtocol.createFromItemKind(comment.resourceId, comment.getItemKind())
                        ?.takeIf { it.isValid }
            }
        }
    }
}
