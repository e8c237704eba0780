package unnamed

import android.view.ViewGroup
import tv.quasalia.service.data.GiftCommentProtocol

// The element types that SortComparator's kinds order (R8 merged their comparators into it).

object RuntimeHelpers {
    /** The error for a value that a comparator of an uncomparable type was handed (SortComparator kind 5). */
    @JvmStatic
    fun castError(value: Any?): ClassCastException =
        ClassCastException((value?.javaClass?.name ?: "null") + " cannot be compared")
}

/** A viewer's gifts: the latest gift (record) and the total sent (kinds 6 by record.created, 7 by total, highest first). */
class UserGiftSummary(@JvmField val record: GiftCommentProtocol, @JvmField val total: Long)

/** The rank of each event target (kind 16 orders EventRankingItems by it: 3, then 1, then 2, then the rest). */
object EventTargets {
    @JvmField
    val targetMap: HashMap<Int, Int> = hashMapOf(3 to 3, 1 to 2, 2 to 1)
}

class WeightedItem(@JvmField val weight: Int)

class KeyedEntry(@JvmField val key: Comparable<*>?) {
    /** The order KeyedComparator's mode 1 sorts entries by, ascending. */
    @JvmField
    var sortKey: Long = 0
}

class KeyedRecord(@JvmField val key: Comparable<*>?)

class SortedRecord(@JvmField val key: Comparable<*>?)

class PriorityItem(@JvmField val priority: Int)

/** A child's layout params: unpinned children first, then by order (kind 26). */
class ChildLayoutParams(width: Int, height: Int) : ViewGroup.LayoutParams(width, height) {
    @JvmField
    var pinned: Boolean = false

    @JvmField
    var order: Int = 0
}
