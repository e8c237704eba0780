/*
 * Opens an archived item for host "liveview_archive" in OfficialPlayerActivity, with hops Root
 * then Official. fetchIntentFromUrl parses the first path segment as the archive id and tags the
 * intent with ArchiveType.LIVEVIEW. OfficialSeriesRoute fills the same two extra keys with
 * ArchiveType.OFFICIAL.
 */
package tv.quasalia.util

import androidx.fragment.app.FragmentActivity

import tv.quasalia.android.official.OfficialPlayerActivity
import tv.quasalia.util.UrlRoutingManager.Hoppable
import tv.quasalia.util.UrlRoutingManager.Hoppable.Callback
import tv.quasalia.util.UrlRoutingManager.Official
import tv.quasalia.util.UrlRoutingManager.Root
import tv.quasalia.util.UrlRoutingManager.Scheme
import tv.quasalia.util.UrlRoutingManager.Terminatable

import android.content.Intent
import unnamed.CategoryUtils
import unnamed.ComposeUiUtils2
import unnamed.FragmentEffectUtils
import unnamed.ArchiveType

/**
 * LiveViewArchive画面を開くルート
 */
class LiveViewArchiveRoute : Terminatable {
    override var hops: List<Hoppable> = ComposeUiUtils2.listOfArgs(Root, Official)
    override var hosts: List<String> = ComposeUiUtils2.singletonListOf("liveview_archive")
    override var scheme: Scheme? = null
    /**
     * Unlike the other routes, the property type here is taken from the class literal rather than
     * declared as Class<*>.
     */
    override val activityClass = OfficialPlayerActivity::class.java

    override fun isRoutable(scheme: Scheme): Boolean {
        return CategoryUtils.containsItem(hosts, scheme.host)
    }

    override fun fetchIntentFromUrl(from: FragmentActivity, optScheme: Scheme, callback: Callback) {
        FragmentEffectUtils.checkNotNullArguments(from, optScheme, callback)
        // The first segment must be the numeric id. For example, paths ["7"] open id 7 as
        // LIVEVIEWS content in the official player.
        // CacheDirectory.createOfficialPlayerIntent's body (an R8-merged holder):
        val intent = Intent(from, OfficialPlayerActivity::class.java).putExtra("official_archive_id", java.lang.Long.parseLong(optScheme.paths[0])).putExtra("archive_type", ArchiveType.LIVEVIEW)
        callback.onSuccess(intent)
    }
}
