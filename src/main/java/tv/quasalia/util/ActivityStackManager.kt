/*
 * Tracks which activities are alive, per class, by adding each activity's identity hash on
 * creation and removing it on destruction. The exists properties use this to check whether a given
 * screen is open. Only the create and destroy callbacks change state, and an activity that is an
 * IntentHandler is never recorded.
 */
package tv.quasalia.util

import android.app.Activity
import android.os.Bundle
import io.repro.android.notification.IntentHandler
import tv.quasalia.android.LiveActivitySub
import tv.quasalia.android.LiveBroadcastActivity
import tv.quasalia.android.RadioBroadcastActivity
import tv.quasalia.android.RoutingActivity
import unnamed.ActivityCallbacks

class ActivityStackManager : ActivityCallbacks {
    /**
     * Keys are activity classes, and values hold the identityHashCode of each live instance, so
     * two open instances of one class give a set of size two.
     */
    private val activityHashCodeStack = mutableMapOf<Class<*>, MutableSet<Int>>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is IntentHandler) {
            return
        }
        val key = activity.javaClass
        var set: MutableSet<Int>? = activityHashCodeStack[key]
        if (set == null) {
            set = mutableSetOf()
            activityHashCodeStack[key] = set
        }
        // identityHashCode is used instead of hashCode, so an overridden hashCode cannot make
        // distinct instances look the same.
        set.add(System.identityHashCode(activity))
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        val key = activity.javaClass
        val set: MutableSet<Int>? = activityHashCodeStack[key]
        set?.remove(System.identityHashCode(activity))
        // Once its last instance is gone, the class key is dropped, so the map keeps no entries
        // for classes with no open activity.
        if (set != null && set.isEmpty()) {
            activityHashCodeStack.remove(key)
        }
    }

    val existsLiveActivity: Boolean
        get() = activityHashCodeStack[LiveActivitySub::class.java]?.let {
            it.isNotEmpty()
        } ?: false

    val existsBroadcastActivity: Boolean
        get() {
            val live = activityHashCodeStack[LiveBroadcastActivity::class.java]
            val radio = activityHashCodeStack[RadioBroadcastActivity::class.java]
            return (live != null && live.isNotEmpty()) || (radio != null && radio.isNotEmpty())
        }

    val existsNonRoutingActivity: Boolean
        get() {
            // Returns true as soon as any class other than RoutingActivity has a live instance.
            // With only RoutingActivity open, or nothing open, it returns false.
            activityHashCodeStack.forEach { (clazz, stack) ->
                if (clazz != RoutingActivity::class.java && stack.isNotEmpty()) return true
            }
            return false
        }
}
