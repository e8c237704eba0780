package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tv.quasalia.android.R
import tv.quasalia.android.SettingAccountDeleteActivity

/** The account deletion screen's compose content (its composeView; ActionHandler kind 4). */
object AccountDeleteComposables {
    /** The delete button: after the user confirms, the screen sends the deletion request. */
    @JvmStatic
    @Composable
    fun DeleteButton(activity: SettingAccountDeleteActivity) {
        Button(
            onClick = {
                activity.showConfirmDialog(activity.getString(R.string.account_delete_confirm)) { _, _ ->
                    activity.requestAccountRemoval()
                }
            },
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) {
            Text(stringResource(R.string.account_delete_title))
        }
    }
}
