/*
 * Routes host "e" URLs whose second segment is "team_member" to the team member list. The event id
 * comes from the first segment and the team id from the third. hops extends EventRecruitRoute's
 * Root and Home with Event.
 */
package tv.quasalia.util

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import tv.quasalia.android.TeamMemberListActivity
import tv.quasalia.util.UrlRoutingManager.Event
import tv.quasalia.util.UrlRoutingManager.Home
import tv.quasalia.util.UrlRoutingManager.Hoppable
import tv.quasalia.util.UrlRoutingManager.Hoppable.Callback
import tv.quasalia.util.UrlRoutingManager.Root
import tv.quasalia.util.UrlRoutingManager.Scheme
import tv.quasalia.util.UrlRoutingManager.Terminatable

import unnamed.CategoryUtils
import unnamed.ComposeUiUtils2

class TeamMemberRoute : Terminatable {
    override var hops: List<Hoppable> = ComposeUiUtils2.listOfArgs(Root, Home, Event)
    override var hosts: List<String> = ComposeUiUtils2.singletonListOf("e")
    override var scheme: Scheme? = null
    override val activityClass: Class<*> = TeamMemberListActivity::class.java

    override fun isRoutable(scheme: Scheme): Boolean {
        // The host is shared with EventRecruitRoute, and only the second segment decides between
        // them. The third segment is not checked here, so fetchIntentFromUrl relies on it being
        // present.
        return (CategoryUtils.containsItem(hosts, scheme.host)
                && "team_member" == scheme.paths[1])
    }

    override fun fetchIntentFromUrl(from: FragmentActivity, optScheme: Scheme, callback: Callback) {
        // For paths ["5", "team_member", "9"], teamId is 9 and eventId is 5. Either segment
        // failing to parse as a long throws NumberFormatException before the intent is built.
        val teamId = java.lang.Long.parseLong(optScheme.paths[2])
        val eventId = java.lang.Long.parseLong(optScheme.paths[0])
        val teamMemberIntent = Intent(from, TeamMemberListActivity::class.java).apply {
            putExtra("team_id", teamId)
            putExtra("event_id", eventId)
        }
        callback.onSuccess(teamMemberIntent)
    }
}
