/*
 * Bundles many unrelated Compose content bodies and helper callbacks into one three-argument
 * function object. invoke switches on kind, casts the two captured values and the three arguments
 * to the types that body expects, and either runs the body inline or hands off to one of six
 * private methods. Most bodies treat p2 as the Composer and p3 as an int of change flags. They
 * decide through shouldExecute whether to run or call skipCurrentGroup, and they emit layout nodes
 * in a fixed order: start, create or reuse, update, children, end. Remembered values are read and
 * stored in a set order and compared with a shared empty sentinel, so the sequence of
 * rememberedValue calls inside a body must stay the same from one composition to the next. A few
 * kinds draw nothing: one forwards an undelivered element, one picks a pager snap bound from a
 * fling velocity, and one attaches a typeface span to text.
 */
package unnamed
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.State
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Density
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

import android.graphics.Typeface
import android.text.Spannable
import android.view.View

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView

import java.text.Format
import java.text.SimpleDateFormat
import kotlin.coroutines.CoroutineContext

import tv.quasalia.service.data.AwardedEventResult
import tv.quasalia.service.data.groupchat.model.GroupchatMessage
import tv.quasalia.service.data.liveBrowser.BrowsingWebSites
import tv.quasalia.service.data.streamerrank.StreamerRank
import tv.quasalia.util.compose.clickableNoRipple
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.material3.TabPosition
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import unnamed.TextComposables as ThemedComponents

