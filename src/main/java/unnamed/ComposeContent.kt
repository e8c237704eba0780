/*
 * Implements a composable lambda whose kind picks one of six bodies: an overlay-hosted content
 * host, the avatar setting panel with its confirm dialog, a fixed-width column of header and
 * button blocks, a labelled item that rejects blank labels, a list of notice category rows, and a
 * cursor-drawing modifier. The four capture slots are cast differently per kind, so each
 * constructor must put its arguments in the slots its kind reads. Every body drives the Composer
 * directly. Remembered values are read and written in a fixed order, replace groups bracket each
 * conditional branch, and layout nodes are opened and closed in matching pairs. Kinds 0 to 4
 * return Unit and the last branch returns a Modifier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

import android.view.View
import androidx.compose.ui.platform.LocalView
import tv.quasalia.service.data.broadcast.avatar.AvatarParameters
import tv.quasalia.service.data.notice.NoticeCategoryNode
import tv.quasalia.util.compose.clickableNoRipple
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Brush as InputMode

/**
 * The capture slots are untyped and each branch of invoke casts them to what it expects, so a kind
 * paired with the wrong captures fails with a ClassCastException.
 */
class ComposeContent(
    val kind: Int,
    val captureC: Any?,
    val captureD: Any?,
    val captureE: Any?,
    val captureB: Any?,
) : Lambda3 {

    /**
     * Fills the slots in the order the kind 1 branch reads them: captureC is the view model,
     * captureD the parameters holder, captureE the dialog flag holder and captureB the UI state
     * holder.
     */
    constructor(
        viewModel: AvatarSettingViewModel,
        uiState: MutableHolder,
        parameters: MutableHolder,
        dialogVisible: MutableHolder,
    ) : this(1, viewModel, parameters, dialogVisible, uiState)

    /**
     * Builds kind 3. captureC is the label provider, captureD the defaults, captureE the content
     * and captureB the click callback.
     */
    constructor(labelProvider: Lambda2, defaults: LabelDefaults, content: Lambda3, onClick: Lambda0) :
        this(3, labelProvider, defaults, content, onClick)

    /**
     * p2 is the Composer in every branch. p1 is the scope for kinds 0 and 3 and the incoming
     * modifier for the last branch. p3 carries change flags for kinds 2 to 4, and the other kinds
     * ignore it.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Base modifier for kind 2's layouts and the result of the last branch, which replaces it
        // only when the cursor is drawn.
        var root: Modifier = Modifier
        // Sentinel that rememberedValue returns for a slot never written; each remember pattern
        // below compares against it to build its value on first composition.
        val empty = ComposeDefaults.EMPTY
        val unit = UnitMarker.instance
        return when (kind) {
            0 -> {
                val state = captureC as ContentState?
                var modifier = captureD as Modifier
                val callbacks = captureE as ContentCallbacks
                val holder = captureB as MutableHolder
                val scope = p1 as ContentScope
                val w = p2 as Composer
                // Remembered slots are matched by position, so the reads and writes below must
                // keep the same order on every recomposition. The controller has no key, so it
                // keeps the first scope and holder it was built with.
                var remembered = w.rememberedValue()
                if (remembered === empty) {
                    remembered = ContentController(scope, StateSetter(holder, 3))
                    w.updateRememberedValue(remembered)
                }
                val controller = remembered as ContentController
                var rememberedBox = w.rememberedValue()
                if (rememberedBox === empty) {
                    // Built once around the same controller; later compositions reuse this box
                    // instead of wrapping again.
                    rememberedBox = WrapperBox(ControllerWrapper(controller))
                    w.updateRememberedValue(rememberedBox)
                }
                val box = rememberedBox as WrapperBox
                // Each branch opens a replace group with its own key, and the shared
                // endReplaceGroup after the if closes whichever one was opened, keeping the two
                // slot layouts apart.
                if (state != null) {
                    w.startReplaceGroup(1743490539)
                    w.startReplaceGroup(887527095)
                    // A host from OverlayHostDefaults takes priority; the view is consulted only
                    // when it is null, and each case gets its own inner group.
                    var host = OverlayHostDefaults.current
                    if (host != null) {
                        w.startReplaceGroup(1345554384)
                        w.endReplaceGroup()
                    } else {
                        w.startReplaceGroup(1345603457)
                        val view = w.consume(LocalView) as View
                        val viewChanged = w.changed(view)
                        var rememberedHost = w.rememberedValue()
                        // Looked up again only on first composition or when LocalView yields a
                        // different View.
                        if (viewChanged || rememberedHost === empty) {
                            // Reuses the host stored on the view, or stores a new one there
                            rememberedHost = view.getTag(2131362272) as? ViewOverlayHost
                            if (rememberedHost == null) {
                                val created = ViewOverlayHost(view)
                                view.setTag(2131362272, created)
                                rememberedHost = created
                            }
                            w.updateRememberedValue(rememberedHost)
                        }
                        host = rememberedHost as ViewOverlayHost
                        w.endReplaceGroup()
                    }
                    w.endReplaceGroup()
                    // The EffectBlock is rebuilt when state changes by equality or when
                    // controller, box or host changes by identity, and the same four values are
                    // passed to disposableEffect as its keys.
                    val keys = arrayOf<Any?>(state, controller, box, host)
                    val keysChanged = w.changed(state) or w.changedInstance(controller) or
                        w.changedInstance(box) or w.changedInstance(host)
                    var effect = w.rememberedValue()
                    if (keysChanged || effect === empty) {
                        effect = EffectBlock(7, state, controller, box, host)
                        w.updateRememberedValue(effect)
                    }
                    Effects.disposableEffect(keys, effect as Lambda1, w)
                } else {
                    w.startReplaceGroup(1737291469)
                }
                w.endReplaceGroup()
                ContentDefaults.value
                if (state != null) {
                    // Only a non-null state adds StateElement to the caller's modifier; with a
                    // null state the modifier passes through as given.
                    val combined = modifier.then(StateElement(state))
                    if (combined != null) {
                        modifier = combined
                    }
                }
                // Rebuilt when controller or callbacks compare unequal to the values from the last
                // composition, so the host always receives an action bound to the current pair.
                val actionChanged = w.changed(controller) or w.changed(callbacks)
                var action = w.rememberedValue()
                if (actionChanged || action === empty) {
                    action = ControllerAction(controller, callbacks, 2)
                    w.updateRememberedValue(action)
                }
                ContentLayouts.host(box, modifier, action as Lambda2, w, 8)
                unit
            }
            1 -> {
                val viewModel = captureC as AvatarSettingViewModel
                val uiStateHolder = captureB as MutableHolder
                val parametersHolder = captureD as MutableHolder
                val dialogVisible = captureE as MutableHolder
                val p = p2 as Composer
                // Builds a column node by hand with top arrangement and start alignment: the node
                // is created on first insertion and reused on later passes.
                val columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.top, Alignments.start, p, 0)
                val w = p as Composer
                val hashCode = w.compoundKeyHash.hashCode()
                val locals = w.currentCompositionLocalMap
                val rootModifier = Modifier
                val materialized = ComposeHelpers.materializeModifier(p, rootModifier)
                val nodeConstructor = ComposeNodeKeys.constructor
                // Paired with the endNode after the settings panel, so the confirm dialog below is
                // emitted outside the column.
                w.startNode()
                if (w.inserting) {
                    w.createNode(nodeConstructor)
                } else {
                    w.useNode()
                }
                // Node properties are applied in a fixed order: measure policy, composition
                // locals, key hash, hook, then the materialized modifier.
                ImageResourceLoader.set(p, ComposeNodeKeys.measurePolicy, columnPolicy)
                ImageResourceLoader.set(p, ComposeNodeKeys.locals, locals)
                ImageResourceLoader.setKeyHash(p, hashCode, ComposeNodeKeys.keyHash)
                ImageResourceLoader.applyHook(p, ComposeNodeKeys.hook)
                ImageResourceLoader.set(p, ComposeNodeKeys.modifier, materialized)
                // Weighted at 1 with fill, the backdrop sits above the unweighted panel and takes
                // the space the panel leaves; tapping it runs ActionLambda with the view model,
                // with no ripple.
                val backdrop = Sizing.fillFraction(rootModifier, 1.0f).then(WeightElement(1.0f, true))
                val backdropChanged = w.changedInstance(viewModel)
                var backdropClick = w.rememberedValue()
                if (backdropChanged || backdropClick === empty) {
                    backdropClick = ActionLambda(viewModel, 7)
                    w.updateRememberedValue(backdropClick)
                }
                BackdropBox.draw(backdrop.clickableNoRipple(onClick = backdropClick as Lambda0), p, 0)
                // Holder values are read once per run and passed down to the panel as plain
                // values.
                val uiState = uiStateHolder.value as AvatarUiState
                val parameters = parametersHolder.value as AvatarParameters
                // Each callback below is a bound reference to one view model method, remembered
                // and rebuilt only when the view model instance changes, so the panel receives the
                // same lambda objects across recompositions.
                val selectAvatarChanged = w.changedInstance(viewModel)
                var selectAvatar = w.rememberedValue()
                if (selectAvatarChanged || selectAvatar === empty) {
                    selectAvatar = BoundReference1(
                        1, viewModel, AvatarSettingViewModel::class.java, "selectAvatar", "selectAvatar(I)V", 0, 1,
                    )
                    w.updateRememberedValue(selectAvatar)
                }
                val onSelectAvatar = (selectAvatar as CallableRef) as Lambda1
                val retryChanged = w.changedInstance(viewModel)
                var retry = w.rememberedValue()
                if (retryChanged || retry === empty) {
                    retry = BoundReference0(
                        0, viewModel, AvatarSettingViewModel::class.java, "retrySetupAvatar", "retrySetupAvatar()V", 0, 2,
                    )
                    w.updateRememberedValue(retry)
                }
                val onRetry = (retry as CallableRef) as Lambda0
                val colorChanged = w.changedInstance(viewModel)
                var selectColor = w.rememberedValue()
                if (colorChanged || selectColor === empty) {
                    selectColor = BoundReference4(
                        4, viewModel, AvatarSettingViewModel::class.java, "selectBackgroundColor",
                        "selectBackgroundColor(FFFF)V", 0, 0,
                    )
                    w.updateRememberedValue(selectColor)
                }
                val onSelectColor = (selectColor as CallableRef) as Lambda4
                val imageChanged = w.changedInstance(viewModel)
                var selectImage = w.rememberedValue()
                if (imageChanged || selectImage === empty) {
                    selectImage = BoundReference1(
                        1, viewModel, AvatarSettingViewModel::class.java, "selectBackgroundImage",
                        "selectBackgroundImage(I)V", 0, 2,
                    )
                    w.updateRememberedValue(selectImage)
                }
                val onSelectImage = (selectImage as CallableRef) as Lambda1
                val fetchChanged = w.changedInstance(viewModel)
                var fetchImages = w.rememberedValue()
                if (fetchChanged || fetchImages === empty) {
                    fetchImages = BoundReference0(
                        0, viewModel, AvatarSettingViewModel::class.java, "fetchBackgroundImages",
                        "fetchBackgroundImages()V", 0, 3,
                    )
                    w.updateRememberedValue(fetchImages)
                }
                val onFetchImages = (fetchImages as CallableRef) as Lambda0
                val sliderChanged = w.changedInstance(viewModel)
                var slider = w.rememberedValue()
                if (sliderChanged || slider === empty) {
                    slider = BoundReference2(
                        2, viewModel, AvatarSettingViewModel::class.java, "updateSliderParameter",
                        "updateSliderParameter(Ltv/quasalia/android/broadcast/avatar/AvatarSliderParameterMeta;F)V",
                        0, 0,
                    )
                    w.updateRememberedValue(slider)
                }
                val onSlider = (slider as CallableRef) as Lambda2
                val switchChanged = w.changedInstance(viewModel)
                var switch = w.rememberedValue()
                if (switchChanged || switch === empty) {
                    switch = BoundReference2(
                        2, viewModel, AvatarSettingViewModel::class.java, "updateSwitchParameter",
                        "updateSwitchParameter(Ltv/quasalia/android/broadcast/avatar/AvatarSwitchParameterMeta;Z)V",
                        0, 1,
                    )
                    w.updateRememberedValue(switch)
                }
                val onSwitch = (switch as CallableRef) as Lambda2
                // Has no key, so it is created once and keeps the dialogVisible holder captured on
                // first composition.
                var dialogRequest = w.rememberedValue()
                if (dialogRequest === empty) {
                    dialogRequest = StateToggle(dialogVisible, 2)
                    w.updateRememberedValue(dialogRequest)
                }
                val onDialogRequest = dialogRequest as Lambda0
                val closeChanged = w.changedInstance(viewModel)
                var closeSetting = w.rememberedValue()
                if (closeChanged || closeSetting === empty) {
                    closeSetting = BoundReference0(
                        0, viewModel, AvatarSettingViewModel::class.java, "closeSetting", "closeSetting()V", 0, 1,
                    )
                    w.updateRememberedValue(closeSetting)
                }
                AvatarSettingScreens.settingPanel(
                    uiState, parameters, rootModifier, onSelectAvatar, onRetry, onSelectColor, onSelectImage,
                    onFetchImages, onSlider, onSwitch, onDialogRequest, (closeSetting as CallableRef) as Lambda0, p, 0,
                )
                w.endNode()
                // Shown and hidden states use different replace group keys so the dialog's
                // remembered slots exist only while it is shown. The dismiss lambda, like the
                // request lambda, has no key.
                if (dialogVisible.value as Boolean) {
                    w.startReplaceGroup(-706912712)
                    val confirmChanged = w.changedInstance(viewModel)
                    var confirm = w.rememberedValue()
                    if (confirmChanged || confirm === empty) {
                        // Rebuilt only when the view model instance changes; the dialogVisible
                        // holder is not part of its key.
                        confirm = DialogAction(viewModel, dialogVisible, 5)
                        w.updateRememberedValue(confirm)
                    }
                    val onConfirm = confirm as Lambda0
                    var dismiss = w.rememberedValue()
                    if (dismiss === empty) {
                        dismiss = StateToggle(dialogVisible, 3)
                        w.updateRememberedValue(dismiss)
                    }
                    AvatarSettingScreens.confirmDialog(onConfirm, dismiss as Lambda0, p, 48)
                } else {
                    w.startReplaceGroup(-712256771)
                }
                w.endReplaceGroup()
                unit
            }
            2 -> {
                val headerContent = captureC as Lambda0
                val buttonState = captureD as ButtonState
                val secondaryContent = captureE as Lambda0
                val primaryContent = captureB as Lambda0
                val w = p2 as Composer
                val flags = p3 as Int
                // shouldRun is false only when bit 4 is set and bit 0 is clear. For example, flags
                // 16 gives 16 and 0x11 = 16 and may be skipped, while flags 17 or 0 always run.
                val shouldRun = (flags and 0x11) != 16
                val forced = flags and 1
                if (w.shouldExecute(shouldRun, forced)) {
                    // Column is 260 dp wide and spaces its children 16 dp apart with start
                    // alignment.
                    val columnModifier = UiBuilders.paddingDefault(root.width(260.0f.dp), 0.0f, 32.0f, 0.0f, 0.0f, 13)
                    val columnPolicy = ComposeHelpers.columnMeasurePolicy(
                        SpacedArrangement(16.0f, true, AlignmentFn(0)), Alignments.start, w, 6,
                    )
                    val hashCode = w.compoundKeyHash.hashCode()
                    val locals = w.currentCompositionLocalMap
                    val materialized = ComposeHelpers.materializeModifier(w, columnModifier)
                    val nodeConstructor = ComposeNodeKeys.constructor
                    w.startNode()
                    if (w.inserting) {
                        w.createNode(nodeConstructor)
                    } else {
                        w.useNode()
                    }
                    val measurePolicySetter = ComposeNodeKeys.measurePolicy
                    ImageResourceLoader.set(w, measurePolicySetter, columnPolicy)
                    val localsSetter = ComposeNodeKeys.locals
                    ImageResourceLoader.set(w, localsSetter, locals)
                    val keyHashSetter = ComposeNodeKeys.keyHash
                    ImageResourceLoader.setKeyHash(w, hashCode, keyHashSetter)
                    val hook = ComposeNodeKeys.hook
                    ImageResourceLoader.applyHook(w, hook)
                    val modifierSetter = ComposeNodeKeys.modifier
                    ImageResourceLoader.set(w, modifierSetter, materialized)
                    // Header spans the full width; the row that follows holds the optional
                    // secondary block and the primary block.
                    CommonKit.headerBlock(48, w, headerContent, Sizing.fillFraction(root, 1.0f))
                    val rowPolicy = ComposeHelpers.rowMeasurePolicy(
                        SpacedArrangement(16.0f, true, AlignmentFn(0)), Alignments.top, w, 6,
                    )
                    // The row node reuses the column's constructor and property setters;
                    // keyHashAndHook applies the key hash and the hook in one call.
                    val rowHashCode = w.compoundKeyHash.hashCode()
                    val rowLocals = w.currentCompositionLocalMap
                    val rowModifier = ComposeHelpers.materializeModifier(w, root)
                    w.startNode()
                    if (w.inserting) {
                        w.createNode(nodeConstructor)
                    } else {
                        w.useNode()
                    }
                    ImageResourceLoader.set(w, measurePolicySetter, rowPolicy)
                    ImageResourceLoader.set(w, localsSetter, rowLocals)
                    NodeHelpers.keyHashAndHook(rowHashCode, w, keyHashSetter, w, hook)
                    ImageResourceLoader.set(w, modifierSetter, rowModifier)
                    // The secondary block is emitted only when showSecondary is true; each branch
                    // has its own replace group key.
                    if (buttonState.showSecondary) {
                        w.startReplaceGroup(873555228)
                        CommonKit.secondaryBlock(0, w, secondaryContent, null)
                    } else {
                        w.startReplaceGroup(862478773)
                    }
                    w.endReplaceGroup()
                    // Weight 1 with fill lets the primary block take the row width left after the
                    // secondary block and spacing.
                    CommonKit.primaryBlock(0, w, primaryContent, WeightElement(1.0f, true))
                    // First endNode closes the row, the second closes the column.
                    w.endNode()
                    w.endNode()
                } else {
                    w.skipToGroupEnd()
                }
                unit
            }
            3 -> {
                val labelProvider = captureC as Lambda2
                val content = captureE as Lambda3
                val onClick = captureB as Lambda0
                val labelScope = p1 as LabelScope
                val p = p2 as Composer
                var flags = p3 as Int
                // When bits 1 and 2 are both clear, the scope is checked here and sets 4 if it
                // changed or 2 if not. For example, flags 0 with an unchanged scope becomes 2.
                if ((flags and 6) == 0) {
                    flags = flags or if ((p as Composer).changed(labelScope)) 4 else 2
                }
                // A skip is possible only when flags and 0x13 equal 18, meaning bits 1 and 4 are
                // set and bit 0 is clear. Flags 2 gives 2 and always runs.
                val shouldRun = (flags and 0x13) != 18
                val forced = flags and 1
                val w = p as Composer
                if (w.shouldExecute(shouldRun, forced)) {
                    // The label is recomputed on every run, and a blank label fails through
                    // an IllegalArgumentException before anything is rendered.
                    val label = labelProvider.invoke(w, 0) as String
                    if (StringChecks.isBlank(label)) {
                        throw IllegalArgumentException("Label must not be blank")
                    }
                    // (flags shl 9) and 0x1c00 moves bits 1 to 3 into bits 10 to 12 for render.
                    // For example, flags 4 becomes 2048.
                    LabelRenderer.instance.render(label, true, labelScope, content, onClick, w, (flags shl 9) and 0x1c00)
                } else {
                    w.skipToGroupEnd()
                }
                unit
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val categories = captureC as List<NoticeCategoryNode>
                val counts = captureD as Map<*, *>
                val selected = captureE as NoticeCategoryNode?
                val onSelect = captureB as Lambda1
                val w = p2 as Composer
                val flags = p3 as Int
                val shouldRun = (flags and 0x11) != 16
                val forced = flags and 1
                if (w.shouldExecute(shouldRun, forced)) {
                    // Rows are emitted in list order without keys, so each row's remembered click
                    // is matched by position; changed(category) rebuilds it when a different
                    // category lands at that position.
                    for (category in categories) {
                        val title = category.name
                        // A missing count becomes 0. With counts {7: 3}, the category with id 7
                        // shows 3 and every other category shows 0.
                        val count = counts[category.id] as Int?
                        val noticeCount = count ?: 0
                        // Selection compares ids, not instances, and no row is selected when
                        // selected is null.
                        val isSelected = selected != null && category.id == selected.id
                        val clickChanged = w.changed(onSelect) or w.changed(category)
                        var click = w.rememberedValue()
                        if (clickChanged || click === empty) {
                            click = NodeClickAction(onSelect, category, 1)
                            w.updateRememberedValue(click)
                        }
                        NoticeCategoryRows.row(noticeCount, 0, w, click as Lambda0, null, title, isSelected)
                    }
                } else {
                    w.skipToGroupEnd()
                }
                unit
            }
            else -> {
                val inputMode = captureC as InputMode
                val fieldState = captureD as FieldState
                val snapshot = captureE as TextSnapshot
                val layoutHolder = captureB as LayoutResultHolder
                val modifier = p1 as Modifier
                val w = p2 as Composer
                // The outer group wraps the whole cursor body and is closed at the end whether or
                // not the cursor is drawn.
                w.startReplaceGroup(-84507373)
                val flag = w.consume(CompositionKeys.flagLocal) as Boolean
                val flagChanged = w.changed(flag)
                // A new CursorBlink is made on first composition and whenever the consumed flag
                // changes.
                var rememberedBlink = w.rememberedValue()
                if (flagChanged || rememberedBlink === empty) {
                    rememberedBlink = CursorBlink(flag)
                    w.updateRememberedValue(rememberedBlink)
                }
                val blink = rememberedBlink as CursorBlink
                // The cursor is ruled out only when inputMode is a FixedInputMode whose code is
                // 16; any other input mode allows it.
                val modeAllowed = !(inputMode is FixedInputMode && inputMode.code == 16L)
                val stateSource = w.consume(CompositionKeys.stateLocal) as StateSourceImpl
                // The cursor is drawn only when the window is focused, the field has focus
                // and the selection is collapsed.
                if (stateSource.isWindowFocused && fieldState.hasFocus() &&
                    SelectionRange.isCollapsed(snapshot.selection) && modeAllowed
                ) {
                    w.startReplaceGroup(-707487962)
                    val text = snapshot.text
                    val selection = snapshot.selection
                    val range = SelectionRange(selection)
                    // The BlinkTask is rebuilt when the blink instance changes and is handed to
                    // launchedEffect with the text and the selection range as its keys.
                    val blinkChanged = w.changedInstance(blink)
                    var task = w.rememberedValue()
                    if (blinkChanged || task === empty) {
                        task = BlinkTask(blink, null, 2)
                        w.updateRememberedValue(task)
                    }
                    Effects.launchedEffect(text, range, task as Lambda2, w)
                    // The drawer is rebuilt when blink, layout holder or field state changes by
                    // identity, or when snapshot or input mode changes by equality.
                    val drawerChanged = w.changedInstance(blink) or w.changedInstance(layoutHolder) or
                        w.changed(snapshot) or w.changedInstance(fieldState) or w.changed(inputMode)
                    var drawer = w.rememberedValue()
                    if (drawerChanged || drawer === empty) {
                        drawer = CursorDrawer(blink, layoutHolder, snapshot, fieldState, inputMode)
                        w.updateRememberedValue(drawer)
                    }
                    // Draws on top of the incoming modifier; when the cursor conditions fail, the
                    // result stays the bare Modifier.
                    root = DrawModifiers.drawWith(modifier, drawer as Lambda1)
                    w.endReplaceGroup()
                } else {
                    w.startReplaceGroup(-705473241)
                    w.endReplaceGroup()
                }
                w.endReplaceGroup()
                // Unlike the other kinds, this branch yields a Modifier rather than Unit.
                root
            }
        }
    }
}
