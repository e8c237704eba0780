package unnamed

/** Integer-keyed entries of a screen (EntryCache's store), filled by its owner; lookup answers the stored entry. */
class EntryMap {
    val entries = LinkedHashMap<Any?, Any?>()

    fun lookup(key: Int?): Any? = entries[key]
}
