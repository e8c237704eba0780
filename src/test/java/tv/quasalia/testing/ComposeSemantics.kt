package tv.quasalia.testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The Compose root under [view] (the view itself or a descendant), or null without Compose content. */
fun findComposeRoot(view: View): RootForTest? = view as? RootForTest
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findComposeRoot(group.getChildAt(it)) } }

/** [node] and all its descendants, depth first. */
fun semanticsNodes(node: SemanticsNode): Sequence<SemanticsNode> =
    sequenceOf(node) + node.children.asSequence().flatMap { semanticsNodes(it) }

/** The texts of [root]'s unmerged semantics nodes after a layout pass, each node's parts joined. */
fun texts(root: RootForTest): List<String> {
    root.measureAndLayoutForTest()
    return semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode)
        .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } }.toList()
}

/** The texts of the TextViews under [view] (the view itself or its descendants), in layout order. */
fun viewTexts(view: View?): List<String> = when (view) {
    is android.widget.TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
    else -> emptyList()
}
