/*
 * Implements one Flow collector whose integer selector chooses which of many unrelated handlers
 * runs on each emitted value, so a single class serves avatar configuration, room info,
 * focus/hover/press tracking, ripple state, paging and profile screens. Each handler casts the
 * value, the source and the target to the types its case expects, and then either mutates shared
 * state (holders, Compose states, nodes), calls into native avatar code, launches coroutines, or
 * forwards a transformed value to a downstream collector held in source or target. Several cases
 * keep the previous emission in a holder so that later emissions can be compared against it.
 * Suspending cases delay the upstream producer until they return.
 */
package unnamed

import android.util.Log
import androidx.compose.animation.core.Animatable as AnimationRunner
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.quasalia.android.BroadcastUiFragment
import tv.quasalia.android.broadcast.avatar.AvatarBroadcastActivity
import tv.quasalia.avatar.kit.NativeBridge
import tv.quasalia.service.data.LiveRoomInfo
import tv.quasalia.service.data.User
import tv.quasalia.service.data.broadcast.avatar.AvatarParameters
import tv.quasalia.service.data.myPage.UserPage
import unnamed.LiveProfileDialogFragment2.ProfileViewModel
import androidx.compose.foundation.lazy.LazyListItemInfo as GroupchatLiver

// Shared collector; [selector] picks which body [emit] runs.
class MixedFlowCollector(val source: Any?, val target: Any?, val selector: Int) : FlowCollector<Any?> {

    /**
     * Builds the room-info collector (selector 2): the fragment becomes source and the holder of
     * the last seen info becomes target, which is the reverse of the parameter order.
     */
    constructor(previousInfo: ValueHolder4, fragment: BroadcastUiFragment) : this(fragment, previousInfo, 2)

