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

/** The non-blank texts of the TextViews under [view] that show (no gone or invisible view on the way), in layout order. */
fun visibleTexts(view: View): List<String> {
    if (view.visibility != View.VISIBLE) return emptyList()
    val own = (view as? android.widget.TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
    val children = (view as? ViewGroup)?.let { group ->
        (0 until group.childCount).flatMap { visibleTexts(group.getChildAt(it)) }
    } ?: emptyList()
    return listOfNotNull(own) + children
}

/** The first of [root]'s (merged) semantics nodes that shows [text], or null. */
fun nodeWithText(root: RootForTest, text: String): SemanticsNode? =
    semanticsNodes(root.semanticsOwner.rootSemanticsNode).firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
    }

/** The message an AlertDialog shows. */
fun dialogMessage(dialog: android.app.Dialog): String =
    dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()

/** Shows [view] as [activity]'s content and returns its Compose root, laid out. */
fun showCompose(activity: android.app.Activity, view: View): RootForTest {
    activity.setContentView(view)
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    val root = findComposeRoot(activity.window.decorView) ?: error("no Compose content")
    root.measureAndLayoutForTest()
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    return root
}
