package tv.quasalia.android.smsverify

import android.os.Bundle
import tv.quasalia.service.data.sms.SmsStatus
import unnamed.ActivityContent
import unnamed.AppPreferences
import unnamed.BarStyle
import unnamed.BaseActivity
import unnamed.ColorConversions
import unnamed.ColorValue
import unnamed.ComposableBlock
import unnamed.ComposeLambdaDispatcher
import unnamed.EdgeToEdgeHelper
import unnamed.LazyViewModel
import unnamed.SmsVerifyLambda
import unnamed.SmsVerifyStoreLambda
import unnamed.SmsVerifyViewModel
import unnamed.SystemBarDetectors

class SmsVerifyActivity : BaseActivity() {

    val viewModelLazy: LazyViewModel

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
        val content = ComposeLambdaDispatcher(this, 17)
        ActivityContent.setContent(this, ComposableBlock(content, -1476472066, true))
    }
}
