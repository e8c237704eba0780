/**
 * Written from their caller OrientationDialogFragment (in no file of the tree): the broadcast orientation
 * dialog's state, its theme and its content. The content is ComposeSwitchLambda kind 9's: the OK button,
 * which closes the dialog (DeferredAction's dismiss).
 */
package unnamed

import android.app.Dialog
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData

/** The dialog's binding state: whether the screen is in portrait (posted on each configuration change). */
class OrientationState {
    val orientationLive = MutableLiveData<Boolean>()
}

/** The live broadcast's compose theme: the app's. */
@Composable
fun LiveCastTheme(content: @Composable () -> Unit) = QuasaliaTheme(content)

/** The dialog's content: its OK closes the dialog ([dialog] is read at the tap). */
@Composable
fun Orientation(dialog: () -> Dialog?) {
    Button({ dialog()?.dismiss() }, Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.common_ok))
    }
}
