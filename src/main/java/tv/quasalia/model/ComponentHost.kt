package tv.quasalia.model

/** Written from its callers (in no file of the tree): a screen that hands out the objects it keeps by tag. */
interface ComponentHost {
    fun <X> getByTag(tag: Any): X?

    fun tagMap(): Map<Any, Any>
}
