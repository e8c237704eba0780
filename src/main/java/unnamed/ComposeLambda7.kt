/*
 * Packs thirty bodies into one Function2 class: cases 0 to 28 plus an else branch. The caseIndex
 * set at construction picks which body invoke runs. Each constructor either fixes caseIndex or
 * takes it as an argument, and fills the four capture fields in its own argument order. invoke
 * later casts those fields back to the types the chosen case expects, so a constructor call and
 * its target case must agree on which field holds what. Most cases treat p1 as the Composer and
 * re-call one composable with fixed flags. Cases 2, 4, 8, 10, 16 and 23 compose inline with
 * remembered values and emitted layout nodes, and case 27 saves an image instead.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package unnamed
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.Serializable
import java.util.ArrayList
import tv.quasalia.service.data.MovieGiftItem
import tv.quasalia.service.data.MyCoin
import tv.quasalia.service.data.broadcast.avatar.AvatarParameters
import tv.quasalia.service.data.collab.CollabUser
import tv.quasalia.service.data.directmessage.DirectMessageType
import tv.quasalia.service.data.liveBrowser.BrowsingWhitelist
import tv.quasalia.util.compose.clickableNoRipple
import tv.quasalia.viewmodel.fullscreenmovie.CaptureSaveCallback
import tv.quasalia.viewmodel.fullscreenmovie.FullscreenMovieCapture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.CoroutineScope

/**
 * Several callbacks sharing one class: [caseIndex] selects the body to run and the
 * four captures hold the values that body works on.
 */
class ComposeLambda7 : Function2<Any?, Any?, Any?> {
    /**
     * Set once by a constructor and never reassigned. Values 0 to 28 pick a named branch; any
     * other value, negatives included, falls into the else branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The captures are typed Any? and only gain meaning through the casts in the selected case.
     * thirdCapture holds the Modifier in most cases, but cases 7, 8, 13, 16, 22 and 23 keep
     * callbacks, item data or state objects there instead.
     */
    @JvmField
    val firstCapture: Any?

    @JvmField
    val secondCapture: Any?

    @JvmField
    val thirdCapture: Any?

    @JvmField
    val fourthCapture: Any?

    constructor(
        modifier: Modifier?,
        onChange: Function1<Any?, Any?>?,
        onSelect: Function1<Any?, Any?>?,
        whitelist: BrowsingWhitelist?,
        changedFlags: Int
    ) {
        // Always selects case 18. That case reads thirdCapture as the Modifier, fourthCapture and
        // firstCapture as the two callbacks, and secondCapture as the whitelist. Only the four
        // captures are kept from the arguments.
        caseIndex = 18
        thirdCapture = modifier
        fourthCapture = onChange
        firstCapture = onSelect
        secondCapture = whitelist
    }

