/**
 * Written from their caller LiveBroadcastActivity2 (in no file of the tree): the broadcast screen's
 * media, connection and chat view models, its item queue and usage, karaoke data and gift scene
 * (the view model's members), its window helpers and its prepare sheet and dialog.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tv.quasalia.service.AdBonus
import tv.quasalia.util.PulseLiveData
import tv.quasalia.widget.gift.PhysicsController

/** The broadcast's media state: whether audio and video run (the activity's updateStatus calls). */
class MediaViewModel : ViewModel() {
    @JvmField
    val isRunning = MutableStateFlow(false)

    /** The kind of the event the live runs in, and its team's name (the start's answer: LiveStartCallback). */
    @JvmField
    var kind = 0

    @JvmField
    val teamName = MutableLiveData<String?>()

    /** Set once the live has started (LiveStartCallback). */
    var flag = false

    /** The live's title as the prepare form last gave it back (EventSelectDialogFragment posts the activity's liveTitle on cancel). */
    @JvmField
    val titleLiveData = MutableLiveData<String>()

    /** The room's state as the broadcast model last sent it (LiveRoomEventCollector kind 8). */
    @JvmField
    val liveRoomState = MutableLiveData<LiveRoomState>()

    /** A null status keeps the current one (the karaoke refresh). */
    fun updateStatus(running: Boolean?) {
        if (running != null) isRunning.value = running
    }
}

/** Where the broadcaster's connection to another live stands. */
sealed interface LiveConnectionState

/** No connection to another live. */
object ConnectionIdle : LiveConnectionState

/** The broadcaster's connection to another live (a collab or battle partner). */
class LiveConnection {
    val state: StateFlow<LiveConnectionState> = MutableStateFlow<LiveConnectionState>(ConnectionIdle)
}

/** The broadcaster's connection view model: finishing the live drops the connection. */
class LiveConnectionViewModel : ViewModel() {
    val connection = LiveConnection()

    fun disconnect() {
        (connection.state as MutableStateFlow<LiveConnectionState>).value = ConnectionIdle
    }
}

/** The songs the broadcaster can sing to (what refreshes them is in no file of the tree: the list stays). */
class LiveMusicViewModel : ViewModel() {
    val items = MutableLiveData<List<tv.quasalia.service.data.Karaoke.Music>>()

    fun refresh() {
        items.value = items.value
    }
}


/** The bottom controller's panel state; None is no panel open. */
enum class ControllerState { None }

/**
 * The items (special gifts) the broadcast plays, one at a time: suspended while none plays;
 * pendingReason is what the screen asked for while one played (1: the prepare sheet, 2: the
 * gallery). The ids of consumed items are kept for the end-of-live log.
 */
class BroadcastItemQueue {
    @JvmField
    var isSuspended = true

    @JvmField
    var pendingReason = 0

    @Volatile
    var isRunning = false
        private set

    private val consumed = ArrayList<Long>()

    fun setRunning(running: Boolean) {
        isRunning = running
    }

    @Synchronized
    fun markConsumed(itemId: Long) {
        consumed.add(itemId)
    }

    @Synchronized
    fun consumedItems(): List<Long> = ArrayList(consumed)
}

/** The items the broadcast received while it ran (disabled once it stops). */
class BroadcastItemUsage {
    @Volatile
    @JvmField
    var enabled = true

    private val ids = LinkedHashSet<Long>()

    @Synchronized
    fun add(itemId: Long) {
        if (enabled) ids.add(itemId)
    }

    @Synchronized
    fun itemIds(): List<Long> = ArrayList(ids)
}

/** What the karaoke player is told. */
sealed interface KaraokeEvent

/** The karaoke player stops and forgets its song (the broadcast finished). */
object KaraokeResetEvent : KaraokeEvent

/** The broadcast's karaoke: whether a song is on, the player's events, and the ad bonus pulse. */
class KaraokeData {
    @Volatile
    @JvmField
    var isActive = false

    @JvmField
    val events = MutableLiveData<KaraokeEvent>()

    @JvmField
    val singleEvent = PulseLiveData<AdBonus>()
}

/**
 * The gift scene: the view model's gift dispatcher (GiftDispatcher) as the first commit's broadcast screen
 * reaches it: attach is the dispatcher's initialize with the physics gifts' controller as its listener (as the
 * viewer's LiveEnterSuccessHandler attaches its own), and displayOrientation is the dispatcher's counter.
 */
