package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import org.json.JSONArray
import tv.quasalia.android.OfferWallActivity
import tv.quasalia.widget.KaraokeLyricView

/*
 * ComposeLambda4's names that no file holds, each in its plainest working form with only the
 * members the kinds call: the screens (a dialog whose content is its kind), their compiled-form
 * composables (the Composer passed by hand) and the bound references the kinds remember.
 */

/** A screen's content as a ComposeView whose content is ComposeLambda4's [kind] over [owner]. */
internal fun composeContentView(owner: DialogFragment, kind: Int): View {
    val view = ComposeView(owner.requireContext())
    view.setContent(ComposableBlock(ComposeLambda4(owner, kind), kind, true) as @Composable () -> Unit)
    return view
}

/** Kind 1: the offer wall invitation; its button opens the offer wall. */
class OfferWallDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContentView(this, 1)

    fun onClickOfferWallButton() {
        startActivity(Intent(requireContext(), OfferWallActivity::class.java))
        dismiss()
    }
}

/** Kind 1's bound reference (kind 15: OfferWallDialog.onClickOfferWallButton). */
class MethodRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        (boundReceiver as OfferWallDialog).onClickOfferWallButton()
        return Unit
    }
}

/** The sizes of the app's standard button. */
enum class ButtonSize(val height: Int) { small(32), medium(40), large(48) }

/** The app's standard (filled) button: [render] is its compiled call (modifier, label, color, icon, size, ...). */
object StandardButton {
    @JvmStatic
    fun render(
        modifier: Modifier?, label: String, color: Long, icon: Any?, size: ButtonSize, loading: Boolean, shape: Any?,
        onClick: Function0<Any?>, composer: Composer, changed: Int, defaults: Int,
    ) {
        ComposeCalls.call(composer, 0) {
            Button(onClick = { onClick() }, modifier = modifier ?: Modifier, enabled = !loading) { Text(label) }
        }
    }
}

/** Kind 5's lyric block: one row view of the karaoke lyric (the built KaraokeLyricRowView). */
typealias LyricBlockView = KaraokeLyricRowView

/** Kind 5's key point timeline: the cursor over a block's key points. */
typealias KeyPointTimeline = ItemCursor

/** One key point of a lyric block: its time and the sung fraction at that time. */
class KeyPoint(@JvmField val time: Long, @JvmField val progress: Float) : CursorItem

/** Collects a block's "key_points" entries ([time, progress] pairs) into [points]. */
class KeyPointCollector(private val points: ArrayList<Any?>, private val view: KaraokeLyricView) : (JSONArray?) -> Unit {
    override fun invoke(entry: JSONArray?) {
        if (entry != null && entry.length() >= 2) points.add(KeyPoint(entry.optLong(0), entry.optDouble(1).toFloat()))
    }
}

/** The block's text view. */
val KaraokeLyricRowView.contentView get() = lyricTextView

/** The block's key points (its interpolator). */
var KaraokeLyricRowView.keyPoints: ItemCursor?
    get() = interpolator
    set(value) {
        interpolator = value
    }

/** The lyric view's row container and its block views. */
val KaraokeLyricView.rowContainer get() = lyricContainer
val KaraokeLyricView.rowViews get() = lines

/** The app's shared compose pieces. */
object SharedUi {
    @JvmField
    val roundedShape = RoundedCornerShape(8.dp)

    /** A centred loading ring shown while [visible]. */
    @JvmStatic
    fun loadingIndicator(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, visible: Boolean) {
        ComposeCalls.call(composer, 0) {
            if (visible) Box(modifier ?: Modifier) { CircularProgressIndicator() }
        }
    }
}

/** The app's surface colour (packed). */
object Palette {
    @JvmField
    val surface: Long = Color.White.value.toLong()
}

/** Flows as compose state in the compiled form. */
object FlowStates {
    @JvmStatic
    fun collect(flow: StateFlow<*>, composer: Composer): State<Any?> = ComposeStates.collectAsState(flow, composer, 0)
}

