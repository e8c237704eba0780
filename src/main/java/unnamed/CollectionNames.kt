package unnamed

/** Collection types under their shrunk names (User.toUsersMap's map, read by Comment as LongSparseArray). */
typealias jq7<E> = androidx.collection.LongSparseArray<E>
