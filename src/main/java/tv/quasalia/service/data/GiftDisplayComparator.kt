/*
 * Orders special gifts for display by ascending created value, so smaller values come first and
 * equal values compare as 0.
 */
package tv.quasalia.service.data

import java.util.Comparator

class GiftDisplayComparator : Comparator<SpecialGiftProtocol> {
    override fun compare(lhs: SpecialGiftProtocol, rhs: SpecialGiftProtocol): Int {
        val cmp = lhs.created compareTo  rhs.created
        return cmp
    }
}
