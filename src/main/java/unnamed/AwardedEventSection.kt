package unnamed

import androidx.compose.ui.draw.drawBehind
import androidx.compose.runtime.State
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Composer
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.hardware.camera2.CameraDevice
import android.os.Binder
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import androidx.compose.ui.platform.LocalContext
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.math.BigInteger
import java.net.UnknownHostException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.locks.ReentrantLock
import java.util.logging.Level
import java.util.logging.Logger
import tv.quasalia.service.data.AwardedEvent
import tv.quasalia.util.NumberUtils
import tv.quasalia.util.compose.clickableNoRipple
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.Updater
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.draw.scale
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.compose.ui.draw.alpha

/**
 * The user page's awarded events section and the small composables it is built from (the app's
 * own kinds of FanclubChatController, which R8 merged with library internals), in the compiled
 * Compose form: the composer and change flags are passed by hand.
 */
object AwardedEventSection {
    @JvmStatic
    fun AwardSummary(state: AwardedEventUiState, composer: Composer, changed: Int) {
        val count = state.topN
        val w = composer as Composer
        w.startRestartGroup(-2066446275)
        val dirty = (if (w.changedInstance(state)) 4 else 2) or changed
        var scope: ScopeUpdateScope?
        var restart: (Composer, Int) -> Unit
        if (w.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            // A null count renders nothing. The restart group is still closed, so the function
            // recomposes when a count arrives.
            if (count == null) {
                scope = w.endRestartGroup()
                if (scope != null) {
                    restart = { c: Composer, _: Int -> AwardSummary(state, c, ColorResolver.updateChangedFlags(changed or 1)) }
                    scope.updateScope(restart)
                    return
                }
                return
            }
            val context = w.consume(LocalContext) as Context
            val countValue: Int = count
            val events: List<*> = state.awardedEvents
            // Both click lambdas capture context and state, so a change in either rebuilds
            // them.
            val eventInvalid = w.changedInstance(context) or w.changedInstance(state)
            var onEvent = w.rememberedValue()
            val empty = ComposeDefaults.EMPTY
            if (eventInvalid || onEvent === empty) {
                // A tapped event opens the user's result in that event.
                onEvent = { eventId: Any? ->
                    context.startActivity(
                        android.content.Intent(context, tv.quasalia.android.userpage.UserAwardedEventResultActivity::class.java)
                            .putExtra("user_id", state.userId).putExtra("event_id", eventId as Long)
                    )
                }
                w.updateRememberedValue(onEvent)
            }
            val eventClick = onEvent as Action1
            val moreInvalid = w.changedInstance(context) or w.changedInstance(state)
            var onMore = w.rememberedValue()
            if (moreInvalid || onMore === empty) {
                // More opens the user's whole list of awarded events.
                onMore = {
                    context.startActivity(
                        android.content.Intent(context, tv.quasalia.android.userpage.UserAwardedEventActivity::class.java)
                            .putExtra("extra_user_id", state.userId).putExtra("top_n", countValue)
                    )
                }
                w.updateRememberedValue(onMore)
            }
            AwardSection(countValue, events, null, eventClick, onMore as Action0, w, 0)
        } else {
            w.skipToGroupEnd()
        }
        scope = w.endRestartGroup()
        if (scope == null) {
            return
        }
        restart = { c: Composer, _: Int -> AwardSummary(state, c, ColorResolver.updateChangedFlags(changed or 1)) }
        scope.updateScope(restart)
    }

