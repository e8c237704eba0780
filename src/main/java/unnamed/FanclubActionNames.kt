package unnamed

import tv.quasalia.service.data.fanclub.Fanclub

/*
 * What a fanclub row asks for (FanclubApiTask kinds 7 and 9 act on it): the fanclub's info sheet, a member's
 * card, the fanclub chat, or anything else (the caller's own callback).
 */

sealed class FanclubAction

/** Open the fanclub's info sheet. */
object FanclubInfoAction : FanclubAction()

/** Open the member card of the member numbered [memberNumber] in [fanclub]. */
class FanclubMemberAction(@JvmField val memberNumber: Int, @JvmField val fanclub: Fanclub) : FanclubAction()

/** Open the fanclub chat; a disabled chat reloads the list instead. */
class FanclubChatAction(@JvmField val enabled: Boolean) : FanclubAction()

/** Any other row action: the caller's own callback runs. */
object FanclubOtherAction : FanclubAction()

object ExhaustiveCheck {
    /** A when over a sealed type met a value of no known kind. */
    @JvmStatic
    fun fail(): Nothing = throw NoWhenBranchMatchedException()
}

/** FanclubMemberFragment's factory as Java callers name it. */
object FanclubMemberFragmentCompanion {
    @JvmStatic
    fun newInstance(fanclubIndex: Int, fanclub: Fanclub): FanclubMemberFragment =
        FanclubMemberFragment.newInstance(fanclubIndex, fanclub)
}
