package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * The music menu's (MovieEditMusicMenuActivity) lazy values; kind picks which: 0 the "bgm_position"
 * extra it was started with (-1 when absent, as the record screen reads it), 1 its MusicViewModel.
 */
class StateSupplier(private val activity: FragmentActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.intent.getIntExtra("bgm_position", -1)
        else -> ViewModelProvider(activity)[MusicViewModel::class.java]
    }
}
