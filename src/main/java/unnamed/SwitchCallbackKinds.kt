package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.quasalia.service.data.PopularBGMMovie
import tv.quasalia.service.data.livegame.LivegameCurrencies
import tv.quasalia.widget.MovieCommentEditView
import tv.quasalia.widget.commentInput
import tv.quasalia.widget.extraButton
import java.util.ArrayDeque

/*
 * Targets of SwitchCallback's kinds that no file of the tree holds, written from what each kind reads.
 */

/** Kind 0: the view model the factory registry builds over a CoroutineDelegate (DependencyFactory2 kind 17). */
class CoroutineDelegateViewModel(val delegate: CoroutineDelegate) : ViewModel()

/** Kind 1: what a registry's view model is built over (DependencyFactory2 kind 14 passes its IndexedFactory). */
interface ViewModelDependency

/** Kind 1: the view model built over a [ViewModelDependency]. */
class DependencyViewModel(val dependency: ViewModelDependency) : ViewModel()

/** Kind 2: what an effect's disposal (IndexedDisposable kind 16) releases when the effect leaves. */
interface DisposableTarget {
    fun dispose()
}

/** Kind 3: an event flow whose values (a progress between 0 and 1) go to [callback]. */
interface CallbackEventFlow {
    val callback: (Double) -> Unit
}

/** Kind 12's video sample: its bytes and presentation time. */
class VideoSampleContainer(val data: ByteArray, val presentationTimeUs: Long)

/**
 * Kind 12's audio side: the video samples handed to it wait here, in arrival order, until the audio
 * track has reached their presentation time.
 */
class AudioSampleContainer {
    val pendingVideo = ArrayDeque<VideoSampleContainer>()
    var audioTimeUs: Long = 0L

    /** The waiting video samples the audio track has reached, oldest first. */
    fun takeDue(): List<VideoSampleContainer> {
        val due = ArrayList<VideoSampleContainer>()
        while (pendingVideo.isNotEmpty() && pendingVideo.peekFirst()!!.presentationTimeUs <= audioTimeUs) {
            due.add(pendingVideo.pollFirst()!!)
        }
        return due
    }
}

/** Kind 12: a decoded video sample joins the audio container's queue; the due samples are answered. */
internal fun tv.quasalia.media.broadcast.LiveVideoProducer.Companion.handleVideoSample(
    audio: AudioSampleContainer,
    video: VideoSampleContainer,
): Any? {
    audio.pendingVideo.addLast(video)
    return audio.takeDue()
}

/** Kind 13: a failed room load asks for the room again. */
typealias LivegameRefreshRequested = RoomState.RoomErrorState

/** Kind 13: loads the last room again; without one the page goes back to idle. */
fun GameRoomViewModel.refresh() {
    val room = roomLiveData.value
    if (room == null) {
        reset()
        return
    }
    viewModelScope.launch { loadRoom(room.gameRoomId.toInt()) }
}

/** Kind 14: a page event that asks the full-screen web page to load [url]. */
class LoadUrlEvent(val url: String)

/** Kind 14: the full-screen web page's view (the help page layout's only child). */
val FullScreenWebFragment.webView: WebView get() = (requireView() as ViewGroup).getChildAt(0) as WebView

/** Kind 16's events: the confirmation dialog's answer. */
sealed class ConfirmationEvent

/** The exchange was confirmed; [omitted]: do not ask again. */
class MedalExchangeConfirmed(val omitted: Boolean) : ConfirmationEvent()

/** The confirmation was cancelled. */
object MedalExchangeConfirmCanceled : ConfirmationEvent()

/**
 * The medal exchange's confirmation (kind 16 answers it): asks to exchange [amount] medals, with a
 * "do not ask again" box; its answer goes through SwitchCallback kind 16.
 */
class MedalExchangeConfirmationDialog : DialogFragment() {
    var amount: Long = 0L

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) amount = savedInstanceState.getLong("amount")
        val context = requireContext()
        val omit = CheckBox(context).apply { setText(tv.quasalia.R.string.medal_exchange_omit_confirmation) }
        val handler = SwitchCallback(this, 16)
        return AlertDialog.Builder(context)
            .setMessage(context.getString(tv.quasalia.R.string.medal_exchange_confirmation, amount))
            .setView(omit)
            .setPositiveButton(android.R.string.ok) { _, _ -> handler.invoke(MedalExchangeConfirmed(omit.isChecked)) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> handler.invoke(MedalExchangeConfirmCanceled) }
            .create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("amount", amount)
    }
}

/** Kind 17's events: what the medal exchange's view model beats on its pulse for its dialog (MedalExchangeFragment). */
typealias MedalExchangeEvent = Any

/** Ask before exchanging the amount typed (LivegameCurrenciesBinding's submit button). */
typealias MedalExchangeConfirmRequired = UserIdHolder2

