package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lifecycle observer that R8 merged for several screens; [kind] picks whose. Only kind 4 is
 * written: OfferWallActivity's, which ties the offer wall ad SDK to the screen's lifecycle. That SDK
 * is an ad service that can't be had (README, "Stand-ins"), so there is nothing to start or stop and
 * the observer does nothing. The other kinds (LiveRoomActivity's 3, the reward video screens'
 * one-argument form) come with their screens.
 */
class LifecycleObserverHolder(val target: LifecycleOwner, val kind: Int) : DefaultLifecycleObserver {
    /** The movie gift sheet's form: its target is the sheet's rewarded video for the activity. */
    constructor(activity: androidx.fragment.app.FragmentActivity) : this(MovieGiftRewardVideo(activity), 5)
}
