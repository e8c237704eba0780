package unnamed

import android.util.Size
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.Quirks

/*
 * The karaoke song list's section header role of SectionController (kind 3, which
 * SongListHeaderView sets as its list's row listener), under the names SectionController gives it.
 */

/** The song list's row listener. */
typealias KaraokeSectionListener = SectionClickListener

/** The song list with the pinned section header row (SectionController kind 3's delegate). */
typealias KaraokeSectionView = SongListHeaderView

/**
 * Shows a section's header row on top of the list (R8's merged runnable, kind 3): the row's title
 * goes in the header and the header becomes visible.
 */
class HeaderRowTask(private val view: SongListHeaderView, private val header: ViewEntry, private val kind: Int) : Runnable {
    override fun run() {
        view.`getSectionTitle$app_release`().text = header.tag
        view.sectionHeaderBinding.root.visibility = View.VISIBLE
    }
}

/** My Page's coin section is told that the coin balance changed (SectionController kind 15's delegate refreshes it). */
interface CoinBalanceListener {
    fun onCoinsChanged()
}

/** A live room screen's playback pause and resume (SectionController clears or sets the room state's isPaused). */
interface RoomPlaybackListener {
    fun onResume()
    fun onPause()
}

/** The game maker page's search opener role (SectionController.showSearchGameMaker). */
interface SearchOpener

/** media3's audio renderer sink error role (SectionController.onAudioSinkError). */
interface AudioSinkCallback

/** Crashlytics' settings parser role (SectionController.parseSettings). */
interface SettingsParser

/** kotlin-reflect's class finder role (SectionController.custom). */
interface ClassFinder

/** CameraX's use case config builder role (ImageCapture.Builder's): the options being built. */
interface UseCaseConfigBuilder {
    fun getMutableConfig(): MutableOptionsBundle
}

/** CameraX's image output config builder role: the target rotation and resolution, chained. */
interface OutputConfigBuilder {
    fun setTargetRotation(rotation: Int): Any
    fun setTargetResolution(size: Size): Any
}

/** CameraX's options bundle, under the names SectionController calls: an option set or replaced. */
fun <T> MutableOptionsBundle.putOption(option: Config.Option<T>, value: T) = insertOption(option, value)

/** An option's value; IllegalArgumentException when it is not set (Config.retrieveOption). */
fun <T> Config.getOption(option: Config.Option<T>): T? = retrieveOption(option)

/** The builders' argument check: fails with the parts joined. */
object ErrorFactory {
    @JvmStatic
    fun failWith(vararg parts: Any?): Nothing = throw IllegalArgumentException(parts.joinToString(""))
}

/** The device quirks CameraX's camera2 layer loaded for this device. */
object DeviceQuirkRegistry {
    @JvmStatic
    val quirks: Quirks
        get() = DeviceQuirks.getAll()
}
