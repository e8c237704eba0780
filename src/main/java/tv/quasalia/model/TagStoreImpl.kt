package tv.quasalia.model

/** Written from its callers (in no file of the tree): the objects a ComponentHost keeps, by tag. */
class TagStoreImpl : ComponentHost {
    private val store = LinkedHashMap<Any, Any>()

    @Suppress("UNCHECKED_CAST")
    override fun <X> getByTag(tag: Any): X? = store[tag] as X?

    override fun tagMap(): Map<Any, Any> = store
}
