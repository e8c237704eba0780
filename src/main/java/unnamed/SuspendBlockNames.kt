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

/** The owner a view's animation tag (id_0080) names: the animation that last took the view. */
object ViewTags {
    @JvmStatic
    fun getOwner(view: android.view.View): Any? = view.getTag(2131361920)
}

/** A producer's channel closed by its block's failure (kotlinx's ProducerCoroutine.onCancelled): the failure closes it. */
fun kotlinx.coroutines.channels.Channel<Any?>.fail(handled: Boolean, cause: Throwable) {
    close(cause)
}

/** A producer's channel closed when its block returned (ProducerCoroutine.onCompleted). */
fun kotlinx.coroutines.channels.Channel<Any?>.complete(value: Any?) {
    close()
}
