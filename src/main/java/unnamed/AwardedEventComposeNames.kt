@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import tv.quasalia.service.data.AwardedEventResult

/*
 * The names AwardedEventComposables (the awarded event result screen, in the compiled Compose form)
 * calls: shrunk Compose library names, each handing on to the real library function, and the app's
 * small pieces and restart lambdas, which are in no file (written from what the composables pass).
 */

/** The compiled call of a composable that returns a value (Kotlin lets only a composable call one). */
@Suppress("UNCHECKED_CAST")
private fun <T> composeValue(composer: Composer, block: @Composable () -> T): T =
    (block as (Composer, Int) -> T).invoke(composer, 0)

private fun color(packed: Long): Color = if (packed == 0L) Color.Unspecified else Color(packed.toULong())

/** The result screen's state under the composables' name: the written screen state. */
typealias AwardedEventState = ResultUiState

/** The ranking list's content is the first commit's AwardedResultContent (same constructor). */
typealias PointRankingContent = AwardedResultContent

/** FontWeight's shrunk fields, by their place among the class's static fields (Companion first). */
val FontWeight.Companion.f: FontWeight get() = FontWeight.W500
val FontWeight.Companion.i: FontWeight get() = FontWeight.W800

/** Modifier.then under its shrunk name. */
fun Modifier.j(other: Modifier): Modifier = then(other)

/** Density.toPx(dp). */
fun u13.r0(dp: Float): Float = with(this) { dp.dp.toPx() }

/** material3 Text in the compiled call. */
object ccc {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Any?, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Any?, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextComposables.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
}

/** foundation's Image(painter, ...) in the compiled call. */
object ft0 {
    @JvmStatic
    fun f(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) = ImageComposables.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)
}

/** A layout node's composite key hash and its init step (Updater.set then reconcile). */
object v82 {
    @JvmStatic
    fun o(hash: Int, composer: Composer, setHash: Function2<*, *, *>, initComposer: Composer, init: Function1<*, *>) {
        ImageResourceLoader.set(composer, hash, setHash as Function2<Any?, Any?, Any?>)
        ImageResourceLoader.reconcile(initComposer, init as Function1<Any?, Any?>)
    }
}

/** TextStyle(color, fontSize, fontWeight) with the other fields at their defaults. */
@Suppress("UNUSED_PARAMETER")
fun edc(
    color: Long, fontSize: TextUnit, fontWeight: FontWeight?, letterSpacing: Long, fontFamily: Any?, textAlign: Int,
    lineHeight: Long, shadow: Any?, decoration: Any?, mask: Int,
): TextStyle = TextStyle(color = color(color), fontSize = fontSize, fontWeight = fontWeight)

/** The text style a composable passes, over the surrounding LocalTextStyle. */
object AwardedTextStyles {
    @JvmStatic
    fun j0(style: TextStyle, composer: Composer): TextStyle = composeValue(composer) { LocalTextStyle.current.merge(style) }
}

/** The first baseline alignment line. */
object jh {
    @JvmField
    val a: HorizontalAlignmentLine = FirstBaseline
}

/** RowScope's Modifier.alignBy(line): the child lines up on the line with its neighbours. */
fun xod(line: HorizontalAlignmentLine): Modifier = with(RowScopeInstance) { Modifier.alignBy(line) }

/** pluralStringResource(id, count) and Modifier.pullRefresh(state). */
object jsd {
    @JvmStatic
    fun N(id: Int, composer: Composer, count: Int): String =
        composer.consume(LocalContext).resources.getQuantityString(id, count)

    @JvmStatic
    fun O(modifier: Modifier, state: Any): Modifier = modifier.pullRefresh(state as PullRefreshState)
}

/** rememberPullRefreshState(refreshing, onRefresh). */
object yw1 {
    @JvmStatic
    fun b0(refreshing: Boolean, onRefresh: () -> Unit, composer: Composer, changed: Int): Any =
        composeValue(composer) { rememberPullRefreshState(refreshing, onRefresh) }
}

/** PullRefreshIndicator(refreshing, state, modifier, backgroundColor, contentColor, scale); mask bit 8 backgroundColor, 32 scale. */
object m8a {
    @JvmStatic
    fun b(refreshing: Boolean, state: Any, modifier: Modifier, backgroundColor: Long, contentColor: Long, scale: Boolean,
          composer: Composer, changed: Int, mask: Int) {
        ComposeCalls.call(composer, 0) {
            if (mask and 8 != 0) {
                PullRefreshIndicator(refreshing, state as PullRefreshState, modifier, contentColor = color(contentColor), scale = mask and 32 == 0 && scale)
            } else {
                PullRefreshIndicator(refreshing, state as PullRefreshState, modifier, color(backgroundColor), color(contentColor), mask and 32 == 0 && scale)
            }
        }
    }
}

/** foundation's Box scope (a child's align): BoxScopeHandle's. */
object gu0 {
    @JvmField
    val a: BoxScope = BoxScopeHandle.instance
}

fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

/** material3 CircularProgressIndicator(modifier, color). */
object s3a {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
          composer: Composer, changed: Int, mask: Int) {
        ComposeCalls.call(composer, 0) { CircularProgressIndicator(modifier, color(color)) }
    }
}

/** foundation's Box(modifier) with no content. */
object vt0 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(modifier: Modifier, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, 0) { Box(modifier) }
    }
}

/** material3 HorizontalDivider(modifier, thickness, color); mask bit 2 leaves thickness at its default. */
object a55 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun e(modifier: Modifier, thickness: Float, color: Long, composer: Composer, changed: Int, mask: Int) {
        ComposeCalls.call(composer, 0) {
            if (mask and 2 != 0) HorizontalDivider(modifier, color = color(color)) else HorizontalDivider(modifier, thickness.dp, color(color))
        }
    }
}

/** Modifier.drawBehind with the compiled draw lambda. */
object ud5 {
    @JvmStatic
    fun W(modifier: Modifier, block: (Any?) -> Unit): Modifier = modifier.drawBehind { block(this) }
}

/** PaddingValues(start, top, end, bottom) in dp. */
fun zi9(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** LazyColumn(modifier, contentPadding, content); the other arguments as the compiled call's mask leaves them (defaults). */
object n9a {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(modifier: Modifier, state: Any?, contentPadding: PaddingValues, reverseLayout: Boolean, verticalArrangement: Any?,
          horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, overscrollEffect: Any?,
          content: (Any?) -> Unit, composer: Composer, changed: Int, mask: Int) {
        ComposeCalls.call(composer, 0) { LazyColumn(modifier, contentPadding = contentPadding, content = content as LazyListScope.() -> Unit) }
    }
}

/** White (packed), the header's background; and a packed Color's channels (Color.red/green/blue/alpha). */
object cu1 {
    @JvmField
    val d: Long = Colors.WHITE

    @JvmStatic
    fun h(packed: Long): Float = Color(packed.toULong()).red

    @JvmStatic
    fun g(packed: Long): Float = Color(packed.toULong()).green

    @JvmStatic
    fun e(packed: Long): Float = Color(packed.toULong()).blue

    @JvmStatic
    fun d(packed: Long): Float = Color(packed.toULong()).alpha
}

/** The screen's window insets: the column stays above the navigation bar, the header below the status bar. */
fun b55.e0(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

fun b55.p0(modifier: Modifier): Modifier = modifier.statusBarsPadding()

/** The screen's header (EventFlowUtils.ActionHeader): mask bits 4 subtitle, 8 back button (shown), 16 action button (hidden), 32 icon, 128 action. */
object HeaderViews {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Header(title: String, modifier: Modifier, subTitle: String?, showBackButton: Boolean, showActionButton: Boolean,
               actionIcon: Painter?, onBackClick: () -> Unit, onActionClick: (() -> Unit)?, composer: Composer, changed: Int, mask: Int) {
        ComposeCalls.call(composer, 0) {
            EventFlowUtils.ActionHeader(title, modifier, if (mask and 4 != 0) null else subTitle,
                mask and 8 != 0 || showBackButton, mask and 16 == 0 && showActionButton,
                if (mask and 32 != 0) null else actionIcon, onBackClick, onActionClick ?: {})
        }
    }
}

/** The load error with its retry button (ErrorRetryView); mask bits 1 modifier, 4 dark, 8 hide the button. */
object ErrorViews {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun RetryView(modifier: Modifier?, onRetry: () -> Unit, isDark: Boolean, hideRetry: Boolean, composer: Composer, changed: Int, mask: Int) {
        ComposeCalls.call(composer, 0) {
            ErrorRetryView(if (mask and 1 != 0 || modifier == null) Modifier else modifier, onRetry,
                mask and 4 == 0 && isDark, mask and 8 == 0 && hideRetry)
        }
    }
}

/** An outlined button with a label: [borderWidth] dp border, the label in [fontSize] and [weight]. */
class LabeledButtons {
    @Suppress("UNUSED_PARAMETER")
    fun RenderSliderLabeled(modifier: Modifier, text: String, fontSize: TextUnit, weight: FontWeight?, size: Any?, borderWidth: Float,
                            enabled: Boolean, padding: PaddingValues, onClick: () -> Unit, composer: Composer, changed: Int, mask: Int) {
        ComposeCalls.call(composer, 0) {
            OutlinedButton(onClick, modifier, enabled = mask and 64 != 0 || enabled, border = BorderStroke(borderWidth.dp, Color.LightGray),
                contentPadding = padding) {
                Text(text, fontSize = fontSize, fontWeight = weight)
            }
        }
    }

    companion object {
        @JvmField
        val shared = LabeledButtons()
    }
}

/** A small round badge with a number (the event's rank) over the banner's corner. */
object BadgeViews {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun badgeCount(count: Int, changed: Int, composer: Composer, modifier: Modifier) {
        ComposeCalls.call(composer, 0) {
            Box(modifier.size(24.dp).background(Color(0xFFFF5A5F), CircleShape), contentAlignment = Alignment.Center) {
                Text(count.toString(), color = Color.White, fontSize = 11.sp)
            }
        }
    }
}

/**
 * One ranked user's row: the place, the user's image and name, the score and a bar of the score against
 * the highest ([maxScore]). Mask bits 64 to 1024 leave the last five arguments at their defaults.
 */
object RankItemViews {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun RankItem(index: Int, imageUrl: String?, name: String, score: Long, modifier: Modifier, maxScore: Long,
                 a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, composer: Composer, changed: Int, mask: Int) {
        ComposeCalls.call(composer, 0) {
            Row(modifier.fillMaxWidth().padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                Text((index + 1).toString(), Modifier.width(28.dp), fontWeight = FontWeight.Bold)
                AsyncImage(imageUrl, name, Modifier.size(36.dp).clip(CircleShape), contentScale = ContentScale.Crop)
                Spacer(Modifier.width(8.dp))
                androidx.compose.foundation.layout.Column(Modifier.weight(1f)) {
                    Text(name, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    val fraction = if (maxScore > 0) (score.toFloat() / maxScore).coerceIn(0f, 1f) else 0f
                    Box(Modifier.fillMaxWidth(fraction).height(4.dp).background(Color(0xFFFFB300)))
                }
                Text(String.format("%,d", score), Modifier.padding(start = 8.dp))
            }
        }
    }
}

/** The ranking rows' side lines: [strokeWidth] px wide, drawn [half] in from each edge. */
class StrokeDrawLambda(private val half: Float, private val strokeWidth: Float) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val draw = scope as DrawScope
        val h = draw.size.height
        draw.drawLine(Color.LightGray, Offset(half, 0f), Offset(half, h), strokeWidth)
        draw.drawLine(Color.LightGray, Offset(draw.size.width - half, 0f), Offset(draw.size.width - half, h), strokeWidth)
    }
}

/** The ranking card's closing edge: its sides in [thin] and its bottom in [wide] px, in [color]. */
class EdgeShadowDrawLambda(private val color: Long, private val thin: Float, private val wide: Float) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val draw = scope as DrawScope
        val c = color(color)
        val w = draw.size.width
        val h = draw.size.height
        draw.drawLine(c, Offset(thin / 2, 0f), Offset(thin / 2, h), thin)
        draw.drawLine(c, Offset(w - thin / 2, 0f), Offset(w - thin / 2, h), thin)
        draw.drawLine(c, Offset(0f, h - wide / 2), Offset(w, h - wide / 2), wide)
    }
}

