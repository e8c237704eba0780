package unnamed

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/*
 * Written from their callers WebViewAction2 (R8's merged state lambdas) and ContentBlock (a row
 * with a label and an item menu), in no file of the tree.
 */

/**
 * A remembered holder of the callback a state holds (WebViewAction2 kinds 2 and 4): calling it
 * calls that callback.
 */
class CallbackHolder(@JvmField val callback: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = callback(value)
}

/**
 * What a state's factory makes (WebViewAction2 kind 3). No caller reads a member of it, so it
 * stands for any value.
 */
typealias FactoryResult = Any

/**
 * The value a state holds, read as it is (WebViewAction2 kind 25 and the default kind). No caller
 * reads a member of it, so it stands for any value.
 */
typealias HeldValue = Any

/** The item menu of a row (FetchHandler.itemMenu, in the compiled form ContentBlock calls). */
object ItemMenus {
    /**
     * A drop-down menu, open while [expanded], with one entry per item labelled by [label] (a
     * composable that gives the item's text; the [selected] item's in bold). A tap on an entry
     * hands the item to [onSelect]; a tap outside calls [onDismiss].
     */
    @JvmStatic
    @Composable
    fun itemMenu(
        expanded: Boolean,
        items: List<*>,
        selected: Any?,
        onDismiss: () -> Any?,
        modifier: Modifier?,
        label: Function3<Any?, Composer, Int, Any?>,
        onSelect: (Any?) -> Any?,
    ) {
        DropdownMenu(expanded = expanded, onDismissRequest = { onDismiss() }, modifier = modifier ?: Modifier) {
            items.forEach { item ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = label.invoke(item, currentComposer, 0).toString(),
                            fontWeight = if (item == selected) FontWeight.Bold else null,
                        )
                    },
                    onClick = { onSelect(item) },
                )
            }
        }
    }
}
