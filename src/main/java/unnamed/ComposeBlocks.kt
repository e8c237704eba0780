/*
 * Builds an image list screen by calling the Compose Composer API directly. ContentSwitch lays out
 * a full-size box and picks its content by the state's subtype: n9a.g for LoadingContentState,
 * gvb.b with onAction for NoContentState, or ImageItemContent for ItemContentState.
 * ImageItemContent remembers a PairSuspendLambda keyed on state and a list state, then lays out a
 * full-width ht5.a block. ImageCard draws one selectable card with an image and a numbered label.
 * Each function opens a restart group, folds per-parameter change bits into a dirty mask, skips
 * its body when nothing changed, and registers a restart lambda that replays its arguments.
 */
package unnamed
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

import android.graphics.Bitmap
import tv.quasalia.util.compose.clickableNoRipple
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.LocalDensity

/**
 * 5.0f * 2.0f evaluates to 10.0f.
 */
@JvmField
val spacing: Float = 5.0f * 2.0f

fun ImageItemContent(
    state: ItemContentState,
    onItemClick: Function1<Any?, Any?>,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    val w = composer as Composer
    w.startRestartGroup(73876034)
    // Bits 0x6 hold state's flag. If the caller left them at 0, w.changedInstance(state) fills in 4 (changed) or
    // 2 (same).
    val dirtyState = if ((changed and 6) == 0) {
        changed or (if (w.changedInstance(state)) 4 else 2)
    } else {
        changed
    }
    // Bits 0x30 hold onItemClick's flag: 32 means changed and 16 means same. 0x180 is always set
    // for modifier. For example, changed = 0 with both inputs the same gives 2 | 16 | 0x180 =
    // 0x192.
    val dirty = (if ((changed and 0x30) == 0) dirtyState or (if (w.changedInstance(onItemClick)) 32 else 16) else dirtyState) or 0x180
    val actualModifier: Modifier?
    if (w.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val listState = zl6.a(w)
        val invalid = w.changedInstance(state) or w.changed(listState)
        var effect = w.rememberedValue()
        // The effect is rebuilt only when state or listState changed, or when the slot still holds
        // Composer.Empty. It is then stored for later recompositions.
        if (invalid || effect === Composer.Empty) {
            effect = PairSuspendLambda(state, listState, null, 14)
            w.updateRememberedValue(effect)
        }
        // cv.i receives the remembered lambda and Unit each time the body runs. The lambda
        // instance only changes when the remember check above rebuilt it.
        cv.i(w, effect as Function2<Any?, Any?, Any?>, Unit)
        val companion = Modifier
        ht5.a(
            rhb.d(companion, 1.0f), null, false,
            vb9.Z(536199084, TripleComposableLambda(1, listState, state, onItemClick), w),
            w, 3072, 6
        )
        actualModifier = companion
    } else {
        w.skipToGroupEnd()
        actualModifier = modifier
    }
    val scope = w.endRestartGroup()
    if (scope != null) {
        // The restart lambda replays the original changed value, not dirty, and the modifier
        // actually used.
        scope.updateScope(RestartLambda(state, changed, onItemClick, actualModifier, 1))
    }
}