/** Kind 2: a tap on a ranked user's row hands the user's id to [onClick] (the screen opens the user's page). */
class CallbackArgLambda(private val onClick: (Any?) -> Unit, private val arg: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() = onClick((arg as AwardedEventResult.User).userId)
}

// The composables' restart lambdas: each composes its function again with the caller's flags.

class SectionTitleRestart(private val title: String, private val step: Int, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = SectionTitle(step, ColorResolver.updateChangedFlags(changed or 1), composer, title)
}

/** Kind 8: PointsSummary's. */
class LongRestartLambda(private val value: Long, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = PointsSummary(value, composer, ColorResolver.updateChangedFlags(changed or 1))
}

/** Kind 12: RetryButton's. */
class CallbackRestartLambda(private val callback: () -> Unit, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = RetryButton(callback, composer, ColorResolver.updateChangedFlags(changed or 1))
}

class UserRankItemRestart(
    private val index: Int, private val user: AwardedEventResult.User, private val maxScore: Long, private val onClick: (Any?) -> Unit,
    private val showDivider: Boolean, private val modifier: Modifier, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        UserRankItem(index, user, maxScore, onClick, showDivider, modifier, composer, ColorResolver.updateChangedFlags(changed or 1))
}

/** Kind 27: PointRankingChart's. */
class ResultCallbacksLambda(
    private val result: AwardedEventResult, private val changed: Int, private val onEmptyAction: () -> Unit,
    private val onUserClick: (Any?) -> Unit, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        PointRankingChart(result, onEmptyAction, onUserClick, composer, ColorResolver.updateChangedFlags(changed or 1))
}

class AwardedEventContentRestart(
    private val state: AwardedEventState, private val onRefresh: () -> Unit, private val onBack: () -> Unit,
    private val onEmptyAction: () -> Unit, private val onUserClick: (Any?) -> Unit, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        AwardedEventContent(state, onRefresh, onBack, onEmptyAction, onUserClick, composer, ColorResolver.updateChangedFlags(changed or 1))
}

/** Kind 2: LoadingIndicator's. */
class BooleanRestartLambda(private val value: Boolean, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = LoadingIndicator(value, composer, ColorResolver.updateChangedFlags(changed or 1))
}
