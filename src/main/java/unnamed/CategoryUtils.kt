package unnamed

/** Collection helpers (Kotlin's collection functions, for Java callers too). */
object CategoryUtils {
    @JvmStatic
    fun <T> containsItem(items: Iterable<T>, item: T): Boolean = items.contains(item)

    @JvmStatic
    fun <T> contains(items: Iterable<T>, item: T): Boolean = items.contains(item)

    @JvmStatic
    fun <T> firstOrNull(items: List<T>): T? = items.firstOrNull()

    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    /** A list holding [item] alone. */
    @JvmStatic
    fun <T> toList(item: T): List<T> = listOf(item)

    @JvmStatic
    fun <T> sortWith(comparator: Comparator<in T>, items: Iterable<T>): List<T> = items.sortedWith(comparator)

    @JvmStatic
    fun <T> asCollection(items: Iterable<T>): Collection<T> = items as? Collection<T> ?: items.toList()
}