/** Kind 18's source: the header's landscape network alert flag (LiveHeaderView.setNetworkBadAlertLandscape's state). */
typealias BooleanSource = IntStateHolder

/**
 * Kind 13's view model: the viewer's battle megaphones (GET /v5/live/collab/battle/megaphone through the live
 * repository's request, RepositoryGet kind 24, over a CoroutineDelegate of type 3, whose adapter reads
 * LiveBattleMegaphone). The card shows the spinner while it loads, the summary once loaded
 * (MegaphoneContentState.Error, the state that holds the megaphone), and the prompt whose button loads it
 * again when the load failed (Empty).
 */
class MegaphoneViewModel : androidx.lifecycle.ViewModel() {
    private val repository = CoroutineDelegate(ApiClient2(tv.quasalia.App.instance), 3)

    @JvmField
    val uiState = MutableStateFlow<MegaphoneUiState>(MegaphoneContentState.Loading)

    init {
        loadMegaphoneInfo()
    }

    fun loadMegaphoneInfo() {
        uiState.value = MegaphoneContentState.Loading
        viewModelScope.launch {
            val answer = RepositoryGet(repository, null, 24).invoke(null) as Result<*>
            uiState.value = answer.fold(
                { MegaphoneContentState.Error(it as tv.quasalia.service.data.livebattle.LiveBattleMegaphone) },
                { MegaphoneContentState.Empty },
            )
        }
    }
}

/** The megaphone dialog's state: the card's content (MegaphoneComponents.MegaphoneContent). */
typealias MegaphoneUiState = MegaphoneContentState

/** Kind 13's dialog. */
class MegaphoneDialog : DialogFragment() {
    @JvmField
    val viewModel: Lazy<MegaphoneViewModel> = lazy { androidx.lifecycle.ViewModelProvider(this)[MegaphoneViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContentView(this, 13)
}

/** Kind 14's dialog: the megaphone count ("megaphoneCount" argument). */
class MegaphoneCountDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContentView(this, 14)
}

/** The megaphone dialogs' bound references (0: MegaphoneDialog.dismiss, 1: loadMegaphoneInfo, 2: MegaphoneCountDialog.dismiss). */
class MegaphoneMethodRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            1 -> (boundReceiver as MegaphoneViewModel).loadMegaphoneInfo()
            else -> (boundReceiver as DialogFragment).dismiss()
        }
        return Unit
    }
}

object MegaphoneScreen {
    /** The megaphone card: its close button dismisses the dialog, the prompt's button loads the megaphones again. */
    @JvmStatic
    fun render(state: MegaphoneUiState, onCancel: Function0<Any?>, onLoad: Function0<Any?>, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, changed) {
            MegaphoneComponents.MegaphoneContent(state, { onCancel() }, { onLoad() })
        }
    }
}

object MegaphoneCountScreen {
    @JvmStatic
    fun render(count: Int, onCancel: Function0<Any?>, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, changed) {
            Column(Modifier.padding(16.dp)) {
                MegaphoneComponents.MegaphoneCount(count)
                Button(onClick = { onCancel() }) { Text(androidx.compose.ui.res.stringResource(android.R.string.ok)) }
            }
        }
    }
}

/** Kinds 9 and 10: a text content screen; its view model holds the text. */
class ContentViewModel : androidx.lifecycle.ViewModel() {
    @JvmField
    val text = MutableStateFlow<String?>(null)
}

object ContentScreen {
    @JvmStatic
    fun render(viewModel: ContentViewModel, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, changed) {
            viewModel.text.collectAsState().value?.let { Text(it, Modifier.padding(16.dp)) }
        }
    }
}

