package callbacks

import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.TieredRankingSwitches

/** The event ranking list's callbacks (EventRankingUserListView.Listener): a tier switch chosen. */
interface TierSwitchCallback {
    fun onTierSelected(tier: TieredRankingSwitches)
}

/** A row's place in the list, reported before its user. */
interface ItemPositionCallback {
    fun onItemPositionSelected(position: Int)
}

/** The event's banner tapped (the dialog's banner). */
interface EventBannerCallback {
    fun onEventBannerClicked(event: LiveEvent)
}