    /**
     * Dispatches on caseIndex. If a capture or argument has the wrong type, a ClassCastException
     * is thrown at the first cast of that branch, before any composable is called. Every branch
     * returns Unit, so the Any? result carries no information.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The Modifier companion, used as the empty start of the modifier chains built in cases
        // 10, 16 and 23.
        val baseModifier = Modifier
        // The sentinel rememberedValue returns for a slot that has never been written. An identity
        // check against it tells a first composition apart from a slot that already holds a value,
        // even a null one.
        val emptyValue = Composer.Empty
        when (caseIndex) {
            0 -> {
                val state = firstCapture as AvatarPanelState
                val parameters = secondCapture as AvatarParameters
                val onChange = fourthCapture as Function1<Any?, Any?>
                val modifier = thirdCapture as Modifier
                val composer = p1 as Composer
                // Ignores p2 and re-calls the panel with the same captured arguments and flags
                // from ColorResolver.updateChangedFlags(3073). Most delegating cases below follow
                // this form and differ only in argument order and flag input.
                AvatarPanels.parametersPanel(state, parameters, onChange, modifier, composer, ColorResolver.updateChangedFlags(3073))
                return Unit
            }
            1 -> {
                val state = firstCapture as PanelState
                val modifier = thirdCapture as Modifier
                val onChange = fourthCapture as Function1<Any?, Any?>
                val onClose = secondCapture as Function0<Any?>
                val composer = p1 as Composer
                // Flag input is 1 here. secondCapture is read as the close callback and goes last,
                // after the change callback from fourthCapture.
                Panels.panel(state, modifier, onChange, onClose, composer, ColorResolver.updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val labels = firstCapture as ArrayList<*>
                val pagerState = secondCapture as zk9
                val modifier = thirdCapture as Modifier
                val scope = fourthCapture as CoroutineScope
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of the changed mask. When they equal 2, needsUpdate is false.
                // For example, changed = 2 gives needsUpdate false and firstBit 0, while changed =
                // 3 gives needsUpdate true and firstBit 1.
                val needsUpdate = (changed and 3) != 2
                val firstBit = changed and 1
                val composerImpl = composer as Composer
                // When shouldExecute returns true the labels are recomposed; otherwise the else
                // branch keeps the previous output of the whole group.
                if (composerImpl.shouldExecute(needsUpdate, firstBit)) {
                    // The index counts labels from zero and becomes the position key for selection
                    // and for the click action.
                    var index = 0
                    for (item in labels) {
                        val nextIndex = index + 1
                        // index only grows by one per label, so this guard fires only if the
                        // counter wraps past Int.MAX_VALUE. In that case it throws instead of
                        // emitting a negative position.
                        if (index < 0) {
                            r20.p0()
                            throw NullPointerException()
                        }
                        val label = item as String
                        // A label is selected when pagerState.l() equals its position. With three
                        // labels and l() returning 1, only the second label is selected.
                        val selected = pagerState.l() == index
                        // The color is resolved from a fixed resource id on every pass through the
                        // composer, not captured.
                        val color = ColorResolver.colorResource(2131100889, composerImpl)
                        // The 13.0f value goes through n on the object consumed from LocalDensity,
                        // so the result follows the current density local.
                        val fontSize = (composerImpl.consume(LocalDensity) as u13).n(13.0f)
                        // Only the selected label gets FontWeight.i; every other label gets
                        // FontWeight.f.
                        val fontWeight = if (selected) FontWeight.i else FontWeight.f
                        val sized = rhb.f(b55.k0(modifier, 0.0f, 12.0f, 0.0f, 5.0f, 5), 20.0f)
                        // The click action is keyed on the scope instance, pagerState and index.
                        // If none changed and the slot is filled, the cached PageScrollAction is
                        // reused; otherwise a new one is built and stored.
                        val clickChanged =
                            composerImpl.changedInstance(scope) or composerImpl.changed(pagerState) or composerImpl.changed(index)
                        var onClick = composerImpl.rememberedValue()
                        if (clickChanged || onClick === emptyValue) {
                            onClick = PageScrollAction(scope, pagerState, index, 0)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        // Because the action is remembered, recompositions that change none of its
                        // keys hand clickableNoRipple the same lambda instance.
                        val clickable = sized.clickableNoRipple(onClick = onClick as () -> Unit)
                        val labelChanged = composerImpl.changed(label)
                        // The semantics lambda is keyed on the label text alone, so it is rebuilt
                        // only when that text changes.
                        var semantics = composerImpl.rememberedValue()
                        if (labelChanged || semantics === emptyValue) {
                            semantics = TextSemanticsAction(label, 1)
                            composerImpl.updateRememberedValue(semantics)
                        }
                        // Emits one text call per label, using the clickable modifier wrapped with
                        // the semantics lambda, the resolved color, size and weight.
                        ccc.b(
                            label, j5b.a(clickable, false, semantics as Function1<Any?, Any?>), color, fontSize, null, fontWeight,
                            null, 0L, null, e8c(3), 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 261032
                        )
                        index = nextIndex
                    }
                } else {
                    // Reached when shouldExecute says the group may be skipped; the composer jumps
                    // past it and keeps the earlier output.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val labels = firstCapture as ArrayList<*>
                val pagerState = secondCapture as zk9
                val modifier = thirdCapture as Modifier
                val content = fourthCapture as ComposableLambda
                val composer = p1 as Composer
                // Delegating form: labels, pager state, modifier and content are passed to r20.g
                // with flag input 3073.
                r20.g(labels, pagerState, modifier, content, composer, ColorResolver.updateChangedFlags(3073))
                return Unit
            }
            4 -> {
                val modifier = thirdCapture as Modifier
                val state = firstCapture as MutableState<Any?>
                val content = secondCapture as ComposableLambda
                // slot supplies the content placed after the captured content inside the box node.
                val slot = fourthCapture as SlotContent
                val composer = p1 as Composer
                val changed = p2 as Int
                val needsUpdate = (changed and 3) != 2
                val firstBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(needsUpdate, firstBit)) {
                    // Guarded only by the empty check, so the StateUpdateAction bound to state is
                    // created on first composition and reused on every later pass.
                    var onPositioned = composerImpl.rememberedValue()
                    if (onPositioned === emptyValue) {
                        onPositioned = StateUpdateAction(state, 1)
                        composerImpl.updateRememberedValue(onPositioned)
                    }
                    // lk2.X joins that action to the captured modifier, and the result becomes the
                    // modifier of the node emitted below.
                    val boxModifier = lk2.X(modifier, onPositioned as Function1<Any?, Any?>)
                    // The box policy uses top-start alignment with true as its second argument;
                    // cases 10 and 16 pass false.
                    val measurePolicy = ComposeHelpers.boxMeasurePolicy(Alignment.TopStart, true)
                    // The key hash and the current composition locals are read before the node
                    // starts, so they describe this position in the tree.
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = FetchHandler.materialize(composerImpl, boxModifier)
                    val factory = ComposeNodeKeys.b
                    // Opens a reusable node. On first composition the composer is inserting and
                    // creates a node from the ComposeNodeKeys.b factory; otherwise it reuses the
                    // node already at this position.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The measure policy, composition locals, key hash and materialized modifier
                    // are written to the node before any child runs, so the children compose under
                    // this node's settings.
                    ImageResourceLoader.set(composerImpl, ComposeNodeKeys.g, measurePolicy)
                    ImageResourceLoader.set(composerImpl, ComposeNodeKeys.f, locals)
                    ImageResourceLoader.set(composerImpl, keyHash, ComposeNodeKeys.j)
                    ImageResourceLoader.reconcile(composerImpl, ComposeNodeKeys.k)
                    ImageResourceLoader.set(composerImpl, ComposeNodeKeys.d, materialized)
                    // Children compose inside the node: first the captured content with flags 0,
                    // then slot.content with a StateAction that is also remembered only once.
                    content.invoke(composerImpl, 0)
                    var onAction = composerImpl.rememberedValue()
                    if (onAction === emptyValue) {
                        onAction = StateAction(state, 4)
                        composerImpl.updateRememberedValue(onAction)
                    }
                    slot.content(onAction as Function0<Any?>, composerImpl, 6)
                    // Closes the node opened by startReusableNode. The two calls must stay paired
                    // or the composer's group structure is left unbalanced.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val title = firstCapture as String
                val modifier = thirdCapture as Modifier
                val onFirst = secondCapture as Function0<Any?>
                val onSecond = fourthCapture as Function0<Any?>
                val composer = p1 as Composer
                // Delegating form with flag input 1; the title and two callbacks come from the
                // first, second and fourth captures.
                TabViews.header(title, modifier, onFirst, onSecond, composer, ColorResolver.updateChangedFlags(1))
                return Unit
            }
            6 -> {
                val user = firstCapture as CollabUser
                val modifier = thirdCapture as Modifier
                val onFirst = fourthCapture as Function1<Any?, Any?>
                val onSecond = secondCapture as Function1<Any?, Any?>
                val composer = p1 as Composer
                // fourthCapture is passed before secondCapture. The constructor used for this case
                // must store the two callbacks in that swapped order.
                CollabViews.userRow(user, modifier, onFirst, onSecond, composer, ColorResolver.updateChangedFlags(1))
                return Unit
            }
            7 -> {
                val listState = firstCapture as CollabListState
                val onClose = secondCapture as Function0<Any?>
                val onFirst = fourthCapture as Function1<Any?, Any?>
                val onSecond = thirdCapture as Function1<Any?, Any?>
                val composer = p1 as Composer
                // Here thirdCapture holds a callback, not a Modifier, and the list state comes
                // first.
                CollabViews.userList(listState, onClose, onFirst, onSecond, composer, ColorResolver.updateChangedFlags(1))
                return Unit
            }
            8 -> {
                val panelState = firstCapture as GiftPanelState
                val handler = secondCapture as GiftActionHandler
                val controller = fourthCapture as GiftPanelController
                val item = thirdCapture as MovieGiftItem.Item
                val composer = p1 as Composer
                val changed = p2 as Int
                val needsUpdate = (changed and 3) != 2
                val firstBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(needsUpdate, firstBit)) {
                    var stateValue = composerImpl.rememberedValue()
                    if (stateValue === emptyValue) {
                        // The initial value is copied from panelState.expanded only on the first
                        // composition. Later passes keep whatever the state holds, even if
                        // panelState.expanded has changed since.
                        stateValue = mutableStateOf(panelState.expanded)
                        composerImpl.updateRememberedValue(stateValue)
                    }
                    val expandedState = stateValue as MutableState<Any?>
                    // updated is what GiftPanelState.withExpanded returns for panelState and the
                    // state's current Boolean. If panelState.expanded is false but the state now
                    // holds true, true is what gets passed.
                    val updated = GiftPanelState.withExpanded(panelState, expandedState.value as Boolean)
                    // The item click action is rebuilt when handler or controller is a different
                    // instance or item compares unequal. The action also receives expandedState,
                    // the same remembered object every pass.
                    val clickChanged = composerImpl.changedInstance(handler) or composerImpl.changedInstance(controller) or composerImpl.changed(item)
                    var onItemClick = composerImpl.rememberedValue()
                    if (clickChanged || onItemClick === emptyValue) {
                        val action = GiftItemClickAction(0, handler, controller, expandedState, item)
                        composerImpl.updateRememberedValue(action)
                        onItemClick = action
                    }
                    val onItemClickAction = onItemClick as Function0<Any?>
                    // The controller action is keyed only on the controller instance; a new
                    // controller gives a new ControllerAction.
                    val controllerChanged = composerImpl.changedInstance(controller)
                    var onControllerAction = composerImpl.rememberedValue()
                    if (controllerChanged || onControllerAction === emptyValue) {
                        onControllerAction = ControllerAction(controller, 18)
                        composerImpl.updateRememberedValue(onControllerAction)
                    }
                    val controllerAction = onControllerAction as Function0<Any?>
                    // Remembered with no keys. It wraps expandedState, which is itself remembered,
                    // so the captured object stays valid across passes.
                    var onExpandedChange = composerImpl.rememberedValue()
                    if (onExpandedChange === emptyValue) {
                        onExpandedChange = StateUpdateAction(expandedState, 8)
                        composerImpl.updateRememberedValue(onExpandedChange)
                    }
                    // Gets the updated panel state and the three remembered actions, with 3072
                    // passed directly as the flags.
                    b55.g(updated, onItemClickAction, controllerAction, onExpandedChange as Function1<Any?, Any?>, composerImpl, 3072)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val modifier = thirdCapture as Modifier
                val s = firstCapture as String
                val s2 = secondCapture as String
                val s3 = fourthCapture as String
                val composer = p1 as Composer
                // Delegating form with flag input 7. The three strings come from the first, second
                // and fourth captures, the modifier from the third.
                InfoViews.infoText(modifier, s, s2, s3, composer, ColorResolver.updateChangedFlags(7))
                return Unit
            }
            10 -> {
                val onClose = firstCapture as Function0<Any?>
                val type = secondCapture as DirectMessageType
                val myCoin = fourthCapture as MyCoin
                val onPurchase = thirdCapture as Function0<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                val needsUpdate = (changed and 3) != 2
                val firstBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(needsUpdate, firstBit)) {
                    // The box modifier is built entirely from baseModifier and fixed values: rhb.p
                    // with 350.0f, oba.v with bua.c(22.0f), then ux5.z with cu1.d and en9.g.
                    // Nothing captured feeds into it.
                    val boxModifier = ux5.z(oba.v(rhb.p(baseModifier, 350.0f), bua.c(22.0f)), cu1.d, en9.g)
                    // Top-start box policy with false, unlike the true used in case 4.
                    val measurePolicy = ComposeHelpers.boxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = FetchHandler.materialize(composerImpl, boxModifier)
                    val factory = ComposeNodeKeys.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ImageResourceLoader.set(composerImpl, ComposeNodeKeys.g, measurePolicy)
                    ImageResourceLoader.set(composerImpl, ComposeNodeKeys.f, locals)
                    ImageResourceLoader.set(composerImpl, keyHash, ComposeNodeKeys.j)
                    ImageResourceLoader.reconcile(composerImpl, ComposeNodeKeys.k)
                    ImageResourceLoader.set(composerImpl, ComposeNodeKeys.d, materialized)
                    // Equal 5.0f values on all four sides, passed with 13.0f and onClose to grc.f.
                    val padding = zi9(5.0f, 5.0f, 5.0f, 5.0f)
                    val topEnd = Alignment.TopEnd
                    // Both children are positioned through a on gu0.a: the first at TopEnd, the
                    // second at Center.
                    val boxScope = gu0.a
                    grc.f(
                        onClose, 13.0f, padding, b55.k0(boxScope.a(baseModifier, topEnd), 0.0f, 15.0f, 15.0f, 0.0f, 9),
                        0L, composerImpl, 432, 16
                    )
                    // The second child receives the captured type, coin and purchase callback,
                    // with b55.j0 given 20, 40, 20 and 20 for its modifier.
                    DirectMessageViews.coinContent(
                        type, b55.j0(boxScope.a(baseModifier, Alignment.Center), 20.0f, 40.0f, 20.0f, 20.0f), myCoin,
                        onPurchase, composerImpl, 0
                    )
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val type = firstCapture as DirectMessageType
                val modifier = thirdCapture as Modifier
                val myCoin = secondCapture as MyCoin
                val onPurchase = fourthCapture as Function0<Any?>
                val composer = p1 as Composer
                // Delegating form of the same coin content that case 10 embeds, but with the
                // Modifier taken from thirdCapture instead of a built chain.
                DirectMessageViews.coinContent(type, modifier, myCoin, onPurchase, composer, ColorResolver.updateChangedFlags(1))
                return Unit
            }
            12 -> {
                val modifier = thirdCapture as Modifier
                val list = firstCapture as List<*>
                val list2 = secondCapture as List<*>
                val onSelect = fourthCapture as Function3<Any?, Any?, Any?, Any?>
                val composer = p1 as Composer
                // Delegating form passing both lists and a three-argument callback with flag input
                // 1.
                DualListViews.dualList(modifier, list, list2, onSelect, composer, ColorResolver.updateChangedFlags(1))
                return Unit
            }
            13 -> {
                val s = firstCapture as String
                val uri = secondCapture as Uri
                val onFirst = fourthCapture as Function0<Any?>
                val onSecond = thirdCapture as Function0<Any?>
                val composer = p1 as Composer
                // No Modifier is captured here: thirdCapture is the second callback and comes
                // after fourthCapture in the call.
                UriPreviewViews.uriPreview(s, uri, onFirst, onSecond, composer, ColorResolver.updateChangedFlags(1))
                return Unit
            }
            14 -> {
                val list = firstCapture as List<*>
                val modifier = thirdCapture as Modifier
                val onSelect = fourthCapture as Function1<Any?, Any?>
                val onClose = secondCapture as Function0<Any?>
                val composer = p1 as Composer
                // Delegating form with the list first and the close callback last.
                ItemListViews.itemList(list, modifier, onSelect, onClose, composer, ColorResolver.updateChangedFlags(1))
                return Unit
            }
            15 -> {
                val onDismiss = firstCapture as Function0<Any?>
                val modifier = thirdCapture as Modifier
                val sheetState = secondCapture as mo6
                val content = fourthCapture as co6
                val composer = p1 as Composer
                // Delegating form in which the sheet state and content come from the second and
                // fourth captures.
                SheetViews.sheet(onDismiss, modifier, sheetState, content, composer, ColorResolver.updateChangedFlags(1))
                return Unit
            }
            16 -> {
                val loadable = firstCapture as LoadableState
                val onRetry = secondCapture as Function0<Any?>
                val onAction = thirdCapture as Function0<Any?>
                val onSelect = fourthCapture as Function1<Any?, Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                val needsUpdate = (changed and 3) != 2
                val firstBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(needsUpdate, firstBit)) {
                    // The box node wraps whichever load-state branch runs below, using a centered,
                    // non-true policy.
                    val boxModifier = rhb.d(baseModifier, 1.0f)
                    val measurePolicy = ComposeHelpers.boxMeasurePolicy(Alignment.Center, false)
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = FetchHandler.materialize(composerImpl, boxModifier)
                    val factory = ComposeNodeKeys.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ImageResourceLoader.set(composerImpl, ComposeNodeKeys.g, measurePolicy)
                    ImageResourceLoader.set(composerImpl, ComposeNodeKeys.f, locals)
                    ImageResourceLoader.set(composerImpl, keyHash, ComposeNodeKeys.j)
                    ImageResourceLoader.reconcile(composerImpl, ComposeNodeKeys.k)
                    ImageResourceLoader.set(composerImpl, ComposeNodeKeys.d, materialized)
                    // loadState is read once per pass. Each branch sits in its own replace group
                    // with a distinct key, so switching from LoadingState to LoadedState discards
                    // the loading group's slots instead of reusing them for the loaded content.
                    val state = loadable.loadState
                    if (state is LoadingState) {
                        composerImpl.startReplaceGroup(798634020)
                        n9a.g(0, 1, composerImpl, null)
                        composerImpl.endReplaceGroup()
                    } else if (state is ErrorState) {
                        composerImpl.startReplaceGroup(798635859)
                        // The error branch receives onRetry, while the other two captured
                        // callbacks are not passed to it.
                        gvb.f(null, onRetry, false, false, composerImpl, 0, 13)
                        composerImpl.endReplaceGroup()
                    } else {
                        // A state that is none of LoadingState, ErrorState or LoadedState ends
                        // composition by throwing what s88.f builds.
                        if (state !is LoadedState) {
                            throw s88.f(composerImpl, 798632230, false)
                        }
                        composerImpl.startReplaceGroup(798638323)
                        // The modifier is passed as null here, whereas case 17 calls the same
                        // content with a captured modifier.
                        LoadableViews.loadedContent(loadable, null, onAction, onSelect, composerImpl, 0)
                        composerImpl.endReplaceGroup()
                    }
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val loadable = firstCapture as LoadableState
                val modifier = thirdCapture as Modifier
                val onAction = secondCapture as Function0<Any?>
                val onSelect = fourthCapture as Function1<Any?, Any?>
                val composer = p1 as Composer
                // Delegating form of the loaded content, with the Modifier from thirdCapture and
                // flag input 1.
                LoadableViews.loadedContent(loadable, modifier, onAction, onSelect, composer, ColorResolver.updateChangedFlags(1))
                return Unit
            }
            18 -> {
                val modifier = thirdCapture as Modifier
                val onChange = fourthCapture as Function1<Any?, Any?>
                val onSelect = firstCapture as Function1<Any?, Any?>
                val whitelist = secondCapture as BrowsingWhitelist
                val composer = p1 as Composer
                // Body selected by the first constructor; the capture order follows that
                // constructor's assignments.
                WhitelistViews.whitelistContent(modifier, onChange, onSelect, whitelist, composer, ColorResolver.updateChangedFlags(1))
                return Unit
            }
            19 -> {
                val screenState = firstCapture as ScreenState
                val uiState = secondCapture as ScreenUiState
                val callbacks = fourthCapture as ScreenCallbacks
                val modifier = thirdCapture as Modifier
                val composer = p1 as Composer
                // Delegating form passing both state objects and the callbacks holder, with the
                // Modifier last.
                ScreenViews.screenContent(screenState, uiState, callbacks, modifier, composer, ColorResolver.updateChangedFlags(1))
                return Unit
            }
            20 -> {
                val cardState = firstCapture as ItemCardState
                val modifier = thirdCapture as Modifier
                val onSelect = fourthCapture as Function1<Any?, Any?>
                val onClose = secondCapture as Function0<Any?>
                val composer = p1 as Composer
                // Delegating form with the card state first and the close callback last.
                ItemCardViews.itemCard(cardState, modifier, onSelect, onClose, composer, ColorResolver.updateChangedFlags(1))
                return Unit
            }
            21 -> {
                val s = firstCapture as String
                val content = secondCapture as ComposableLambda
                val modifier = thirdCapture as Modifier
                val onClick = fourthCapture as Function0<Any?>
                val composer = p1 as Composer
                // Flag input is 49 here instead of the 1 used by most delegating cases.
                kw7.m(s, content, modifier, onClick, composer, ColorResolver.updateChangedFlags(49))
                return Unit
            }
            22 -> {
                val list0 = firstCapture as List<*>
                val list1 = secondCapture as List<*>
                val onFirst = fourthCapture as Function0<Any?>
                val onSecond = thirdCapture as Function0<Any?>
                val composer = p1 as Composer
                // Delegating form in which fourthCapture is passed before thirdCapture, both as
                // no-argument callbacks.
                grc.i(list0, list1, onFirst, onSecond, composer, ColorResolver.updateChangedFlags(1))
                return Unit
            }
            23 -> {
                val labels = firstCapture as ArrayList<*>
                val scope = secondCapture as CoroutineScope
                val pagerState = fourthCapture as zk9
                val tabState = thirdCapture as rlb
                val composer = p1 as Composer
                val changed = p2 as Int
                val needsUpdate = (changed and 3) != 2
                val firstBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(needsUpdate, firstBit)) {
                    var index = 0
                    // The tab loop matches case 2, but the click action also captures tabState.
                    // Its change check covers index, scope, pagerState and tabState.
                    for (item in labels) {
                        val nextIndex = index + 1
                        if (index < 0) {
                            r20.p0()
                            throw NullPointerException()
                        }
                        val label = item as String
                        // Selection reads tabState.k(), whereas case 2 compares against the pager
                        // state.
                        val selected = tabState.k() == index
                        // No Modifier is captured in this case, so each tab starts from
                        // baseModifier with a fixed 35.0f.
                        val sized = rhb.f(baseModifier, 35.0f)
                        val clickChanged =
                            composerImpl.changed(index) or composerImpl.changedInstance(scope) or composerImpl.changed(pagerState) or composerImpl.changed(tabState)
                        var onClick = composerImpl.rememberedValue()
                        if (clickChanged || onClick === emptyValue) {
                            onClick = TabSelectAction(index, scope, tabState, pagerState)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        // Each label emits one tabLabel call with the clickable modifier and flags
                        // 0.
                        TabViews.tabLabel(
                            label, selected, sized.clickableNoRipple(onClick = onClick as () -> Unit), composerImpl, 0
                        )
                        index = nextIndex
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val list0 = firstCapture as List<*>
                val map = secondCapture as Map<*, *>
                val onSelect = fourthCapture as Function1<Any?, Any?>
                val modifier = thirdCapture as Modifier
                val composer = p1 as Composer
                // Delegating form with the list, the map and the select callback ahead of the
                // Modifier.
                KeyValueViews.keyValueList(list0, map, onSelect, modifier, composer, ColorResolver.updateChangedFlags(1))
                return Unit
            }
            25 -> {
                val settingState = firstCapture as SettingState
                val onChange = fourthCapture as Function1<Any?, Any?>
                val onClose = secondCapture as Function0<Any?>
                val modifier = thirdCapture as Modifier
                val composer = p1 as Composer
                // Delegating form whose capture layout matches the constructor that stores
                // onChange in fourthCapture and onClose in secondCapture.
                SettingViews.settingContent(settingState, onChange, onClose, modifier, composer, ColorResolver.updateChangedFlags(1))
                return Unit
            }
            26 -> {
                val optionState = firstCapture as OptionState
                val onFirst = secondCapture as Function0<Any?>
                val onSecond = fourthCapture as Function0<Any?>
                val modifier = thirdCapture as Modifier
                val composer = p1 as Composer
                // Delegating form: the two callbacks come from the second and fourth captures, the
                // Modifier last.
                OptionViews.optionContent(optionState, onFirst, onSecond, modifier, composer, ColorResolver.updateChangedFlags(1))
                return Unit
            }
            27 -> {
                val context = firstCapture as Context
                val capture = secondCapture as FullscreenMovieCapture
                val file = fourthCapture as File
                val file2 = thirdCapture as File
                // This case is not composable: p1 must be a Uri and p2 a Bitmap, or the casts
                // throw.
                val uri = p1 as Uri
                val bitmap = p2 as Bitmap
                // A new ImageSaver is made for each call. The callback receives the capture and
                // both files, with fourthCapture passed before thirdCapture.
                ImageSaver(context).save(uri, bitmap, 0, CaptureSaveCallback(capture, file, file2))
                return Unit
            }
            28 -> {
                val entryState = firstCapture as EntryState
                val onChange = fourthCapture as Function1<Any?, Any?>
                val onClose = secondCapture as Function0<Any?>
                val modifier = thirdCapture as Modifier
                val composer = p1 as Composer
                // Same capture layout and call shape as case 25, aimed at the entry content.
                EntryViews.entryContent(entryState, onChange, onClose, modifier, composer, ColorResolver.updateChangedFlags(1))
                return Unit
            }
            else -> {
                // Runs for any caseIndex outside 0 to 28, not only for one reserved value.
                val rowItem = firstCapture as RowItemState
                val modifier = thirdCapture as Modifier
                val onFirst = fourthCapture as Function1<Any?, Any?>
                val onSecond = secondCapture as Function1<Any?, Any?>
                val composer = p1 as Composer
                // Delegating form with the two callbacks in swapped order: fourthCapture, then
                // secondCapture.
                oba.i(rowItem, modifier, onFirst, onSecond, composer, ColorResolver.updateChangedFlags(1))
                return Unit
            }
        }
    }

    /**
     * The argument order puts fourth before third. The Boolean is not kept, and caseIndex comes
     * from the first argument.
     */
    constructor(index: Int, first: Any?, second: Any?, fourth: Any?, third: Any?, flag: Boolean) {
        caseIndex = index
        firstCapture = first
        secondCapture = second
        fourthCapture = fourth
        thirdCapture = third
    }