/** Kind 9's fragment. */
class ContentFragment : androidx.fragment.app.Fragment() {
    @JvmField
    val viewModel: Lazy<ContentViewModel> = lazy { androidx.lifecycle.ViewModelProvider(this)[ContentViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent(ComposableBlock(ComposeLambda4(this, 9), 9, true) as @Composable () -> Unit)
        return view
    }
}

/** Kind 16's dialog: a page of the app chrome over its view model's text. */
class ContentDialog : DialogFragment() {
    @JvmField
    val viewModel: Lazy<ContentViewModel> = lazy { androidx.lifecycle.ViewModelProvider(this)[ContentViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContentView(this, 16)

    companion object {
        @JvmStatic
        fun stateOf(dialog: ContentDialog): ContentViewModel = dialog.viewModel.value
    }
}

/** The app's chrome: its top bar and pages (compiled form); kind 15 forwards a toggle to an observable one. */
open class AppChrome {
    companion object {
        @JvmStatic
        fun topBar(
            title: String, modifier: Modifier?, centered: Boolean, elevated: Boolean, actions: Any?, color: Long,
            onBack: Function0<Any?>, trailing: Any?, composer: Composer, changed: Int, defaults: Int,
        ) {
            ComposeCalls.call(composer, 0) {
                androidx.compose.foundation.layout.Row((modifier ?: Modifier).clickable { onBack() }) {
                    Text(title, Modifier.padding(12.dp))
                }
            }
        }

        @JvmStatic
        fun page(viewModel: ContentViewModel, composer: Composer, changed: Int) = ContentScreen.render(viewModel, composer, changed)
    }
}

/** A chrome whose toggle (enabled, expanded) goes to [onToggle]. */
class ObservableChrome(@JvmField val onToggle: (Boolean, Boolean) -> Unit) : AppChrome()

/** Kind 17: the promotion sheet. */
data class PromotionUiState(val title: String = "", val message: String = "")

class PromotionViewModel : androidx.lifecycle.ViewModel() {
    @JvmField
    val uiState = MutableStateFlow(PromotionUiState())
}

class PromotionDialog : DialogFragment() {
    private val viewModelLazy = lazy { androidx.lifecycle.ViewModelProvider(this)[PromotionViewModel::class.java] }
    val viewModel: PromotionViewModel get() = viewModelLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContentView(this, 17)
}

/** The promotion sheet's actions (every kind closes it). */
class PromotionAction(private val dialog: PromotionDialog, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        dialog.dismiss()
        return Unit
    }
}

/** A sheet's selection callback (kind 7: the promotion sheet's, kind 11: the menu sheet's); a selection closes the sheet. */
class SheetCallback(private val sheet: DialogFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(selected: Any?): Any? {
        if (sheet is MenuSheet) sheet.selected.value = selected
        sheet.dismiss()
        return Unit
    }
}

fun Widgets.promotionSheet(
    state: PromotionUiState, modifier: Modifier, onClose: Function0<Any?>, onOpen: Function0<Any?>, onLater: Function0<Any?>, onSelect: Function1<Any?, Any?>,
    composer: Composer, changed: Int,
) {
    ComposeCalls.call(composer, 0) {
        Column(modifier.padding(16.dp)) {
            Text(state.title)
            Text(state.message)
            Button(onClick = { onOpen() }) { Text(androidx.compose.ui.res.stringResource(android.R.string.ok)) }
            Button(onClick = { onClose() }) { Text(androidx.compose.ui.res.stringResource(android.R.string.cancel)) }
        }
    }
}

/** Kind 19's badge: the radio mode's label. */
object RadioBadge {
    @JvmStatic
    fun render(modifier: Modifier?, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, changed) { Text(tv.quasalia.media.broadcast.LiveBroadcaster.MODE.RADIO.name, modifier ?: Modifier) }
    }
}

/** Kind 20: a live's kind as its label. */
object LiveKindLabel {
    @JvmStatic
    fun render(kind: tv.quasalia.service.data.LiveKind, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, changed) { Text(kind.name) }
    }
}

/** Kind 26: a web view's controller; an event's value loads as the page's url. */
class WebViewController(private val webView: android.webkit.WebView) {
    fun update(value: Any?) {
        if (value is String) webView.loadUrl(value)
    }
}

/** An event wrapping its value. */
class WrappedValue(@JvmField val value: Any?)

