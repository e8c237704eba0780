package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.json.JSONObject
import tv.quasalia.android.FanclubMembersActivity
import tv.quasalia.android.R
import tv.quasalia.android.UserActivity
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.service.data.User
import tv.quasalia.service.data.fanclub.FanclubMember
import tv.quasalia.widget.FanclubMemberListView
import tv.quasalia.widget.NetworkRefreshLayout

/*
 * The fanclub members screen (FanclubMembersActivity): a fanclub's members a page at a time from
 * GET /v4/fanclub/{id}/members?cursor&limit=20 (LambdaSwitchDispatcher kind 12's request; the answer's
 * "members" key is a GUESS: no reader of it is in the tree). The screen's binding, loader, refresh,
 * listener kinds and entry cache are in no file of the tree and are written from their callers in their
 * plainest working form; the activity and its list view import them under the merged names they used.
 */

/** A dialog's answer to the screen that opened it. */
interface DialogResultListener {
    fun onPositiveResult(requestCode: Int, extras: Bundle)

    fun onNegativeResult(requestCode: Int, extras: Bundle)
}

/** activity_fanclub_members: the header, and the members' list in its pull-to-refresh frame. */
class ActivityFanclubMembersBinding(
    private val rootView: CoordinatorLayout,
    @JvmField val header: ActionHeaderView,
    @JvmField val memberList: FanclubMemberListView,
    @JvmField val refreshLayout: NetworkRefreshLayout,
) : ViewBindingBase {
    override fun getRoot(): View = rootView

    companion object {
        /** The first commit's inflate body is ActivityFanclubMembersBindingFactory (the `::inflate` reference R8 kept). */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityFanclubMembersBinding =
            ActivityFanclubMembersBindingFactory.INSTANCE.invoke(inflater) as ActivityFanclubMembersBinding
    }
}

/**
 * The members' pages (the list's LoadDelegate): the page after the activity's cursor (0 for the first);
 * a page's last member id is the next cursor, and a short or failed page ends the list.
 */
class FanclubMembersLoader(private val activity: FanclubMembersActivity) : LoadDelegate {
    override fun loadMore(cursor: Any?, limit: Any?, callback: LoadDelegate.PageCallback) {
        val fanclubId = activity.fanclubEnterInfo.fanclub.id
        val url = ApiClient2.newApiUrlBuilder("/v4/fanclub/$fanclubId/members")
            .addQueryParameter("cursor", activity.currentPage.toString())
            .addQueryParameter("limit", PAGE_SIZE.toString()).build()
        ApiClient2(activity).get(url, object : ResultCallback6<JSONObject?> {
            override fun onSuccess(result: JSONObject?) {
                val array = result?.optJSONArray("members")
                val members = ArrayList<Any>()
                if (array != null) for (i in 0 until array.length()) members.add(FanclubMember(array.getJSONObject(i)))
                (members.lastOrNull() as FanclubMember?)?.let { activity.currentPage = it.memberId }
                if (members.size < PAGE_SIZE) {
                    if (members.isNotEmpty()) callback.setItems(members)
                    callback.markAllLoaded()
                } else {
                    callback.setItems(members)
                }
            }

            override fun onError(error: ApiError) {
                ErrorReporter.report(error, null)
                callback.markAllLoaded()
            }
        })
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

/** The pull-to-refresh (RefreshHandler kind 18, MultiplexedCallback kind 18's body): the members again from the first page. */
class FanclubMembersRefresh(private val activity: FanclubMembersActivity, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.currentPage = 0L
        activity.binding.refreshLayout.isRefreshing = false
        activity.binding.memberList.reset()
    }
}

/**
 * ListenerDispatcher kinds 8 and 9: a member row's tap goes to the list's own listener (8), and the
 * screen's listener opens that member's profile (9).
 */
class FanclubMembersListener(private val target: Any, private val kind: Int) : UserSelectListener {
    override fun onUserSelected(user: User) {
        when (kind) {
            8 -> (target as FanclubMemberListView).listener?.onUserSelected(user)
            else -> (target as FanclubMembersActivity).let { it.startActivity(UserActivity.createIntent(it, user.id)) }
        }
    }
}
