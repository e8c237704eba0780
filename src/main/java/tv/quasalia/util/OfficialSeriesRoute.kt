/*
 * Opens an official series video in OfficialPlayerActivity for host "official", with hops Root,
 * Official and OfficialSeries. isRoutable demands exactly two path segments. fetchIntentFromUrl
 * reads the second segment as the id and sends it with ArchiveType.OFFICIAL under the same extra
 * keys that LiveViewArchiveRoute uses.
 */
package tv.quasalia.util

import androidx.fragment.app.FragmentActivity

import tv.quasalia.android.official.OfficialPlayerActivity
import tv.quasalia.util.UrlRoutingManager.Hoppable
import tv.quasalia.util.UrlRoutingManager.Hoppable.Callback
import tv.quasalia.util.UrlRoutingManager.Official
import tv.quasalia.util.UrlRoutingManager.OfficialSeries
import tv.quasalia.util.UrlRoutingManager.Root
import tv.quasalia.util.UrlRoutingManager.Scheme
import tv.quasalia.util.UrlRoutingManager.Terminatable

import android.content.Intent
import unnamed.CategoryUtils
import unnamed.ComposeUiUtils2
import unnamed.FragmentEffectUtils
import unnamed.ArchiveType

/**
 * ホストがofficialの場合に、OfficialSeriesの動画をプレイヤー画面で開くルート。
 */
class OfficialSeriesRoute : Terminatable {
    override var hops: List<Hoppable> = ComposeUiUtils2.listOfArgs(Root, Official, OfficialSeries)
    override var hosts: List<String> = ComposeUiUtils2.singletonListOf("official")
    override var scheme: Scheme? = null
    override val activityClass: Class<*> = OfficialPlayerActivity::class.java

    override fun isRoutable(scheme: Scheme): Boolean {
        // Exactly two segments are required, so ["x", "42"] matches while ["42"] or ["x", "42",
        // "y"] do not. This guarantees that paths[1] exists when fetchIntentFromUrl indexes it.
        // The first segment's content is never checked.
        return CategoryUtils.containsItem(hosts, scheme.host)
                && scheme.paths.size == 2
    }

    override fun fetchIntentFromUrl(from: FragmentActivity, optScheme: Scheme, callback: Callback) {
        FragmentEffectUtils.checkNotNullArguments(from, optScheme, callback)
        // The series id is the second segment and must be numeric. For example, paths ["x", "42"]
        // open official series 42 in the player.
        // CacheDirectory.createOfficialPlayerIntent's body (an R8-merged holder):
        callback.onSuccess(Intent(from, OfficialPlayerActivity::class.java)
                .putExtra("official_archive_id", java.lang.Long.parseLong(optScheme.paths[1]))
                .putExtra("archive_type", ArchiveType.OFFICIAL))
    }
}