/** Kind 27: an overlay whose tap closes it. */
class OverlayFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContentView(this, 27)
}

/** A fragment's action (kind 20: close the overlay). */
class FragmentAction(private val fragment: DialogFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        fragment.dismiss()
        return Unit
    }
}

object OverlayContent {
    @JvmStatic
    fun render(modifier: Modifier?, onTap: Function0<Any?>, a: Boolean, b: Boolean, composer: Composer, changed: Int, defaults: Int) {
        ComposeCalls.call(composer, 0) {
            Box((modifier ?: Modifier).then(Modifier.fillMaxSize())
                .background(Color(0x80000000)).clickable { onTap() }) {}
        }
    }
}

/** Kind 23: a menu sheet; a selection is kept in [selected] for its opener, the scrim and cancel close it. */
data class MenuUiState(val items: List<String> = emptyList())

class MenuSheet : DialogFragment() {
    @JvmField
    val uiState = MutableStateFlow(MenuUiState())

    @JvmField
    val selected = MutableStateFlow<Any?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContentView(this, 23)
}

/** The menu sheet's close actions (1: the scrim, 2: cancel). */
class MenuAction(private val sheet: MenuSheet, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        sheet.dismiss()
        return Unit
    }
}

object LayoutModifiers {
    /** The remaining space of the column (weight 1). */
    @JvmStatic
    fun fillRemaining(modifier: Modifier): Modifier = modifier.then(WeightModifier(1f, true))
}

/** A dimmed backdrop. */
object Scrim {
    @JvmStatic
    fun render(modifier: Modifier, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, changed) { Box(modifier.background(Color(0x80000000))) {} }
    }
}

object MenuSheetContent {
    @JvmStatic
    fun render(state: MenuUiState, modifier: Modifier, onSelect: Function1<Any?, Any?>, onCancel: Function0<Any?>, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, changed) {
            Column(modifier.background(Color.White)) {
                state.items.forEach { item ->
                    Text(item, Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(16.dp))
                }
                Text(androidx.compose.ui.res.stringResource(android.R.string.cancel),
                    Modifier.fillMaxWidth().clickable { onCancel() }.padding(16.dp))
            }
        }
    }
}

/** Kind 22: the live target sheet: the targets to pick from; a pick is kept in the view model. */
data class LiveTargetUiState(val targets: List<tv.quasalia.service.data.LiveTarget> = emptyList(), val selected: tv.quasalia.service.data.LiveTarget? = null)

class LiveTargetViewModel : androidx.lifecycle.ViewModel() {
    @JvmField
    val uiState = MutableStateFlow(LiveTargetUiState(tv.quasalia.service.data.LiveTarget.values().toList()))

    fun select(target: tv.quasalia.service.data.LiveTarget?) {
        uiState.value = uiState.value.copy(selected = target)
    }
}

class LiveTargetSheet : DialogFragment() {
    private val viewModelLazy = lazy { androidx.lifecycle.ViewModelProvider(this)[LiveTargetViewModel::class.java] }
    val liveTargetViewModel: LiveTargetViewModel get() = viewModelLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContentView(this, 22)
}

/** The sheet's close listener. */
class LiveTargetListener(private val sheet: LiveTargetSheet) : () -> Unit {
    override fun invoke() = sheet.dismiss()
}

/** The sheet's target actions (0: pick, 1: pick and close, 2: clear). */
class LiveTargetAction(private val sheet: LiveTargetSheet, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        when (kind) {
            0 -> sheet.liveTargetViewModel.select(target as tv.quasalia.service.data.LiveTarget?)
            1 -> {
                sheet.liveTargetViewModel.select(target as tv.quasalia.service.data.LiveTarget?)
                sheet.dismiss()
            }
            else -> sheet.liveTargetViewModel.select(null)
        }
        return Unit
    }
}

