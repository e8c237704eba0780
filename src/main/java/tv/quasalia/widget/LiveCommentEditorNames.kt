package tv.quasalia.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import tv.quasalia.model.ComponentHost
import unnamed.BillingDialogFactory
import android.os.Bundle
import android.view.LayoutInflater
import tv.quasalia.android.R
import tv.quasalia.model.GiftHandler
import tv.quasalia.model.UserVModel
import tv.quasalia.service.data.BaseGiftProtocol
import tv.quasalia.service.data.GiftTheme
import tv.quasalia.service.data.LiveGiftItem
import tv.quasalia.service.data.User
import tv.quasalia.service.reward.ServiceSource
import unnamed.BackgroundModel
import unnamed.EditTextListener
import unnamed.FanRankItemBinding
import unnamed.LiveCommentBarBinding

/*
 * The live comment editor's parts (LiveCommentEditorFragment.kt) that no file of the tree holds,
 * written from what the editor calls.
 */

/** A purchase dialog's source listener: the editor hears where a purchase the dialog made came from. */
object DialogLauncher {
    interface LiveSourceListener {
        fun onDialogResult(caller: ServiceSource)

        /** The viewer chose where to get coins (the live, or its billing). */
        fun onSourceSelected(source: ServiceSource) = onDialogResult(source)
    }

    /** The coin purchase dialog for [user], opened from [source]. */
    @JvmStatic
    fun newInstance(user: User, source: ServiceSource): DialogFragment =
        BillingDialogFactory.newBillingDialog(user).apply { requireArguments().putSerializable("source", source) }
}

/** The objects a screen hands out by tag (its components). */
fun ComponentHost.components(): Map<Any, Any> = tagMap()

/** How far the live's items (stamps, super comments) have loaded (the editor's Delegate reports it). */
enum class LoadState {
    Success,
    Obsolete,
    Failure,
    Loading,
}

/** The gift's definition; the context is not needed to read it. */
fun LiveGiftItem.getGiftDefinition(context: Context): BaseGiftProtocol? = getGiftDefinition()

fun LiveGiftItem.getResourceType(context: Context): BaseGiftProtocol.ResourceType? = getResourceType()

/** The input area an [EditorPanel] drives: the plain editor or a gift's comment. */
interface EditorAdapter {
    val view: View
    val editText: EditText

    fun setUser(user: User)
}

/** The plain comment input (view_live_normal_editor): its text field and the user's badge. */
class NormalEditorAdapter(override val view: View) : EditorAdapter {
    override val editText: EditText = view.findViewById<EditText>(R.id.text)!!

    override fun setUser(user: User) {
        DataBindingUtil.getBinding<FanRankItemBinding>(view)?.viewModel?.applyUser(user, null)
    }
}

/** The comment written with a super comment gift ([CommentItem]). */
class CommentEditorAdapter(private val item: CommentItem) : EditorAdapter {
    override val view: View get() = item
    override val editText: EditText get() = item.input

    override fun setUser(user: User) {
        item.gift?.let { item.bind(user, it) }
    }
}

/** The editor's input: text, hint, keyboard and the send action over its adapter's field. */
class EditorPanel(private val adapter: EditorAdapter) {
    fun getAdapter(): EditorAdapter = adapter

    fun getView(): View = adapter.view

    fun setUser(user: User) = adapter.setUser(user)

    fun setHint(hint: String) {
        adapter.editText.hint = hint
    }

    fun setText(text: String) = adapter.editText.setText(text)

    fun getText(): String = adapter.editText.text?.toString() ?: ""

    fun showKeyboard() = adapter.editText.showKeyboard()

    fun hideKeyboard() = adapter.editText.hideKeyboard()

    fun setOnInputClickListener(listener: View.OnClickListener) = adapter.editText.setOnClickListener(listener)

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) = adapter.editText.setOnEditorActionListener(listener)

    fun setOnImeBackListener(listener: EditText.OnImeBackListener) = adapter.editText.addFocusListener(object : EditTextListener {
        override fun onBackKeyPressed() = listener.onImeBack()
    })
}

/** A super comment being written: who sends it, its price, and the comment field. */
class CommentItem(context: Context) : LinearLayout(context) {
    val label = TextView(context)
    val input = UnfocusableEditText(context, null)
    var gift: LiveGiftItem? = null
        private set

    /** The view a posted action runs on. */
    val view: View? get() = this

    init {
        orientation = VERTICAL
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** The gift style sends on the keyboard's action, one line at a time. */
    fun setGiftStyle(giftStyle: Boolean) {
        input.isSingleLine = giftStyle
        input.imeOptions = if (giftStyle) EditorInfo.IME_ACTION_SEND else EditorInfo.IME_ACTION_NONE
    }

    fun bind(user: User?, item: LiveGiftItem) {
        gift = item
        label.text = listOfNotNull(user?.name, item.price.toString()).joinToString(" ")
    }
}

/**
 * A shelf of the live's items (stamps, or super comments) by theme: a tap on an item picks it for
 * the editor (the screen's [SkuLiveGiftItemListView.GiftSelectListener]).
 */
class LiveItemShelfFragment : Fragment() {
    /** The screen's side that hears the shelf's picks. */
    interface GiftPanelListener

