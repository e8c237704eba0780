package unnamed

import androidx.lifecycle.ViewModelProvider
import tv.quasalia.android.HashTagMovieListActivity
import tv.quasalia.service.data.Tag

/**
 * HashTagMovieListActivity's lazy values, by kind: 0 the tag the screen lists (its "keyTag"
 * extra), 1 the screen's view model.
 */
class HashTagValueProvider(private val activity: HashTagMovieListActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> IntentUtils.getParcelableExtraCompat(activity.intent, "keyTag", Tag::class.java)
        else -> ViewModelProvider(activity)[HashTagMovieListViewModel::class.java]
    }
}