object LiveTargetScreen {
    @JvmStatic
    fun render(state: LiveTargetUiState, onClose: () -> Unit, onPick: Function1<Any?, Any?>, onDone: Function1<Any?, Any?>, onClear: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, changed) {
            Column(Modifier.background(Color.White)) {
                state.targets.forEach { target ->
                    Text(target.name, Modifier.fillMaxWidth().clickable { onPick(target) }.padding(16.dp))
                }
                Text(androidx.compose.ui.res.stringResource(android.R.string.ok),
                    Modifier.fillMaxWidth().clickable { onDone(state.selected) }.padding(16.dp))
            }
        }
    }
}

/** Kind 0: the built footprint screen in its compiled call (its own rows open the visitors; [onBack] is the activity's close). */
object FootprintScreen {
    @JvmStatic
    fun render(viewModel: GroupchatController, onBack: Function0<Any?>, modifier: Modifier?, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, changed) { FootprintScreen(viewModel) }
    }
}

/** An activity's close action (kind 11 of the footprint screen, kind 2 of the hashtag list's top bar). */
class ActivityAction(private val activity: android.app.Activity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        activity.finish()
        return Unit
    }
}

typealias HashTagAction = ActivityAction

/** The hashtag list's tag, as its top bar reads it (the view model's title). */
val MovieListViewModel.hashTag: StateFlow<String> get() = titleState

/** Kind 7: a communication stamp's preview image. */
object StampContent {
    @JvmStatic
    fun render(stamp: tv.quasalia.service.data.CommunicationStamp, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, changed) { coil.compose.AsyncImage(model = stamp.previewImagePath, contentDescription = null) }
    }
}

/** Kind 25: a login event bonus's title and bonus. */
object ComposeSupport {
    @JvmStatic
    fun loginBonus(bonus: tv.quasalia.service.data.eventbonus.LoginEventBonus, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, changed) {
            Column {
                Text(bonus.eventTitle)
                Text(bonus.bonus.toString())
            }
        }
    }
}

/** Kind 8: the live archive list (the built LiveArchiveComposables.LiveArchiveList over the activity's view model). */
object ListStates {
    @JvmStatic
    fun collect(list: List<*>, composer: Composer): State<Any?> = ComposeStates.rememberUpdatedState(list, composer)
}

/** The archive list's owner, as the screen reads its view model. */
class ArchiveListController(@JvmField val activity: tv.quasalia.android.livearchive.list.LiveArchiveListActivity)

/** An archive's tap: the list answers it (the same extras LiveArchivePlayerActivity writes) and closes. */
class ArchiveItemAction(private val activity: tv.quasalia.android.livearchive.list.LiveArchiveListActivity, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        val archive = (item as tv.quasalia.android.livearchive.list.LiveArchiveListItem).liveArchive
        activity.setResult(android.app.Activity.RESULT_OK, Intent().apply {
            putExtra("live_archive_visibility", archive.visibility)
            putExtra("live_session_id", archive.liveSessionId)
        })
        activity.finish()
        return Unit
    }
}

/** The archive list's back: closes it. */
typealias ArchiveAction = ActivityAction

/** The archive list's scroll to its bottom: the next page loads. */
fun StateAction(state: Any?, activity: tv.quasalia.android.livearchive.list.LiveArchiveListActivity, kind: Int): () -> Any? = {
    activity.viewModel.load()
    Unit
}

object ArchiveListScreen {
    @JvmStatic
    fun render(state: State<Any?>, onItem: Function1<Any?, Any?>, onBack: Function0<Any?>, onScrollBottom: Function0<Any?>, controller: ArchiveListController, composer: Composer, changed: Int) {
        val viewModel = controller.activity.viewModel
        ComposeCalls.call(composer, 0) {
            tv.quasalia.android.livearchive.LiveArchiveComposables.LiveArchiveList(
                listItems = viewModel.list.collectAsLazyPagingItems(),
                loadError = viewModel.loadError.collectAsStateWithLifecycle().value,
                loadState = viewModel.loadState.collectAsStateWithLifecycle().value,
                onClickBack = { onBack() },
                onClickArchive = { item, _ -> onItem(item) },
                onScrollBottom = { onScrollBottom() },
                onClickPayment = {}
            )
        }
    }
}
