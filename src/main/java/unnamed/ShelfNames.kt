package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import coil.compose.AsyncImage
import tv.quasalia.service.data.GiftTheme

/*
 * Written from their caller ShelfFragment (the live item shelf: the gift themes in a pager), in no
 * file of the tree.
 */

/** The shelf's host dependency, found among the objects the live screen keeps (kind 21: GiftShelfDependency). */
typealias DependencyDelegate<T> = HierarchicalDependency<T>

/** A set of constraints of the shelf's root, captured from a layout and applied to another (ConstraintSet). */
typealias LayoutHelper = ConstraintSet

/** Takes the constraints of every child of [layout]. */
fun ConstraintSet.captureFrom(layout: ConstraintLayout) = clone(layout)

/** The shelf's pager: one gift page (GiftItemListFragment, its theme in the arguments) per theme. */
class ThemePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var pages: List<GiftTheme> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment =
        GiftItemListFragment().apply { arguments = bundleOf("theme" to pages[position]) }

    // A new theme list replaces every page.
    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}

/** The live screens' Compose theme (the app's theme). */
@Composable
fun LiveBroadcastTheme(content: @Composable () -> Unit) = QuasaliaTheme(content)

/** The gift themes' icons in a row. */
@Composable
fun EventThemeView(themes: List<GiftTheme>) {
    Row {
        themes.forEach { EventThemeView(it) }
    }
}

/** A gift theme's active icon, at most [maxHeight] high. */
@Composable
fun EventThemeView(theme: GiftTheme, maxHeight: Dp = Dp.Unspecified) {
    AsyncImage(model = theme.getIconPath(true), contentDescription = null, modifier = Modifier.heightIn(max = maxHeight))
}