    var giftThemes: List<GiftTheme> = emptyList()
        private set
    private var selectedTheme = 0
    private var selectable = true
    private var tabs: LinearLayout? = null
    private var items: LinearLayout? = null
    private var scroll: ScrollView? = null

    fun setThemes(themes: ArrayList<GiftTheme>) {
        giftThemes = themes
        selectable = true
        if (selectedTheme >= themes.size) selectedTheme = 0
        render()
    }

    fun hasItems(): Boolean = giftThemes.any { it.items.isNotEmpty() }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    fun selectTheme(index: Int) {
        selectedTheme = index
        render()
    }

    fun scrollToItem(item: LiveGiftItem) {
        val row = items?.findViewWithTag<View>(item) ?: return
        scroll?.smoothScrollTo(0, row.top)
    }

    /** Tapping the shown shelf's button again goes back to its top. */
    fun onReselected() {
        scroll?.smoothScrollTo(0, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val tabRow = LinearLayout(context)
        val itemColumn = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        tabs = tabRow
        items = itemColumn
        scroll = ScrollView(context).apply { addView(itemColumn) }
        render()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(HorizontalScrollView(context).apply { addView(tabRow) })
            addView(scroll, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tabs = null
        items = null
        scroll = null
    }

    private fun listener(): SkuLiveGiftItemListView.GiftSelectListener? =
        generateSequence(parentFragment) { it.parentFragment }.firstNotNullOfOrNull { it as? SkuLiveGiftItemListView.GiftSelectListener }
            ?: activity as? SkuLiveGiftItemListView.GiftSelectListener

    private fun render() {
        val tabRow = tabs ?: return
        val itemColumn = items ?: return
        tabRow.removeAllViews()
        giftThemes.forEachIndexed { index, theme ->
            tabRow.addView(TextView(tabRow.context).apply {
                text = theme.id.toString()
                isSelected = index == selectedTheme
                setOnClickListener { selectTheme(index) }
            })
        }
        itemColumn.removeAllViews()
        giftThemes.getOrNull(selectedTheme)?.items?.forEach { item ->
            itemColumn.addView(TextView(itemColumn.context).apply {
                tag = item
                text = item.price.toString()
                setOnClickListener {
                    if (selectable) listener()?.selectedGift()?.postValue(item)
                }
            })
        }
    }
}

/*
 * The comment bar's binding (fragment_live_comment_editor) under the names the editor reads: the
 * user model is its user variable, the backgrounds its background variables, and the edit area,
 * icons and preview area its views.
 */
var LiveCommentBarBinding.user: UserVModel?
    get() = presenter
    set(value) {
        setVariable(tv.quasalia.android.BR.user, value)
    }

var LiveCommentBarBinding.giftHandler: GiftHandler?
    get() = barHandler
    set(value) {
        barHandler = value
        value?.binding = this
        setUser(value?.viewModel)
    }

var LiveCommentBarBinding.cancelBackground: BackgroundModel?
    get() = followState
    set(value) = setFollow(value)

var LiveCommentBarBinding.iconBackground: BackgroundModel?
    get() = roomState
    set(value) = setRoom(value)

var LiveCommentBarBinding.editorBackground: BackgroundModel?
    get() = giftState
    set(value) = setGift(value)

var LiveCommentBarBinding.containerBackground: BackgroundModel?
    get() = mainState
    set(value) {
        setVariable(84, value)
    }

val LiveCommentBarBinding.rootLayout: View get() = liveCommentBar
val LiveCommentBarBinding.editArea: RelativeLayout get() = root.findViewById<RelativeLayout>(R.id.live_editor_area)!!
val LiveCommentBarBinding.iconContainer: LinearLayout get() = root.findViewById<LinearLayout>(R.id.live_editor_icons)!!
val LiveCommentBarBinding.stampButton: View get() = showLiveChat
val LiveCommentBarBinding.giftButton: View get() = liveBarPlus
val LiveCommentBarBinding.superCommentButton: View get() = showActionButton
val LiveCommentBarBinding.cancelGift: View get() = imgPhoto
val LiveCommentBarBinding.giftPreview: FrameLayout get() = followLayout

/** The plain input's binding: its user model is the variable the input's badge reads. */
var FanRankItemBinding.user: UserVModel?
    get() = viewModel
    set(value) = setViewModel(value)

/** The event bonus state the comment bar's bonus button shows ([unnamed.LiveEventBonusUiState]). */
class EditorUiState {
    @JvmField
    val stateFlow = kotlinx.coroutines.flow.MutableStateFlow<Any?>(unnamed.LiveEventBonusUiState())
}

class EditorUiStateHolder {
    @JvmField
    val uiState = EditorUiState()
}