    /**
     * Positional form: each argument goes to the capture of the same rank.
     */
    constructor(index: Int, first: Any?, second: Any?, third: Any?, fourth: Any?) {
        caseIndex = index
        firstCapture = first
        secondCapture = second
        thirdCapture = third
        fourthCapture = fourth
    }

    /**
     * Fixed to case 4 and matching its casts: state first, content second, modifier third, slot
     * fourth.
     */
    constructor(modifier: Modifier?, state: MutableState<Any?>?, content: ComposableLambda?, slot: SlotContent?) {
        caseIndex = 4
        thirdCapture = modifier
        firstCapture = state
        secondCapture = content
        fourthCapture = slot
    }

    /**
     * The Modifier always goes to thirdCapture whatever its position in the list. Only the index,
     * not changedFlags, affects behaviour.
     */
    constructor(modifier: Modifier?, first: Any?, second: Any?, fourth: Any?, changedFlags: Int, index: Int) {
        caseIndex = index
        thirdCapture = modifier
        firstCapture = first
        secondCapture = second
        fourthCapture = fourth
    }

    /**
     * The Serializable goes to firstCapture and the cy4 value to fourthCapture. Which body runs is
     * decided by the trailing index argument.
     */
    constructor(
        serializable: Serializable?,
        second: Any?,
        modifier: Modifier?,
        content: cy4?,
        changedFlags: Int,
        index: Int
    ) {
        caseIndex = index
        firstCapture = serializable
        secondCapture = second
        thirdCapture = modifier
        fourthCapture = content
    }

