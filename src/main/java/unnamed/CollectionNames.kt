package unnamed

/** Collection types under their shrunk names (User.toUsersMap's map, read by Comment as LongSparseArray). */
typealias jq7<E> = androidx.collection.LongSparseArray<E>

/** Notification.toNotifications's user and movie lookups by id (the same map as [jq7]). */
typealias IdLookup<T> = androidx.collection.LongSparseArray<T>

/** [IdLookup]'s get under its shrunk name; like the Java map's get, a missing id gives null. */
@Suppress("UNCHECKED_CAST")
fun <T> androidx.collection.LongSparseArray<T>.find(id: Long): T = get(id) as T
