@file:JvmName("ComposeMedalUiUtils")
@file:JvmMultifileClass

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

// Part of the ComposeMedalUiUtils facade: a dialog window of the given content (compose's Dialog), as the login bonus
// day dialog shows its pages.

/** The content in a dialog window; a back press or a tap outside calls [onDismiss] (per [properties]). */
@Composable
fun showComposeDialog(
    onDismiss: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: Function2<Composer, Int, Any?>,
) {
    Dialog(onDismissRequest = onDismiss, properties = properties) {
        content(currentComposer, 0)
    }
}