    /**
     * Stores onChange in fourthCapture and onClose in secondCapture, the layout that cases 25 and
     * 28 read back.
     */
    constructor(first: Any?, onChange: Function1<Any?, Any?>?, onClose: Function0<Any?>?, modifier: Modifier?, changedFlags: Int, index: Int) {
        caseIndex = index
        firstCapture = first
        fourthCapture = onChange
        secondCapture = onClose
        thirdCapture = modifier
    }

    /**
     * The cy4 value goes to secondCapture and onChange to fourthCapture; the target case must cast
     * them from those slots.
     */
    constructor(first: Any?, modifier: Modifier?, onChange: Function1<Any?, Any?>?, content: cy4?, changedFlags: Int, index: Int) {
        caseIndex = index
        firstCapture = first
        thirdCapture = modifier
        fourthCapture = onChange
        secondCapture = content
    }

    /**
     * The Modifier goes to thirdCapture, and the second and fourth arguments go to the captures of
     * the same name.
     */
    constructor(first: Any?, modifier: Modifier?, second: Any?, fourth: Any?, changedFlags: Int, index: Int) {
        caseIndex = index
        firstCapture = first
        thirdCapture = modifier
        secondCapture = second
        fourthCapture = fourth
    }

    /**
     * Same field mapping as the constructor taking a Boolean, with an Int in its place that is not
     * stored.
     */
    constructor(first: Any?, second: Any?, fourth: Any?, third: Any?, changedFlags: Int, index: Int) {
        caseIndex = index
        firstCapture = first
        secondCapture = second
        fourthCapture = fourth
        thirdCapture = third
    }
}
