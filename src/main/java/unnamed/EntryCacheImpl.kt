package unnamed

/** The entries of a web view state holder (QuasaliaWebView.StateHolder2) or a screen (FanclubMembersActivity), by id in insertion order. */
class EntryCacheImpl {
    val map = LinkedHashMap<Int, Any?>()

    fun getEntry(id: Int?): Any? = id?.let { map[it] }
}