    @JvmStatic
    fun AwardSection(
        count: Int,
        events: List<*>,
        modifier: Modifier?,
        onEventClick: Action1,
        onMoreClick: Action0,
        composer: Composer,
        changed: Int
    ) {
        val w = composer as Composer
        w.startRestartGroup(-1837161869)
        val dirty = changed or (if (w.changed(count)) 4 else 2) or (if (w.changedInstance(events)) 32 else 16) or 0x180 or
            (if (w.changedInstance(onEventClick)) 2048 else 1024) or (if (w.changedInstance(onMoreClick)) 16384 else 8192)
        val actualModifier: Modifier?
        if (w.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            val root = Modifier
            val columnModifier = UiBuilders.fillMaxWidth(root, 1.0f)
            val policy = ComposeHelpers.columnMeasurePolicy(
                SpacedArrangement(8.0f, true, SpacingAlign(0)), Alignments.START, w, 6
            )
            val keyHash = w.compoundKeyHash.hashCode()
            val localMap = w.currentCompositionLocalMap
            val materialized = CommonOps.materializeModifier(w, columnModifier)
            val factory = ComposeNodeKeys.NODE_CONSTRUCTOR
            w.startReusableNode()
            if (w.inserting) {
                w.createNode(factory)
            } else {
                w.useNode()
            }
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MEASURE_POLICY, policy)
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_LOCAL_MAP, localMap)
            Updaters.setKeyHash(w, keyHash, ComposeNodeKeys.SET_KEY_HASH)
            Updaters.applyUpdater(w, ComposeNodeKeys.UPDATE_ON_REUSE)
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MODIFIER, materialized)
            val hasEvents = !events.isEmpty()
            val headerModifier = UiBuilders.fillMaxWidth(root, 1.0f)
            val countFlags = dirty and 0xe
            val shifted = dirty shr 6
            // onMoreClick's slot (bits 13-15) moves to slot 2, where HeaderRow keeps onClick.
            // The header action only appears when there are events.
            HeaderRow(count, countFlags or 0xc00 or (shifted and 0x380), w, onMoreClick, headerModifier, hasEvents)
            // The empty message and the list use different group keys, so switching between
            // them replaces the whole subtree.
            if (events.isEmpty()) {
                w.startReplaceGroup(-585294777)
                EmptyStateMessage(count, w, countFlags)
                w.endReplaceGroup()
            } else {
                w.startReplaceGroup(-585235877)
                // Moves the events slot (bits 4-6) to slot 0 and the onEventClick slot (bits
                // 10-12) to slot 1, so the child reads them as its first two parameters.
                AwardedEventList(events, onEventClick, w, ((dirty shr 3) and 0xe) or (shifted and 0x70))
                w.endReplaceGroup()
            }
            w.endNode()
            actualModifier = root
        } else {
            w.skipToGroupEnd()
            actualModifier = modifier
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            scope.updateScope(SectionRestartLambda(count, events, actualModifier, onEventClick, onMoreClick, changed))
        }
    }

    @JvmStatic
    fun HeaderRow(count: Int, changed: Int, composer: Composer, onClick: Action0, modifier: Modifier, showAction: Boolean) {
        val w = composer as Composer
        w.startRestartGroup(1257504213)
        var dirty = if ((changed and 6) == 0) {
            (if (w.changed(count)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (w.changed(showAction)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (w.changedInstance(onClick)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (w.changed(modifier)) 2048 else 1024)
        }
        if (w.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            val verticalAlignment = Alignments.CENTER_VERTICALLY
            val policy = ComposeHelpers.rowMeasurePolicy(Arrangements.SPACE_BETWEEN, verticalAlignment, w, 54)
            val keyHash = w.compoundKeyHash.hashCode()
            val localMap = w.currentCompositionLocalMap
            val materialized = CommonOps.materializeModifier(w, modifier)
            val factory = ComposeNodeKeys.NODE_CONSTRUCTOR
            w.startReusableNode()
            if (w.inserting) {
                w.createNode(factory)
            } else {
                w.useNode()
            }
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MEASURE_POLICY, policy)
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_LOCAL_MAP, localMap)
            Updaters.setKeyHash(w, keyHash, ComposeNodeKeys.SET_KEY_HASH)
            Updaters.applyUpdater(w, ComposeNodeKeys.UPDATE_ON_REUSE)
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MODIFIER, materialized)
            CountWithIcon(count, w, dirty and 0xe)
            if (showAction) {
                w.startReplaceGroup(372293112)
                ClickableIconRow(onClick, w, (dirty shr 6) and 0xe)
            } else {
                w.startReplaceGroup(369093137)
            }
            w.endReplaceGroup()
            w.endNode()
        } else {
            w.skipToGroupEnd()
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            scope.updateScope(FlagRestartLambda(count, showAction, onClick, modifier, changed))
        }
    }

    @JvmStatic
    fun EmptyStateMessage(count: Int, composer: Composer, changed: Int) {
        val w = composer as Composer
        w.startRestartGroup(357395873)
        val dirty = if ((changed and 6) == 0) {
            (if (w.changed(count)) 4 else 2) or changed
        } else {
            changed
        }
        if (w.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            TextViews.text(
                StringResources.stringResourceFormat(2131951795, arrayOf<Any?>(count), w),
                PaddingModifiers.paddingSymmetricDefault(UiBuilders.fillMaxWidth(Modifier, 1.0f), 0.0f, 16.0f, 1),
                ColorResolver.colorResource(2131100628, w),
                with(w.consume(LocalsKt.FONT_SCALER) as Density) { Dp(13.0f).toSp() },
                null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, w, 48, 0, 261096
            )
        } else {
            w.skipToGroupEnd()
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            scope.updateScope(IntRestartLambda(count, changed, 3, 0.toByte()))
        }
    }

    // Renders the events as a column of rows with dividers between them. events must not be
    // empty, since finding the highest rank throws NoSuchElementException otherwise.
    // AwardSection only calls this with a non-empty list.
    @JvmStatic
    fun AwardedEventList(events: List<*>, onEventClick: Action1, composer: Composer, changed: Int) {
        val w = composer as Composer
        w.startRestartGroup(-324177119)
        // changed and dirty hold one 3-bit slot per parameter, starting at bit 1, with bit 0
        // forcing execution. For parameter k, 4 shl 3k marks the argument changed since the
        // last composition and 2 shl 3k marks it the same. Slots the caller already filled are
        // kept, and only empty ones are compared here.
        val dirty0 = if ((changed and 6) == 0) {
            (if (w.changedInstance(events)) 4 else 2) or changed
        } else {
            changed
        }
        val dirty = if ((changed and 0x30) == 0) dirty0 or (if (w.changedInstance(onEventClick)) 32 else 16) else dirty0
        // The body is skipped only when bit 0 is clear and every slot reads unchanged. Mask
        // 0x13 keeps bit 0 and the low bits of slots 0 and 1, and 18 is both slots unchanged.
        if (w.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val background = ColorResolver.colorResource(2131100889, w)
            val shape = LayoutFactory.rounded(3.0f)
            val modifier = PaddingModifiers.paddingSymmetricDefault(
                ObjectCleanupHelper.background(Modifier, background, shape), 10.0f, 0.0f, 2
            )
            val policy = ComposeHelpers.columnMeasurePolicy(Arrangements.VERTICAL_TOP, Alignments.START, w, 0)
            val keyHash = w.compoundKeyHash.hashCode()
            val localMap = w.currentCompositionLocalMap
            val materialized = CommonOps.materializeModifier(w, modifier)
            val factory = ComposeNodeKeys.NODE_CONSTRUCTOR
            w.startReusableNode()
            if (w.inserting) {
                w.createNode(factory)
            } else {
                w.useNode()
            }
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MEASURE_POLICY, policy)
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_LOCAL_MAP, localMap)
            Updaters.setKeyHash(w, keyHash, ComposeNodeKeys.SET_KEY_HASH)
            Updaters.applyUpdater(w, ComposeNodeKeys.UPDATE_ON_REUSE)
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MODIFIER, materialized)
            val iterator = events.iterator()
            if (!iterator.hasNext()) {
                CollectionErrors.throwNoSuchElement()
                return
            }
            // Highest rank among the events
            var maxRank = (iterator.next() as AwardedEvent).rank
            while (iterator.hasNext()) {
                val rank = (iterator.next() as AwardedEvent).rank
                if (maxRank < rank) {
                    maxRank = rank
                }
            }
            w.startReplaceGroup(-781564891)
            @Suppress("UNCHECKED_CAST")
            for (event in events as List<AwardedEvent>) {
                val target = event.target
                val title = event.title
                val rank = event.rank
                // The click lambda captures event and onEventClick. It is rebuilt when
                // onEventClick's slot reads changed (32) or the event differs; otherwise the
                // remembered one is reused.
                val invalid = ((dirty and 0x70) == 32) or w.changed(event)
                // Remembered values are read in call order, so the sequence of rememberedValue
                // calls must stay the same on every composition.
                var onClick = w.rememberedValue()
                if (invalid || onClick === ComposeDefaults.EMPTY) {
                    onClick = { onEventClick.invoke(event.id); Unit }
                    w.updateRememberedValue(onClick)
                }
                RankedEventRow(target, title, rank, maxRank, onClick as Action0, w, 0)
                // A divider follows every row except those equal to the last event. The two
                // branches use distinct group keys, so switching between them replaces the
                // content.
                if (!event.equals(events.last())) {
                    w.startReplaceGroup(-668156756)
                    val dividerColor = ColorResolver.colorResource(2131100893, w)
                    ComposeCalls.call(w, 0) { androidx.compose.material3.HorizontalDivider(color = androidx.compose.ui.graphics.Color(dividerColor.toULong())) }
                } else {
                    w.startReplaceGroup(-673769554)
                }
                w.endReplaceGroup()
            }
            w.endReplaceGroup()
            // Closes the column node opened by startReusableNode. Every createNode or useNode
            // needs one matching endGroup(true).
            w.endNode()
        } else {
            w.skipToGroupEnd()
        }
        // The restart lambda re-invokes this function with the same arguments when only this
        // scope is invalidated. It is set only when a scope exists.
        val scope = w.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ListRestartLambda(events, onEventClick, changed, 2))
        }
    }

    @JvmStatic
    fun RankedEventRow(
        target: Int,
        title: String,
        rank: Int,
        maxRank: Int,
        onClick: Action0,
        composer: Composer,
        changed: Int
    ) {
        val w = composer as Composer
        w.startRestartGroup(-1367910748)
        val dirty = changed or (if (w.changed(target)) 4 else 2) or (if (w.changed(title)) 32 else 16) or
            (if (w.changed(rank)) 256 else 128) or (if (w.changed(maxRank)) 2048 else 1024) or
            (if (w.changedInstance(onClick)) 16384 else 8192)
        // Five parameter slots. 0x2493 keeps bit 0 and the low bit of each slot, and 9362 is
        // all five unchanged.
        if (w.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            val verticalAlignment = Alignments.CENTER_VERTICALLY
            val root = Modifier
            val modifier = UiBuilders.fillMaxWidth(PaddingModifiers.paddingSymmetricDefault(root, 0.0f, 12.0f, 1), 1.0f).clickableNoRipple(onClick = onClick)
            val policy = ComposeHelpers.rowMeasurePolicy(Arrangements.HORIZONTAL_START, verticalAlignment, w, 48)
            val keyHash = w.compoundKeyHash.hashCode()
            val localMap = w.currentCompositionLocalMap
            val materialized = CommonOps.materializeModifier(w, modifier)
            val factory = ComposeNodeKeys.NODE_CONSTRUCTOR
            w.startReusableNode()
            if (w.inserting) {
                w.createNode(factory)
            } else {
                w.useNode()
            }
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MEASURE_POLICY, policy)
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_LOCAL_MAP, localMap)
            Updaters.setKeyHash(w, keyHash, ComposeNodeKeys.SET_KEY_HASH)
            Updaters.applyUpdater(w, ComposeNodeKeys.UPDATE_ON_REUSE)
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MODIFIER, materialized)
            // The icon depends on target: 3 and 1 each have their own drawable, and every
            // other value shares a third.
            Widgets.image(
                Updaters.loadPainter(if (target == 3) 2131231510 else if (target == 1) 2131231505 else 2131231506, w, 0),
                "", null, null, null, 0.0f, null, w, 56, 124
            )
            TextViews.text(
                title,
                PaddingModifiers.paddingEdgesDefault(WeightModifier(1.0f, true), 5.0f, 0.0f, 0.0f, 0.0f, 14),
                ColorResolver.colorResource(2131100522, w),
                with(w.consume(LocalsKt.FONT_SCALER) as Density) { Dp(13.0f).toSp() },
                null, WeightSpec.MEDIUM, null, 0L, null, null, 0L, 2, false, 1, 0, null, w,
                ((dirty shr 3) and 0xe) or 0x180000, 24960, 241576
            )
            // Ranks 1 to 3 get their own icon. Every other rank, including zero and negatives,
            // uses the fallback.
            val rankIcon = when (rank) {
                1 -> 2131231451
                2 -> 2131231452
                3 -> 2131231453
                else -> 2131231875
            }
            Widgets.image(
                Updaters.loadPainter(rankIcon, w, 0), "",
                UiBuilders.size(PaddingModifiers.paddingEdgesDefault(root, 10.0f, 0.0f, 0.0f, 0.0f, 14), 16.0f),
                null, null, 0.0f, null, w, 440, 120
            )
            Spacers.spacer(w, UiBuilders.width(root, 5.0f))
            val labelModifier = PaddingModifiers.paddingEdgesDefault(root, 0.0f, 0.0f, 5.0f, 0.0f, 11)
            val shifted = dirty shr 6
            // dirty shr 6 brings rank's slot (bits 7-9) to slot 0 and maxRank's slot (bits
            // 10-12) to slot 1 for CountLabelRow.
            CountLabelRow(rank, maxRank, labelModifier, w, (shifted and 0x70) or ((shifted and 0xe) or 0x180))
            Widgets.image(Updaters.loadPainter(2131231424, w, 6), "", null, null, null, 0.0f, null, w, 56, 124)
            w.endNode()
        } else {
            w.skipToGroupEnd()
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            scope.updateScope(EventRowRestartLambda(target, title, rank, maxRank, onClick, changed))
        }
    }

    @JvmStatic
    fun ProgressDot(color: Long, composer: Composer, changed: Int) {
        val w = composer as Composer
        w.startRestartGroup(-1211964155)
        val dirty = if ((changed and 6) == 0) {
            (if (w.changed(color)) 4 else 2) or changed
        } else {
            changed
        }
        if (w.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val modifier = UiBuilders.sizeOf(Modifier, 8.7f, 6.5f)
            // The draw lambda captures color, so it is rebuilt only when color's slot reads
            // changed.
            val invalid = if ((dirty and 0xe) != 4) 0 else 1
            var onDraw = w.rememberedValue()
            if (invalid != 0 || onDraw === ComposeDefaults.EMPTY) {
                // A downward triangle filling the canvas.
                onDraw = { scope: androidx.compose.ui.graphics.drawscope.DrawScope ->
                    val path = androidx.compose.ui.graphics.Path()
                    path.moveTo(0.0f, 0.0f)
                    path.lineTo(scope.size.width, 0.0f)
                    path.lineTo(scope.size.width / 2.0f, scope.size.height)
                    path.close()
                    scope.drawPath(path, androidx.compose.ui.graphics.Color(color.toULong()))
                }
                w.updateRememberedValue(onDraw)
            }
            @Suppress("UNCHECKED_CAST")
            val draw = onDraw as (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit
            ComposeCalls.call(w, 0) { androidx.compose.foundation.Canvas(modifier, draw) }
        } else {
            w.skipToGroupEnd()
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            scope.updateScope(DotRestartLambda(color, changed, 0))
        }
    }

    @JvmStatic
    fun CountWithIcon(count: Int, composer: Composer, changed: Int) {
        val w = composer as Composer
        w.startRestartGroup(-1301982935)
        val dirty = if ((changed and 6) == 0) {
            (if (w.changed(count)) 4 else 2) or changed
        } else {
            changed
        }
        if (w.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val policy = ComposeHelpers.rowMeasurePolicy(
                SpacedArrangement(5.0f, true, SpacingAlign(0)), Alignments.CENTER_VERTICALLY, w, 54
            )
            val keyHash = w.compoundKeyHash.hashCode()
            val localMap = w.currentCompositionLocalMap
            val root = Modifier
            val materialized = CommonOps.materializeModifier(w, root)
            val factory = ComposeNodeKeys.NODE_CONSTRUCTOR
            w.startReusableNode()
            if (w.inserting) {
                w.createNode(factory)
            } else {
                w.useNode()
            }
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MEASURE_POLICY, policy)
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_LOCAL_MAP, localMap)
            Updaters.setKeyHash(w, keyHash, ComposeNodeKeys.SET_KEY_HASH)
            Updaters.applyUpdater(w, ComposeNodeKeys.UPDATE_ON_REUSE)
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MODIFIER, materialized)
            Widgets.image(
                Updaters.loadPainter(2131230970, w, 6), null, UiBuilders.size(root, 15.0f), null, null, 0.0f, null,
                w, 440, 120
            )
            TextViews.text(
                StringResources.stringResourceFormat(2131951796, arrayOf<Any?>(count), w), null,
                ColorResolver.colorResource(2131100522, w),
                with(w.consume(LocalsKt.FONT_SCALER) as Density) { Dp(11.0f).toSp() }, null, WeightSpec.BOLD, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, w, 1572864, 0, 262058
            )
            w.endNode()
        } else {
            w.skipToGroupEnd()
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            scope.updateScope(IntRestartLambda(count, changed, 2, 0.toByte()))
        }
    }

    @JvmStatic
    fun ColoredLabel(text: String, color: Long, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val w = composer as Composer
        w.startRestartGroup(-1990027325)
        var dirty = (if (w.changed(text)) 4 else 2) or changed or (if (w.changed(color)) 32 else 16)
        // Value 4 in defaults means the caller left modifier out. Its slot is then marked
        // without comparing, and the empty modifier is used.
        val modifierDefault = defaults and 4
        var actualModifier: Modifier?
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
            actualModifier = modifier
        } else if ((changed and 0x180) == 0) {
            actualModifier = modifier
            dirty = dirty or (if (w.changed(modifier)) 256 else 128)
        } else {
            actualModifier = modifier
        }
        if (w.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val root = Modifier
            if (modifierDefault != 0) {
                actualModifier = root
            }
            val horizontal = Alignments.CENTER_HORIZONTALLY
            val policy = ComposeHelpers.columnMeasurePolicy(Arrangements.VERTICAL_TOP, horizontal, w, 48)
            val keyHash = w.compoundKeyHash.hashCode()
            val localMap = w.currentCompositionLocalMap
            val materialized = CommonOps.materializeModifier(w, actualModifier)
            val factory = ComposeNodeKeys.NODE_CONSTRUCTOR
            w.startReusableNode()
            if (w.inserting) {
                w.createNode(factory)
            } else {
                w.useNode()
            }
            val setPolicy = ComposeNodeKeys.SET_MEASURE_POLICY
            Updaters.setNodeProperty(w, setPolicy, policy)
            val setLocalMap = ComposeNodeKeys.SET_LOCAL_MAP
            Updaters.setNodeProperty(w, setLocalMap, localMap)
            val setKeyHash = ComposeNodeKeys.SET_KEY_HASH
            Updaters.setKeyHash(w, keyHash, setKeyHash)
            val onReuse = ComposeNodeKeys.UPDATE_ON_REUSE
            Updaters.applyUpdater(w, onReuse)
            val setModifier = ComposeNodeKeys.SET_MODIFIER
            Updaters.setNodeProperty(w, setModifier, materialized)
            val boxModifier = ObjectCleanupHelper.background(
                UiBuilders.fillMaxWidth(UiBuilders.height(root, 25.0f), 1.0f), color, LayoutFactory.roundedPercent(50)
            )
            val boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignments.center, false)
            val boxKeyHash = w.compoundKeyHash.hashCode()
            val boxLocalMap = w.currentCompositionLocalMap
            val boxMaterialized = CommonOps.materializeModifier(w, boxModifier)
            w.startReusableNode()
            if (w.inserting) {
                w.createNode(factory)
            } else {
                w.useNode()
            }
            Updaters.setNodeProperty(w, setPolicy, boxPolicy)
            Updaters.setNodeProperty(w, setLocalMap, boxLocalMap)
            Updater<Nothing>(w).init(boxKeyHash, setKeyHash); Updater<Nothing>(w).reconcile(onReuse)
            Updaters.setNodeProperty(w, setModifier, boxMaterialized)
            TextViews.text(
                text, null, Colors.WHITE, with(w.consume(LocalsKt.FONT_SCALER) as Density) { Dp(13.0f).toSp() }, null,
                WeightSpec.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, w,
                (dirty and 0xe) or 0x180180, 0, 262058
            )
            // The box is closed before ProgressDot, so the dot is a sibling below the box in
            // the column, not drawn inside it.
            w.endNode()
            // dirty shr 3 moves color's slot (bits 4-6) to slot 0, ProgressDot's only
            // parameter.
            ProgressDot(color, w, (dirty shr 3) and 0xe)
            w.endNode()
        } else {
            w.skipToGroupEnd()
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            scope.updateScope(BadgeRestartLambda(text, color, actualModifier, changed, defaults))
        }
    }

    @JvmStatic
    fun CompactDurationLabel(seconds: Int, changed: Int, composer: Composer, modifier: Modifier) {
        val w = composer as Composer
        w.startRestartGroup(673612282)
        var dirty = if ((changed and 6) == 0) {
            (if (w.changed(seconds)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (w.changed(modifier)) 32 else 16)
        }
        var isShort = false
        if (w.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val label = NumberUtils.formatAsCompactDuration(seconds)
            // Thirty seconds or less counts as short and switches both the text colour and the
            // transition. The transition lambda is rebuilt only when that flag flips.
            if (seconds <= 30) {
                isShort = true
            }
            val textColor = ColorResolver.colorResource(if (isShort) 2131099923 else 2131100522, w)
            val sized = UiBuilders.height(modifier, 13.0f)
            val invalid = w.changed(isShort)
            var transition = w.rememberedValue()
            if (invalid || transition === ComposeDefaults.EMPTY) {
                // Short durations slide the new text in from below, longer ones fade.
                transition = { _: Any? ->
                    if (isShort) {
                        androidx.compose.animation.slideInVertically { it } togetherWith androidx.compose.animation.slideOutVertically { -it }
                    } else {
                        androidx.compose.animation.fadeIn() togetherWith androidx.compose.animation.fadeOut()
                    }
                }
                w.updateRememberedValue(transition)
            }
            @Suppress("UNCHECKED_CAST")
            val spec = transition as (Any?) -> androidx.compose.animation.ContentTransform
            ComposeCalls.call(w, 0) {
                androidx.compose.animation.AnimatedContent(seconds, sized, transitionSpec = { spec(this) }, label = "duration") { target ->
                    androidx.compose.material3.Text(
                        NumberUtils.formatAsCompactDuration(target), color = androidx.compose.ui.graphics.Color(textColor.toULong()),
                        fontSize = androidx.compose.ui.unit.TextUnit(11.0f, androidx.compose.ui.unit.TextUnitType.Sp),
                    )
                }
            }
        } else {
            w.skipToGroupEnd()
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            scope.updateScope(DurationRestartLambda(seconds, modifier, changed, 8))
        }
    }

    @JvmStatic
    fun CheckboxRow(changed: Int, composer: Composer, onCheckedChange: Action1, modifier: Modifier, checked: Boolean) {
        val w = composer as Composer
        w.startRestartGroup(-1897691147)
        val dirty = changed or (if (w.changed(checked)) 4 else 2) or 0x30 or
            (if (w.changedInstance(onCheckedChange)) 256 else 128)
        val actualModifier: Modifier
        if (w.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val checkedChanged = dirty and 0xe
            // The click lambda captures checked and onCheckedChange. A change in either slot
            // (4 for checked, 256 for onCheckedChange) rebuilds it.
            val invalid = (if (checkedChanged == 4) 1 else 0) or (if ((dirty and 0x380) == 256) 1 else 0)
            var onClick = w.rememberedValue()
            if (invalid != 0 || onClick === ComposeDefaults.EMPTY) {
                onClick = { onCheckedChange.invoke(!checked); Unit }
                w.updateRememberedValue(onClick)
            }
            val clickAction = onClick as Action0
            val root = Modifier
            val rowModifier = PaddingModifiers.symmetricPadding(
                ObjectCleanupHelper.background(
                    root.clickable(onClick = clickAction),
                    ColorResolver.colorResource(2131100897, w),
                    androidx.compose.ui.graphics.RectangleShape
                ),
                10.0f, 8.0f
            )
            val verticalAlignment = Alignments.CENTER_VERTICALLY
            val policy = ComposeHelpers.rowMeasurePolicy(SpacedArrangement(10.0f, true, SpacingAlign(0)), verticalAlignment, w, 54)
            val keyHash = w.compoundKeyHash.hashCode()
            val localMap = w.currentCompositionLocalMap
            val materialized = CommonOps.materializeModifier(w, rowModifier)
            val factory = ComposeNodeKeys.NODE_CONSTRUCTOR
            w.startReusableNode()
            if (w.inserting) {
                w.createNode(factory)
            } else {
                w.useNode()
            }
            val setPolicy = ComposeNodeKeys.SET_MEASURE_POLICY
            Updaters.setNodeProperty(w, setPolicy, policy)
            val setLocalMap = ComposeNodeKeys.SET_LOCAL_MAP
            Updaters.setNodeProperty(w, setLocalMap, localMap)
            val setKeyHash = ComposeNodeKeys.SET_KEY_HASH
            Updaters.setKeyHash(w, keyHash, setKeyHash)
            val onReuse = ComposeNodeKeys.UPDATE_ON_REUSE
            Updaters.applyUpdater(w, onReuse)
            val setModifier = ComposeNodeKeys.SET_MODIFIER
            Updaters.setNodeProperty(w, setModifier, materialized)
            val boxModifier = UiBuilders.size(UiBuilders.paddingAll(root, 5.0f), 15.0f)
            val boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignments.TOP_START, false)
            val boxKeyHash = w.compoundKeyHash.hashCode()
            val boxLocalMap = w.currentCompositionLocalMap
            val boxMaterialized = CommonOps.materializeModifier(w, boxModifier)
            w.startReusableNode()
            if (w.inserting) {
                w.createNode(factory)
            } else {
                w.useNode()
            }
            Updaters.setNodeProperty(w, setPolicy, boxPolicy)
            Updaters.setNodeProperty(w, setLocalMap, boxLocalMap)
            Updater<Nothing>(w).init(boxKeyHash, setKeyHash); Updater<Nothing>(w).reconcile(onReuse)
            Updaters.setNodeProperty(w, setModifier, boxMaterialized)
            val checkboxModifier = root.scale(0.75f, 0.75f)
            val checkedColor = ColorResolver.colorResource(2131100522, w)
            val uncheckedColor = ColorResolver.colorResource(2131100522, w)
            val disabledColor = ColorResolver.colorResource(2131100628, w)
            ComposeCalls.call(w, 0) {
                val colors = androidx.compose.material3.CheckboxDefaults.colors(
                    checkedColor = androidx.compose.ui.graphics.Color(checkedColor.toULong()),
                    uncheckedColor = androidx.compose.ui.graphics.Color(uncheckedColor.toULong()),
                    checkmarkColor = androidx.compose.ui.graphics.Color(Colors.WHITE.toULong()),
                    disabledCheckedColor = androidx.compose.ui.graphics.Color(disabledColor.toULong()),
                )
                CommonOps.checkbox(checked, checkboxModifier, false, colors, androidx.compose.runtime.currentComposer, 0x1b0)
            }
            // Closes the checkbox box, so the label that follows sits beside it in the row.
            w.endNode()
            val label = StringResources.stringResource(2131952034, w)
            val weight = WeightModifier(1.0f, true)
            val labelColor = ColorResolver.colorResource(2131100522, w)
            val fontScalerKey = LocalsKt.FONT_SCALER
            val fontSize = with(w.consume(fontScalerKey) as Density) { Dp(11.0f).toSp() }
            actualModifier = root
            TextViews.text(
                label, weight, labelColor, fontSize, null, WeightSpec.MEDIUM, null, 0L, null, null,
                with(w.consume(fontScalerKey) as Density) { Dp(16.5f).toSp() }, 0, false, 0, 0, null, w, 1572864, 0, 260008
            )
            w.endNode()
        } else {
            w.skipToGroupEnd()
            actualModifier = modifier
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            scope.updateScope(CheckRowRestartLambda(checked, actualModifier, onCheckedChange, changed, 0))
        }
    }

    @JvmStatic
    fun PairLayout(first: Int, second: Int, content: ComposableLambda, composer: Composer, changed: Int) {
        val w = composer as Composer
        w.startRestartGroup(1765272188)
        var dirty = if ((changed and 6) == 0) {
            (if (w.changed(first)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (w.changed(second)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (w.changedInstance(content)) 256 else 128)
        }
        if (w.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            var remembered = w.rememberedValue()
            if (remembered === ComposeDefaults.EMPTY) {
                // The measure policy is a shared constant, remembered once and never replaced.
                remembered = ComposeHelpers.rowMeasurePolicy(Arrangements.HORIZONTAL_START, Alignments.CENTER_VERTICALLY, w, 0)
                w.updateRememberedValue(remembered)
            }
            val policy = remembered as MeasurePolicy
            val keyHash = w.compoundKeyHash.hashCode()
            val localMap = w.currentCompositionLocalMap
            val materialized = CommonOps.materializeModifier(w, Modifier)
            val factory = ComposeNodeKeys.NODE_CONSTRUCTOR
            w.startReusableNode()
            if (w.inserting) {
                w.createNode(factory)
            } else {
                w.useNode()
            }
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MEASURE_POLICY, policy)
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_LOCAL_MAP, localMap)
            Updaters.setKeyHash(w, keyHash, ComposeNodeKeys.SET_KEY_HASH)
            Updaters.applyUpdater(w, ComposeNodeKeys.UPDATE_ON_REUSE)
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MODIFIER, materialized)
            val shifted = dirty shr 3
            // content is called once per value with the same lambda. In the first call, slot 0
            // takes first's flags and slot 1 takes content's. In the second, dirty shr 3
            // brings second's slot into slot 0.
            content.invoke(first, w, (dirty and 0xe) or (shifted and 0x70))
            content.invoke(second, w, shifted and 0x7e)
            w.endNode()
        } else {
            w.skipToGroupEnd()
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            scope.updateScope(PairRestartLambda(first, second, changed, 1, content))
        }
    }

    @JvmStatic
    fun CountLabelRow(rank: Int, maxRank: Int, modifier: Modifier, composer: Composer, changed: Int) {
        val w = composer as Composer
        w.startRestartGroup(-2109645590)
        var dirty = if ((changed and 6) == 0) {
            (if (w.changed(rank)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (w.changed(maxRank)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (w.changed(modifier)) 256 else 128)
        }
        if (w.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            PairLayout(
                rank, maxRank, ComposeHelpers.rememberLambda(159618430, { value: Any?, c: Any?, _: Any? ->
                    ComposeCalls.call(c as Composer, 0) { androidx.compose.material3.Text(value.toString(), modifier) }
                }, w), w,
                (dirty and 0x70) or ((dirty and 0xe) or 0x180)
            )
        } else {
            w.skipToGroupEnd()
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            scope.updateScope(PairRestartLambda(rank, maxRank, changed, 0, modifier))
        }
    }

    @JvmStatic
    fun ClickableIconRow(onClick: Action0, composer: Composer, changed: Int) {
        val w = composer as Composer
        w.startRestartGroup(1728728833)
        val dirty = if ((changed and 6) == 0) {
            (if (w.changedInstance(onClick)) 4 else 2) or changed
        } else {
            changed
        }
        if (w.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val modifier = Modifier.clickableNoRipple(onClick = onClick)
            val policy = ComposeHelpers.rowMeasurePolicy(
                SpacedArrangement(5.0f, true, SpacingAlign(0)), Alignments.CENTER_VERTICALLY, w, 54
            )
            val keyHash = w.compoundKeyHash.hashCode()
            val localMap = w.currentCompositionLocalMap
            val materialized = CommonOps.materializeModifier(w, modifier)
            val factory = ComposeNodeKeys.NODE_CONSTRUCTOR
            w.startReusableNode()
            if (w.inserting) {
                w.createNode(factory)
            } else {
                w.useNode()
            }
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MEASURE_POLICY, policy)
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_LOCAL_MAP, localMap)
            Updaters.setKeyHash(w, keyHash, ComposeNodeKeys.SET_KEY_HASH)
            Updaters.applyUpdater(w, ComposeNodeKeys.UPDATE_ON_REUSE)
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MODIFIER, materialized)
            TextViews.text(
                StringResources.stringResource(2131953594, w), null, ColorResolver.colorResource(2131099739, w),
                with(w.consume(LocalsKt.FONT_SCALER) as Density) { Dp(13.0f).toSp() }, null, WeightSpec.MEDIUM, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, w, 1572864, 0, 262058
            )
            Widgets.image(Updaters.loadPainter(2131231424, w, 6), null, null, null, null, 0.0f, null, w, 56, 124)
            w.endNode()
        } else {
            w.skipToGroupEnd()
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ClickRestartLambda(onClick, changed, 7))
        }
    }

    @JvmStatic
    fun RetryMessage(count: Int, changed: Int, composer: Composer, onClick: Action0, modifier: Modifier?) {
        val w = composer as Composer
        w.startRestartGroup(-1908087256)
        val dirty0 = if ((changed and 6) == 0) {
            changed or (if (w.changed(count)) 4 else 2)
        } else {
            changed
        }
        val dirty = (if ((changed and 0x30) == 0) dirty0 or (if (w.changedInstance(onClick)) 32 else 16) else dirty0) or 0x180
        val actualModifier: Modifier?
        if (w.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val root = Modifier
            val rowModifier = PaddingModifiers.paddingSymmetricDefault(
                ObjectCleanupHelper.background(
                        UiBuilders.height(UiBuilders.fillMaxWidth(root, 1.0f), 50.0f), Colors.WHITE,
                        LayoutFactory.rounded(3.0f)
                    ).clickableNoRipple(onClick = onClick),
                10.0f, 0.0f, 2
            )
            val verticalAlignment = Alignments.CENTER_VERTICALLY
            val policy = ComposeHelpers.rowMeasurePolicy(Arrangements.HORIZONTAL_START, verticalAlignment, w, 48)
            val keyHash = w.compoundKeyHash.hashCode()
            val localMap = w.currentCompositionLocalMap
            val materialized = CommonOps.materializeModifier(w, rowModifier)
            val factory = ComposeNodeKeys.NODE_CONSTRUCTOR
            w.startReusableNode()
            if (w.inserting) {
                w.createNode(factory)
            } else {
                w.useNode()
            }
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MEASURE_POLICY, policy)
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_LOCAL_MAP, localMap)
            Updaters.setKeyHash(w, keyHash, ComposeNodeKeys.SET_KEY_HASH)
            Updaters.applyUpdater(w, ComposeNodeKeys.UPDATE_ON_REUSE)
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MODIFIER, materialized)
            Widgets.image(
                Updaters.loadPainter(2131232017, w, 6), null, UiBuilders.size(root, 26.0f), null, null, 0.0f, null,
                w, 440, 120
            )
            TextViews.text(
                StringResources.stringResource(2131953309, w),
                PaddingModifiers.paddingSymmetricDefault(WeightModifier(1.0f, true), 5.0f, 0.0f, 2),
                ColorResolver.colorResource(2131100522, w),
                with(w.consume(LocalsKt.FONT_SCALER) as Density) { Dp(13.0f).toSp() }, null, WeightSpec.BOLD, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, w, 1572864, 0, 262056
            )
            // The count badge shows only for positive counts; zero and negative counts show
            // none.
            if (count > 0) {
                w.startReplaceGroup(558335574)
                actualModifier = root
                val badgeModifier = PaddingModifiers.paddingSymmetricDefault(actualModifier, 10.0f, 0.0f, 2)
                ComposeCalls.call(w, 0) {
                    androidx.compose.material3.Badge(badgeModifier) { androidx.compose.material3.Text(count.toString()) }
                }
            } else {
                actualModifier = root
                w.startReplaceGroup(556223606)
            }
            w.endReplaceGroup()
            Widgets.image(
                Updaters.loadPainter(2131231424, w, 6), null, UiBuilders.sizeOf(actualModifier, 8.0f, 10.0f), null,
                null, 0.0f, null, w, 440, 120
            )
            w.endNode()
        } else {
            w.skipToGroupEnd()
            actualModifier = modifier
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            scope.updateScope(FootprintRestartLambda(count, onClick, actualModifier, changed))
        }
    }

    @JvmStatic
    fun OutlinedActionButton(changed: Int, defaults: Int, composer: Composer, onClick: Action0, modifier: Modifier?, enabled: Boolean) {
        val w = composer as Composer
        w.startRestartGroup(-1045710697)
        var dirty = if ((changed and 6) == 0) {
            (if (w.changed(enabled)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (w.changedInstance(onClick)) 32 else 16)
        }
        val modifierDefault = defaults and 4
        var actualModifier: Modifier?
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
            actualModifier = modifier
        } else if ((changed and 0x180) == 0) {
            actualModifier = modifier
            dirty = dirty or (if (w.changed(modifier)) 256 else 128)
        } else {
            actualModifier = modifier
        }
        if (w.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (modifierDefault != 0) {
                actualModifier = Modifier
            }
            // The flags map this function's slots onto the button's parameter positions.
            // modifier's slot 2 goes to slot 0, enabled's slot 0 to slot 7 (shl 21), and
            // onClick's slot 1 to slot 9 (shl 24).
            val buttonText = StringResources.stringResource(2131953032, w)
            val contentColor = ColorResolver.colorResource(2131100524, w)
            val buttonModifier = actualModifier ?: Modifier
            ComposeCalls.call(w, 0) {
                androidx.compose.material3.OutlinedButton(
                    onClick, buttonModifier, enabled,
                    shape = androidx.compose.foundation.shape.RoundedCornerShape(50),
                    colors = androidx.compose.material3.ButtonDefaults.outlinedButtonColors(
                        contentColor = androidx.compose.ui.graphics.Color(contentColor.toULong()),
                    ),
                    border = androidx.compose.foundation.BorderStroke(
                        androidx.compose.ui.unit.Dp(1.0f), androidx.compose.ui.graphics.Color(Colors.withAlpha(0.5f, Colors.WHITE).toULong()),
                    ),
                ) { androidx.compose.material3.Text(buttonText) }
            }
        } else {
            w.skipToGroupEnd()
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            scope.updateScope(FlagRestartLambda(enabled, onClick, actualModifier, changed, defaults))
        }
    }

    @JvmStatic
    fun SelectionDialog(
        title: String,
        items: List<*>,
        markedItems: Set<*>,
        selectedItems: Set<*>,
        modifier: Modifier,
        multiSelect: Boolean,
        onItemClick: Action1,
        itemContent: Action2,
        footer: Action3,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val w = composer as Composer
        w.startRestartGroup(-840951268)
        var dirty = if ((changed and 6) == 0) {
            (if (w.changed(title)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (w.changed(50)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (w.changedInstance(items)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (w.changedInstance(markedItems)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (w.changedInstance(selectedItems)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (w.changed(modifier)) 131072 else 65536)
        }
        // Value 0x40 in defaults means multiSelect was omitted; it then defaults to false.
        val multiSelectDefault = defaults and 0x40
        if (multiSelectDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (w.changed(multiSelect)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (w.changedInstance(onItemClick)) 8388608 else 4194304)
        }
        if ((0x6000000 and changed) == 0) {
            dirty = dirty or (if (w.changedInstance(itemContent)) 67108864 else 33554432)
        }
        if ((0x30000000 and changed) == 0) {
            dirty = dirty or (if (w.changedInstance(footer)) 536870912 else 268435456)
        }
        var actualMultiSelect = multiSelect
        if (w.shouldExecute((0x12492493 and dirty) != 306783378, dirty and 1)) {
            if (multiSelectDefault != 0) {
                actualMultiSelect = false
            }
            val horizontal = Alignments.CENTER_HORIZONTALLY
            val policy = ComposeHelpers.columnMeasurePolicy(Arrangements.VERTICAL_TOP, horizontal, w, 48)
            val keyHash = w.compoundKeyHash.hashCode()
            val localMap = w.currentCompositionLocalMap
            val materialized = CommonOps.materializeModifier(w, modifier)
            val factory = ComposeNodeKeys.NODE_CONSTRUCTOR
            w.startReusableNode()
            if (w.inserting) {
                w.createNode(factory)
            } else {
                w.useNode()
            }
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MEASURE_POLICY, policy)
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_LOCAL_MAP, localMap)
            Updaters.setKeyHash(w, keyHash, ComposeNodeKeys.SET_KEY_HASH)
            Updaters.applyUpdater(w, ComposeNodeKeys.UPDATE_ON_REUSE)
            Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MODIFIER, materialized)
            val fontScalerKey = LocalsKt.FONT_SCALER
            val style = TextStyleSpec(
                Colors.WHITE, with(w.consume(fontScalerKey) as Density) { Dp(16.0f).toSp() }, WeightSpec.BOLD, 0L, null, 3,
                with(w.consume(fontScalerKey) as Density) { Dp(24.0f).toSp() }, null, null, 16613368
            )
            val root = Modifier
            TextViews.text(
                title, UiBuilders.fillMaxWidth(root, 1.0f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, style, w, (dirty and 0xe) or 0x30, 0, 131068
            )
            // The number picked so far out of the 50 the dialog allows.
            val counterModifier = PaddingModifiers.symmetricPaddingWithDefaults(root, 0.0f, 8.0f, 1)
            val selectedCount = selectedItems.size
            val gridModifier = UiBuilders.fillMaxWidth(root, 1.0f)
            // footer's slot (bits 28-30) moves to slot 1 of its call, and slot 0 carries the
            // column scope.
            val footerFlags = ((dirty shr 24) and 0x70) or 6
            ComposeCalls.call(w, 0) {
                androidx.compose.material3.Text(
                    "$selectedCount/50", counterModifier, color = androidx.compose.ui.graphics.Color.White,
                )
                androidx.compose.foundation.layout.Column(gridModifier) {
                    // The grid takes the column's remaining height; marked items are shown dimmed,
                    // selected ones framed, and each cell's text is what itemContent gives for the
                    // item and its selection.
                    androidx.compose.foundation.lazy.grid.LazyVerticalGrid(
                        androidx.compose.foundation.lazy.grid.GridCells.Fixed(4),
                        Modifier.weight(1.0f, false),
                    ) {
                        items(items.size) { index ->
                            val item = items[index]
                            val selected = item in selectedItems
                            androidx.compose.foundation.layout.Box(
                                Modifier
                                    .clickable { onItemClick.invoke(item) }
                                    .then(if (item in markedItems) Modifier.alpha(0.5f) else Modifier)
                                    .then(
                                        if (selected) Modifier.border(androidx.compose.ui.unit.Dp(2.0f), androidx.compose.ui.graphics.Color.White)
                                        else Modifier
                                    ),
                            ) {
                                androidx.compose.material3.Text(itemContent.invoke(item, selected).toString())
                            }
                        }
                    }
                    footer.invoke(this, androidx.compose.runtime.currentComposer, footerFlags)
                }
            }
            w.endNode()
        } else {
            w.skipToGroupEnd()
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            scope.updateScope(SelectionRestartLambda(
                title, items, markedItems, selectedItems, modifier, actualMultiSelect, onItemClick, itemContent, footer,
                changed, defaults
            ))
        }
    }
}
