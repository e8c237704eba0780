package unnamed

import android.os.Message

/** Kotlin's collection functions under the names the merged suspend blocks call them by. */
object CollectionsHelper {
    /** The non-null elements of [list], in order, as a new ArrayList (listOfNotNull's shape). */
    @JvmStatic
    fun <T> toArrayList(list: List<T?>): ArrayList<T> = ArrayList(list.filterNotNull())

    /** [items] sorted by [comparator] (a stable sort, as sortedWith). */
    @JvmStatic
    fun <T> sortedWith(comparator: Comparator<in T>, items: Iterable<T>): List<T> = items.sortedWith(comparator)
}

/** Kotlin's array functions under the names the merged suspend blocks call them by. */
object ArraysHelper {
    /** The array as a fixed-size list (asList). */
    @JvmStatic
    fun <T> toList(array: Array<T>): List<T> = array.asList()
}

/**
 * R8's merged comparator lambdas by kind: kind 20 orders the session lifecycle messages by the
 * time they were obtained (Message.getWhen), as the sessions client sends them.
 */
class ComparatorLambda(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        20 -> (a as Message).`when`.compareTo((b as Message).`when`)
        else -> throw IllegalStateException("unknown comparator kind $kind")
    }
}
