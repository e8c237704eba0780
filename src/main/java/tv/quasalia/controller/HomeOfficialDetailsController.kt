/*
 * Lays out one official series: a profile header, an 8f spacer, one row per archive and a 12f
 * spacer. The archive rows and the header's watch-first button open archives through the listener,
 * which must be an ArchiveSelectHandler for the cast to succeed.
 */
package tv.quasalia.controller

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import tv.quasalia.service.data.ArchiveSeriesOfficial
import unnamed.ArchiveSelectHandler
import unnamed.ArchiveSelectListener
import unnamed.SeriesBindingBindingModel_
import unnamed.SeriesProfileBindingModel_
import unnamed.VSpaceBindingModel_
import unnamed.setId
import unnamed.setDefaultId
import unnamed.series
import unnamed.onWatchFirstButtonClicked
import unnamed.length

class HomeOfficialDetailsController(@JvmField val selectListener: ArchiveSelectListener) : TypedEpoxyController<ArchiveSeriesOfficial>() {

    public override fun buildModels(archiveSeriesOfficial: ArchiveSeriesOfficial) {
        val series = archiveSeriesOfficial.series
        val archives = archiveSeriesOfficial.archives

        val profileModel = SeriesProfileBindingModel_()
        profileModel.setDefaultId()
        profileModel.markMutated()
        profileModel.series = series
        profileModel.markMutated()
        // Opens the last archive in the list, and does nothing when there are no archives.
        profileModel.onWatchFirstButtonClicked = View.OnClickListener { _ ->
            if (archives.isNotEmpty()) {
                (selectListener as ArchiveSelectHandler).openArchive(archives.last().id)
            }
        }
        profileModel.addTo(this)
        profileModel.verifyAdded(this)

        val topSpaceModel = VSpaceBindingModel_()
        // The two spacers use the fixed ids -1 and -2, so their ids stay the same across rebuilds.
        topSpaceModel.setId(-1L)
        topSpaceModel.markMutated()
        topSpaceModel.length = 8f
        topSpaceModel.addTo(this)
        topSpaceModel.verifyAdded(this)

        archives.forEach { data ->
            val backgroundItemRes = when {
                data == archives.first() && data == archives.last() -> 2131231082
                data == archives.first() -> 2131231083
                data == archives.last() -> 2131231081
                else -> 2131100889
            }
            val seriesModel = SeriesBindingBindingModel_()
            seriesModel.setId(data.id)
            seriesModel.markMutated()
            seriesModel.data = data
            seriesModel.markMutated()
            seriesModel.totalTime = data.durationMinutes()
            seriesModel.markMutated()
            seriesModel.onsClickItemDetail = View.OnClickListener { _ ->
                (selectListener as ArchiveSelectHandler).openArchive(data.id)
            }
            seriesModel.markMutated()
            seriesModel.withBackground = backgroundItemRes
            seriesModel.markMutated()
            // Only the row of the last archive has looping set to true.
            seriesModel.looping = data == archives.last()
            seriesModel.addTo(this)
            seriesModel.verifyAdded(this)
        }

        val bottomSpaceModel = VSpaceBindingModel_()
        bottomSpaceModel.setId(-2L)
        bottomSpaceModel.markMutated()
        bottomSpaceModel.length = 12f
        bottomSpaceModel.addTo(this)
        bottomSpaceModel.verifyAdded(this)

    }
}
