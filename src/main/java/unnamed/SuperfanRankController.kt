package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * What the superfan rank sheet (SuperfanRankContent.SuperfanRankScreen) is driven by: the ranking
 * state it shows and the actions its buttons run (close, load, refresh, open a user's profile).
 */
abstract class SuperfanRankController(@JvmField val rankingFlow: StateFlow<Any?>) : ViewModel() {
    abstract fun closeSheet()

    abstract fun loadRanking()

    abstract fun refreshRanking()

    abstract fun openUserProfile(userId: Long)
}
