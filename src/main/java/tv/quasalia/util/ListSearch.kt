@file:JvmName("ListSearchKt")

package tv.quasalia.util

/**
 * Binary search in a list sorted by [comparison] (negative before the target, 0 at it, positive
 * after): the index of the first element not before the target, which is the list's size when
 * every element comes before it.
 */
fun <T> List<T>.binarySearchToLowBoundary(comparison: (T) -> Int): Int {
    var low = 0
    var high = size
    while (low < high) {
        val mid = (low + high) ushr 1
        if (comparison(this[mid]) < 0) {
            low = mid + 1
        } else {
            high = mid
        }
    }
    return low
}