class GiftScene(private val dispatcher: () -> GiftDispatcher) {
    var displayOrientation: Int
        get() = dispatcher().counter
        set(value) {
            dispatcher().counter = value
        }

    var controller: PhysicsController? = null
        private set

    fun attach(physicsController: PhysicsController) {
        controller = physicsController
        dispatcher().initialize(GiftParticleSprites(physicsController) { displayOrientation })
    }
}

/**
 * The dispatcher's particles on the physics controller: each share of a gift becomes one sprite that carries its
 * count, drawn with one of the gift's path images picked at random (as the viewer's L1GiftQueue does), in the
 * controller's portrait or landscape flight.
 */
class GiftParticleSprites(
    private val controller: PhysicsController,
    private val orientation: () -> Int,
) : TimerTask2 {
    private val random = java.util.Random()

    override fun onParticle(gift: tv.quasalia.service.data.L1Gift, count: Int, path: PathEntry?) {
        val frames = gift.resource.pathSprites
        val file = if (frames.isNullOrEmpty()) null else frames[random.nextInt(frames.size)]
        // A gift with no image to draw (none downloaded) gives no sprite.
        val bitmap = tv.quasalia.util.GiftResourceManager.getInstance().getBitmap(file) ?: return
        val portrait = orientation() != android.content.res.Configuration.ORIENTATION_LANDSCAPE
        val sprite = controller.obtainGift(bitmap, portrait)
        sprite.setScale(2.0f)
        sprite.setCount(count)
        controller.addGift(sprite)
    }
}

/** The broadcast window's bars: shown in portrait, hidden in landscape; compose views go with the screen. */
object WindowUiUtils {
    @JvmField
    val compositionStrategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed

    @JvmStatic
    fun setupPortraitWindow(window: Window, root: View) {
        WindowCompat.getInsetsController(window, root).show(WindowInsetsCompat.Type.systemBars())
    }

    @JvmStatic
    fun setupLandscapeWindow(window: Window, root: View) {
        WindowCompat.getInsetsController(window, root).hide(WindowInsetsCompat.Type.systemBars())
    }
}

/**
 * The prepare dialog that showLivePrepareDialog opens is the broadcast's prepare form
 * (EventSelectDialogFragment): its title, the event the live runs in, who may watch, and the start,
 * which hands the activity the "requestKeyLivePrepareDialog" result.
 */
internal typealias LivePrepareDialog = EventSelectDialogFragment

/** The form's title to start from (its defaultTitle argument). */
internal var EventSelectDialogFragment.title: String?
    get() = arguments?.getString("defaultTitle")
    set(value) {
        (arguments ?: Bundle().also { arguments = it }).putString("defaultTitle", value)
    }

/** Whether the screen is the avatar broadcast (its own argument: the form shows the same choices either way). */
internal var EventSelectDialogFragment.isSpecialMode: Boolean
    get() = arguments?.getBoolean("isSpecialMode") ?: false
    set(value) {
        (arguments ?: Bundle().also { arguments = it }).putBoolean("isSpecialMode", value)
    }

/**
 * The broadcast screens' shared providers: kind 11 makes the text-to-speech reader; kinds 12 to
 * 15 the factories of the controller, connection, chat and profile view models.
 */
class SharedProviders<T>(private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        11 -> tv.quasalia.util.tts.QuasaliaTextToSpeech()
        // The chat (collab invite) model: its users come through a Grid; its settings slot
        // (CoroutineOwner) is read by nothing in the tree and stays empty.
        14 -> object : androidx.lifecycle.ViewModelProvider.Factory {
            override fun <VM : androidx.lifecycle.ViewModel> create(modelClass: Class<VM>): VM {
                val api = ApiClient2(AppUtils.getApp())
                return CollabViewModel(MirroringRoomCache(), Grid(api, 0), DataSourceHolder(api, 0),
                    FollowNotificationRequest(api, 0), null, SettingsApiSource(api, 0)) as VM
            }
        }
        15 -> object : androidx.lifecycle.ViewModelProvider.Factory {
            override fun <VM : androidx.lifecycle.ViewModel> create(modelClass: Class<VM>): VM =
                LiveProfileViewModel(AppUtils.getApp()) as VM
        }
        else -> androidx.lifecycle.ViewModelProvider.NewInstanceFactory()
    } as T
}