fun ImageCard(
    item: ImageCardState,
    index: Int,
    imageWidth: Float,
    isSelected: Boolean,
    onClick: Function1<Any?, Any?>,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    val w = composer as Composer
    w.startRestartGroup(1383325044)
    var dirty = if ((changed and 6) == 0) {
        (if (w.changedInstance(item)) 4 else 2) or changed
    } else {
        changed
    }
    // Each parameter has its own bit pair. index uses 32/16, imageWidth 256/128, isSelected
    // 2048/1024 and onClick 16384/8192. A pair is filled in only if the caller left it at 0.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (w.changed(index)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (w.changed(imageWidth)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (w.changed(isSelected)) 2048 else 1024)
    }
    val dirtyAll = (if ((changed and 0x6000) == 0) dirty or (if (w.changedInstance(onClick)) 16384 else 8192) else dirty) or 0x30000
    val actualModifier: Modifier?
    if (w.shouldExecute((0x12493 and dirtyAll) != 74898, dirtyAll and 1)) {
        val contentColor = cu1.d
        // The background is contentColor passed through cu1.b with 0.5f when the card is selected
        // and 0.2f otherwise.
        val background = cu1.b(if (isSelected) 0.5f else 0.2f, contentColor)
        val companion = Modifier
        actualModifier = companion
        // Only a selected card gets a border.
        val border = if (isSelected) ap5.r(1.0f, contentColor, companion, bua.c(3.0f)) else companion
        val horizontalAlignment = Alignment.CenterHorizontally
        val cardModifier = ux5.z(oba.v(companion, bua.c(3.0f)), background, en9.g).j(border)
        // The click handler is rebuilt when onClick's bits read 16384 (changed), when item
        // changed, or when the slot is still empty. Otherwise the remembered BoundCallback is
        // reused.
        val invalid = ((dirtyAll and 0xe000) == 16384) or w.changedInstance(item)
        var clickHandler = w.rememberedValue()
        val empty = Composer.Empty
        if (invalid || clickHandler === empty) {
            clickHandler = BoundCallback(onClick, item, 4)
            w.updateRememberedValue(clickHandler)
        }
        val paddedModifier = b55.h0(cardModifier.clickableNoRipple(onClick = clickHandler as Function0<Any?>), 5.0f, 8.0f)
        val columnPolicy = yu1.a(ap5.c, horizontalAlignment, w, 48)
        val compositeKeyHash = w.compositeKeyHashCode.hashCode()
        val locals = w.currentCompositionLocalMap
        val materialized = FetchHandler.materialize(w, paddedModifier)
        val factory = ComposeNodeKeys.b
        // A node is created only while inserting; otherwise the existing node is reused. The
        // setters below then write the column policy, locals, key hash and materialized modifier
        // into it.
        w.startReusableNode()
        if (w.inserting) {
            w.createNode(factory)
        } else {
            w.useNode()
        }
        ImageResourceLoader.set(w, ComposeNodeKeys.g, columnPolicy)
        ImageResourceLoader.set(w, ComposeNodeKeys.f, locals)
        ImageResourceLoader.set(w, compositeKeyHash, ComposeNodeKeys.j)
        ImageResourceLoader.reconcile(w, ComposeNodeKeys.k)
        ImageResourceLoader.set(w, ComposeNodeKeys.d, materialized)
        val bitmap: Bitmap? = item.bitmap
        val painter: Painter
        // The two branches use distinct group keys so their slots don't mix. The bitmap painter is
        // rebuilt only when w.changed(bitmap) reports a change.
        if (bitmap != null) {
            w.startReplaceGroup(-833845076)
            val bitmapChanged = w.changed(bitmap)
            var cached = w.rememberedValue()
            if (bitmapChanged || cached === empty) {
                cached = oq0(rn(bitmap))
                w.updateRememberedValue(cached)
            }
            painter = cached as oq0
            w.endReplaceGroup()
        } else {
            w.startReplaceGroup(-833752479)
            // Without a bitmap, the painter comes from painterResource with a fixed resource id.
            // No remembered slot is used in this branch.
            painter = ImageResourceLoader.painterResource(2131232238, w, 6)
            w.endReplaceGroup()
        }
        ft0.f(painter, null, fr5.s(rhb.f(companion, imageWidth), 0.5625f), null, f82.b, 0.0f, null, w, 24632, 104)
        lf6.g(w, rhb.f(companion, 8.0f))
        // jsd.S formats a string resource with index + 1, so the card at index 0 shows 1.
        val label = jsd.S(2131951793, arrayOf<Any?>(index + 1), w)
        val fontWeight = FontWeight.i
        // The font size is 13.0f converted through the density object read from LocalDensity.
        val fontSize = (w.consume(LocalDensity) as u13).n(13.0f)
        ccc.b(
            label, rhb.e(rhb.f(companion, 20.0f), 1.0f), contentColor, fontSize, null, fontWeight, null, 0L, null,
            e8c(3), 0L, 0, false, 1, 0, null,
            w, 1573296, 24576, 244648
        )
        // This closes the node opened by startReusableNode above, after the image, spacer and
        // label are added.
        w.endNode()
    } else {
        w.skipToGroupEnd()
        actualModifier = modifier
    }
    val scope = w.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ImageCardRestart(item, index, imageWidth, isSelected, onClick, actualModifier, changed))
    }
}

