package unnamed

import android.content.Intent
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import tv.quasalia.android.HomeOfficialDetailsActivity
import tv.quasalia.android.official.OfficialPlayerActivity
import tv.quasalia.service.data.ArchiveSeriesOfficialSeries

// The official series details screen's names (HomeOfficialDetailsActivity, OfficialDetailsFragment,
// HomeOfficialDetailsController) that stand under other names in the tree.

/** HomeOfficialDetailsActivity's name for its binding. */
typealias ActionHeaderContentBinding = OfficialDetailsBinding

/** The series profile row: the generated model of cell_home_official_details_header. */
typealias SeriesProfileBindingModel_ = CellHomeOfficialDetailsHeaderModel

/** The controller's spaces: the generated model of the space layout (its length is heightDp). */
typealias VSpaceBindingModel_ = SpaceBindingModel

var CellHomeOfficialDetailsHeaderModel.series: ArchiveSeriesOfficialSeries?
    get() = officialSeries
    set(value) {
        officialSeries = value
    }

var CellHomeOfficialDetailsHeaderModel.onWatchFirstButtonClicked: View.OnClickListener?
    get() = latestEpisodeClickListener
    set(value) {
        latestEpisodeClickListener = value
    }

var SpaceBindingModel.length: Float?
    get() = heightDp
    set(value) {
        heightDp = value
    }

/** The generated models' id setters as the controllers inline them: one id per row. */
fun EpoxyModel<*>.setId(id: Long) {
    id(id)
}

/** The id of a model that stands once in its list: its class. */
fun EpoxyModel<*>.setDefaultId() {
    id(javaClass.name)
}

/** LambdaDispatcher kind 22 (HomeOfficialDetailsActivity's seriesId): the "key_series_id" extra, -1 without one. */
class SeriesIdLambda(private val activity: HomeOfficialDetailsActivity, private val kind: Int) : () -> Long {
    override fun invoke(): Long = activity.intent.getLongExtra("key_series_id", -1L)
}

/** The details list's row taps (HomeOfficialDetailsController casts its listener to ArchiveSelectHandler). */
interface ArchiveSelectListener

/**
 * Opens an archive of the series in the official player, as the official series link does
 * (OfficialSeriesRoute: "official_archive_id" and ArchiveType.OFFICIAL).
 */
class ArchiveSelectHandler(private val fragment: OfficialDetailsFragment) : ArchiveSelectListener {
    fun openArchive(archiveId: Long) {
        val context = fragment.context ?: return
        fragment.startActivity(Intent(context, OfficialPlayerActivity::class.java)
            .putExtra("official_archive_id", archiveId)
            .putExtra("archive_type", ArchiveType.OFFICIAL))
    }
}
