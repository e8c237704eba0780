package unnamed

/** Names ValueTransformer's kinds use that no file holds. */

/** Kind 18's argument: a list row whose key is its buffer (RankingTierContent's item key). */
class BufferScope(@JvmField val buffer: Any?)

/** Kind 19's argument: a ranking load's state, its ranking data and the tier switches it was loaded for. */
class RankingLoadingData(@JvmField val state: Any?, @JvmField val rankingData: Any?, @JvmField val rankingSwitches: Any?)

/** Kind 19's answer: what a ranking page shows for a load (its state, data and switches). */
data class RankingViewState(val state: Any?, val rankingData: Any?, val rankingSwitches: Any?)
