/*
 * Routes URLs whose host is "e" and whose second path segment is "recruit" to the event recruit
 * screen. isRoutable is the match test. fetchIntentFromUrl then reads the event id from the first
 * segment and hands the built intent to the callback. hops holds Root then Home.
 */
package tv.quasalia.util

import androidx.fragment.app.FragmentActivity

import tv.quasalia.android.EventRecruitActivity
import tv.quasalia.util.UrlRoutingManager.Home
import tv.quasalia.util.UrlRoutingManager.Hoppable
import tv.quasalia.util.UrlRoutingManager.Hoppable.Callback
import tv.quasalia.util.UrlRoutingManager.Root
import tv.quasalia.util.UrlRoutingManager.Scheme
import tv.quasalia.util.UrlRoutingManager.Terminatable

import unnamed.CategoryUtils
import unnamed.ComposeUiUtils2
import tv.quasalia.android.EventRecruitActivity.Companion as QuasaliaHelper // QuasaliaHelper.eventRecruitIntent = the screen's companion form (also AppEventsFlusher's)

class EventRecruitRoute : Terminatable {
    override var hops: List<Hoppable> = ComposeUiUtils2.listOfArgs(Root, Home)
    override var hosts: List<String> = ComposeUiUtils2.singletonListOf("e")
    override var scheme: Scheme? = null
    override val activityClass: Class<*> = EventRecruitActivity::class.java

    override fun isRoutable(scheme: Scheme): Boolean {
        // The host "e" is shared with TeamMemberRoute, and the second segment tells the two apart.
        // For paths ["12", "recruit"] this route matches and TeamMemberRoute does not.
        return CategoryUtils.containsItem(hosts, scheme.host)
                && "recruit" == scheme.paths[1]

    }

    override fun fetchIntentFromUrl(from: FragmentActivity, optScheme: Scheme, callback: Callback) {
        // For paths ["12", "recruit"], eventId is 12. A non-numeric first segment makes parseLong
        // throw NumberFormatException out of this method before the callback is reached.
        val eventId = java.lang.Long.parseLong(optScheme.paths[0])
        callback.onSuccess(QuasaliaHelper.eventRecruitIntent(from, eventId))
    }
}