    /**
     * Every case casts with as, so pairing a selector with the wrong source, target or value types
     * fails with ClassCastException at the first cast.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (selector) {
            0 -> {
                // The target holder keeps the last applied parameters, and each native setter
                // below runs only for a field that changed. On the first emission the holder is
                // null, so each safe-call comparison yields null and every field with a non-null
                // new value is pushed.
                val it = value as AvatarParameters
                val b = source as AvatarBroadcastActivity
                val c = b.avatarController
                val oldConfig = (target as ValueHolder4).value as AvatarParameters?
                if (oldConfig?.face != it.face) {
                    val session = c.avatarKit
                    val face = it.face
                    // Locking on the session serializes this native call with any other code that
                    // synchronizes on the same session object.
                    synchronized(session) {
                        AvatarKitSession.checkResult(
                            NativeBridge.nativeSetFaceStateConfig(session.nativeHandle, face.toFloatArray()),
                            "nativeSetFaceStateConfig"
                        )
                    }
                }
                if (oldConfig?.smartphone != it.smartphone) {
                    val session = c.avatarKit
                    val smartphone = it.smartphone
                    synchronized(session) {
                        AvatarKitSession.checkResult(
                            NativeBridge.nativeSetSmartphoneViewConfig(session.nativeHandle, smartphone.toFloatArray()),
                            "nativeSetSmartphoneViewConfig"
                        )
                    }
                }
                if (oldConfig?.animation != it.animation) {
                    val session = c.avatarKit
                    val animation = it.animation
                    synchronized(session) {
                        AvatarKitSession.checkResult(
                            NativeBridge.nativeSetAnimationConfig(session.nativeHandle, animation.toFloatArray()),
                            "nativeSetAnimationConfig"
                        )
                    }
                }
                if (oldConfig?.depth != it.depth) {
                    val session = c.avatarKit
                    val depth = it.depth
                    synchronized(session) {
                        AvatarKitSession.checkResult(
                            NativeBridge.nativeSetDepthConfig(session.nativeHandle, depth.toFloatArray()),
                            "nativeSetDepthConfig"
                        )
                    }
                }
                // Heartbeat and replacement go through session methods rather than direct native
                // calls and are not wrapped in a lock here.
                if (oldConfig?.heartbeat != it.heartbeat) c.avatarKit.setHeartbeat(it.heartbeat)
                if (oldConfig?.replacement != it.replacement) c.avatarKit.setReplacement(it.replacement)
                (target as ValueHolder4).value = it
                Unit
            }
            1 -> {
                value as LiveRoomInfo
                val b = source as LiveBroadcastActivity2
                val level = value.level
                // Returns early without touching anything when the view model has no user or the
                // room reports level 0; otherwise the level-change notifier runs before the user's
                // level, exp and goal are stored.
                val user = (target as LiveBroadcastViewModel).user ?: return
                if (level == 0) return
                LevelChangeNotifier.shared.onLevelChanged(b, level)
                user.setLevelData(level, value.exp.toLong(), value.goal.toLong())
                Unit
            }
            2 -> {
                value as LiveRoomInfo
                val holder = target as ValueHolder4
                // Info is forwarded to the view model only when a previous value exists and its
                // elapsed field differs. For example, the first emission is stored but not
                // forwarded; a second one with elapsed 10 after 5 is forwarded; a third one still
                // at 10 is not.
                val previous = holder.value as LiveRoomInfo?
                if (previous != null && previous.elapsed != value.elapsed) {
                    (source as BroadcastUiFragment).broadcastViewModel.roomInfoFlow.value = value
                }
                holder.value = value
                Unit
            }
            3 -> {
                value as FanclubEvent
                // The state becomes true only when the last entry in the event's item list has the
                // same index as the last message position; an empty item list gives false.
                val last = value.items.lastOrNull() as GroupchatLiver?
                (target as MutableState<Boolean>).value =
                    last != null && last.index == ListPositions.lastIndex((source as LazyMessageState).getMessages())
            }
            4 -> {
                val b = value as MedalUpdate
                // When the update carries no history, the view model's current history is used
                // instead.
                val currentLevel = b.history ?: (target as MedalViewModel).currentHistory
                val oldLevel = b.oldLevel
                val newLevel = b.newLevel
                (source as FlowCollector<Any?>).emit(CombinedLoadingState(currentLevel, oldLevel, newLevel))
            }
            5 -> {
                (source as FlowCollector<Any?>).emit((target as TeamRankingViewModel).toUiState(value as TeamRankingResult))
            }
            6 -> {
                (source as FlowCollector<Any?>).emit((target as TeamDetailViewModel).toUiState(value as TeamDetailResult))
            }
            // Forwards unchanged, but a failure in the downstream emit is recorded in the target
            // holder before being rethrown, so callers can inspect it afterwards.
            7 -> try {
                (source as FlowCollector<Any?>).emit(value)
                Unit
            } catch (e: Throwable) {
                (target as ValueHolder4).value = e
                throw e
            }
            8 -> {
                val interaction = value as Interaction
                val focused = source as ArrayList<Interaction>
                // An Unfocus removes its matching Focus, so the state is true while any focus in
                // the list remains open.
                if (interaction is FocusInteraction.Focus) focused.add(interaction)
                else if (interaction is FocusInteraction.Unfocus) focused.remove(interaction.focus)
                (target as MutableState<Boolean>).value = focused.isNotEmpty()
                Unit
            }
            9 -> {
                val fl = value as ZippedFlow
                (source as FlowCollector<Any?>).emit(
                    PageTransforms.map(fl, ItemMapBlock(target as GroupchatController, null, 22))
                )
            }
            10 -> {
                val interaction = value as Interaction
                val focused = source as ArrayList<Interaction>
                if (interaction is FocusInteraction.Focus) focused.add(interaction)
                else if (interaction is FocusInteraction.Unfocus) focused.remove(interaction.focus)
                val hasItems = focused.isNotEmpty()
                val node = target as ThumbnailLoaderNode
                // The node is written and its focus state refreshed only when the aggregate
                // actually flips, which avoids redundant updates for repeated events.
                if (hasItems != node.focused) {
                    node.focused = hasItems
                    node.updateFocusState()
                }
                Unit
            }
            11 -> {
                val isWrapperMode = value as Boolean
                val holder = source as GiftSoundPlayer
                if (isWrapperMode) {
                    // True runs the cache block on the player's own context and suspends until it
                    // finishes; false clears the player instead.
                    withContext(holder.context as CoroutineContext, CacheBlock(holder, target as BaseActivity, null, 12))
                    Unit
                } else {
                    holder.clear()
                    Unit
                }
            }
            12 -> {
                val interaction = value as Interaction
                val states = target as InteractionStates
                val active = source as InteractionList
                // Start events (enter, focus, press) are added; each matching end event removes
                // the start it refers to, and any other interaction is ignored.
                if (interaction !is HoverInteraction.Enter && interaction !is FocusInteraction.Focus && interaction !is PressInteraction.Press) {
                    if (interaction is HoverInteraction.Exit) active.remove(interaction.enter)
                    else if (interaction is FocusInteraction.Unfocus) active.remove(interaction.focus)
                    else if (interaction is PressInteraction.Release) active.remove(interaction.press)
                    else if (interaction is PressInteraction.Cancel) active.remove(interaction.press)
                } else {
                    active.add(interaction)
                }
                val content = active.content
                val size = active.size
                // Bits: 1 focused, 2 hovered, 4 pressed.
                var flags = 0
                // The flags are rebuilt from the whole list on every event, so several open
                // presses still set bit 4 just once, and an empty list yields 0.
                for (index in 0 until size) {
                    val current = content[index] as Interaction
                    if (current is HoverInteraction.Enter) {
                        flags = flags or 2
                    } else if (current is FocusInteraction.Focus) {
                        flags = flags or 1
                    } else if (current is PressInteraction.Press) {
                        flags = flags or 4
                    }
                }
                states.activeFlags.set(flags)
                Unit
            }
            13 -> {
                val shouldClose = value as Boolean
                val dialog = target as ProfileDialog
                val holder = source as IntHolder
                if (shouldClose) {
                    // The value returned by acquire is kept in the holder so that a later false
                    // emission can release the same handle.
                    holder.value = dialog.acquire(true)
                    Unit
                } else {
                    dialog.release(holder.value)
                    Unit
                }
            }
            14 -> {
                val user = value as User?
                var isSelf = false
                if (user != null) {
                    val userId = (target as ProfileViewModel).userId
                    if (userId != null && user.id == userId) isSelf = true
                }
                (source as FlowCollector<Any?>).emit(isSelf)
            }
            15 -> collectHolder(value as TimedNotice)
            16 -> {
                // Only presses launch the feedback block; releases, cancels and other interactions
                // are ignored.
                if (value as Interaction is PressInteraction.Press) {
                    (source as CoroutineScope).launch(block = PressLaunchBlock(target as PressFeedbackNode, null, 3))
                }
                Unit
            }
            17 -> {
                (source as CoroutineScope).launch(block = RefreshBlock(1, target as ProductRepository, null))
                Unit
            }
            18 -> {
                // A true value moves the flag from the source state to the target state; false
                // leaves both unchanged.
                if (value as Boolean) {
                    (source as MutableState<Boolean>).value = false
                    (target as MutableState<Boolean>).value = true
                }
                Unit
            }
            19 -> {
                PagingViewModel2.handleEvent(source as PagingViewModel2, target as PagingSession, value as PagingEvent)
            }
            20 -> {
                val snapshot = value as PageSnapshot
                // Level 2 is Log.VERBOSE, so the snapshot is logged only when verbose logging is
                // enabled for the Paging tag.
                if (Log.isLoggable("Paging", 2)) Log.v("Paging", "Collected $snapshot", null)
                val collector = source as PageCollector
                // Page handling runs on the collector's main context and suspends until it
                // finishes, so snapshots are processed one at a time.
                withContext(collector.mainContext, CollectPageBlock(snapshot, collector, target as ZippedFlow, null, 28))
                Unit
            }
            21 -> (source as FlowCollector<Any?>).emit((value as PageSnapshot).applyTo(target as PageTransformer))
            22 -> {
                val interaction = value as Interaction
                val node = source as JumpState
                // Press interactions are queued until the node has a valid size and are handled
                // directly after that; all other interactions drive the state layer below.
                if (interaction is PressInteraction) {
                    if (node.hasValidSize) {
                        node.handlePressInteraction(interaction)
                    } else {
                        node.pendingInteractions.add(interaction)
                    }
                    Unit
                } else {
                    val scope = target as CoroutineScope
                    var state = node.stateLayer
                    var targetAlpha = 0f
                    // The state layer is created lazily on the first non-press interaction, with
                    // zero animated alpha, and a draw invalidation is requested so the new layer
                    // is picked up.
                    if (state == null) {
                        val bounded = node.bounded
                        val rippleAlpha = node.rippleAlpha
                        state = HolderState2()
                        state.bounded = bounded
                        state.rippleAlpha = rippleAlpha
                        state.animatedAlpha = RectFactory.create(0f)
                        state.interactions = ArrayList<Interaction>()
                        EntranceNavigator.invalidateDraw(node)
                        node.stateLayer = state
                    }
                    val ts = state.interactions as ArrayList<Interaction>
                    // Unknown interaction types return before the state is compared, so they never
                    // start or stop an animation.
                    when (interaction) {
                        is HoverInteraction.Enter -> ts.add(interaction)
                        is HoverInteraction.Exit -> ts.remove(interaction.enter)
                        is FocusInteraction.Focus -> ts.add(interaction)
                        is FocusInteraction.Unfocus -> ts.remove(interaction.focus)
                        is DragInteraction.Start -> ts.add(interaction)
                        is DragInteraction.Stop -> ts.remove(interaction.start)
                        is DragInteraction.Cancel -> ts.remove(interaction.start)
                        else -> return
                    }
                    // The most recent open interaction wins. For example, hover then focus leaves
                    // focus last, giving alpha 0.1; when the focus ends, hover becomes current
                    // again at 0.08.
                    val newState = ts.lastOrNull()
                    if (state.currentInteraction as Interaction? != newState) {
                        if (newState != null) {
                            (state.rippleAlpha as RippleAlphaSource).invoke()
                            val isHover = newState is HoverInteraction.Enter
                            if (isHover) {
                                targetAlpha = 0.08f
                            } else if (newState is FocusInteraction.Focus) {
                                targetAlpha = 0.1f
                            } else if (newState is DragInteraction.Start) {
                                targetAlpha = 0.16f
                            }
                            // Hover keeps the default tween, while focus and drag use a 45 ms
                            // linear tween.
                            var spring = DefaultFades.tween
                            if (!isHover) {
                                if (newState is FocusInteraction.Focus) {
                                    spring = FadeTween(45, 0, Easings.linear)
                                } else if (newState is DragInteraction.Start) {
                                    spring = FadeTween(45, 0, Easings.linear)
                                }
                            }
                            scope.launch(block = FadeInBlock(state, targetAlpha, spring, null))
                        } else {
                            val previous = state.currentInteraction as Interaction?
                            var spring = DefaultFades.tween
                            // This condition holds only when the previous interaction was a drag
                            // start, which gets a 150 ms linear fade-out; every other case uses
                            // the default tween.
                            if (previous !is HoverInteraction.Enter && (previous !is FocusInteraction.Focus && previous is DragInteraction.Start)) {
                                spring = FadeTween(150, 0, Easings.linear)
                            }
                            scope.launch(block = FadeOutBlock(state, spring, null, 13))
                        }
                        // Recording the new current interaction makes repeated events with the
                        // same top entry skip the animation.
                        state.currentInteraction = newState
                    }
                    Unit
                }
            }
            23 -> {
                val value2 = (value as TickValue).packed
                // When the animation condition fails, the runner snaps to the new value
                // immediately instead of launching an animation.
                val runner = source as AnimationRunner<TickValue, androidx.compose.animation.core.AnimationVector2D>
                // Animate only when both packed values are specified and their low halves differ.
                if ((runner.currentValue().packed and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (value2 and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && Float.fromBits((runner.currentValue().packed and 0xffffffffL).toInt())
                    != Float.fromBits((0xffffffffL and value2).toInt())
                ) {
                    (target as CoroutineScope).launch(block = AnimateToBlock(runner, value2, null, 9))
                    Unit
                } else {
                    runner.snapTo(TickValue(value2))
                    Unit
                }
            }
            24 -> {
                val snapshot = value as PageSnapshot
                (source as FlowCollector<Any?>).emit((target as PageSnapshotMapper).map(snapshot))
            }
            // Numbers are truncated to Int before the pipeline check, so 0.9 counts as zero.
            25 -> runPipeline((value as Number).toInt())

            26 -> {
                val interaction = value as Interaction
                val counter = source as CounterHolder
                // Press adds one and release or cancel subtracts one, so the node counts as
                // pressed while at least one press is still open; two presses followed by one
                // release leave it pressed.
                if (interaction is PressInteraction.Press) counter.count++
                else if (interaction is PressInteraction.Release) counter.count--
                else if (interaction is PressInteraction.Cancel) counter.count--
                val b = counter.count > 0
                val node = target as PressIndicatorNode
                // Invalidation happens only when the pressed state changes.
                if (node.pressed != b) {
                    node.pressed = b
                    ViewUtils2.invalidate(node)
                }
                return
            }
            else -> {
                // The default branch handles every selector outside 0 through 26, including
                // negative ones, and it combines the page's relation flags with the view model's
                // current loading flag.
                value as UserPage
                val isBlocking = value.isBlocking
                val isFan = value.isFan
                val isFollow = value.isFollow
                val isLoading = (target as UserPageViewModel).loading.value as Boolean
                (source as FlowCollector<Any?>).emit(UserRelationState(isBlocking, isFan, isFollow, isLoading))
            }
        }
    }

    // Emits START once, on the first positive count.
    @Suppress("UNCHECKED_CAST")
    suspend fun runPipeline(value: Int) {
        // Zero and negative counts are ignored, and the shared flag makes later positive counts
        // no-ops, so START is emitted at most once per holder.
        if (value > 0) {
            val started = source as BooleanHolder
            if (!started.value) {
                started.value = true
                (target as FlowCollector<Any?>).emit(PipelineSignal.START)
            }
        }
    }

    // Shows the notice for three seconds, then clears it.
    @Suppress("UNCHECKED_CAST")
    suspend fun collectHolder(value: TimedNotice) {
        // Because this suspends for three seconds inside emit, each later notice waits for the
        // previous one to be hidden before it is shown.
        val c = source as NoticeVisibility
        val current = target as MutableState<TimedNotice?>
        current.value = value
        VisibilityUpdates.update(c, true)
        // The notice stays visible for the full delay, and both the visibility and the stored
        // notice are cleared only after the delay completes.
        delay(3000L)
        VisibilityUpdates.update(c, false)
        current.value = null
    }
}
