package unnamed

/** Array helpers as NotificationListView calls them: the element at index, or null past the ends (Kotlin's getOrNull). */
object ArrayUtils {
    @JvmStatic
    fun getOrNull(index: Int, array: Array<*>): Any? = array.getOrNull(index)
}
