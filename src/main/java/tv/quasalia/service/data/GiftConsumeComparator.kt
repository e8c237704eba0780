/*
 * Orders special gifts for consumption. Higher priority comes first, then the earlier expire, and
 * full ties return 0.
 */
package tv.quasalia.service.data

import java.util.Comparator

class GiftConsumeComparator : Comparator<SpecialGiftProtocol> {
    override fun compare(lhs: SpecialGiftProtocol, rhs: SpecialGiftProtocol): Int {
        // Subtracting lhs from rhs gives descending order: with rhs 5 and lhs 2 the result is 3,
        // so lhs sorts after rhs.
        val priCmp = rhs.priority - lhs.priority
        if (priCmp != 0) {
            return priCmp
        }
        val expCmp = lhs.expire compareTo rhs.expire
        if (expCmp != 0) {
            return expCmp
        }
        return 0
    }
}
