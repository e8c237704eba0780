@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Intent
import android.graphics.Color as AndroidColor
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.StateFlow
import tv.quasalia.service.QuasaliaPreferences
import tv.quasalia.service.data.BaseGiftProtocol
import tv.quasalia.service.data.LiveGiftItem
import tv.quasalia.service.data.UserBadge
import tv.quasalia.service.data.liveapp.LiveappUiState
import tv.quasalia.service.data.notice.NoticeCategoryNode
import tv.quasalia.widget.LiveCommentEditorFragment

// Names ComposeLambdaDispatcher uses, as the compose-foundation/ui classes they are or written with only
// the members it calls.

/** Runs a composable that returns a value from compiled (non-@Composable) code. */
@Suppress("UNCHECKED_CAST")
private fun <T> composeValue(composer: Composer, block: @Composable () -> T): T =
    (block as (Composer, Int) -> T).invoke(composer, 0)

/**
 * A two-argument content (composer, change flags) run by one of ComposeLambdaDispatcher's kinds that take no scope
 * (2, 4 and 7). A Function3 can't also be a Function2: Kotlin's function casts check a single arity.
 */
class ScopelessContent(private val body: Function3<Any?, Any?, Any?, Any?>) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = body(null, composer, changed)
}

typealias RowContentScope = RowScope
typealias ConstraintsScope = BoxWithConstraintsScope

/** RowScope's Modifier.weight(weight, fill) in its compiled form (the modifier passed first). */
fun RowScope.weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(this) { modifier.weight(weight, fill) }

/** A Row child's Modifier.weight(weight, fill): WeightModifier's. */
fun LayoutWeight(weight: Float, fill: Boolean): Modifier = WeightModifier(weight, fill)

/** A Row child's Modifier.alignBy(line): children so marked share that line (e.g. their first baselines). */
fun BaselineAlignModifier(line: HorizontalAlignmentLine): Modifier = with(RowScopeInstance) { Modifier.alignBy(line) }

/** A Column child's Modifier.align(alignment). */
fun HorizontalAlignModifier(alignment: Alignment.Horizontal): Modifier = with(ColumnScopeInstance) { Modifier.align(alignment) }

/** BoxWithConstraints' maxWidth in dp. */
fun BoxWithConstraintsScope.maxWidth(): Float = maxWidth.value

/** Dp comparison. */
typealias DpComparator = DpCompare

/** spacedBy's alignment for SpacedArrangement when the caller gives none: items packed at the start. */
fun SpacingAlignment(@Suppress("UNUSED_PARAMETER") kind: Int): Alignment.Horizontal = Alignment.Start

/** spacedBy(space, alignment)'s alignment. */
fun HorizontalSpacingAlignment(alignment: Alignment.Horizontal, @Suppress("UNUSED_PARAMETER") kind: Int): Alignment.Horizontal = alignment

/** PaddingValues(start, top, end, bottom) in dp. */
operator fun PaddingSpec.invoke(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** The navigation bar's bottom inset. */
class SystemInsets(@JvmField val bottomInsets: WindowInsets) {
    companion object {
        fun of(composer: Composer): SystemInsets =
            SystemInsets(composeValue(composer) { WindowInsets.navigationBars.only(WindowInsetsSides.Bottom) })
    }
}

/** Sheet shapes. */
object SheetShapes {
    @JvmField val topRounded: Shape = RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp)
}

/** A thumbnail card of the card grid. */
interface GridCard {
    val thumbnailUrl: String
    val title: String
}
typealias CardItems = List<GridCard>

/** The card's height below its 16:9 thumbnail: the gap and two title lines. */
object CardMetrics {
    const val extraHeight: Float = 44.0f
}

/** A horizontal grid's rows of a fixed height. */
fun FixedRowSize(height: Float): GridCells = GridCells.FixedSize(height.dp)

