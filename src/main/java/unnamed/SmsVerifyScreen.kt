package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import tv.quasalia.android.R

/**
 * The SMS verification screen's content (SmsVerifyActivity; ComposeLambdaDispatcher kind 17 calls
 * it with its arguments in this order), in its plainest form: the number step ([onSendPhoneNumber],
 * [onPhoneNumberHelp]), the code step for [phoneNumber] ([onSendVerifyCode], [onVerifyCodeHelp],
 * [onChangeNumber]) and the verified step ([onDone]); [onClose] leaves at any step. The tree holds
 * no body of it: which SmsVerifyAction kind is which button is a GUESS.
 */
@Composable
fun SmsVerifyScreen(
    step: StepState,
    phoneNumber: String,
    onClose: () -> Unit,
    onChangeNumber: () -> Unit,
    onSendPhoneNumber: (String) -> Unit,
    onPhoneNumberHelp: () -> Unit,
    onSendVerifyCode: (String) -> Unit,
    onVerifyCodeHelp: () -> Unit,
    onDone: () -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.sms_verify_title))
        when (step) {
            StepState.STEP_1 -> {
                var number by rememberSaveable { mutableStateOf(phoneNumber) }
                OutlinedTextField(number, { number = it }, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.sms_verify_phone_label)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone), singleLine = true)
                Button({ onSendPhoneNumber(number) }, Modifier.fillMaxWidth(), enabled = number.isNotBlank()) {
                    Text(stringResource(R.string.sms_verify_send_code))
                }
                TextButton(onPhoneNumberHelp) { Text(stringResource(R.string.sms_verify_help)) }
            }
            StepState.STEP_2 -> {
                var code by rememberSaveable { mutableStateOf("") }
                Text(stringResource(R.string.sms_verify_code_sent, phoneNumber))
                OutlinedTextField(code, { code = it }, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.sms_verify_code_label)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword), singleLine = true)
                Button({ onSendVerifyCode(code) }, Modifier.fillMaxWidth(), enabled = code.isNotBlank()) {
                    Text(stringResource(R.string.sms_verify_verify))
                }
                TextButton(onChangeNumber) { Text(stringResource(R.string.sms_verify_change_number)) }
                TextButton(onVerifyCodeHelp) { Text(stringResource(R.string.sms_verify_help)) }
            }
            StepState.STEP_3 -> {
                Text(stringResource(R.string.sms_verify_done_text))
                Button(onDone, Modifier.fillMaxWidth()) { Text(stringResource(R.string.sms_verify_done)) }
            }
        }
        if (step != StepState.STEP_3) {
            TextButton(onClose) { Text(stringResource(R.string.sms_verify_close)) }
        }
    }
}
