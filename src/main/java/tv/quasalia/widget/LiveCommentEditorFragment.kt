/*
 * Runs a live stream's comment bar, which switches between an idle state, a text input and two
 * item shelves (stamps and super comments), and sends typed comments and gifts to a host found on
 * the parent fragment or the activity. Every mode switch goes through changeMode, which opens a
 * shelf or the keyboard, sets the window's soft input mode, stores the mode with setMode and tells
 * the Listener when the editor opens or closes. Gifts picked elsewhere arrive through the
 * Dependency's selectedGift LiveData and are handled by resource type: a super comment swaps the
 * plain input for a CommentItem, an L1 gift posts at once, and a stamp or special gift shows a
 * preview. Each gift send passes attachGiftView, which checks coins, may show a confirmation
 * popup, and then posts through the Listener. The sending flag blocks repeated keyboard sends
 * until a callback, an error or a mode exit clears it.
 */
package tv.quasalia.widget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import unnamed.LiveAppItemViewHolder
import android.content.res.Configuration
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import tv.quasalia.App
import tv.quasalia.android.BaseFragment
import tv.quasalia.android.ChatPopupHost
import tv.quasalia.android.R
import unnamed.LiveCommentBarBinding as EditorBinding
import unnamed.FanRankItemBinding as ViewLiveNormalEditorBinding
import tv.quasalia.model.GiftHandler
import tv.quasalia.model.UserVModel
import tv.quasalia.service.QuasaliaPreferences
import tv.quasalia.service.reward.ServiceSource
import tv.quasalia.service.ScreenLogActions
import tv.quasalia.service.data.BaseGiftProtocol
import tv.quasalia.service.data.GiftTheme
import tv.quasalia.service.data.L1Gift
import tv.quasalia.service.data.LiveGiftItem
import tv.quasalia.service.data.LiveScoreMultiplier
import tv.quasalia.service.data.SpecialGift
import tv.quasalia.service.data.SuperComment
import tv.quasalia.service.data.User
import tv.quasalia.util.Display
import tv.quasalia.util.PurchaseUtils
import tv.quasalia.util.ViewUtils
import tv.quasalia.util.bgModel
import tv.quasalia.util.dp
import tv.quasalia.util.ifNotNull
import tv.quasalia.util.isActive
import tv.quasalia.util.isAlive
import tv.quasalia.util.observeOn
import tv.quasalia.widget.gift.GiftPreview
import unnamed.BindingRef
import unnamed.CommentKind
import unnamed.NotificationParams
import unnamed.EditorCallback
import unnamed.UserSelectListener

/**
 * The purchase, dialog dismissal, charge, confirm and cancel overrides near the end of the class
 * come from these two callback interfaces, through which the confirmation popup and its purchase
 * dialogs report back.
 */
