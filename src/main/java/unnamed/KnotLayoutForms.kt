@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/*
 * Layout forms of the knot's compiled composables (LiveRoomUtils, QuasaliaUiUtils) that need
 * foundation's own Box scope and the packed Constraints value, which Compose keeps internal.
 */

/** Packed Constraints from their bounds (Constraints(minWidth, maxWidth, minHeight, maxHeight).value). */
object ConstraintsFactory {
    @JvmStatic
    fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long = Constraints(minWidth, maxWidth, minHeight, maxHeight).value
}

/** foundation's Box scope (the scope a Box's content runs in). */
object BoxScopeHandle {
    @JvmField
    val instance: BoxScope = BoxScopeInstance
}

/** The same scope under QuasaliaUiUtils' name. */
object BoxScopeHolder {
    @JvmField
    val INSTANCE: BoxScope = BoxScopeHandle.instance
}

/** BoxScope's Modifier.matchParentSize(): the child takes the Box's size. */
fun BoxScope.fillParent(): Modifier = with(this) { Modifier.matchParentSize() }

/** Modifier.border(width dp, packed colour, shape) with the modifier passed third. */
object LayoutPrimitives {
    @JvmStatic
    fun border(width: Float, color: Long, modifier: Modifier, shape: Shape): Modifier = modifier.border(width.dp, Color(color.toULong()), shape)
}

/** Modifier.clickable(enabled, onClick) in the compiled form: bit 1 of [mask] leaves enabled at its default (true). */
object ClickHelpers {
    @JvmStatic
    fun clickable(enabled: Boolean, onClick: () -> Unit, modifier: Modifier, mask: Int): Modifier =
        modifier.clickable(enabled = if (mask and 2 != 0) true else enabled, onClick = onClick)
}

/** RoundedCornerShape(radius dp). */
fun Shapes.rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)

/** A remembered mutableStateOf(value) slot, read and set through value. */
typealias MutableBox = androidx.compose.runtime.MutableState<Any?>

/** A preferences DataStore key (LiveRoomUtils' beta switch flags). */
typealias PreferenceKey<T> = androidx.datastore.preferences.core.Preferences.Key<T>