fun ContentSwitch(
    contentState: ContentState,
    modifier: Modifier?,
    onItemClick: Function1<Any?, Any?>,
    onAction: Function0<Any?>,
    composer: Composer,
    changed: Int,
) {
    val w = composer as Composer
    w.startRestartGroup(1666834312)
    // Every flag is ORed in, even if the caller already set it. contentState uses 4/2, modifier is
    // fixed at 0x30, onItemClick uses 256/128 and onAction 2048/1024.
    val dirty = changed or (if (w.changed(contentState)) 4 else 2) or 0x30 or
        (if (w.changedInstance(onItemClick)) 256 else 128) or (if (w.changedInstance(onAction)) 2048 else 1024)
    val actualModifier: Modifier?
    if (w.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val center = Alignment.Center
        val companion = Modifier
        actualModifier = companion
        val fillModifier = rhb.d(companion, 1.0f)
        val boxPolicy = ComposeHelpers.boxMeasurePolicy(center, false)
        val compositeKeyHash = w.compositeKeyHashCode.hashCode()
        val locals = w.currentCompositionLocalMap
        val materialized = FetchHandler.materialize(w, fillModifier)
        val factory = ComposeNodeKeys.b
        w.startReusableNode()
        if (w.inserting) {
            w.createNode(factory)
        } else {
            w.useNode()
        }
        ImageResourceLoader.set(w, ComposeNodeKeys.g, boxPolicy)
        ImageResourceLoader.set(w, ComposeNodeKeys.f, locals)
        ImageResourceLoader.set(w, compositeKeyHash, ComposeNodeKeys.j)
        ImageResourceLoader.reconcile(w, ComposeNodeKeys.k)
        ImageResourceLoader.set(w, ComposeNodeKeys.d, materialized)
        if (contentState is LoadingContentState) {
            w.startReplaceGroup(-339063680)
            n9a.g(0, 1, w, null)
            w.endReplaceGroup()
        } else if (contentState is NoContentState) {
            w.startReplaceGroup(-339061647)
            // (dirty shr 6) and 0x70 moves onAction's 2048/1024 down to 32/16 and drops the other
            // flags. For example, a changed onAction passes 32 | 0xc00.
            gvb.b(null, onAction, false, true, w, ((dirty shr 6) and 0x70) or 0xc00, 5)
            w.endReplaceGroup()
        } else {
            if (contentState !is ItemContentState) {
                // Any other ContentState subtype throws what s88.f builds.
                throw s88.f(w, -339065261, false)
            }
            w.startReplaceGroup(-339056994)
            // (dirty shr 3) and 0x70 moves onItemClick's 256/128 to 32/16, the slot
            // ImageItemContent reads for it. contentState's 4/2 shift to 0, so ImageItemContent
            // checks state itself.
            ImageItemContent(contentState, onItemClick, null, w, (dirty shr 3) and 0x70)
            w.endReplaceGroup()
        }
        w.endNode()
    } else {
        w.skipToGroupEnd()
        actualModifier = modifier
    }
    val scope = w.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ComposableRestartLambda(contentState, actualModifier, onItemClick, onAction, changed, 1))
    }
}
