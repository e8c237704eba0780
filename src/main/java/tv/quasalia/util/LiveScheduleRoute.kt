/*
 * Matches any URL with host "live_schedule" and answers the callback at once with an explicit
 * intent for LiveScheduleActivity. No path segment is read, and hops holds Root then Home.
 */
package tv.quasalia.util

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import tv.quasalia.android.LiveScheduleActivity
import tv.quasalia.util.UrlRoutingManager.Home
import tv.quasalia.util.UrlRoutingManager.Hoppable
import tv.quasalia.util.UrlRoutingManager.Hoppable.Callback
import tv.quasalia.util.UrlRoutingManager.Root
import tv.quasalia.util.UrlRoutingManager.Scheme
import tv.quasalia.util.UrlRoutingManager.Terminatable

import unnamed.CategoryUtils
import unnamed.ComposeUiUtils2
import unnamed.FragmentEffectUtils

/**
 * ライブスケジュールページを開くルート。
 */
class LiveScheduleRoute : Terminatable {
    override var hops: List<Hoppable> = ComposeUiUtils2.listOfArgs(Root, Home)
    override var hosts: List<String> = ComposeUiUtils2.singletonListOf("live_schedule")
    override var scheme: Scheme? = null
    override val activityClass: Class<*> = LiveScheduleActivity::class.java

    override fun isRoutable(scheme: Scheme): Boolean {
        return CategoryUtils.containsItem(hosts, scheme.host)
    }

    override fun fetchIntentFromUrl(from: FragmentActivity, optScheme: Scheme, callback: Callback) {
        FragmentEffectUtils.checkNotNullArguments(from, optScheme, callback)
        val intent = Intent(from, LiveScheduleActivity::class.java).apply {
            // The key is set explicitly to false, so the schedule screen always finds it present
            // on a launch made through this route.
            putExtra("open_from_local_notification", false)
        }
        callback.onSuccess(intent)
    }
}
