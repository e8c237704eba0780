package unnamed

import android.app.Application
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import tv.quasalia.android.R
import kotlin.math.min

/*
 * Names DispatchingLambda's kinds use that are in no file of the tree, written from its lines: the
 * comment count's fallback text (kind 5), compose calls that Java can't make by name (kinds 8, 25,
 * 26, 28 and the last kind: value-class and Dp members), the offset nodes those kinds read, the
 * licence list's item lambdas (kind 27), and the load state source of kind 17.
 */

/** Kind 5's fallback when no comment count shows: the comment label. */
class CommentCountSource(private val application: Application, @Suppress("unused") private val kind: Int) : () -> String {
    override fun invoke(): String = application.getString(R.string.comment_editor_message)
}

/**
 * Kind 8's graphics layer calls (material3's ModalBottomSheet predictive-back scale): the layer's
 * size packed as Size packs it (width in the upper 32 bits, height in the lower), the scales for a
 * back progress (at most 48dp narrower and 24dp shorter), and the transform origin.
 */
object ScaleMath {
    @JvmStatic
    fun size(scope: GraphicsLayerScope): Long =
        (scope.size.width.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun scaleX(scope: GraphicsLayerScope, progress: Float): Float {
        val width = scope.size.width
        return if (width.isNaN() || width == 0f) 1f else 1f - min(with(scope) { 48.dp.toPx() }, width) * progress / width
    }

    @JvmStatic
    fun scaleY(scope: GraphicsLayerScope, progress: Float): Float {
        val height = scope.size.height
        return if (height.isNaN() || height == 0f) 1f else 1f - min(with(scope) { 24.dp.toPx() }, height) * progress / height
    }

    @JvmStatic
    fun setTransformOrigin(scope: GraphicsLayerScope, pivotX: Float, pivotY: Float) {
        scope.transformOrigin = TransformOrigin(pivotX, pivotY)
    }
}

/** Kinds 25 and 28's offset node: its offsets in dp ([gapLength] x, [length] y) and whether it places relative to the layout direction. */
class DividerLineNode(@JvmField var gapLength: Float, @JvmField var length: Float, @JvmField var horizontalLine: Boolean)

class LineNode(@JvmField var gapLength: Float, @JvmField var length: Float, @JvmField var horizontalLine: Boolean)

/** Kind 26's offset node: its offset in pixels as [geometry] gives it (a PackedSize: x upper, y lower 32 bits), and whether it places relative. */
class BoxNode(@JvmField val geometry: (Placeable.PlacementScope) -> PackedSize, @JvmField var filled: Boolean)

/** The placement scope's calls as the kinds name them (compose-ui's Placeable.PlacementScope). */
object DrawCanvas {
    @JvmStatic
    fun toPixels(scope: Placeable.PlacementScope, dp: Float): Int = with(scope) { dp.dp.roundToPx() }

    @JvmStatic
    fun drawSolidLine(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.placeRelative(x, y) }

    @JvmStatic
    fun drawDashedLine(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.place(x, y) }

    @JvmStatic
    fun drawBox(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.placeRelativeWithLayer(x, y) }

    @JvmStatic
    fun drawBoxWithDefaults(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int, layerBlock: ((GraphicsLayerScope) -> Unit)?, @Suppress("UNUSED_PARAMETER") defaults: Int) =
        with(scope) { placeable.placeWithLayer(x, y, layerBlock = layerBlock ?: {}) }
}

/** The last kind's placement: each of [actions] places its item in the scope. */
class DrawAction(@Suppress("unused") private val kind: Int, private val actions: List<*>) : (Placeable.PlacementScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Placeable.PlacementScope) {
        for (action in actions) (action as (Placeable.PlacementScope) -> Unit).invoke(scope)
    }
}

/** Kind 17's source: whether the list is on its first load. */
class LoadStateSource {
    @JvmField val initialLoadState = MutableLiveData<InitialLoadState>()
}

/** Kind 15's child at the page's host container: a fragment that can close itself. */
interface FragmentHost {
    fun isVisible(): Boolean

    fun dismissHost()
}

/** Kind 27's group header row: the group's id. */
class HeaderItemLambda(private val groupId: String, @Suppress("unused") private val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    private val content: @Composable LazyItemScope.() -> Unit = { Text(groupId, Modifier.padding(16.dp)) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        (content as (LazyItemScope, Composer, Int) -> Unit).invoke(scope, composer, changed)
}

/** Kind 27's divider under a group's header. */
object DividerItem {
    @JvmField
    val content: @Composable LazyItemScope.() -> Unit = { HorizontalDivider() }
}

/** Kind 27's (kind 16) key of a licence row: its text. */
class IndexKeyLambda(@Suppress("unused") private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as OssLicenseItem).itemInfo
}

/** Kind 27's content type of a licence row (items of one type: none). */
class ContentTypeLambda(@Suppress("unused") private val kind: Int, @Suppress("unused") private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** Kind 27's licence row (the list's index): its text; a tap hands its page's URL to [onItemClick]. */
class ItemContentLambda(private val items: List<*>, private val onItemClick: (Any?) -> Any?, @Suppress("unused") private val kind: Int) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    private fun content(index: Int): @Composable LazyItemScope.() -> Unit = {
        val item = items[index] as OssLicenseItem
        Text(item.itemInfo, Modifier.fillMaxWidth().clickable { onItemClick(item.url) }.padding(16.dp))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        (content(index) as (LazyItemScope, Composer, Int) -> Unit).invoke(scope, composer, changed)
}