/** Not enough coins: the coin purchase opens with the balance (the binding's currencies button). */
internal typealias MedalExchangeBillingRequired = CurrenciesHolder

/** The exchange went through; [currencies] is the balance after it. */
internal class MedalExchangeSucceeded(val currencies: LivegameCurrencies?)

/** The exchange failed. */
object MedalExchangeFailed

/** The dialog closes (the binding's close icon). */
typealias MedalExchangeClosed = DefaultEmptyState

/** Kind 17: the saved "do not ask again" of the medal exchange's confirmation. */
val AppPreferences.medalExchangeConfirmationOmitted: Boolean
    get() = prefs.getBoolean("medal_exchange_confirmation_omitted", false)

fun AppPreferences.saveConfirmationOmitted(omitted: Boolean) {
    prefs.edit().putBoolean("medal_exchange_confirmation_omitted", omitted).apply()
}

/** Kind 19's listener: the screen a chosen game title goes to. */
interface GameTitleSelectListener

/** Kind 19: the game title chooser; the chosen title goes to its listener through SwitchCallback kind 19. */
class GameTitleSelectFragment : Fragment()

/** Kind 19: the mirroring screen's settings, where the chosen title shows (its bottom controller). */
val ActivityMirroringBroadcastBinding.settingsView: tv.quasalia.widget.MirroringBroadcastBottomControllerView
    get() = bottomController

/** Kind 24: an animation's current value (a Number). */
typealias AnimationRunner = androidx.compose.runtime.State<*>

/** Kind 24: the layer an animated scale is applied to. */
typealias LayerScope = GraphicsLayerScope

fun GraphicsLayerScope.setScale(scale: Float) {
    scaleX = scale
    scaleY = scale
}

fun GraphicsLayerScope.setOrigin(origin: TransformOrigin) {
    transformOrigin = origin
}

/** Kind 24: the layer's width at the animated value (in dp) against its drawn width. */
object LayerScaling {
    val ORIGIN = TransformOrigin.Center

    fun scaledExtent(scope: GraphicsLayerScope, value: Float): Float = value * scope.density

    fun baseExtent(scope: GraphicsLayerScope, value: Float): Float = scope.size.width
}

/** Kind 27: the comment bar's loading observer: input and extra button are off while a comment is sent. */
fun MovieCommentEditView.Companion.onToggle(view: MovieCommentEditView, isLoading: Boolean?) {
    val loading = isLoading == true
    view.binding.commentInput.isEnabled = !loading
    view.binding.extraButton.isEnabled = !loading
}

/** Kind 28: the popular BGM page: its rows (one view per movie) are built into [binding]'s container. */
class PopularBgmFragment : Fragment() {
    class Binding(val container: ViewGroup)
    class PageModel : ViewModel() {
        var movies: List<PopularBGMMovie> = emptyList()
    }

    lateinit var binding: Binding
    val viewModel: PageModel by lazy { ViewModelProvider(this)[PageModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        binding = Binding(list)
        return list
    }
}

/** Kind 28: a row's tap downloads the movie's file for the page's BGM model (as the popular BGM row binding does). */
class PopularBgmClickHandler(val fragment: PopularBgmFragment) {
    fun onMovieClick(movie: PopularBGMMovie) {
        val context = fragment.context ?: return
        val model = ViewModelProvider(fragment)[PopularBgmViewModel::class.java]
        model.events.postValue(Unit)
        ApiClient2(context).downloadMovie(movie.file, DownloadCallback(model, context, 0))
    }
}

/** Kind 28's thumbnail load (kind 24): the row's thumbnail shows the image at the URL. */
class IndexedRunnable(private val target: Any?, private val value: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            24 -> {
                val thumbnail = (target as PopularBgmMovieView).binding.thumbnail
                com.bumptech.glide.Glide.with(thumbnail).load(value as String).into(thumbnail)
            }
            else -> throw IllegalArgumentException("IndexedRunnable kind $kind")
        }
    }
}

/** Kind 28: one row of the popular BGM page: the movie's title and thumbnail. */
class PopularBgmMovieView(context: Context) : FrameLayout(context) {
    inner class Binding {
        val title = TextView(context)
        val thumbnail = ImageView(context)
        private var shownMovie: PopularBGMMovie? = null

        fun setMovie(movie: PopularBGMMovie) {
            shownMovie = movie
            title.text = movie.userName
        }

        fun setIsLast(isLast: Boolean) {
            setPadding(0, 0, 0, if (isLast) 0 else 1)
        }

        fun setHandler(handler: PopularBgmClickHandler) {
            setOnClickListener { shownMovie?.let { handler.onMovieClick(it) } }
        }
    }

    val binding = Binding()

    init {
        addView(binding.thumbnail)
        addView(binding.title)
    }
}
