package tv.quasalia.android.smsverify

import android.app.Activity
import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import tv.quasalia.android.R
import unnamed.SmsVerifyScreen
import unnamed.StepState
import tv.quasalia.service.data.sms.SmsStatus
import unnamed.ActivityContent
import unnamed.AppPreferences
import unnamed.BarStyle
import unnamed.BaseActivity
import unnamed.ColorConversions
import unnamed.ColorValue
import unnamed.ComposableBlock
import androidx.compose.runtime.Composable
import unnamed.EdgeToEdgeHelper
import unnamed.LazyViewModel
import unnamed.SmsVerifyLambda
import unnamed.SmsVerifyStoreLambda
import unnamed.SmsVerifyViewModel
import unnamed.SystemBarDetectors

class SmsVerifyActivity : BaseActivity() {

    val viewModelLazy: LazyViewModel<SmsVerifyViewModel>

    init {
        val factoryProducer = SmsVerifyLambda(this, 0)
        viewModelLazy = LazyViewModel(
            SmsVerifyViewModel::class,
            SmsVerifyStoreLambda(this, 0),
            factoryProducer,
            SmsVerifyStoreLambda(this, 1)
        )
    }

    /**
     * The first call creates the view model; later calls return the same instance.
     */
    fun getViewModel(): SmsVerifyViewModel = viewModelLazy.value as SmsVerifyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val status = AppPreferences.Companion.from(this).getSmsStatus()
        // Already verified users leave at once. The return is needed because finish does not stop
        // onCreate, and no bar styling or content should be set up.
        if (status == SmsStatus.VERIFIED.code) {
            finish()
            return
        }

        // The scrim colours for light and dark themes are taken from the colour values as ARGB
        // ints.
        val lightScrim = ColorConversions.toArgb(ColorValue.light)
        val darkScrim = ColorConversions.toArgb(ColorValue.dark)
        EdgeToEdgeHelper.enable(this, BarStyle(lightScrim, darkScrim, 1, SystemBarDetectors.DEFAULT_DETECTOR), 2)
        val content: @Composable () -> Unit = { SmsVerifyContent(this) } // ComposeLambdaDispatcher kind 17 (its body: SmsVerifyContent below)
        ActivityContent.setContent(this, ComposableBlock(content, -1476472066, true))
    }

    /** The number step's button: the code goes to [number] (the server sends the SMS). */
    fun sendPhoneNumber(number: String) = getViewModel().requestCode(number)

    fun openPhoneNumberHelp() {
        showMessageDialog(getString(R.string.sms_verify_phone_help))
    }

    /** The code step's button: the server checks [code]. */
    fun sendVerifyCode(code: String) = getViewModel().verifyCode(code)

    fun openVerifyCodeHelp() {
        showMessageDialog(getString(R.string.sms_verify_code_help))
    }
}

/**
 * ComposeLambdaDispatcher kind 17's body: the view model's step and number drive SmsVerifyScreen,
 * its buttons call the activity (SmsVerifyAction 1/2/3 = close, change the number, done with
 * RESULT_OK: GUESS, no body in the tree), and the server's messages show in a dialog.
 */
@Composable
private fun SmsVerifyContent(activity: SmsVerifyActivity) {
    val viewModel = activity.getViewModel()
    val step by viewModel.step.collectAsState(StepState.STEP_1)
    val phoneNumber by viewModel.phoneNumber.collectAsState("")
    LaunchedEffect(viewModel) { viewModel.messages.collect { activity.showMessageDialog(it) } }
    SmsVerifyScreen(step, phoneNumber, activity::finish, viewModel::editPhoneNumber, activity::sendPhoneNumber,
        activity::openPhoneNumberHelp, activity::sendVerifyCode, activity::openVerifyCodeHelp) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
