package unnamed

import android.view.View
import tv.quasalia.android.BundleDelegate
import tv.quasalia.android.LevelDetailActivity
import tv.quasalia.service.data.LimitedFeature
import tv.quasalia.service.data.User
import tv.quasalia.util.Recoverable
import tv.quasalia.util.show

// Written from their callers (in no file of the tree): the names LevelDetailActivity (a user's level,
// experience and level-limited features; the old my page opens it) and its LimitedFeatureGridView use.

/** The screen's integer-keyed entries (EntryCache), kept in a map. */
class EntryCacheDelegate : EntryCache {
    private val cache = EntryCacheImpl()

    override fun lookup(key: Int?): Any? = cache.getEntry(key ?: 0)

    override fun getEntries(): LinkedHashMap<Int, Any?> = cache.map
}

/** The user the screen shows, read from its bundle as "user" (SectionController kind 5); none throws as an unset lateinit. */
@Suppress("UNUSED_PARAMETER")
fun ModalSheetHolder(owner: Recoverable, kind: Int) = BundleDelegate<User>(owner, "user")

/** The upgrade button (ClickDispatcher kind 6): the how-to page opens in a web dialog. */
@Suppress("UNUSED_PARAMETER")
fun ClickListener(activity: LevelDetailActivity, kind: Int): View.OnClickListener = View.OnClickListener {
    WebDialogs.fromUrl("https://video.example/p/ddq3gfm5").show(activity, "WebDialog")
}

/**
 * A tapped level-limited feature (kind 7). GUESS/left: the feature's dialog (LimitedFeatureDialogFragment)
 * is left out, so a tap shows nothing yet.
 */
class LimitedFeatureListener(val activity: LevelDetailActivity, val kind: Int) {
    fun onFeatureClick(feature: LimitedFeature) {
    }
}

/** A feature cell's tap (kind 10): hands the cell's feature to the grid's listener. */
class PendingPostQueue(val listener: LimitedFeatureListener, val feature: LimitedFeature, val kind: Int) : () -> Unit {
    override fun invoke() = listener.onFeatureClick(feature)
}

/** A feature cell's state: the feature, the user's level and the tap. */
class LimitedFeatureViewModel {
    var feature: LimitedFeature? = null
    var level = 0
    var clickAction: (() -> Unit)? = null

    fun setup(feature: LimitedFeature, level: Int) {
        this.feature = feature
        this.level = level
    }
}

/** The grid's cell binding (cell_limited_featurers). */
typealias LimitedFeatureItemBinding = LimitedFeaturesBinding

/** The binding DataRecyclerView hands its cells. */
typealias ItemBinding = DataBindingBase2
