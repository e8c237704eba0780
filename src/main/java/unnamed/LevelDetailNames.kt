package unnamed

import android.view.View
import tv.quasalia.android.BundleDelegate
import tv.quasalia.android.LevelDetailActivity
import tv.quasalia.service.data.LimitedFeature
import tv.quasalia.service.data.User
import tv.quasalia.util.Recoverable
import tv.quasalia.util.dismissSafely
import tv.quasalia.util.show
import tv.quasalia.widget.LimitedFeatureGridView
import tv.quasalia.widget.userLevel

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

/**
 * A tapped level-limited feature (kind 7): the feature's dialog at the shown user's level, as the old my
 * page opens it (LimitedFeatureDialogFragment.newInstance(feature, level), tag LimitedFeatureDialog).
 */
class LimitedFeatureListener(val activity: LevelDetailActivity, val kind: Int) {
    fun onFeatureClick(feature: LimitedFeature) {
        val level = activity.findViewById<LimitedFeatureGridView>(R.id.view_limited_feature_group)?.user?.userLevel() ?: 0
        LimitedFeatureDialogFragment.newInstance(feature, level).show(activity, LimitedFeatureDialogFragment.TAG)
    }
}

/** A feature cell's tap (kind 10): hands the cell's feature to the grid's listener. */
class PendingPostQueue(val listener: LimitedFeatureListener, val feature: LimitedFeature, val kind: Int) : () -> Unit {
    override fun invoke() = listener.onFeatureClick(feature)
}

/** A feature cell's state: the feature, the user's level and the tap. */
class LimitedFeatureViewModel {
    // Named apart from the dialog's own feature and level, which its apply block passes to setFeature.
    var cellFeature: LimitedFeature? = null
    var cellLevel = 0
    var clickAction: (() -> Unit)? = null

    /** The limited feature dialog's texts (LiveUserItemBinding): the feature's name, its image at the level and its memo. */
    @JvmField var title: String? = null
    @JvmField var avatarUrl: String? = null
    @JvmField var userName: String? = null

    fun setup(feature: LimitedFeature, level: Int) {
        this.cellFeature = feature
        this.cellLevel = level
    }

    /** The limited feature dialog's state (GUESS: what it shows of the feature is in no file of the tree). */
    fun setFeature(feature: LimitedFeature, level: Int) {
        setup(feature, level)
        title = feature.name
        avatarUrl = feature.getImageUrl(level)
        userName = feature.memo
    }
}

/** The grid's cell binding (cell_limited_featurers). */
typealias LimitedFeatureItemBinding = LimitedFeaturesBinding

/** The binding DataRecyclerView hands its cells. */
typealias ItemBinding = DataBindingBase2
