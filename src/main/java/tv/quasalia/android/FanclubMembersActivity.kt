/*
 * Lists a fanclub's members under a header showing the fanclub's name, with pull-to-refresh. Its
 * FanclubEnterInfo is a saved property handled through ActivityBundler. recoverFrom restores it in
 * onCreate before anything reads it, and saveTo writes it out in onSaveInstanceState. Entry
 * lookups from EntryCache are served from an internal cache map.
 */
package tv.quasalia.android

import android.content.Intent
import android.os.Bundle

import tv.quasalia.service.data.fanclub.FanclubEnterInfo
import tv.quasalia.util.ActivityBundler
import tv.quasalia.util.ActivityViewBindingProperty
import tv.quasalia.util.Recoverable
import tv.quasalia.util.setupStatusBar

import unnamed.ActivityFanclubMembersBinding
import unnamed.BaseActivity
import unnamed.DialogResultListener
import unnamed.EntryCache
import unnamed.FanclubMembersListener as ListenerDispatcher
import unnamed.FanclubMembersLoader as ModernDropContentBuilder
import unnamed.EntryCacheImpl as ObjectHolder
import unnamed.FanclubMembersRefresh as RefreshHandler
import unnamed.SavedValueDelegate

class FanclubMembersActivity : BaseActivity(), EntryCache, Recoverable, DialogResultListener {
    var currentPage = 0L

    val cache = ObjectHolder()

    val fanclubMembersActivityBundler = ActivityBundler()

    var fanclubEnterInfo: FanclubEnterInfo by SavedValueDelegate(this, 26)

    val binding: ActivityFanclubMembersBinding by ActivityViewBindingProperty(
            ActivityFanclubMembersBinding::inflate)

    override fun getEntry(key: Int?): Any? = cache.getEntry(key)

    /**
     * Both dialog results are accepted with no effect, only to satisfy DialogResultListener.
     */
    override fun onPositiveResult(requestCode: Int, extras: Bundle) {
        // 何もしない
    }

    override fun onNegativeResult(requestCode: Int, extras: Bundle) {
        // 何もしない
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the binding block, which reads fanclubEnterInfo for the subtitle
        // and for the member list.
        recoverFrom(intent, savedInstanceState)

        with(binding) {
            header.setHeaderTitle(getString(R.string.fanclub_members))
            header.setSubTitle(fanclubEnterInfo.fanclub.name)
            refreshLayout.setOnRefreshListener(RefreshHandler(this@FanclubMembersActivity, 18))
            memberList.fanclubEnterInfo = fanclubEnterInfo
            memberList.listener = ListenerDispatcher(this@FanclubMembersActivity, 9)
            memberList.setDelegate(ModernDropContentBuilder(this@FanclubMembersActivity))
        }

        setupStatusBar()
        // Paging restarts at page 0 and the list is reset on every run of onCreate, recreation
        // included.
        currentPage = 0L
        binding.memberList.reset()
    }

    companion object {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveTo(outState)
    }

    override val bundle: Bundle get() = fanclubMembersActivityBundler.bundle

    override fun recoverFrom(intent: Intent?, savedInstanceState: Bundle?) =
            fanclubMembersActivityBundler.recoverFrom(intent, savedInstanceState)

    override fun saveTo(outState: Bundle) = fanclubMembersActivityBundler.saveTo(outState)

    /**
     * Returns the same map that getEntry reads from.
     */
    override fun getEntries(): LinkedHashMap<*, *> = cache.map
}
