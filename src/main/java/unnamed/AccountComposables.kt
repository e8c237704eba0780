package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tv.quasalia.android.R
import tv.quasalia.service.data.sms.SmsStatus

/** The account screen's compose parts (AccountActivity's composeView, SwitchLambda6 kind 0). */
object AccountComposables {
    /**
     * The user's SMS verification state: verified users see it stated; a user who still has to
     * verify (unknown or unverified) gets a row whose tap calls [onClick] (AccountActivity starts
     * the SMS verification); nothing shows where no verification is required.
     */
    @JvmStatic
    @Composable
    fun smsStatusSection(status: SmsStatus, onClick: () -> Unit) {
        val modifier = Modifier.fillMaxWidth().padding(16.dp)
        when {
            status == SmsStatus.VERIFIED -> Text(stringResource(R.string.account_sms_verified), modifier)
            status.isRestricted -> Text(stringResource(R.string.account_sms_verify), modifier.clickable(onClick = onClick))
        }
    }
}
