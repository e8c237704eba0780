package unnamed

/**
 * DeferredAction kind 0's target: a ranking list's repository whose data source loads the list
 * again (the first commit's StreamerRankRepository.kt holds other members; nothing in the tree
 * makes this kind).
 */
class RankingRefreshRepository(@JvmField val dataSource: RefreshableSource)

/** A list's source that loads its first page again. */
fun interface RefreshableSource {
    fun refresh()
}