/** The card grid's content: one card per item, [cardWidth] wide; a click reports the item. */
class CardListContent(
    private val items: CardItems, private val cardWidth: Float, private val onItem: (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        (scope as LazyGridScope).items(items.size) { index ->
            val item = items[index]
            Column(Modifier.width(cardWidth.dp).clickable { onItem(item) }) {
                AsyncImage(item.thumbnailUrl, null, Modifier.fillMaxWidth().aspectRatio(16f / 9f))
                Text(
                    item.title, Modifier.padding(top = 4.dp).height((CardMetrics.extraHeight - 4f).dp),
                    style = MaterialTheme.typography.bodySmall, maxLines = 2, overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/** LazyHorizontalGrid(rows, modifier, state, contentPadding, arrangements, ..., content) in its compiled form. */
object LazyLayouts {
    @Suppress("UNUSED_PARAMETER")
    fun horizontalGrid(
        rows: GridCells, modifier: Modifier, state: LazyGridState, contentPadding: PaddingValues,
        horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Arrangement.Vertical, flingBehavior: Any?,
        userScrollEnabled: Boolean, overscroll: Any?, content: (Any?) -> Unit, composer: Composer, changed: Int, mask: Int,
    ) = ComposeCalls.call(composer, 0) {
        LazyHorizontalGrid(
            rows, modifier, state, contentPadding, false, horizontalArrangement, verticalArrangement,
            content = { content(this) },
        )
    }
}

/** An option of the bottom sheet. */
class SheetItem(@JvmField val label: String)

/** A sheet option's click: reports that option. */
class ItemClickAction(private val onSelect: (Any?) -> Unit, private val option: Any?) : () -> Unit {
    override fun invoke() = onSelect(option)
}

/** The bottom sheet's option row. */
object SheetItems {
    fun row(option: SheetItem, onClick: () -> Unit, composer: Composer, changed: Int) = ComposeCalls.call(composer, changed) {
        Text(
            option.label, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 14.dp),
            color = Color(ColorResolver.color(2131100522, currentComposer).toULong()), textAlign = TextAlign.Center,
        )
    }
}

/** Text styles and the user badge chip. */
object MiscComposables {
    fun bodyStyle(composer: Composer): TextStyle = composeValue(composer) { MaterialTheme.typography.bodyMedium }

    /** A user badge: its image and its title (in its title colour when it has one). */
    fun badge(badge: UserBadge, composer: Composer, changed: Int) = ComposeCalls.call(composer, changed) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(badge.imageUrl, null, Modifier.size(16.dp))
            Text(
                badge.title, Modifier.padding(start = 2.dp), fontSize = MaterialTheme.typography.labelSmall.fontSize,
                color = badge.titleColor?.let { runCatching { Color(AndroidColor.parseColor(it)) }.getOrNull() } ?: Color.Unspecified,
            )
        }
    }
}

/** Button heights. */
object ButtonSizes {
    @JvmField val standard: Float = 36.0f
}

/** Button colour resources. */
object ButtonVariants {
    @JvmField val main: Int = 2131100522
}

/** Filled and outlined text buttons in the compiled form (mask bits mark arguments left at their defaults). */
object ButtonComposables {
    @Suppress("UNUSED_PARAMETER")
    fun primaryButton(
        modifier: Modifier?, label: String, textColor: Long, fontWeight: FontWeight?, colorRes: Int, enabled: Boolean,
        icon: Any?, onClick: () -> Unit, composer: Composer, changed: Int, mask: Int,
    ) = ComposeCalls.call(composer, 0) {
        Button(
            onClick, modifier ?: Modifier, enabled = mask and 32 != 0 || enabled,
            colors = ButtonDefaults.buttonColors(containerColor = Color(ColorResolver.color(colorRes, currentComposer).toULong())),
        ) { Text(label, color = if (mask and 4 != 0) Color.Unspecified else Color(textColor.toULong()), fontWeight = fontWeight) }
    }

    @Suppress("UNUSED_PARAMETER")
    fun secondaryButton(
        modifier: Modifier?, label: String, textColor: Long, fontWeight: FontWeight?, height: Float, enabled: Boolean,
        icon: Any?, onClick: () -> Unit, composer: Composer, changed: Int, mask: Int,
    ) = ComposeCalls.call(composer, 0) {
        OutlinedButton(onClick, (modifier ?: Modifier).height(height.dp), enabled = mask and 32 != 0 || enabled) {
            Text(label, fontWeight = fontWeight)
        }
    }
}

/** The header's title bar (back arrow, title) and its corner close button. */
object HeaderComposables {
    fun titleBar(title: String, onBack: () -> Unit, composer: Composer, changed: Int) = ComposeCalls.call(composer, changed) {
        Row(Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
            androidx.compose.foundation.Image(
                painterResource(tv.quasalia.R.drawable.ic_back), null, Modifier.size(48.dp).clickable(onClick = onBack).padding(12.dp),
            )
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }

    fun cornerButton(changed: Int, composer: Composer, onClick: () -> Unit, modifier: Modifier) = ComposeCalls.call(composer, changed) {
        androidx.compose.foundation.Image(
            painterResource(2131232282), null, modifier.padding(16.dp).size(40.dp).clickable(onClick = onClick).padding(10.dp),
        )
    }
}

/** The notice header's reset click: clears the category selection. */
class CategoryResetAction(private val onSelect: (Any?) -> Unit) : () -> Unit {
    override fun invoke() = onSelect(null)
}

/** The notice screen's category parts (NoticeUiKt's NoticeCategoryBreadcrumb, NoticeCategoryFlow and OverlayButton). */
object NoticeCategoryRowParts {
    private fun label(node: NoticeCategoryNode, counts: Map<*, *>) = "${node.name} (${counts[node.id] as? Int ?: 0})"

    /** The selected path: each category (a click selects it) followed by a separator. */
    fun firstSection(list: List<*>, counts: Map<*, *>, onSelect: (Any?) -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
        ComposeCalls.call(composer, changed) {
            Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
                list.filterIsInstance<NoticeCategoryNode>().forEach { node ->
                    Text(label(node, counts), Modifier.clickable { onSelect(node) }, fontWeight = FontWeight.Bold)
                    androidx.compose.foundation.Image(painterResource(2131231424), null, Modifier.padding(horizontal = 5.dp).size(8.dp, 10.dp))
                }
            }
        }

    /** The sub-categories as chips (ComposeContent's kind 4, NoticeCategoryRows.row each); a click selects one. */
    fun secondSection(
        list: List<*>, counts: Map<*, *>, node: NoticeCategoryNode, onSelect: (Any?) -> Unit, modifier: Modifier, composer: Composer,
        changed: Int,
    ) = ComposeCalls.call(composer, changed) {
        FlowRow(modifier, horizontalArrangement = Arrangement.spacedBy(5.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            ComposeContent(4, list, counts, node, onSelect).invoke(this, currentComposer, 0)
        }
    }

    /** A round button on a 20 % black circle. */
    fun headerButton(changed: Int, composer: Composer, onClick: () -> Unit, modifier: Modifier) = ComposeCalls.call(composer, 0) {
        androidx.compose.foundation.Image(
            painterResource(2131232282), null,
            modifier.background(Color.Black.copy(alpha = 0.2f), CircleShape).clickable(onClick = onClick).padding(5.dp).size(10.dp),
        )
    }
}

/** The live activity's view models the gift popup reads. */
class LiveViewModels(@JvmField val liveappState: LiveappViewModel)

val LiveappViewModel.state: StateFlow<LiveappUiState> get() = uiStates

val LiveCommentEditorFragment.liveViewModel: LiveViewModels
    get() = LiveViewModels((requireActivity() as BaseLiveActivity).liveappStateViewModel())

/** The screen orientation (1 = portrait), which picks the gift preview's image variant. */
val LiveCommentEditorFragment.layoutMode: Int get() = resources.configuration.orientation

/** Holds the gift detail popup, its anchor and its margin. */
class GiftDetailPopupController {
    @JvmField var marginPx: Int = 0
    @JvmField var anchor: FrameLayout? = null
    @JvmField var popup: GiftDetailView? = null
}

/** Drops the popup when its anchor leaves the window. */
class PopupAttachListener(private val controller: GiftDetailPopupController) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = Unit

    override fun onViewDetachedFromWindow(v: View) {
        controller.popup?.let { (it.parent as? android.view.ViewGroup)?.removeView(it) }
        controller.anchor = null
    }
}

/** The gift detail popup's actions: send the gift (remembering "don't ask again"), open the help page, close. */
class GiftDetailListener(
    private val fragment: LiveCommentEditorFragment, private val protocol: BaseGiftProtocol, private val item: LiveGiftItem,
) {
    fun onSend(popup: GiftDetailView) {
        if (popup.checked) QuasaliaPreferences.get(fragment.requireContext()).setGiftConfirmSkipped(true)
        popup.dismiss()
        fragment.sendGift(item, null, true)
    }

    fun onHelp(url: String) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

/** The gift detail popup: preview image, the special gift's label, note and "don't ask again" box, help link and send button. */
class GiftDetailView(context: android.content.Context) : FrameLayout(context) {
    @JvmField val container = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(AndroidColor.WHITE)
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }
    @JvmField val previewImage = ImageView(context)
    @JvmField val specialLabel = TextView(context)
    @JvmField val specialNote = TextView(context)
    @JvmField val checkBox = CheckBox(context)
    private val helpLink = TextView(context).apply { text = "?" }
    private val sendButton = Button(context).apply { setText(android.R.string.ok) }
    @JvmField var checked = false
    @JvmField var isSpecial = false
    @JvmField var helpUrl = ""
    private var listener: GiftDetailListener? = null

    init {
        listOf(previewImage, specialLabel, specialNote, checkBox, helpLink, sendButton).forEach { container.addView(it) }
        addView(container, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        checkBox.setOnCheckedChangeListener { _, isChecked -> checked = isChecked }
        helpLink.setOnClickListener { listener?.onHelp(helpUrl) }
        sendButton.setOnClickListener { listener?.onSend(this) }
        container.isClickable = true
        setOnClickListener { dismiss() }
    }

    fun setListener(listener: GiftDetailListener) {
        this.listener = listener
    }

    fun dismiss() {
        (parent as? android.view.ViewGroup)?.removeView(this)
    }
}

/** Shows the popup over the activity content, above the anchor (by the controller's margin); [portrait] keeps it full width. */
class ShowPopupAction(
    private val popup: GiftDetailView, private val controller: GiftDetailPopupController, private val portrait: Boolean,
) : (FrameLayout, FrameLayout) -> Unit {
    override fun invoke(anchor: FrameLayout, content: FrameLayout) {
        val anchorPos = IntArray(2).also { anchor.getLocationInWindow(it) }
        val contentPos = IntArray(2).also { content.getLocationInWindow(it) }
        val params = FrameLayout.LayoutParams(
            if (portrait) FrameLayout.LayoutParams.MATCH_PARENT else FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        )
        params.bottomMargin = (content.height - (anchorPos[1] - contentPos[1])).coerceAtLeast(0) + controller.marginPx
        content.addView(popup, params)
    }
}