class LiveCommentEditorFragment : BaseFragment(),
        ChatPopupHost.ChatPopupCallback,
        DialogLauncher.LiveSourceListener {

    /**
     * DEFAULT means nothing is open, and hasActiveMode tests for it. CommentKind values are turned
     * into these with Mode.valueOf(kind.name), so a CommentKind name that matches no constant here
     * makes valueOf throw IllegalArgumentException.
     */
    enum class Mode {
        SuperComment,
        Stamp,
        EditText,
        DEFAULT,
    }

    /**
     * Holds the plain input view while it is not in the edit area, or the last plain view that was
     * swapped out. It trades places with commentView in updateEditArea and showGiftEditor.
     */
    private var editorView: View? = null
    /**
     * Holds the super comment view (a CommentItem in gift style) while it is not the active
     * editor. showGiftEditor adds it to the edit area and updateEditArea stores it back here.
     */
    private var commentView: CommentItem? = null
    /**
     * True while the edit area shows the CommentItem with a super comment attached. applyLayout
     * uses it to choose the stacked layout, and submitComment uses it to pick the 32-character
     * limit.
     */
    private var giftSelected = false
    /**
     * Set during a shelf or keyboard transition and cleared by delayedTask 100 ms later. While it
     * is set, changeMode ignores every call, so taps made during the switch are dropped.
     */
    private var modeChanging = false
    /**
     * Guards the keyboard's send action. bindEditor sets it, and finishSending, exitEditMode and
     * failed purchase checks clear it.
     */
    private var sending = false
    private var displayOrientation = 0
    private var binding: EditorBinding? = null
    /**
     * The super comment gift attached to the typed text. It is read only while giftSelected is
     * true, and resetGiftEditor nulls both together.
     */
    private var selectedGift: LiveGiftItem? = null

    /**
     * A non-null user is pushed into the bar's UserVModel, the editor and the Dependency.
     * Assigning null stores null but updates none of them. The selection listener handed to
     * applyUser also sets the editor's user to this same user.
     */
    var guest: User? = null
        set(user) {
            field = user
            if (user != null) {
                binding?.user?.let {
                    it.applyUser(user, object : UserSelectListener {
                        override fun onUserSelected(selected: User) {
                            editor?.setUser(user)
                        }
                    })
                }
                editor?.setUser(user)
                dependency?.updateUser(user)
            }
        }
    /**
     * Wraps whichever view, plain or comment, currently sits in the edit area. updateEditArea and
     * showGiftEditor replace it, and every panel they build is wired through bindEditor.
     */
    private var editor: EditorPanel? = null
    private var mode: Mode = Mode.DEFAULT

    /**
     * Both alternative input views get this one id. Only one of them is added to the edit area at
     * a time, and applyLayout places whichever is current.
     */
    private val editAreaId: Int = ViewUtils.generateViewId()

    /**
     * Builds a stamp's preview inside the binding's giftPreview container. clear() takes the
     * preview down and is called whenever the selection or the shelves change.
     */
    private val giftPreviewFactory: GiftPreview.GiftPreviewFactory = GiftPreview.GiftPreviewFactory()

    // Mode that is re-entered once the gift items have been reloaded
    private var pendingMode: Mode = Mode.DEFAULT

    /**
     * The stamp shelf, which changeMode opens for Mode.Stamp. setCommentItemShelf fills it with
     * themes.
     */
    private val itemShelf: LiveItemShelfFragment by lazy { LiveItemShelfFragment() }

    /**
     * The super comment shelf, which changeMode opens for Mode.SuperComment. setItemShelf fills it
     * with themes.
     */
    private val commentItemShelf: LiveItemShelfFragment by lazy { LiveItemShelfFragment() }

    /**
     * Looked up again on every read: the parent fragment first, then the activity, and null if
     * neither implements Listener. Calls made on it are skipped when it is null.
     */
    val listener: Listener? by object : ReadOnlyProperty<LiveCommentEditorFragment, Listener?> {
        override fun getValue(thisRef: LiveCommentEditorFragment, property: KProperty<*>): Listener? =
                thisRef.parentFragment as? Listener ?: thisRef.activity as? Listener
    }

    /**
     * Resolved the same way as listener, on every read. changeMode uses it for the items' load
     * state and for reloads, and onDialogDismissed uses it for the busy check.
     */
    private val delegate: Delegate? by object : ReadOnlyProperty<LiveCommentEditorFragment, Delegate?> {
        override fun getValue(thisRef: LiveCommentEditorFragment, property: KProperty<*>): Delegate? =
                thisRef.parentFragment as? Delegate ?: thisRef.activity as? Delegate
    }

    /**
     * Resolved the same way as listener. It supplies the shared gift selection and the score
     * multiplier, and receives user updates.
     */
    val dependency: Dependency? by object : ReadOnlyProperty<LiveCommentEditorFragment, Dependency?> {
        override fun getValue(thisRef: LiveCommentEditorFragment, property: KProperty<*>): Dependency? =
                thisRef.parentFragment as? Dependency ?: thisRef.activity as? Dependency
    }

    /**
     * Runs a task on the main looper 100 ms later, using a new Handler for each call. changeMode
     * uses it to clear modeChanging and to show the keyboard after the layout has switched.
     */
    private val delayedTask: (() -> Unit) -> Unit by lazy<(() -> Unit) -> Unit> {
        { task -> Handler(Looper.getMainLooper()).postDelayed({ task() }, 100L) }
    }

    /**
     * The same as delayedTask but with a 300 ms delay. checkStamp uses it so the shelf scrolls to
     * an item only after selectTheme has had time to show that theme.
     */
    private val delayedTaskLong: (() -> Unit) -> Unit by lazy<(() -> Unit) -> Unit> {
        { task -> Handler(Looper.getMainLooper()).postDelayed({ task() }, 300L) }
    }

    /**
     * The GiftHandler's mode picks are routed into changeMode. The new UserVModel is read back in
     * onCreateView for the input binding and handed to the Dependency in onActivityCreated.
     */
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): EditorBinding {
        return DataBindingUtil.inflate<EditorBinding>(inflater, R.layout.fragment_live_comment_editor, container, false).apply {
            val handler = GiftHandler()
            handler.setListener(object : GiftHandler.Listener {
                override fun onModeSelected(mode: Mode) {
                    changeMode(mode)
                }
            })
            cancelBackground = bgModel { }
            iconBackground = bgModel { }
            giftHandler = handler
            user = UserVModel()
        }
    }

    /**
     * Builds both input views but adds neither to the container. updateEditArea adds the plain
     * one, and showGiftEditor swaps in the comment view. Both views share editAreaId.
     */
    private fun inflateEditor(inflater: LayoutInflater, userModel: UserVModel, container: ViewGroup) {
        val binding = DataBindingUtil.inflate<ViewLiveNormalEditorBinding>(
                inflater,
                R.layout.view_live_normal_editor,
                container,
                false)
        binding.user = userModel
        inputBinding = BindingRef(binding)
        editorView = binding.root.apply {
            id = editAreaId
        }
        commentView = CommentItem(inflater.context).apply {
            setGiftStyle(true)
            id = editAreaId
        }
    }

    /** The plain input's binding (the bar's side button reads its keyboard state). */
    @JvmField
    var inputBinding: BindingRef? = null

    /** The bar's binding as the viewer's handlers reach it: its view model holds the bar's flags (copyright, download text, game icon). */
    @JvmField
    var itemViewHolder: LiveAppItemViewHolder? = null

    /** The bar's binding as the viewer's socket handler names it (the super comment queue's length: its view model's hostQueueSize). */
    val editorBinding: LiveAppItemViewHolder? get() = itemViewHolder

    /** Whether the bar shows; the viewer posts false to hide it (LiveFragmentObserver kind 0). */
    @JvmField
    val isVisibleLiveData = MutableLiveData<Boolean>()

    /** The super comment being written (its field and label). */
    fun getCommentView(): View? = commentView

    /** Where the super comment's gift is previewed and sent from. */
    fun getSendView(): View? = binding?.giftPreview

    /** The bar's seek bar (a live that can be sought). */
    fun getSeekBar(): android.widget.SeekBar? = itemViewHolder?.seekBar

    /** Whether a mode (the input, a shelf) is open. */
    fun isEditorShowing(): Boolean = hasActiveMode()

    /** Closes the open mode. */
    fun hideEditor() = exitEditMode()

    /** Shows [message] on the bar's download line (the items' download state): btnShare, whose visibility the bar's binding ties to visibleDownloadText (field 349). */
    fun showMessage(message: String) {
        itemViewHolder?.btnShare?.text = message
    }

    /**
     * The live's items are loaded again (the viewer's socket handler): the shelves take no taps until they
     * come, and an open shelf closes, to open again once they are in ([restoreDefaultMode]).
     */
    fun refreshInput() {
        // Does nothing when the fragment has no activity. pendingMode is saved before
        // exitEditMode, because exitEditMode resets mode to DEFAULT; restoreDefaultMode reopens
        // the saved shelf later.
        activity?.runOnUiThread {
            resetShelves()
            if (mode == Mode.Stamp || mode == Mode.SuperComment) {
                pendingMode = mode
                exitEditMode()
            }
        }
    }

    /** The live's event bonus that the bar's bonus button shows. */
    val uiStateHolder = EditorUiStateHolder()

    /** A bar button chose [kind] (the binding's mode selector). */
    fun switchKind(kind: CommentKind) {
        // Goes through the GiftHandler's select rather than changeMode directly, so any handling
        // inside the handler runs before its listener calls changeMode.
        binding?.giftHandler?.select(Mode.valueOf(kind.name))
    }

    /** The stamp shelf (an item set's tap looks its item up here first). */
    fun getStampList(): LiveItemShelfFragment = itemShelf

    /**
     * The super comment shelf, which setItemShelf fills.
     */
    fun getSuperCommentList(): LiveItemShelfFragment = commentItemShelf

    /** Picks the item [giftId] on [shelf] in mode [kind]; null when the shelf does not hold it. */
    fun selectItem(shelf: LiveItemShelfFragment, giftId: Int, kind: CommentKind): Boolean? = checkStamp(shelf, giftId, Mode.valueOf(kind.name))

    /** The input's text and hint as the live entry sets them (null before the editor's views are made: bindEditor). */
    @JvmField
    var hintHolder: unnamed.EditorHintHolder? = null

    /** The streamer of the entered live, and the viewer (the live entry sets both). */
    @JvmField
    var hostUser: User? = null
    @JvmField
    var viewerUser: User? = null

    /** The viewer of the entered live. */
    fun setUser(user: User) {
        // The guest setter passes the user on to the bar, the editor and the Dependency.
        viewerUser = user
        guest = user
    }

    /** The viewer and the streamer changed: the editor shows the viewer again for this streamer's live. */
    fun onUsersChanged(viewer: User, host: User) {
        // Assigning guest refreshes the editor and the bar for the viewer. hostUser is only stored
        // here.
        hostUser = host
        guest = viewer
    }

    /** The bar's avatar: the input starts empty again. */
    fun resetEditor() {
        clearInput()
    }

    /** Set while a typed comment is being sent (EditorActionHandler kind 1, the newer editor's send action): further sends are ignored. */
    var isSubmitting: Boolean
        get() = sending
        set(value) {
            // Shares the same flag as setSendingGift and the keyboard send guard.
            sending = value
        }

    /** Whether a gift is attached to the typed text, and which (kind 1 then sends the gift with the text). */
    val giftMode: Boolean get() = giftSelected
    val giftItem: LiveGiftItem? get() = selectedGift

    /** The newer editor's input holder, set by its binding (LiveCommentEditorBinder): kind 1 empties it once a comment went. */
    @JvmField
    var notificationParams: NotificationParams? = null

    /** A refused or failed send (kind 1): the message shows and sends are taken again. */
    fun showError(message: String) = finishSending(message)

    /** Sends [item] with the typed [text] (kind 1's gift message; [force] once the purchase was confirmed). */
    fun sendGift(item: LiveGiftItem, text: String?, force: Boolean) = attachGiftView(item, text, force)

    /** A typed comment went (kind 1): the input empties and the editor closes, as after the bar's own send. */
    fun onCommentSent() {
        clearInput()
        exitEditMode()
    }

    /** Opens the panel of [kind] (kind 1 goes back to the text input after a failed send). */
    fun switchPanel(kind: CommentKind) = changeMode(Mode.valueOf(kind.name))

    /** Where a stamp's preview goes: the preview area's full width. */
    val giftPreviewParams: ViewGroup.LayoutParams
        get() = android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * Removes any stamp preview without changing the mode.
     */
    fun closeGiftPreview() = giftPreviewFactory.clear()

    fun isSendingGift(): Boolean = sending

    /**
     * Writes the same flag that bindEditor's send guard and isSubmitting use.
     */
    fun setSendingGift(sending: Boolean) {
        this.sending = sending
    }

    /** Sends the previewed gift (through the confirmation when it needs one). */
    fun sendGift(item: LiveGiftItem) = attachGiftView(item)

    /**
     * True for every mode except DEFAULT: the text input and both shelves.
     */
    fun hasActiveMode(): Boolean {
        return mode != Mode.DEFAULT
    }

    /**
     * Layout sizes are set in code by applyLayout, so they are applied again for the new
     * configuration. The current giftSelected keeps the stacked or inline form.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (this.isAlive && activity?.isActive == true) {
            applyLayout(giftSelected)
        }
    }

    /**
     * Needs the binding made in onCreateView; ifNotNull skips the whole block if the binding or
     * the Dependency is missing. Observers are removed before observing again, so a re-created
     * activity does not stack duplicate observers on the same LiveData.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ifNotNull(dependency, binding) { dependency, binding ->
            dependency.setUserModel(binding.user)
            dependency.setGiftHandler(binding.giftHandler)
            dependency.scoreMultiplier().removeObservers(this)
            dependency.scoreMultiplier().observeOn(this) { multiplier ->
                if (multiplier != null) {
                    binding.giftHandler?.setMultiplier(multiplier.value)
                }
            }
            dependency.selectedGift().removeObservers(this)

            // Picks a handler by the gift's resource type, and return@observeOn skips the clean-up
            // below. A null gift or any other type falls through to onGiftCleared. Nothing happens
            // while the fragment or its activity is inactive.
            dependency.selectedGift().observeOn(this) { gift ->
                if (this.isAlive && activity?.isActive == true) {
                    val activity = activity!!
                    if (gift != null) {
                        when (gift.getResourceType(activity)) {
                            BaseGiftProtocol.ResourceType.SuperComment -> {
                                setGiftItem(gift)
                                return@observeOn
                            }
                            BaseGiftProtocol.ResourceType.L1Gift -> {
                                showLayoutFor(gift)
                                return@observeOn
                            }
                            BaseGiftProtocol.ResourceType.SpecialGift, BaseGiftProtocol.ResourceType.Stamp -> {
                                stampGift(gift)
                                return@observeOn
                            }
                            else -> {
                            }
                        }
                    }
                    onGiftCleared()
                }
            }
            dependency
        }
    }

    /**
     * Saves the guest under "guest", which onCreateView reads back after the editor exists.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("guest", guest)
    }

    /**
     * The binding is assigned first, because its edit area and user model feed inflateEditor.
     * setMode stores DEFAULT before updateEditArea builds the first EditorPanel. Because the mode
     * is already DEFAULT, changeMode(DEFAULT) then returns at its same-mode check.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding(inflater, container)
        itemViewHolder = binding
        binding?.giftHandler?.viewModel?.modeSelector = EditorCallback(this)

        val userModel = binding!!.user!!
        val editArea = binding!!.editArea
        inflateEditor(inflater, userModel, editArea)

        setMode(Mode.DEFAULT)
        updateEditArea()

        changeMode(Mode.DEFAULT)
        applyLayout(giftSelected)

        // Restored after updateEditArea, so the guest setter can reach the new editor.
        savedInstanceState?.let { bundle ->
            guest = bundle.getParcelable<User>("guest")
        }

        // Only an explicit false hides the bar; true, or a null value, shows it.
        isVisibleLiveData.observe(viewLifecycleOwner) { visible ->
            binding?.rootLayout?.visibility = if (visible == false) View.GONE else View.VISIBLE
        }
        return binding?.rootLayout
    }

    /**
     * Does nothing until updateEditArea has created the editor.
     */
    fun setHint(hint: String) {
        editor?.setHint(hint)
    }

    /**
     * Does nothing before the editor exists. The hint is kept unless clearHint is true, which only
     * dismissEditor passes.
     */
    private fun clearInput(clearHint: Boolean = false) {
        if (editor != null) {
            editor?.setText("")
            if (clearHint) {
                setHint("")
            }
        }
    }

    /**
     * Unlike closeEditor, this also empties the hint.
     */
    fun dismissEditor() {
        clearInput(true)
        exitEditMode()
    }

    /**
     * sending is cleared even when the mode is already DEFAULT, so any caller frees the send
     * guard.
     */
    fun exitEditMode() {
        if (this.mode != Mode.DEFAULT) {
            changeMode(Mode.DEFAULT)
        }
        sending = false
    }

    /**
     * The three padding setters only forward to the GiftHandler and do nothing before the binding
     * exists.
     */
    fun setPaddingStart(padding: Int) {
        binding?.giftHandler?.setPaddingStart(padding)
    }

    fun setPaddingTop(padding: Int) {
        binding?.giftHandler?.setPaddingTop(padding)
    }

    fun setPaddingEnd(padding: Int) {
        binding?.giftHandler?.setPaddingEnd(padding)
    }

    /**
     * The keyboard's back key closes the whole editor, not just the keyboard.
     */
    fun onEditorBack() {
        closeEditor()
    }

    /**
     * The text is set before the mode changes, so the keyboard opens on the template. Nothing
     * happens while there is no editor.
     */
    fun setTemplate(template: String) {
        editor?.let {
            it.setText(template)
            changeMode(Mode.EditText)
        }
    }

    /**
     * The limits apply to the text after its newlines are removed. For example, "ab\ncd" counts as
     * 4 characters. With a super comment attached, 33 characters fail with the limit formatted as
     * 32. Without one, up to 140 characters go through sendComment.
     */
    private fun submitComment(comment: String) {
        // 空改行の箇所を除去
        val c = comment.replace("\n", "")

        if (giftSelected) {
            val gift = this.selectedGift ?: return

            if (c.isBlank()) {
                finishSending(getString(R.string.comment_required))
            } else if (c.length > 32) {
                finishSending(String.format(getString(R.string.comment_within), 32))
            } else {
                attachGiftView(gift, c)
            }
        } else {
            if (c.isBlank()) {
                finishSending(getString(R.string.comment_required))
            } else if (c.length > 140) {
                finishSending(String.format(getString(R.string.comment_within), 140))
            } else {
                sendComment(c)
            }
        }
    }

    fun closeEditor() {
        exitEditMode()
    }

    /**
     * After the error shows, the text input is reopened so the user can edit the comment and send
     * it again.
     */
    private fun showEditError(cause: String) {
        finishSending(cause)
        changeMode(Mode.EditText)
    }

    /**
     * Clears the send guard before showing the message, so the next send is accepted.
     */
    private fun finishSending(cause: String?) {
        sending = false
        showErrorMessage(cause)
    }

    /**
     * A null or empty message shows nothing, and no toast is shown while the fragment or its
     * activity is inactive.
     */
    private fun showErrorMessage(message: String?) {
        message?.takeIf { it.isNotEmpty() }?.let {
            if (this.isAlive && activity?.isActive == true) {
                ViewUtils.showErrorToast(activity!!, it)
            }
        }
    }

    /**
     * clearGiftSelection first removes both shelves and the preview, and then the chosen shelf is
     * added to gift_area if it is not already added. Modes other than the two shelf modes only get
     * the clean-up.
     */
    private fun showModeShelf(mode: Mode) {
        clearGiftSelection()

        val shelf = when (mode) {
            Mode.Stamp -> {
                itemShelf
            }
            Mode.SuperComment -> {
                commentItemShelf
            }
            else -> {
                null
            }
        }

        shelf?.takeIf { !it.isAdded }?.let { shelf ->
            childFragmentManager.beginTransaction().add(R.id.gift_area, shelf).commit()
        }
    }

    /**
     * When no super comment is attached, the shared selection is reset to null, and the observer
     * turns that into onGiftCleared. An attached super comment keeps its selection so the typed
     * comment stays tied to it.
     */
    private fun clearGiftSelection() {
        if (!giftSelected) {
            resetGiftState()
        }
        childFragmentManager
                .beginTransaction()
                .remove(commentItemShelf)
                .remove(itemShelf)
                .commit()

        giftPreviewFactory.clear()
    }

    /**
     * postValue delivers the change on the main thread later, not during this call.
     */
    private fun resetGiftState() {
        if (this.isAlive && activity?.isActive == true) {
            dependency?.selectedGift()?.postValue(null)
        }
    }

    /**
     * The stamp shelf is searched first. Only when checkStamp returns null (no theme holds the id)
     * is the super comment shelf searched.
     */
    fun onGiftSelected(giftId: Int) {
        if (checkStamp(itemShelf, giftId, Mode.Stamp) == null) {
            checkStamp(commentItemShelf, giftId, Mode.SuperComment)
        }
    }

    /**
     * Returns null when no theme holds giftId or the shelf has no context, and true otherwise,
     * even if the id then matches no item. An L1 gift or super comment is posted to the shared
     * selection for the observer to handle. Any other item opens the shelf's mode, selects its
     * theme and scrolls to it after 300 ms.
     */
    private fun checkStamp(shelf: LiveItemShelfFragment, giftId: Int, mode: Mode): Boolean? {
        return findThemeIndex(shelf.giftThemes, giftId)?.let { themeIndex ->
            val context = shelf.context ?: return@let null
            val item = shelf.giftThemes[themeIndex].items.firstOrNull { it.id == giftId }
            if (item != null) {
                val giftDefinition = item.getGiftDefinition(context)
                if (giftDefinition !is L1Gift && giftDefinition !is SuperComment) {
                    changeMode(mode)
                    shelf.selectTheme(themeIndex)
                    delayedTaskLong.invoke {
                        shelf.scrollToItem(item)
                    }
                } else {
                    dependency?.selectedGift()?.postValue(item)
                }
            }
            true
        }
    }

    /**
     * Gives the first theme that holds the id. For example, themes A(1, 2) and B(3) give 1 for id
     * 3, while id 9 gives -1, which becomes null.
     */
    private fun findThemeIndex(themes: List<GiftTheme>, giftId: Int): Int? {
        return themes.indexOfFirst { theme -> theme.items.any { it.id == giftId } }.takeIf { it != -1 }
    }

    /**
     * Synchronized on the fragment and blocked while modeChanging is set. For the same mode, a
     * stamp reselect calls onReselected, and only EditText goes on, so the keyboard can be shown
     * again.
     */
    @Synchronized
    private fun changeMode(m: Mode) {
        if (modeChanging) return

        if (mode == m) {
            if (m == Mode.Stamp) {
                itemShelf.onReselected()
            }
            if (m != Mode.EditText) {
                return
            }
        }

        val prevMode = mode
        timber.log.Timber.d("mode change from %s to %s", prevMode.toString(), m.toString())

        // Every mode except EditText leaves the window set to ADJUST_NOTHING, so opening a shelf
        // or closing does not resize the layout.
        var softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        when (m) {
            Mode.SuperComment, Mode.Stamp -> {
                val shelf = if (m == Mode.Stamp) {
                    itemShelf
                } else {
                    commentItemShelf
                }
                // A shelf opens only when it holds items. A new stamp shelf also drops any
                // attached super comment. The keyboard is hidden and further calls are blocked for
                // 100 ms.
                if (shelf.hasItems()) {
                    if (m == Mode.Stamp) resetGiftEditor()

                    modeChanging = true
                    editor?.hideKeyboard()
                    showModeShelf(m)
                    delayedTask.invoke {
                        modeChanging = false
                    }
                } else {
                    // With no items, the message depends on the Delegate's load state: Success
                    // means there are no items, while Obsolete and Failure start a reload.
                    // Obsolete also stores pendingMode so restoreDefaultMode reopens the shelf.
                    // With no Delegate the message is error_unknown. The early return leaves the
                    // mode unchanged.
                    var reason: Int = R.string.error_unknown
                    val state = delegate?.itemsLoadState()
                    when (state) {
                        LoadState.Success -> {
                            reason = R.string.message_empty_items
                        }
                        LoadState.Obsolete, LoadState.Failure, LoadState.Loading -> {
                            reason = R.string.message_loading_items
                            if (state != LoadState.Loading) {
                                delegate?.reloadItems()
                            }
                            if (state == LoadState.Obsolete) {
                                pendingMode = m
                            }
                        }
                        null -> {
                        }
                    }

                    showErrorMessage(getString(reason))
                    return
                }
            }
            // Shelves and any stamp preview close first. The keyboard opens 100 ms later, and the
            // window resizes to make room for it. An attached super comment stays, because
            // clearGiftSelection keeps it while giftSelected is set.
            Mode.EditText -> {
                modeChanging = true
                clearGiftSelection()
                delayedTask.invoke {
                    editor?.showKeyboard()
                    modeChanging = false
                }
                softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            }

            // Closing hides the keyboard, removes the shelves and preview, and swaps any super
            // comment editor back to the plain input.
            Mode.DEFAULT -> {
                editor?.hideKeyboard()
                clearGiftSelection()
                resetGiftEditor()
            }
        }

        if ((softInputMode != -1) && this.isAlive) {
            if (activity?.isActive == true) {
                activity!!.window.setSoftInputMode(softInputMode)
            }
        }

        // The mode is stored only after the side effects, so prevMode below still holds the old
        // value.
        setMode(m)

        // Opened fires only on DEFAULT to active, and closed only on active to DEFAULT. Switching
        // between the input and the shelves fires neither.
        if (Mode.DEFAULT == prevMode) {
            if (hasActiveMode()) {
                listener?.onEditorOpened(m)
            }
        } else if (!hasActiveMode()) {
            listener?.onEditorClosed()
        }

        if (mode == Mode.SuperComment) {
            listener?.onSuperCommentOpened()
        }
    }

    /**
     * Only stores the mode and shows it on the GiftHandler, without the keyboard, shelf or
     * listener work that changeMode does.
     */
    fun setMode(m: Mode) {
        this.mode = m
        binding?.giftHandler?.setMode(m)
    }

    /**
     * The popup reports back through onGiftConfirmed, onGiftCanceled and onDialogDismissed.
     */
    fun showGiftConfirm(item: LiveGiftItem, text: String = "") {
        showDialog(ChatPopupHost.newInstance(item, text), ChatPopupHost.TAG)
    }

    /**
     * When the guest cannot buy the item, the lack-of-coin dialog is shown and false is returned.
     */
    private fun checkPurchasable(item: LiveGiftItem): Boolean {
        val purchasable = PurchaseUtils.purchasable(guest, item)
        if (!purchasable) {
            LackCoinDialog.newInstance(guest, ServiceSource.LACK_COIN)
                    .show(childFragmentManager, "LackCoinDialog")
        }
        return purchasable
    }

    /**
     * On success the input is emptied and the editor closes. On error the text input reopens with
     * the message, and the typed text stays.
     */
    private fun sendComment(comment: String) {
        listener?.postComment(comment, object : GiftActionCallback {
            override fun onSuccess() {
                context?.let {
                    ScreenLogActions.logComment(it)
                }
                clearInput()
                exitEditMode()
            }

            override fun onError(errorMsg: String) {
                showEditError(errorMsg)
            }
        })
    }

    /**
     * Normally follows the stored skip preference. The first time an item needs billed coins and
     * App.instance has not yet marked that notice, the preference is reset and the confirmation is
     * forced.
     */
    private fun isConfirmSkipped(item: LiveGiftItem): Boolean {
        var skipped = QuasaliaPreferences.get(activity).isGiftConfirmSkipped(false)
        if (PurchaseUtils.isNeedBilledCoin(guest, item) && !App.instance.isBilledCoinNotified()) {
            QuasaliaPreferences.get(activity).setGiftConfirmSkipped(false)
            App.instance.markBilledCoinNotified()
            skipped = false
        }
        return skipped
    }

    /**
     * A failed coin check frees the send guard, and for a super comment it returns to the text
     * input. The confirmation shows unless skipped or force is set; onGiftConfirmed passes force.
     * After that the item is posted by type. A super comment with null text posts nothing.
     */
    private fun attachGiftView(item: LiveGiftItem, text: String? = null, force: Boolean = false) {
        val context = context ?: return
        val giftDefinition = item.getGiftDefinition(context)
        if (!checkPurchasable(item)) {
            sending = false
            if (item.getGiftDefinition(context) is SuperComment) {
                changeMode(Mode.EditText)
            }
            return
        }
        if (this.isAlive && activity?.isActive == true) {
            val skipped = isConfirmSkipped(item)
            if (!skipped && !force) {
                if (text != null) {
                    showGiftConfirm(item, text)
                } else {
                    showGiftConfirm(item)
                }
            } else {
                when (giftDefinition?.type) {
                    BaseGiftProtocol.ResourceType.SuperComment -> {
                        if (text != null) {
                            sendSuperComment(item, text)
                        }
                    }
                    BaseGiftProtocol.ResourceType.L1Gift -> sendL1Gift(item)
                    BaseGiftProtocol.ResourceType.Stamp, BaseGiftProtocol.ResourceType.SpecialGift -> sendSpecialGift(item)
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The text goes both into the definition's message and into the "body" extra. Success empties
     * the input and closes the editor, and an error reopens the text input.
     */
    private fun sendSuperComment(item: LiveGiftItem, text: String) {
        if (this.isAlive && activity?.isActive == true) {
            val activity = activity!!
            (item.getGiftDefinition(activity) as? SuperComment)?.let { comment ->
                comment.message = text
                val bundle = Bundle()
                bundle.putString("body", text)
                listener?.postGift(item, bundle, object : GiftActionCallback {
                    override fun onSuccess() {
                        context?.let {
                            ScreenLogActions.logSuperComment(it, item.price)
                        }
                        clearInput()
                        exitEditMode()
                    }

                    override fun onError(errorMsg: String) {
                        showEditError(errorMsg)
                    }
                })
            }
        }
    }

    /**
     * The extras are null unless the definition is a SpecialGift, which adds its anonymous flag.
     * Errors only free the send guard and keep the current mode.
     */
    private fun sendSpecialGift(item: LiveGiftItem) {
        if (this.isAlive && activity?.isActive == true) {
            val activity = activity!!
            val gift = item.getGiftDefinition(activity) as? SpecialGift
            val bundle = gift?.let {
                Bundle().apply {
                    putBoolean("anonymous", it.anonymous)
                }
            }
            listener?.postGift(item, bundle, object : GiftActionCallback {
                override fun onSuccess() {
                    context?.let {
                        ScreenLogActions.logGift(it, item.price)
                    }
                    exitEditMode()
                }

                override fun onError(errorMsg: String) {
                    finishSending(errorMsg)
                }
            })
        }
    }

    /**
     * Always sends a count of 1. When the confirmation is skipped, the shelves and preview are
     * cleared at once without waiting for success. Otherwise the editor closes on success. Neither
     * callback overrides onError, so failures end in the interface's empty onFailure.
     */
    private fun sendL1Gift(item: LiveGiftItem) {
        val extras = Bundle()
        extras.putInt("count", 1)
        if (this.isAlive && activity?.isActive == true) {
            if (isConfirmSkipped(item)) {
                listener?.let {
                    it.postGift(item, extras, object : GiftActionCallback {
                        override fun onSuccess() {
                            context?.let { context ->
                                ScreenLogActions.logGift(context, item.price)
                            }
                        }
                    })
                    clearGiftSelection()
                }
            } else {
                listener?.postGift(item, extras, object : GiftActionCallback {
                    override fun onSuccess() {
                        context?.let {
                            ScreenLogActions.logGift(it, item.price)
                        }
                        exitEditMode()
                    }
                })
            }
        }
    }

    /**
     * The dialog goes to the child fragment manager under tag, so its callbacks can reach this
     * fragment.
     */
    fun showDialog(dialog: DialogFragment, tag: String) {
        ifNotNull(dialog, childFragmentManager) { dialogFragment, fragmentManager ->
            dialogFragment.show(fragmentManager, tag)
        }
    }

    /**
     * Returns at once when the plain input is already the editor. Otherwise the comment view is
     * removed and kept in commentView, its text moves to the new panel, and the guest is set
     * before the plain view is added and laid out inline.
     */
    private fun updateEditArea() {
        if (editor?.getAdapter() is NormalEditorAdapter) {
            return
        }
        ifNotNull(binding?.editArea, editorView) { editArea, newView ->
            val oldEditor = editor
            val newEditor = EditorPanel(NormalEditorAdapter(newView))
            if (oldEditor != null) {
                editArea.removeView(oldEditor.getView())
                commentView = oldEditor.getView() as? CommentItem
                newEditor.setText(oldEditor.getText())
            }
            bindEditor(newEditor)
            guest?.let {
                newEditor.setUser(it)
            }
            editor = newEditor
            editArea.addView(newView)
        }
        if (this.isAlive && activity?.isActive == true) {
            applyLayout(false)
        }
    }

    /**
     * Requires a guest. When a super comment is already attached, a different item only rebinds
     * the view. Otherwise the comment view replaces the plain one, keeping the typed text and
     * storing the plain view in editorView, and is laid out stacked.
     */
    private fun showGiftEditor(item: LiveGiftItem) {
        if (guest == null) {
            return
        }
        if (giftSelected && selectedGift != null) {
            if (item != selectedGift) {
                (editor?.getView() as? CommentItem)?.bind(guest, item)
                selectedGift = item
            }
        } else {
            ifNotNull(binding?.editArea, commentView) { editArea, view ->
                view.bind(guest, item)
                val oldEditor = editor
                val newEditor = EditorPanel(CommentEditorAdapter(view))
                if (oldEditor != null) {
                    newEditor.setText(oldEditor.getText())
                    editArea.removeView(oldEditor.getView())
                    editorView = oldEditor.getView()
                }
                bindEditor(newEditor)
                editor = newEditor
                editArea.addView(view)
                if (this.isAlive && activity?.isActive == true) {
                    applyLayout(true)
                }
                selectedGift = item
                giftSelected = true
            }
        }
    }

    /**
     * Each new panel gets a fresh hintHolder, and a tap on the input opens the text mode. The send
     * action is always consumed, but it submits only when no send is pending, so a double press
     * sends once. Other keyboard actions return false and keep their default handling.
     */
    private fun bindEditor(editor: EditorPanel) {
        hintHolder = unnamed.EditorHintHolder.of(editor.getAdapter().editText)
        editor.setOnInputClickListener {
            changeMode(Mode.EditText)
        }
        editor.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (!sending) {
                    sending = true
                    submitComment(v.text.toString())
                }
                true
            } else {
                false
            }
        })
        editor.setOnImeBackListener(object : EditText.OnImeBackListener {
            override fun onImeBack() {
                onEditorBack()
            }
        })
    }

    /**
     * The orientation is read before the early returns. With a gift, the editor sits full width
     * under a padded icon row of 36 dp buttons. Without one, the icons are live_editor_height
     * tall, the editor sits to their right and aligned to them, and the buttons are 46 dp.
     */
    private fun applyLayout(giftSelected: Boolean) {
        displayOrientation = Display.getDisplayOrientation(resources.configuration)
        val view = editor?.getView() ?: return
        val binding = binding ?: return
        if (giftSelected) {
            val padding = 4.dp
            view.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                bottomMargin = 4.dp
                addRule(RelativeLayout.BELOW, binding.iconContainer.id)
                addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            binding.iconContainer.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            }
            binding.iconContainer.setPadding(padding, padding, padding, padding)
            val iconParams = LinearLayout.LayoutParams(36.dp, 36.dp).apply {
                leftMargin = 6.dp
            }
            listOf(binding.stampButton, binding.giftButton, binding.superCommentButton).forEach {
                // The stamp and super comment buttons are as wide as their disc and word.
                it.layoutParams = if (it == binding.giftButton) iconParams
                    else LinearLayout.LayoutParams(iconParams).apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }
                it.setPadding(padding, padding, padding, padding)
            }
            binding.cancelGift.layoutParams = iconParams
            binding.containerBackground = bgModel { }
            binding.giftHandler?.let { handler ->
                handler.setStacked(true)
                handler.setLabelVisible(false)
                handler.setDividerVisible(false)
            }
            binding.editArea.setPadding(0, 0, 0, 0)
        } else {
            binding.iconContainer.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    resources.getDimensionPixelSize(R.dimen.live_editor_height)).apply {
                addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                rightMargin = 4.dp
            }
            binding.iconContainer.setPadding(0, 0, 0, 0)
            // Applies the background already stored on the binding, which is the one set by the
            // previous inline pass. The safe call skips it while none is set.
            binding.editorBackground?.applyTo(view)
            view.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                rightMargin = 4.dp
                addRule(RelativeLayout.RIGHT_OF, binding.iconContainer.id)
                addRule(RelativeLayout.ALIGN_TOP, binding.iconContainer.id)
                addRule(RelativeLayout.ALIGN_BOTTOM, binding.iconContainer.id)
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
            val iconParams = LinearLayout.LayoutParams(46.dp, 46.dp).apply {
                leftMargin = 6.dp
            }
            val padding = 6.dp
            listOf(binding.stampButton, binding.giftButton, binding.superCommentButton).forEach {
                // The stamp and super comment buttons are as wide as their disc and word.
                it.layoutParams = if (it == binding.giftButton) iconParams
                    else LinearLayout.LayoutParams(iconParams).apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }
                it.setPadding(padding, padding, padding, padding)
            }
            binding.containerBackground = bgModel { }
            binding.editorBackground = bgModel { }
            binding.giftHandler?.let { handler ->
                handler.setStacked(false)
                handler.setLabelVisible(true)
                handler.setDividerVisible(true)
            }
            binding.editArea.setPadding(0, 2.dp, 0, 4.dp)
        }
    }

    /**
     * Swaps back to the plain input only when a super comment was attached, and then drops the
     * gift either way.
     */
    private fun resetGiftEditor() {
        if (this.giftSelected) {
            updateEditArea()
        }
        this.giftSelected = false
        this.selectedGift = null
    }

    /**
     * A gift that cannot be bought stops here, after the lack-of-coin dialog. Otherwise it is
     * attached to the editor, and the text input opens for its message.
     */
    private fun setGiftItem(item: LiveGiftItem) {
        giftPreviewFactory.clear()
        if (!checkPurchasable(item)) {
            return
        }
        showGiftEditor(item)
        changeMode(Mode.EditText)
    }

    /**
     * Drops any attached super comment before building the preview. Tapping the preview sends
     * through attachGiftView with no text, so the confirmation shows unless it is skipped.
     */
    private fun stampGift(item: LiveGiftItem) {
        if (this.isAlive && activity?.isActive == true) {
            val activity = activity!!
            resetGiftEditor()
            ifNotNull(giftPreviewFactory, binding?.giftPreview, item.getGiftDefinition(activity)) { factory, container, definition ->
                factory.create(activity, container, definition) {
                    attachGiftView(item)
                }
            }
        }
    }

    /**
     * Removes the preview, and a super comment editor is swapped back only when one is attached.
     */
    private fun onGiftCleared() {
        giftPreviewFactory.clear()
        if (giftSelected) {
            resetGiftEditor()
        }
    }

    /**
     * Posts through postL1Gift without the confirmation popup once the coin check passes, then
     * closes the editor.
     */
    private fun showLayoutFor(item: LiveGiftItem) {
        if (!checkPurchasable(item)) {
            sending = false
            return
        }
        if (this.isAlive && activity?.isActive == true) {
            listener?.postL1Gift(item)
            exitEditMode()
        }
    }

    /**
     * Both shelves stop taking taps. The owner re-enables them once the items are loaded again.
     */
    fun resetShelves() {
        listOf(commentItemShelf, itemShelf).forEach { shelf -> shelf.setSelectable(false) }
    }

    /**
     * Only the two shelf modes are reopened. pendingMode is reset in every case, so a saved mode
     * is restored at most once.
     */
    fun restoreDefaultMode() {
        if (this.pendingMode == Mode.Stamp || this.pendingMode == Mode.SuperComment) {
            changeMode(pendingMode)
        }
        this.pendingMode = Mode.DEFAULT
    }

    /**
     * Despite its name, this fills the super comment shelf.
     */
    fun setItemShelf(themes: ArrayList<GiftTheme>) {
        commentItemShelf.setThemes(themes)
    }

    /**
     * Fills the stamp shelf and tells the GiftHandler whether there are stamps (any theme at all).
     */
    fun setCommentItemShelf(themes: ArrayList<GiftTheme>) {
        binding?.giftHandler?.setHasStamps(themes.size > 0)
        itemShelf.setThemes(themes)
    }

    /**
     * The guest setter pushes the updated coins and user to the bar, the editor and the
     * Dependency.
     */
    override fun onPurchased(purchasedUser: User) {
        this.guest = purchasedUser
    }

    /**
     * The flag is ignored. Running changeMode again in the same mode is mostly a no-op, except
     * that Stamp calls onReselected and EditText shows the keyboard again. It runs only when a
     * Delegate exists and is not busy.
     */
    override fun onDialogDismissed(flag: Boolean) {
        val delegate = delegate
        if (delegate != null && !delegate.isBusy()) {
            changeMode(this.mode)
        }
    }

    override fun onChargeRequested() {
        listener?.onChargeRequested()
    }

    /**
     * force is true, so attachGiftView sends without asking again.
     */
    override fun onGiftConfirmed(giftItem: LiveGiftItem, text: String) {
        attachGiftView(giftItem, text, true)
    }

    /**
     * Cancelling a super comment shows the cancel text and returns to the input with the message
     * kept. Other gifts only free the send guard and show nothing.
     */
    override fun onGiftCanceled(giftItem: LiveGiftItem) {
        if (isAlive && activity?.isActive == true) {
            val activity = activity!!
            if (giftItem.getGiftDefinition(activity) is SuperComment) {
                showEditError(getString(R.string.cancel))
            } else {
                finishSending(null)
            }
        }
    }

    override fun onDialogResult(caller: ServiceSource) {
    }

    /**
     * Implemented by the parent fragment or activity. It carries out the sends and hears when the
     * editor opens or closes.
     */
    interface Listener {
        fun onEditorClosed()

        fun postComment(text: String, callback: GiftActionCallback)

        fun postL1Gift(item: LiveGiftItem)

        fun postGift(item: LiveGiftItem, extras: Bundle?, callback: GiftActionCallback)

        fun onEditorOpened(mode: Mode)

        fun onSuperCommentOpened()

        fun onChargeRequested()

        /**
         * Optional, with an empty default.
         */
        fun onGiftPurchased(item: LiveGiftItem) {}
    }

    /**
     * Implemented by the parent fragment or activity, and reports the state of the items behind
     * the shelves.
     */
    interface Delegate {
        fun reloadItems()

        fun isBusy(): Boolean

        fun itemsLoadState(): LoadState
    }

    interface Dependency : ChatPopupHost.ChatPopupListener,
            SkuLiveGiftItemListView.GiftSelectListener,
            LiveItemShelfFragment.GiftPanelListener {

        fun updateUser(user: User)

        fun scoreMultiplier(): LiveData<LiveScoreMultiplier>
    }

    /**
     * onError forwards to onFailure, whose default does nothing. A callback that overrides only
     * onSuccess therefore drops errors silently.
     */
    interface GiftActionCallback {
        fun onSuccess()

        fun onError(errorMsg: String) = onFailure(errorMsg)

        fun onFailure(errorMsg: String) {}
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf()
    }
}
