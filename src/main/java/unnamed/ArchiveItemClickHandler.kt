/*
 * Routes a tapped list item by its view type. Live-view archives pass a ViewLiveviewArchive event
 * to datas and open the official player. Official series open the details screen with the series
 * id. Concert ticket entries show a dialog built from the item's link.
 */
package unnamed

import android.content.Intent
import tv.quasalia.android.HomeOfficialDetailsActivity
import tv.quasalia.service.data.HomeArchiveLiveviewInfo
import tv.quasalia.service.data.HomeArchiveLiveviews
import tv.quasalia.service.data.HomeArchiveOfficialSeries
import tv.quasalia.service.data.ListItem
import tv.quasalia.service.log.ViewLiveviewArchive
import tv.quasalia.util.DialogUtils

class ArchiveItemClickHandler(private val host: OfficialTabListFragment) : ClickListener2 {

    override fun onItemClicked(item: ListItem) {
        // Any view type not listed here is ignored.
        when (item.viewData) {
            ArchiveViewType.LIVEVIEW_ITEM -> {
                val liveviews = item.data as HomeArchiveLiveviews
                // Returns before the event is passed to datas when the fragment has no context.
                val context = host.context ?: return
                
                datas(ViewLiveviewArchive(liveviews.id))
                
                val intent = CacheDirectory.createOfficialPlayerIntent(
                    context,
                    liveviews.id,
                    ArchiveKind.LIVEVIEWS
                )
                context.startActivity(intent)
            }
            // Both series view types share one path, and item.data must be a
            // HomeArchiveOfficialSeries or the cast throws.
            ArchiveViewType.OFFICIAL_ITEM, ArchiveViewType.OFFICIAL_TOP -> {
                val series = item.data as HomeArchiveOfficialSeries
                val context = host.context ?: return
                
                val intent = Intent(context, HomeOfficialDetailsActivity::class.java).apply {
                    putExtra("key_series_id", series.id)
                }
                context.startActivity(intent)
            }
            ArchiveViewType.CONCERT_TICKET -> {
                val archiveInfo = item.data as HomeArchiveLiveviewInfo
                // Needs no context check, since the dialog is shown through the fragment itself.
                DialogUtils.show(host, ConcertTicketDialog.instance(archiveInfo.link), "ConcertTicketDialog")
            }
        }
    }
}