/**
 * Composable content lambdas that share one class; [kind] selects the body that runs.
 */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda7(
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 16. Emits a top-start Box holding TabIndicator.indicator, sized to the selected tab's
     * width and shifted horizontally by the pager's current scroll position. p1 is the list of
     * TabPosition values and p2 the Composer; p3 is ignored, and the body has no skip check, so it
     * composes whenever it is invoked.
     */
    private fun renderIndicator(p1: Any?, p2: Any?, p3: Any?): Any? {
        val pagerState = capture1 as PagerScrollState
        val selectedIndex = capture2 as SelectedIndexState
        val positions = p1 as List<*>
        val composer = p2 as Composer
        // selectedIndex.index() must be a valid index into positions, or this lookup throws. The
        // width read from this entry sets both the indicator's size and the step used for its
        // offset.
        val position = positions[selectedIndex.index()] as TabPosition
        val width = position.width
        val offsetFraction = pagerState.pageOffsetFraction()
        // The offset comes from the pager position times one tab width, not from the tab's own
        // left edge. For example, currentPage 2, offsetFraction 0.25 and width 80 give (2 + 0.25)
        // * 80 = 180 as the x offset.
        val offsetX = (pagerState.currentPage() + offsetFraction) * width
        // The chain is built inside out: fill the full width, wrap the content to the start so it
        // does not stretch, shift by offsetX, then force the width of the selected tab. Reordering
        // these calls changes where the offset and width apply.
        val modifier = UiBuilders.width(
            OffsetModifiers.offset(
                SizeModifiers.wrapContentWidth(UiBuilders.fillMaxWidth(Modifier, 1.0f), Alignments.start, 2),
                offsetX, 0.0f, 2
            ),
            position.width.value
        )
        // The Box's measure policy places its single child at the top-start corner. It is built
        // before the node is started because updateNode below stores it on the node.
        val measurePolicy = ComposeHelpers.boxMeasurePolicy(Alignments.topStart, false)
        val instance = composer as Composer
        // The key hash and the composition locals are read before startReusableNode, so they
        // describe the position of the node being emitted rather than its children.
        val keyHash = instance.compoundKeyHash.hashCode()
        val locals = instance.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val factory = ComposeNodeKeys.nodeFactory
        val nodeComposer = composer as Composer
        // Every node emission in this file follows the same sequence: startReusableNode, then
        // createNode with the shared factory on the first composition (inserting is true) or
        // useNode to reuse the existing node. Properties are then set and children emitted, and
        // the sequence ends with a matching endNode.
        nodeComposer.startReusableNode()
        if (nodeComposer.inserting) {
            nodeComposer.createNode(factory)
        } else {
            nodeComposer.useNode()
        }
        // The node receives, in this order, its measure policy, composition locals, compound key
        // hash, deferred key-hash work and materialized modifier. Every node-building block in
        // this file repeats this order.
        ComposeHelpers.updateNode(composer, ComposeNodeKeys.setMeasurePolicy, measurePolicy)
        ComposeHelpers.updateNode(composer, ComposeNodeKeys.setLocals, locals)
        ComposeHelpers.updateKeyHash(composer, keyHash, ComposeNodeKeys.setCompositeKeyHash)
        ComposeHelpers.runDeferred(composer, ComposeNodeKeys.applyOnDeferredKeyHash)
        ComposeHelpers.updateNode(composer, ComposeNodeKeys.setModifier, materialized)
        // The indicator is the Box's only child, and it inherits the Box's size and offset.
        TabIndicator.indicator(null, composer, 0)
        // Closes the node opened by startReusableNode. Start and end calls must stay balanced for
        // the composer's group structure to line up.
        nodeComposer.endNode()
        return Unit
    }

    /**
     * Kind 17. Measures the captured AnnotatedString with the captured SpanStyle against the
     * constraints of the enclosing BoxWithConstraintsScope (p1). If the measured result overflows,
     * it redraws the text with a SpanStyle whose font size is replaced by a fixed small size.
     * Otherwise it draws the text with the original style.
     */
    private fun fitText(p1: Any?, p2: Any?, p3: Any?): Any? {
        val text = capture1 as AnnotatedString
        var style = capture2 as SpanStyle
        val scope = p1 as BoxWithConstraintsScope
        val composer = p2 as Composer
        var mask = p3 as Int
        // Bits 1 and 2 of the mask (value 6) report whether the scope argument changed. When the
        // caller left both clear, this asks the composer and sets 4 for changed or 2 for
        // unchanged.
        if ((mask and 6) == 0) {
            mask = mask or (if ((composer as Composer).changed(scope)) 4 else 2)
        }
        // The body can be skipped only when the masked bits equal exactly 18 (16 plus the
        // unchanged flag 2). For example, mask 18 gives 18 & 0x13 = 18 and allows a skip, while
        // mask 20 (scope changed) gives 16 and forces the body to run.
        val shouldRender = (mask and 0x13) != 18
        val skipFlag = mask and 1
        val instance = composer as Composer
        if (instance.shouldExecute(shouldRender, skipFlag)) {
            // A blank TextStyleValue supplies the paragraph style, and its span style is merged
            // with the resolved captured style. The values in the resolved style win over the
            // blank defaults.
            val defaultStyle = TextStyleValue(0L, 0L, null, 0L, null, 0, 0L, null, null, 16777215)
            val resolved = StyleResolver.resolve(style, instance)
            val measureStyle = TextStyleValue(defaultStyle.spanStyle.merge(resolved), defaultStyle.paragraphStyle)
            // The text measurer is remembered through the composer and measures against
            // scope.constraints. The result is used only to decide whether the text fits; nothing
            // is drawn from this layout.
            val layout = TextMeasurement.measure(
                ComposeUtils3.rememberTextMeasurer(instance), text, measureStyle, 1, scope.constraints,
                null, null, null, 1964
            )
            // size packs the layout's width in the high 32 bits and its height in the low 32 bits.
            // For example, 0x000000C8_00000030 unpacks to width 200 and height 48, and these are
            // compared with the paragraph's own width and height.
            val size = layout.size
            val paragraphs = layout.paragraphs
            // The text overflows the available space: fall back to a small font size.
            if ((size shr 32).toInt() < paragraphs.width || paragraphs.didExceedMaxLines
                || (size and 0xffffffffL).toInt() < paragraphs.height
            ) {
                // The two branches open groups with different keys, so the composer can tell a
                // shrunk composition from a normal one when the result flips between
                // recompositions.
                instance.startReplaceableGroup(-1222785402)
                // Only the font size changes: the copy keeps every other field of the captured
                // style. The new size is 7 converted through the current LocalDensity.
                style = SpanStyle.copyWith(
                    style, (instance.consume(LocalsKt.localDensity) as Density).size(7.0f), null, 65533
                )
            } else {
                instance.startReplaceableGroup(-1222784426)
            }
            instance.endReplaceGroup()
            // The style is resolved again here because style may now hold the shrunk copy. The
            // label is then drawn with this final style merged onto a fresh default.
            val baseStyle = TextStyleValue(0L, 0L, null, 0L, null, 0, 0L, null, null, 16777215)
            val finalStyle = StyleResolver.resolve(style, instance)
            ThemedComponents.StyledLabel(
                text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                TextStyleValue(baseStyle.spanStyle.merge(finalStyle), baseStyle.paragraphStyle), instance,
                0, 0, 262142
            )
        } else {
            // Reached when the flags show nothing changed and the composer allows skipping. The
            // previous output stays in place.
            instance.skipCurrentGroup()
        }
        return Unit
    }

    /**
     * Kind 18, and not composable. It receives a fling velocity in p1, a lower snap bound in p2
     * and an upper bound in p3, and returns the bound the pager should settle on, chosen from the
     * fling speed, the scroll direction and how far the pager sits between pages.
     */
    private fun targetVelocity(p1: Any?, p2: Any?, p3: Any?): Any? {
        val pagerState = capture1 as PagerScrollState
        val layoutDirection = capture2 as LayoutDirection
        val velocity = p1 as Float
        var bound = p2 as Float
        val upperBound = p3 as Float
        // forward is the pager's own judgement of direction for this velocity. Right-to-left
        // horizontal layouts invert it just below, because their offsets run the other way.
        var forward = LayoutUtils.isScrollingForward(pagerState, velocity)
        val orientation = pagerState.layoutInfo().orientation
        val vertical = ScrollOrientation.Vertical
        var direction = 0
        // Horizontal scrolling is mirrored in right-to-left layouts.
        if (orientation != vertical && layoutDirection != LayoutDirection.Ltr) {
            if (!forward) {
                forward = true
            } else {
                forward = false
            }
        }
        // pageSizeWithSpacing of 0 would make the division meaningless, so a zero size treats the
        // pager as sitting exactly on page 0.
        val pageSize = pagerState.layoutInfo().pageSizeWithSpacing
        val pages: Float
        if (pageSize == 0) {
            pages = 0.0f
        } else {
            pages = LayoutUtils.scrollOffset(pagerState) / pageSize
        }
        // fraction is the part past the last whole page. For example, scrollOffset 2300 with a
        // page size of 1000 gives pages 2.3 and fraction 0.3.
        val fraction = pages - pages.toInt()
        val density = pagerState.density
        // A fling counts as fast when its absolute velocity reaches 400 converted through the
        // pager's density. A fast positive velocity sets direction 1 and a fast negative one sets
        // direction 2; anything slower leaves direction at 0.
        if (!(Math.abs(velocity) < density.toPx(400.0f))) {
            if (velocity > 0.0f) {
                direction = 1
            } else {
                direction = 2
            }
        }
        // Direction 0 is a slow fling, where the choice depends on position rather than speed.
        if (direction == 0) {
            // More than halfway past a page boundary, a forward scroll snaps to the upper bound;
            // otherwise the lower bound from p2 is kept.
            if (Math.abs(fraction) > 0.5f) {
                if (forward) {
                    bound = upperBound
                }
            } else {
                val absPages = Math.abs(pages)
                val density1 = pagerState.density
                val snapDefaults = PagerSnapDefaults.INSTANCE
                // The threshold is the smaller of 56 (in pixels via density) and half a page,
                // divided by the page size. With a page size of 980 and 56 converting to 147, the
                // threshold is 147 / 980 = 0.15. If abs(pages) reaches it, a non-forward scroll
                // takes the upper bound. Below it, the bound with the smaller absolute value is
                // kept, and ties go to the upper bound.
                if (if (absPages >= Math.abs(Math.min(density1.toPx(56.0f), pagerState.pageSize() / 2.0f) / pagerState.pageSize())) !forward
                    else !(Math.abs(bound) < Math.abs(upperBound))
                ) {
                    bound = upperBound
                }
            }
        } else if (direction != 1) {
            // Direction 2, a fast negative fling, falls through with bound still holding the lower
            // value from p2.
            if (direction != 2) {
                bound = 0.0f
            }
        } else {
            // Direction 1, a fast positive fling, always snaps to the upper bound.
            bound = upperBound
        }
        // The result is boxed as Any? because this class implements the generic Function3
        // signature.
        return bound
    }

    /**
     * Kind 19. Returns a Modifier that follows a target offset with an animation. The target
     * lambda is read through a remembered derived state, and a remembered animatable starts at the
     * target's current value. A launched effect drives the animatable toward the target, and a
     * remembered provider exposing the animated value is handed to buildModifier. p2 is the
     * Composer; p1 and p3 are ignored.
     */
    private fun animatedModifier(p1: Any?, p2: Any?, p3: Any?): Any? {
        val target = capture1 as Function0<Any?>
        val buildModifier = capture2 as Function1<Any?, Any?>
        val composer = p2 as Composer
        val instance = composer as Composer
        // All four remembered slots sit inside this one group. Their read order (derived state,
        // animatable, effect, provider) must not change, because each rememberedValue call returns
        // the slot at that position.
        instance.startReplaceableGroup(759876635)
        var targetState = instance.rememberedValue()
        val empty = ComposeDefaults.EMPTY
        // derivedStateOf wraps the captured target lambda once, so later reads of
        // targetValue.value re-evaluate it only when the states it reads change.
        if (targetState == empty) {
            targetState = derivedStateOf(target)
            instance.updateRememberedValue(targetState)
        }
        val targetValue = targetState as State<*>
        var animatable = instance.rememberedValue()
        // The animatable is created once, starting at the target's current packed offset, with a
        // threshold built from OffsetAnimationDefaults. Later target changes move it through the
        // effect, not through recreation.
        if (animatable == empty) {
            val initial = (targetValue.value as PackedOffset).packedValue
            val initialOffset = PackedOffset(initial)
            val converter = OffsetAnimationDefaults.converter
            val threshold = OffsetAnimationDefaults.threshold
            val thresholdOffset = PackedOffset(threshold)
            animatable = AnimatableValue(initialOffset, converter, thresholdOffset, 8)
            instance.updateRememberedValue(animatable)
        }
        val offsetAnimatable = animatable as AnimatableValue
        // The effect object is rebuilt only when the composer sees a different animatable instance
        // or the slot is still empty.
        val animatableChanged = instance.changedInstance(offsetAnimatable)
        var effect = instance.rememberedValue()
        if (animatableChanged || effect == empty) {
            effect = AnimateToTargetEffect(targetValue, offsetAnimatable, null, 6)
            instance.updateRememberedValue(effect)
        }
        // Unit is passed as the key, so nothing in this body restarts the effect through its key.
        Effects.launchedEffect(instance, effect as Function2<Any?, Any?, Any?>, Unit)
        val animationState = offsetAnimatable.internalState
        val stateChanged = instance.changed(animationState)
        var provider = instance.rememberedValue()
        // The provider is rebuilt when the animatable's internal state object changes, so
        // buildModifier always reads the live animated value.
        if (stateChanged || provider == empty) {
            provider = StateValueProvider(animationState, 1)
            instance.updateRememberedValue(provider)
        }
        // buildModifier receives a function rather than a value, so the animated offset can be
        // read when the modifier needs it instead of at composition time.
        val modifier = buildModifier.invoke(provider as Function0<Any?>) as Modifier
        instance.endReplaceGroup()
        return modifier
    }

    /**
     * Kind 20, and not composable. p1 is a SpanStyle and p2 to p3 a character range. The style's
     * font family, weight, style and synthesis are resolved to an Android Typeface through the
     * holder's font resolver, and the captured Spannable receives a CustomTypefaceSpan over that
     * range.
     */
    private fun applyFontSpan(p1: Any?, p2: Any?, p3: Any?): Any? {
        val text = capture1 as Spannable
        val holder = capture2 as IntrinsicsHolder
        val style = p1 as SpanStyle
        val start = p2 as Int
        val end = p3 as Int
        val family = style.fontFamily
        val weightOrNull = style.fontWeight
        // Missing fields fall back to defaults before resolution: FontWeight.Normal for the
        // weight, 0 for the font style and 65535 for the synthesis value.
        val weight = if (weightOrNull == null) FontWeight.Normal else weightOrNull
        val fontStyle = style.fontStyle
        val styleValue = if (fontStyle != null) fontStyle.value else 0
        val synthesis = style.fontSynthesis
        val synthesisValue = if (synthesis != null) synthesis.value else 65535
        val intrinsics = holder.intrinsics as ParagraphIntrinsicsState
        // The resolver works with the intrinsics held by the captured holder, so every span
        // applied through the same holder shares one resolver.
        val result = (intrinsics.fontResolver as FontFamilyResolver).resolve(family, weight, styleValue, synthesisValue)
        val typeface: Typeface
        // A result that is not an ImmutableTypefaceResult is wrapped in a TypefaceTracker that
        // links to the previous resolvedTypefaces, and the new tracker becomes the head. Each such
        // span therefore lengthens that chain by one.
        if (result !is ImmutableTypefaceResult) {
            val previous = intrinsics.resolvedTypefaces
            val tracker = TypefaceTracker(result, previous)
            intrinsics.resolvedTypefaces = tracker
            typeface = tracker.typeface as Typeface
        } else {
            typeface = result.value as Typeface
        }
        // start and end come straight from p2 and p3 and must lie within the text, or setSpan
        // rejects the range.
        text.setSpan(CustomTypefaceSpan(typeface, 1), start, end, 33)
        return Unit
    }

    /**
     * Kind 21. Returns a pointerInput Modifier keyed on the captured InteractionKey. It remembers
     * a coroutine scope and a nullable press state, registers a disposable effect tied to that key
     * and press state, and feeds all of these to a remembered PressGestureHandler along with the
     * captured event callback.
     */
    private fun pointerModifier(p1: Any?, p2: Any?, p3: Any?): Any? {
        val onEvent = capture1 as Function1<Any?, Any?>
        val key = capture2 as InteractionKey
        val composer = p2 as Composer
        val instance = composer as Composer
        instance.startReplaceableGroup(-102778667)
        // The scope is created once and reused, so the gesture handler launches its work in a
        // scope that belongs to this composition.
        var scope = instance.rememberedValue()
        val empty = ComposeDefaults.EMPTY
        if (scope == empty) {
            scope = Effects.rememberCoroutineScope(instance)
            instance.updateRememberedValue(scope)
        }
        val effectScope = scope as CoroutineScope
        var pressState = instance.rememberedValue()
        // The press state starts as null. The disposable effect and the handler share this same
        // MutableState instance.
        if (pressState == empty) {
            pressState = mutableStateOf(null)
            instance.updateRememberedValue(pressState)
        }
        val pressed = pressState as MutableState<*>
        val latestOnEvent = androidx.compose.runtime.d.k(onEvent, instance)
        val keyChanged = instance.changed(key)
        var disposable = instance.rememberedValue()
        // Rebuilding the disposable body only when key changes pairs it with the key passed to
        // disposableEffect just below.
        if (keyChanged || disposable == empty) {
            disposable = DisposableEffectLambda(pressed, key, 21)
            instance.updateRememberedValue(disposable)
        }
        // disposableEffect receives the same key, so a new key disposes the old effect before the
        // new one starts.
        Effects.disposableEffect(key, disposable as Function1<Any?, Any?>, instance)
        // The checks are joined with a bitwise or rather than a short-circuit ||, so all three
        // changed calls run on every composition and each records its value in its slot.
        // Short-circuiting would skip later calls and shift the slot positions.
        val handlerChanged = instance.changedInstance(effectScope) or instance.changed(key) or instance.changed(latestOnEvent)
        var handler = instance.rememberedValue()
        if (handlerChanged || handler == empty) {
            handler = PressGestureHandler(effectScope, pressed, key, latestOnEvent)
            instance.updateRememberedValue(handler)
        }
        val eventHandler = handler as PointerInputEventHandler
        // pointerInput restarts its handler when key changes. The handler object itself is rebuilt
        // when the scope, key or event callback changes.
        val modifier = Modifier.pointerInput(key, eventHandler)
        instance.endReplaceGroup()
        return modifier
    }

    /**
     * Dispatches on kind. Kinds 16 to 21 forward the raw arguments to the private methods above,
     * and every value outside 0 to 21 runs the final else body. Each branch casts capture1,
     * capture2 and the arguments unchecked, so a wrong kind for the captured values fails with a
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The sentinel returned by rememberedValue for an empty slot. Every remember block below
        // compares against it to decide whether to create its value.
        val empty = ComposeDefaults.EMPTY
        val baseModifier = Modifier
        // Each branch yields Unit, except the delegated kinds 18, 19 and 21, which return a Float
        // or a Modifier.
        return when (kind) {
            0 -> {
                run {
                    // Kind 0 draws a title and an optional subtitle stacked in a column, aligned
                    // to the center-start of the enclosing box scope (p1).
                    val title = capture1 as String
                    val subtitle = capture2 as String?
                    val scope = p1 as BoxContentScope
                    val composer = p2 as Composer
                    var mask = p3 as Int
                    // The same scope-changed flag logic as in fitText: bits 6 clear means ask the
                    // composer, which sets 4 if the scope changed and 2 if not.
                    if ((mask and 6) == 0) {
                        mask = mask or (if ((composer as Composer).changed(scope)) 4 else 2)
                    }
                    val shouldRender = (mask and 0x13) != 18
                    val instance = composer as Composer
                    if (instance.shouldExecute(shouldRender, mask and 1)) {
                        // The scope's align is applied first, then the symmetric padding with 16
                        // as its first value.
                        val modifier = PaddingModifiers.symmetricPaddingWithDefaults(
                            scope.align(baseModifier, Alignments.centerStart), 16.0f, 0.0f, 2
                        )
                        // The column stacks its children from the top and centers them
                        // horizontally.
                        val measurePolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.top, Alignments.centerHorizontally, instance, 0)
                        val keyHash = instance.compoundKeyHash.hashCode()
                        val locals = instance.currentCompositionLocalMap
                        val materialized = ModifierMaterializer.materialize(instance, modifier)
                        val factory = ComposeNodeKeys.nodeFactory
                        instance.startReusableNode()
                        if (instance.inserting) {
                            instance.createNode(factory)
                        } else {
                            instance.useNode()
                        }
                        ComposeHelpers.updateNode(instance, ComposeNodeKeys.setMeasurePolicy, measurePolicy)
                        ComposeHelpers.updateNode(instance, ComposeNodeKeys.setLocals, locals)
                        ComposeHelpers.updateKeyHash(instance, keyHash, ComposeNodeKeys.setCompositeKeyHash)
                        ComposeHelpers.runDeferred(instance, ComposeNodeKeys.applyOnDeferredKeyHash)
                        ComposeHelpers.updateNode(instance, ComposeNodeKeys.setModifier, materialized)
                        // The title is drawn with a color resource, a size of 20 through
                        // LocalDensity and the shared label component's remaining defaults.
                        val textColor = ColorResolver.get(2131100522, instance)
                        val density = LocalsKt.localDensity
                        ThemedComponents.ThemedLabel(
                            title, null, textColor, (instance.consume(density) as Density).size(20.0f), null, null,
                            null, 0L, null, null, 0L, 2, false, 1, 0, null, instance, 0, 24960, 241642
                        )
                        // Group keys differ by whether subtitle is null, so toggling the subtitle
                        // between recompositions is tracked as a group change rather than
                        // misaligned slots.
                        if (subtitle == null) {
                            instance.startReplaceableGroup(-1550384595)
                        } else {
                            instance.startReplaceableGroup(-1550384594)
                            // The subtitle reuses the title's color at 0.69 alpha, with size 12
                            // and Medium weight.
                            ThemedComponents.ThemedLabel(
                                subtitle, null, ColorValue.alpha(0.69f, ColorResolver.get(2131100522, instance)),
                                (instance.consume(density) as Density).size(12.0f), null, FontWeight.Medium,
                                null, 0L, null, null, 0L, 2, false, 1, 0, null, instance, 1572864, 24960, 241578
                            )
                        }
                        // The replaceable group is closed before the column node, keeping groups
                        // nested inside the node.
                        instance.endReplaceGroup()
                        instance.endNode()
                    } else {
                        instance.skipCurrentGroup()
                    }
                    Unit
                }
            }
            1 -> {
                run {
                    // Kind 1 draws one WebSiteRow per entry of sites.sites, each with the same
                    // padded modifier and the shared click callback.
                    val sites = capture1 as BrowsingWebSites
                    val onClick = capture2 as Function1<Any?, Any?>
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    // Content without a parameter to check uses bits 0x11. Only mask 16 allows a
                    // skip; for example, mask 17 gives 17 & 0x11 = 17 and runs the body.
                    val shouldRender = (mask and 0x11) != 16
                    val instance = composer as Composer
                    if (instance.shouldExecute(shouldRender, mask and 1)) {
                        // The rows carry no keys, so the composer matches them by position. An
                        // empty list emits nothing.
                        for (info in sites.sites) {
                            WebSiteRow.item(
                                PaddingModifiers.symmetricPaddingWithDefaults(baseModifier, 0.0f, 8.0f, 1), info, onClick,
                                instance, 6
                            )
                        }
                    } else {
                        instance.skipCurrentGroup()
                    }
                    Unit
                }
            }
            2 -> {
                run {
                    // Kind 2 is not UI. It forwards the captured callback, the captured element
                    // and the CoroutineContext from p3 to callUndeliveredElement, ignoring p1 and
                    // p2.
                    val onUndelivered = capture1 as Function1<Any?, Any?>
                    SharedUiHelpers.callUndeliveredElement(onUndelivered, capture2, p3 as CoroutineContext)
                    Unit
                }
            }
            3 -> {
                run {
                    // Kind 3 draws a small spacer and then the message's creation time formatted
                    // by the captured SimpleDateFormat.
                    val format: Format = capture1 as SimpleDateFormat
                    val message = capture2 as GroupchatMessage
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    val shouldRender = (mask and 0x11) != 16
                    val instance = composer as Composer
                    if (instance.shouldExecute(shouldRender, mask and 1)) {
                        // The 5-wide spacer separates this time label from whatever precedes it in
                        // the caller's row.
                        Spacers.spacer(instance, UiBuilders.width(baseModifier, 5.0f))
                        // format is typed as Format, so format(Object) runs on the boxed
                        // millisecond value; a date format accepts a Number as milliseconds since
                        // the epoch.
                        val time = format.format(message.createdMillis)
                        ThemedComponents.ThemedLabel(
                            time, null, ColorResolver.get(2131100643, instance),
                            (instance.consume(LocalsKt.localDensity) as Density).size(10.0f), null,
                            FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, instance, 1572864, 0,
                            262058
                        )
                    } else {
                        instance.skipCurrentGroup()
                    }
                    Unit
                }
            }
            4 -> {
                run {
                    // Kind 4 draws four settings controls (enable switch, speed slider, read-mode
                    // selector and volume slider), each wired to a matching view model method.
                    val viewModel = capture1 as CommentSpeechSettingsViewModel
                    val state = capture2 as MutableState<*>
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    val shouldRender = (mask and 0x11) != 16
                    val instance = composer as Composer
                    if (instance.shouldExecute(shouldRender, mask and 1)) {
                        // state.value is read again before each control rather than once. Each
                        // read goes through the MutableState, so composition observes the state.
                        val enabled = (state.value as CommentSpeechUiState).enabled
                        // Each callback is a function reference to a view model method, remembered
                        // and rebuilt only when the view model instance changes. The four remember
                        // blocks must keep their order.
                        val enableChanged = instance.changedInstance(viewModel)
                        var onEnable = instance.rememberedValue()
                        if (enableChanged || onEnable == empty) {
                            onEnable = SettingFunctionReference(
                                1, viewModel, CommentSpeechSettingsViewModel::class.java, "onEnableChanged",
                                "onEnableChanged(Z)V", 0, 16
                            )
                            instance.updateRememberedValue(onEnable)
                        }
                        // The switch receives the current enabled flag together with the
                        // onEnableChanged reference.
                        SharedUiHelpers.enableSwitch(0, instance, onEnable as Function1<Any?, Any?>, null, enabled)
                        val speed = (state.value as CommentSpeechUiState).speed
                        val speedOptions = (state.value as CommentSpeechUiState).speedOptions
                        val speedChanged = instance.changedInstance(viewModel)
                        var onSpeed = instance.rememberedValue()
                        if (speedChanged || onSpeed == empty) {
                            onSpeed = SettingFunctionReference(
                                1, viewModel, CommentSpeechSettingsViewModel::class.java, "onSpeedChanged",
                                "onSpeedChanged(F)V", 0, 17
                            )
                            instance.updateRememberedValue(onSpeed)
                        }
                        // The slider receives the current speed and the list of allowed speeds
                        // from the same UI state.
                        SharedUiHelpers.speedSlider(speed, 0, instance, onSpeed as Function1<Any?, Any?>, null, speedOptions)
                        val readMode = (state.value as CommentSpeechUiState).readMode
                        val readModeChanged = instance.changedInstance(viewModel)
                        var onReadMode = instance.rememberedValue()
                        if (readModeChanged || onReadMode == empty) {
                            onReadMode = SettingFunctionReference(
                                1, viewModel, CommentSpeechSettingsViewModel::class.java, "onReadModeChanged",
                                "onReadModeChanged(Ltv/quasalia/android/live/setting/CommentToSpeechReadMode;)V", 0,
                                18
                            )
                            instance.updateRememberedValue(onReadMode)
                        }
                        // The selector receives the current read mode, and the onReadModeChanged
                        // reference takes the chosen mode.
                        SharedUiHelpers.readModeSelector(readMode, null, onReadMode as Function1<Any?, Any?>, instance, 0)
                        val volume = (state.value as CommentSpeechUiState).volume
                        val volumeChanged = instance.changedInstance(viewModel)
                        var onVolume = instance.rememberedValue()
                        if (volumeChanged || onVolume == empty) {
                            onVolume = SettingFunctionReference(
                                1, viewModel, CommentSpeechSettingsViewModel::class.java, "onVolumeChanged",
                                "onVolumeChanged(F)V", 0, 19
                            )
                            instance.updateRememberedValue(onVolume)
                        }
                        // The volume slider is the last control; like the others it reports
                        // changes only through its view model reference.
                        SharedUiHelpers.volumeSlider(volume, 0, instance, onVolume as Function1<Any?, Any?>, null)
                    } else {
                        instance.skipCurrentGroup()
                    }
                    Unit
                }
            }
            5 -> {
                run {
                    // Kind 5 builds a chip list with the captured builder and draws it with the
                    // captured style.
                    val buildChips = capture1 as Function1<Any?, Any?>
                    val style = capture2 as ChipStyle
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    val shouldRender = (mask and 0x11) != 16
                    val instance = composer as Composer
                    if (instance.shouldExecute(shouldRender, mask and 1)) {
                        var remembered = instance.rememberedValue()
                        if (remembered == empty) {
                            remembered = ChipHolder()
                            instance.updateRememberedValue(remembered)
                        }
                        val holder = remembered as ChipHolder
                        // The holder survives across compositions, so its items are cleared before
                        // the builder refills them. Without this, every recomposition would append
                        // duplicates.
                        holder.items.clear()
                        buildChips.invoke(holder)
                        // render draws whatever the builder added during this composition.
                        holder.render(style, instance, 0)
                    } else {
                        instance.skipCurrentGroup()
                    }
                    Unit
                }
            }
            6 -> {
                run {
                    // Kind 6 decorates a text field as a row: a leading icon, a weighted box
                    // holding a hint (when the text is empty) and the inner field (p1), then a
                    // clear icon (when the text is not empty).
                    val fieldValue = capture1 as TextFieldValue
                    val onClear = capture2 as Function1<Any?, Any?>
                    val innerField = p1 as Function2<Any?, Any?, Any?>
                    val composer = p2 as Composer
                    var mask = p3 as Int
                    // The changed check here uses changedInstance on the innerField lambda rather
                    // than changed on a scope.
                    if ((mask and 6) == 0) {
                        mask = mask or (if ((composer as Composer).changedInstance(innerField)) 4 else 2)
                    }
                    val shouldRender = (mask and 0x13) != 18
                    val instance = composer as Composer
                    if (instance.shouldExecute(shouldRender, mask and 1)) {
                        val base = Modifier
                        // The row fills the width, and its padding sets only the third value, 10.
                        val rowModifier = PaddingModifiers.paddingWithDefaults(
                            UiBuilders.fillMaxWidth(base, 1.0f), 0.0f, 0.0f, 10.0f, 0.0f, 11
                        )
                        val verticalAlignment = Alignments.centerVertically
                        // The row places children from the start and centers them vertically.
                        val rowPolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.start, verticalAlignment, instance, 48)
                        val keyHash = instance.compoundKeyHash.hashCode()
                        val locals = instance.currentCompositionLocalMap
                        val materialized = ModifierMaterializer.materialize(instance, rowModifier)
                        val factory = ComposeNodeKeys.nodeFactory
                        instance.startReusableNode()
                        if (instance.inserting) {
                            instance.createNode(factory)
                        } else {
                            instance.useNode()
                        }
                        val setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy
                        ComposeHelpers.updateNode(instance, setMeasurePolicy, rowPolicy)
                        val setLocals = ComposeNodeKeys.setLocals
                        ComposeHelpers.updateNode(instance, setLocals, locals)
                        val setKeyHash = ComposeNodeKeys.setCompositeKeyHash
                        ComposeHelpers.updateKeyHash(instance, keyHash, setKeyHash)
                        val applyDeferred = ComposeNodeKeys.applyOnDeferredKeyHash
                        ComposeHelpers.runDeferred(instance, applyDeferred)
                        val setModifier = ComposeNodeKeys.setModifier
                        ComposeHelpers.updateNode(instance, setModifier, materialized)
                        // The leading icon is 20 in size with symmetric padding of 5. It has no
                        // content description.
                        Images.image(
                            ComposeHelpers.painterResource(2131231961, instance, 6), null,
                            UiBuilders.size(PaddingModifiers.symmetricPaddingWithDefaults(base, 5.0f, 0.0f, 2), 20.0f),
                            null, null, 0.0f, null, instance, 440, 120
                        )
                        // weight 1 with fill true makes the box take all the row space left after
                        // the two icons.
                        val weight = WeightModifier(1.0f, true)
                        val boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignments.centerStart, false)
                        val boxKeyHash = instance.compoundKeyHash.hashCode()
                        val boxLocals = instance.currentCompositionLocalMap
                        // The box reuses the row's node factory and setter keys. Only its measure
                        // policy, locals, hash and modifier differ.
                        val boxMaterialized = ModifierMaterializer.materialize(instance, weight)
                        instance.startReusableNode()
                        if (instance.inserting) {
                            instance.createNode(factory)
                        } else {
                            instance.useNode()
                        }
                        ComposeHelpers.updateNode(instance, setMeasurePolicy, boxPolicy)
                        ComposeHelpers.updateNode(instance, setLocals, boxLocals)
                        // One helper call here stores the key hash and applies the deferred
                        // key-hash work, replacing the separate updateKeyHash and runDeferred
                        // calls used elsewhere.
                        NodeHelpers.setHashAndApply(boxKeyHash, instance, setKeyHash, instance, applyDeferred)
                        ComposeHelpers.updateNode(instance, setModifier, boxMaterialized)
                        // The hint is emitted before innerField in the same box, so the field's
                        // content is placed after it. Both branches open distinct groups so the
                        // composer can follow the switch.
                        if (fieldValue.annotatedString.text.length == 0) {
                            instance.startReplaceableGroup(503903538)
                            val hint = ResourceCache.getString(2131952595, instance)
                            val fontSize = (instance.consume(LocalsKt.localDensity) as Density).size(12.0f)
                            val hintColor = ColorResolver.get(2131100888, instance)
                            ThemedComponents.ThemedLabel(
                                hint, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                TextStyleValue(hintColor, fontSize, null, 0L, null, 0, 0L, null, null, 16777212), instance,
                                0, 0, 131070
                            )
                        } else {
                            instance.startReplaceableGroup(482871867)
                        }
                        instance.endReplaceGroup()
                        // mask and 0xe keeps bits 1 to 3, the innerField's changed state, and
                        // passes them on as its own flags. For example, mask 20 passes 4.
                        innerField.invoke(instance, mask and 0xe)
                        // Closes the weighted box. The row itself stays open for the clear icon.
                        instance.endNode()
                        // The clear icon appears only when the field's text is not empty,
                        // mirroring the hint condition above.
                        if (fieldValue.annotatedString.text.length > 0) {
                            instance.startReplaceableGroup(-1178889954)
                            val clearIcon = ComposeHelpers.painterResource(2131231447, instance, 6)
                            val iconModifier = PaddingModifiers.paddingWithDefaults(base, 8.0f, 0.0f, 0.0f, 0.0f, 14)
                            // The click adapter around onClear is rebuilt only when onClear
                            // changes. The modifier uses a click handler without ripple.
                            val callbackChanged = instance.changed(onClear)
                            var onClick = instance.rememberedValue()
                            if (callbackChanged || onClick == empty) {
                                onClick = CallbackAdapter(0, onClear)
                                instance.updateRememberedValue(onClick)
                            }
                            Images.image(
                                clearIcon, null, iconModifier.clickableNoRipple(onClick = onClick as Function0<Unit>),
                                null, ContentScales.fit, 0.0f, null, instance, 24632, 104
                            )
                        } else {
                            instance.startReplaceableGroup(-1200426987)
                        }
                        instance.endReplaceGroup()
                        // Closes the row node opened at the start of this kind.
                        instance.endNode()
                    } else {
                        instance.skipCurrentGroup()
                    }
                    Unit
                }
            }
            7 -> {
                run {
                    // Kind 7 draws a tag chip with the captured label and click callback, on a
                    // rectangular background color with symmetric padding of 10 and 5.
                    val label = capture1 as String
                    val onClick = capture2 as Function0<Any?>
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    val shouldRender = (mask and 0x11) != 16
                    val instance = composer as Composer
                    if (instance.shouldExecute(shouldRender, 0x1 and mask)) {
                        TagChip.chip(
                            0, instance, onClick,
                            PaddingModifiers.symmetricPadding(
                                Backgrounds.background(
                                    baseModifier, ColorResolver.get(2131100896, instance), LayoutUtils.rectangleShape
                                ),
                                10.0f, 5.0f
                            ),
                            label
                        )
                    } else {
                        instance.skipCurrentGroup()
                    }
                    Unit
                }
            }
            8 -> {
                run {
                    // Kind 8 draws a streamer rank badge, or a placeholder when the rank is null,
                    // using the captured modifier in both cases.
                    val streamerRank = capture1 as StreamerRank?
                    val modifier = capture2 as Modifier
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    val shouldRender = (mask and 0x11) != 16
                    val instance = composer as Composer
                    if (instance.shouldExecute(shouldRender, 0x1 and mask)) {
                        // The badge is clipped to a shape whose first two corners are 4 and last
                        // two are 0.
                        if (streamerRank != null) {
                            instance.startReplaceableGroup(216952756)
                            StreamerRankBadge.badge(
                                streamerRank,
                                ClipModifiers.clip(modifier, Shapes.roundedCorners(4.0f, 4.0f, 0.0f, 0.0f, 12)),
                                instance, 0, 0
                            )
                            instance.endReplaceGroup()
                        } else {
                            instance.startReplaceableGroup(217251937)
                            // The placeholder receives its shape separately (first two corners 3)
                            // and the captured modifier without clipping.
                            RankPlaceholder.placeholder(Shapes.roundedCorners(3.0f, 3.0f, 0.0f, 0.0f, 12), modifier, instance, 48)
                            instance.endReplaceGroup()
                        }
                    } else {
                        instance.skipCurrentGroup()
                    }
                    Unit
                }
            }
            9 -> {
                run {
                    // Kind 9 maps the chat state to a footer: nothing for empty, a progress box
                    // for loading and a retry link for error.
                    val state = capture1 as ChatState?
                    val onRetry = capture2 as Function0<Any?>
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    val shouldRender = (mask and 0x11) != 16
                    val instance = composer as Composer
                    if (instance.shouldExecute(shouldRender, mask and 1)) {
                        // An empty state still opens and closes a group, so the group structure
                        // stays stable as the state changes.
                        if (state is ChatStateEmpty) {
                            instance.startReplaceableGroup(-1176710910)
                            instance.endReplaceGroup()
                        } else {
                            // A null state is neither empty, loading nor error, so it ends in the
                            // noBranchMatched throw below.
                            val loading = state is ChatStateLoading
                            val base = Modifier
                            if (loading) {
                                instance.startReplaceableGroup(-2118240103)
                                // The loading box fills the width, has a top padding of 8 and a
                                // fixed height of 87, and centers the progress indicator.
                                val modifier = UiBuilders.height(
                                    PaddingModifiers.paddingWithDefaults(
                                        UiBuilders.fillMaxWidth(base, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13
                                    ),
                                    87.0f
                                )
                                val measurePolicy = ComposeHelpers.boxMeasurePolicy(Alignments.center, false)
                                val keyHash = instance.compoundKeyHash.hashCode()
                                val locals = instance.currentCompositionLocalMap
                                val materialized = ModifierMaterializer.materialize(instance, modifier)
                                val factory = ComposeNodeKeys.nodeFactory
                                instance.startReusableNode()
                                if (instance.inserting) {
                                    instance.createNode(factory)
                                } else {
                                    instance.useNode()
                                }
                                ComposeHelpers.updateNode(instance, ComposeNodeKeys.setMeasurePolicy, measurePolicy)
                                ComposeHelpers.updateNode(instance, ComposeNodeKeys.setLocals, locals)
                                ComposeHelpers.updateKeyHash(instance, keyHash, ComposeNodeKeys.setCompositeKeyHash)
                                ComposeHelpers.runDeferred(instance, ComposeNodeKeys.applyOnDeferredKeyHash)
                                ComposeHelpers.updateNode(instance, ComposeNodeKeys.setModifier, materialized)
                                ProgressItemRow.loading(null, ColorResolver.get(2131099941, instance), 0.0f, 0L, 0, 0.0f, instance, 0, 61)
                                instance.endNode()
                                instance.endReplaceGroup()
                            } else {
                                // Any state other than empty, loading or error, including null,
                                // throws here instead of drawing.
                                if (state !is ChatStateError) {
                                    throw ComposeErrors.noBranchMatched(instance, -1176712141, false)
                                }
                                instance.startReplaceableGroup(-2117719551)
                                // The retry label comes from a string resource, and the link
                                // button calls onRetry when tapped.
                                val label = ResourceCache.getString(2131952520, instance)
                                ComposeUtils3.linkButton(
                                    48, 8, instance, onRetry,
                                    PaddingModifiers.paddingWithDefaults(base, 0.0f, 12.0f, 0.0f, 16.0f, 5), label, false
                                )
                                instance.endReplaceGroup()
                            }
                        }
                    } else {
                        instance.skipCurrentGroup()
                    }
                    Unit
                }
            }
            10 -> {
                run {
                    // Kind 10 draws a top bar row: a cancel icon, a weighted title and an outlined
                    // action button, over a vertical gradient. It has no skip check and ignores p1
                    // and p3.
                    val onCancel = capture1 as Function0<Any?>
                    val onAction = capture2 as Function0<Any?>
                    val composer = p2 as Composer
                    val verticalAlignment = Alignments.centerVertically
                    val base = Modifier
                    // The modifier chain runs systemBarsPadding, then the gradient background,
                    // then statusBarsPadding, then a padding with 4 and 11 among its values. Each
                    // step applies inside the previous one.
                    val barModifier = base.systemBarsPadding()
                    // The gradient runs from black at half alpha to transparent, listed in that
                    // order for Gradients.vertical.
                    val gradientColors = arrayOfNulls<ColorValue>(2)
                    val halfBlack = ColorValue.alpha(0.5f, ColorValue.black)
                    gradientColors[0] = ColorValue(halfBlack)
                    val transparent = ColorValue.transparent
                    gradientColors[1] = ColorValue(transparent)
                    val backgroundModifier = PaddingModifiers.paddingWithDefaults(
                        (
                            Backgrounds.backgroundBrush(barModifier, Gradients.vertical(gradientColors.asList()), null, 6)
                        ).statusBarsPadding(),
                        4.0f, 0.0f, 11.0f, 0.0f, 10
                    )
                    val topCenter = Alignments.topCenter
                    // DefaultBoxScope aligns the bar to the top center of its parent box.
                    val alignedModifier = DefaultBoxScope.INSTANCE.align(backgroundModifier, topCenter)
                    val rowPolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                    val instance = composer as Composer
                    val keyHash = instance.compoundKeyHash.hashCode()
                    val locals = instance.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, alignedModifier)
                    val factory = ComposeNodeKeys.nodeFactory
                    val nodeComposer = composer as Composer
                    nodeComposer.startReusableNode()
                    if (nodeComposer.inserting) {
                        nodeComposer.createNode(factory)
                    } else {
                        nodeComposer.useNode()
                    }
                    ComposeHelpers.updateNode(composer, ComposeNodeKeys.setMeasurePolicy, rowPolicy)
                    ComposeHelpers.updateNode(composer, ComposeNodeKeys.setLocals, locals)
                    ComposeHelpers.updateKeyHash(composer, keyHash, ComposeNodeKeys.setCompositeKeyHash)
                    ComposeHelpers.runDeferred(composer, ComposeNodeKeys.applyOnDeferredKeyHash)
                    ComposeHelpers.updateNode(composer, ComposeNodeKeys.setModifier, materialized)
                    val cancelIcon = ComposeHelpers.painterResource(2131231425, composer, 6)
                    val white = ColorValue.white
                    val tint = TintFilter(white, 5)
                    // The cancel click wrapper is rebuilt only when onCancel changes. The action
                    // button below uses the same pattern with onAction.
                    val cancelChanged = nodeComposer.changed(onCancel)
                    var cancelClick = nodeComposer.rememberedValue()
                    if (cancelChanged || cancelClick == empty) {
                        cancelClick = ClickCallback(15, onCancel)
                        nodeComposer.updateRememberedValue(cancelClick)
                    }
                    // The cancel icon is tinted white, made clickable without ripple, sized 48 and
                    // padded 16, and described as "cancel" for accessibility.
                    Images.image(
                        cancelIcon, "cancel",
                        PaddingModifiers.padding(
                            UiBuilders.size(base.clickableNoRipple(onClick = cancelClick as Function0<Unit>), 48.0f),
                            16.0f
                        ),
                        null, null, 0.0f, tint, composer, 1572920, 56
                    )
                    val title = ResourceCache.getString(2131953480, composer)
                    val density = LocalsKt.localDensity
                    val titleSize = (nodeComposer.consume(density) as Density).size(20.0f)
                    // The title takes the remaining row width through weight 1, with padding 20 as
                    // its first value, and is drawn white at size 20.
                    ThemedComponents.ThemedLabel(
                        title, PaddingModifiers.paddingWithDefaults(WeightModifier(1.0f, true), 20.0f, 0.0f, 0.0f, 0.0f, 14),
                        white, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0,
                        262120
                    )
                    val buttons = OutlinedButtons.INSTANCE
                    val actionLabel = ResourceCache.getString(2131953611, composer)
                    val actionSize = (nodeComposer.consume(density) as Density).size(13.0f)
                    val buttonPadding = PaddingModifiers.paddingValues(22.0f, 0.0f, 2)
                    val buttonModifier = UiBuilders.height(base, 36.0f)
                    val actionChanged = nodeComposer.changed(onAction)
                    var actionClick = nodeComposer.rememberedValue()
                    if (actionChanged || actionClick == empty) {
                        actionClick = ClickCallback(16, onAction)
                        nodeComposer.updateRememberedValue(actionClick)
                    }
                    // The action button is 36 high, with padding values of 22 and 0, and its label
                    // at size 13.
                    buttons.button(
                        buttonModifier, actionLabel, actionSize, null, null, false, buttonPadding,
                        actionClick as Function0<Any?>, composer, 102236166, 56
                    )
                    // One endNode closes the row; the icon, title and button are its only
                    // children.
                    nodeComposer.endNode()
                    Unit
                }
            }
            11 -> {
                run {
                    // Kind 11 draws the rank list's header image through the async image loader,
                    // aligned to the top center of the box scope (p1).
                    val source = capture1 as ImageSource
                    val state = capture2 as SuperfanRankState
                    val scope = p1 as BoxContentScope
                    val composer = p2 as Composer
                    var mask = p3 as Int
                    if ((mask and 6) == 0) {
                        mask = mask or (if ((composer as Composer).changed(scope)) 4 else 2)
                    }
                    val shouldRender = (mask and 0x13) != 18
                    val instance = composer as Composer
                    if (instance.shouldExecute(shouldRender, 0x1 and mask)) {
                        // state.data is cast to RankList without a check, so this kind expects the
                        // data to be loaded.
                        AsyncImages.INSTANCE.image(
                            source, (state.data as RankList).headerImage, scope.align(baseModifier, Alignments.topCenter),
                            ColorValue.white, ColorResolver.get(2131099894, instance), 0.0f, instance, 3072, 32
                        )
                    } else {
                        instance.skipCurrentGroup()
                    }
                    Unit
                }
            }
            12 -> {
                run {
                    // Kind 12 draws the superfan contributor list, or an explanatory message when
                    // the list is empty.
                    val state = capture1 as SuperfanRankState
                    val onItemClick = capture2 as Function1<Any?, Any?>
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    val shouldRender = (mask and 0x11) != 16
                    val instance = composer as Composer
                    if (instance.shouldExecute(shouldRender, 0x1 and mask)) {
                        val data = state.data
                        val highlighted = state.highlighted
                        // The entries read here decide the branch. The list branch then reads
                        // state.data again for the entries it passes on.
                        if (!(data as RankList).entries.isEmpty()) {
                            instance.startReplaceableGroup(-539151259)
                            val entries = (state.data as RankList).entries
                            // The list's color resource depends only on highlighted.
                            SuperfanRankContent.contributorList(
                                384, ColorResolver.get(if (highlighted) 2131099924 else 2131099922, instance), instance,
                                onItemClick, UiBuilders.fillMaxSize(baseModifier, 1.0f), entries
                            )
                            instance.endReplaceGroup()
                        } else {
                            instance.startReplaceableGroup(-538854496)
                            val active = state.active
                            // The message depends on two flags. highlighted with active picks the
                            // first string, highlighted without active the second, and not
                            // highlighted the third whatever active is.
                            SuperfanRankContent.emptyMessage(
                                ResourceCache.getString(
                                    if (highlighted && active) 2131952746 else if (highlighted && !active) 2131952747 else 2131952743,
                                    instance
                                ),
                                ScrollModifiers.verticalScroll(
                                    UiBuilders.fillMaxSize(baseModifier, 1.0f), ScrollModifiers.rememberScrollState(instance), true
                                ),
                                instance, 0
                            )
                            instance.endReplaceGroup()
                        }
                    } else {
                        instance.skipCurrentGroup()
                    }
                    Unit
                }
            }
            13 -> {
                run {
                    // Kind 13 draws the invitation screen in a box at least 400 high, switching
                    // between loading, error-with-retry and loaded content.
                    val viewModel = capture1 as InvitationViewModel
                    val uiState = capture2 as State<*>
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    val shouldRender = (mask and 0x11) != 16
                    val instance = composer as Composer
                    if (instance.shouldExecute(shouldRender, 0x1 and mask)) {
                        // The current Android View keys a launched effect. Both the effect object
                        // and the effect restart when a different View instance is supplied.
                        val view = instance.consume(LocalView) as View
                        val viewChanged = instance.changedInstance(view)
                        var effect = instance.rememberedValue()
                        if (viewChanged || effect == empty) {
                            effect = ViewLaunchedEffect(view, null, 2)
                            instance.updateRememberedValue(effect)
                        }
                        Effects.launchedEffect(instance, effect as Function2<Any?, Any?, Any?>, view)
                        // heightIn receives 400 as its minimum and keeps its other bound at the
                        // default, under a full-width modifier.
                        val modifier = SizeModifiers.heightIn(400.0f, 2, UiBuilders.fillMaxWidth(baseModifier, 1.0f))
                        val measurePolicy = ComposeHelpers.boxMeasurePolicy(Alignments.center, false)
                        val keyHash = instance.compoundKeyHash.hashCode()
                        val locals = instance.currentCompositionLocalMap
                        val materialized = ModifierMaterializer.materialize(instance, modifier)
                        val factory = ComposeNodeKeys.nodeFactory
                        instance.startReusableNode()
                        if (instance.inserting) {
                            instance.createNode(factory)
                        } else {
                            instance.useNode()
                        }
                        ComposeHelpers.updateNode(instance, ComposeNodeKeys.setMeasurePolicy, measurePolicy)
                        ComposeHelpers.updateNode(instance, ComposeNodeKeys.setLocals, locals)
                        ComposeHelpers.updateKeyHash(instance, keyHash, ComposeNodeKeys.setCompositeKeyHash)
                        ComposeHelpers.runDeferred(instance, ComposeNodeKeys.applyOnDeferredKeyHash)
                        ComposeHelpers.updateNode(instance, ComposeNodeKeys.setModifier, materialized)
                        // uiState.value is read once and cast to a nullable InvitationUiState, so
                        // every branch sees the same snapshot.
                        val value = uiState.value as InvitationUiState?
                        if (value is InvitationLoading) {
                            instance.startReplaceableGroup(69484854)
                            LoadingViews.fullScreenLoading(0, 1, instance, null)
                            instance.endReplaceGroup()
                        } else if (value is InvitationError) {
                            instance.startReplaceableGroup(69487276)
                            // The retry callback is a remembered reference to the view model's
                            // load method, rebuilt only when the view model instance changes.
                            val viewModelChanged = instance.changedInstance(viewModel)
                            var onRetry = instance.rememberedValue()
                            if (viewModelChanged || onRetry == empty) {
                                val reference = ActionFunctionReference(0, viewModel, InvitationViewModel::class.java, "load", "load()V", 0, 26)
                                instance.updateRememberedValue(reference)
                                onRetry = reference
                            }
                            ComposeUtils3.errorRetry(null, onRetry as Function0<Any?>, false, false, instance, 0, 13)
                            instance.endReplaceGroup()
                        } else {
                            // Null or any other state type ends here with noBranchMatched rather
                            // than drawing an empty box.
                            if (value !is InvitationLoaded) {
                                throw ComposeErrors.noBranchMatched(instance, 69482683, false)
                            }
                            instance.startReplaceableGroup(-2140752773)
                            // The loaded content has symmetric padding of 10 and 12.
                            val contentModifier = PaddingModifiers.symmetricPadding(baseModifier, 10.0f, 12.0f)
                            // The send, accept and refuse references are remembered in this fixed
                            // order, each keyed only on the view model instance.
                            val sendChanged = instance.changedInstance(viewModel)
                            var onSend = instance.rememberedValue()
                            if (sendChanged || onSend == empty) {
                                onSend = ActionFunctionReference(
                                    0, viewModel, InvitationViewModel::class.java, "sendInvitation", "sendInvitation()V", 0, 27
                                )
                                instance.updateRememberedValue(onSend)
                            }
                            val sendAction = onSend as Function0<Any?>
                            val acceptChanged = instance.changedInstance(viewModel)
                            var onAccept = instance.rememberedValue()
                            if (acceptChanged || onAccept == empty) {
                                onAccept = ActionFunctionReference(
                                    0, viewModel, InvitationViewModel::class.java, "acceptInvitation", "acceptInvitation()V", 0, 28
                                )
                                instance.updateRememberedValue(onAccept)
                            }
                            val acceptAction = onAccept as Function0<Any?>
                            val refuseChanged = instance.changedInstance(viewModel)
                            var onRefuse = instance.rememberedValue()
                            if (refuseChanged || onRefuse == empty) {
                                val reference = ActionFunctionReference(
                                    0, viewModel, InvitationViewModel::class.java, "refuseInvitation", "refuseInvitation()V", 0, 29
                                )
                                instance.updateRememberedValue(reference)
                                onRefuse = reference
                            }
                            // All three actions and the loaded state go to the content composable,
                            // which decides which actions it shows.
                            InvitationContent.content(
                                value, contentModifier, sendAction, acceptAction, onRefuse as Function0<Any?>, instance, 48
                            )
                            instance.endReplaceGroup()
                        }
                        // Closes the box for every branch, including the error branch, which emits
                        // its retry view inside it.
                        instance.endNode()
                    } else {
                        instance.skipCurrentGroup()
                    }
                    Unit
                }
            }
            14 -> {
                run {
                    // Kind 14 draws the action button row from the megaphone UI state. It has no
                    // skip check, and p1 and p3 are ignored.
                    val uiState = capture1 as MegaphoneUiState
                    val viewModel = capture2 as MegaphoneViewModel
                    val composer = p2 as Composer
                    val count = uiState.count
                    val primaryItems = uiState.primaryItems
                    val secondaryItems = uiState.secondaryItems
                    val instance = composer as Composer
                    // The dialog opener is a remembered reference to the view model, rebuilt only
                    // when the view model instance changes.
                    val viewModelChanged = instance.changedInstance(viewModel)
                    var openDialog = instance.rememberedValue()
                    if (viewModelChanged || openDialog == empty) {
                        openDialog = ViewModelFunctionReference(
                            0, viewModel, MegaphoneViewModel::class.java, "openMegaphoneDialog", "openMegaphoneDialog()V", 0, 3
                        )
                        instance.updateRememberedValue(openDialog)
                    }
                    val openAction = openDialog as Function0<Any?>
                    // The two MegaphoneAction callbacks differ only by their last argument, 0 or
                    // 1, and are rebuilt when either the view model or the captured UI state
                    // instance changes.
                    val firstChanged = instance.changedInstance(viewModel) or instance.changedInstance(uiState)
                    var firstAction = instance.rememberedValue()
                    if (firstChanged || firstAction == empty) {
                        firstAction = MegaphoneAction(viewModel, uiState, 0)
                        instance.updateRememberedValue(firstAction)
                    }
                    val primaryAction = firstAction as Function0<Any?>
                    val secondChanged = instance.changedInstance(viewModel) or instance.changedInstance(uiState)
                    var secondAction = instance.rememberedValue()
                    if (secondChanged || secondAction == empty) {
                        secondAction = MegaphoneAction(viewModel, uiState, 1)
                        instance.updateRememberedValue(secondAction)
                    }
                    // count and both item lists come from the same captured uiState, read once at
                    // the top of this body.
                    ActionButtonRow.content(
                        count, primaryItems, secondaryItems, openAction, primaryAction, secondAction as Function0<Any?>,
                        instance, 0
                    )
                    Unit
                }
            }
            15 -> {
                run {
                    // Kind 15 renders the captured label with whatever value the provider resolves
                    // in this composition.
                    val label = capture1 as String
                    val provider = capture2 as LabelProvider
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    val shouldRender = (mask and 0x11) != 16
                    val instance = composer as Composer
                    if (instance.shouldExecute(shouldRender, mask and 1)) {
                        ImageUtils.renderLabel(0, provider.resolve(instance), instance, null, label)
                    } else {
                        instance.skipCurrentGroup()
                    }
                    Unit
                }
            }
            16 -> renderIndicator(p1, p2, p3)
            17 -> fitText(p1, p2, p3)
            18 -> targetVelocity(p1, p2, p3)
            19 -> animatedModifier(p1, p2, p3)
            20 -> applyFontSpan(p1, p2, p3)
            21 -> pointerModifier(p1, p2, p3)
            else -> {
                run {
                    // Every kind not handled above lands here and draws the awarded event's score
                    // and an action button in a white full-width row.
                    val eventResult = capture1 as AwardedEventResult
                    val onClick = capture2 as Function0<Any?>
                    val composer = p2 as Composer
                    val mask = p3 as Int
                    val shouldRender = (mask and 0x11) != 16
                    val instance = composer as Composer
                    if (instance.shouldExecute(shouldRender, mask and 1)) {
                        // The row fills the width on a white rectangle, then applies padding with
                        // 10, 10 and 12 among its values.
                        val modifier = PaddingModifiers.paddingWithDefaults(
                            Backgrounds.background(
                                UiBuilders.fillMaxWidth(baseModifier, 1.0f), ColorValue.white, LayoutUtils.rectangleShape
                            ),
                            10.0f, 0.0f, 10.0f, 12.0f, 2
                        )
                        // spaceBetween pushes the score to the start and the button to the end,
                        // with both centered vertically.
                        val rowPolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, instance, 54)
                        val keyHash = instance.compoundKeyHash.hashCode()
                        val locals = instance.currentCompositionLocalMap
                        val materialized = ModifierMaterializer.materialize(instance, modifier)
                        val factory = ComposeNodeKeys.nodeFactory
                        instance.startReusableNode()
                        if (instance.inserting) {
                            instance.createNode(factory)
                        } else {
                            instance.useNode()
                        }
                        ComposeHelpers.updateNode(instance, ComposeNodeKeys.setMeasurePolicy, rowPolicy)
                        ComposeHelpers.updateNode(instance, ComposeNodeKeys.setLocals, locals)
                        ComposeHelpers.updateKeyHash(instance, keyHash, ComposeNodeKeys.setCompositeKeyHash)
                        ComposeHelpers.runDeferred(instance, ComposeNodeKeys.applyOnDeferredKeyHash)
                        ComposeHelpers.updateNode(instance, ComposeNodeKeys.setModifier, materialized)
                        // Only the event's score is read from the captured result; the button
                        // calls onClick.
                        AwardedEventViews.score(eventResult.event.score, instance, 0)
                        AwardedEventViews.actionButton(onClick, instance, 0)
                        instance.endNode()
                    } else {
                        instance.skipCurrentGroup()
                    }
                    Unit
                }
            }
        }
    }
}
