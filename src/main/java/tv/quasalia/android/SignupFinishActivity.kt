/*
 * Shows the screen that ends signup; it sends the signup-complete log once when the stored signup
 * step is 2 and resets the step when the finish button is pressed.
 */
package tv.quasalia.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import com.cookpad.puree.Puree
import unnamed.ActivitySignupFinishBinding
import tv.quasalia.service.QuasaliaPreferences
import tv.quasalia.service.ScreenLogActions
import tv.quasalia.service.log.SignupLog
import tv.quasalia.util.ActivityBindingProperty

class SignupFinishActivity : BaseActivity() {

    companion object {
        fun createIntent(ctx: Context): Intent = Intent(ctx, SignupFinishActivity::class.java)
    }

    private val binding by ActivityBindingProperty<ActivitySignupFinishBinding>(R.layout.activity_signup_finish)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.finishButton.setOnClickListener {
            ScreenLogActions.logTap()
            // Reports success to the caller, resets the stored signup step to 0, and closes
            // without a transition animation.
            setResult(Activity.RESULT_OK)
            val prefs = QuasaliaPreferences.get(this)
            prefs.signupStep = 0
            finish()
            overridePendingTransition(0, 0)
        }
        // statusBarColor exists only from Lollipop on, so older versions keep the default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.rgb(230, 19, 152)
        }

        QuasaliaPreferences.get(this).let {
            val step = it.signupStep
            // Advancing the step to 3 right after sending stops the log from being sent again when
            // the activity is recreated.
            if (step == 2) {
                // 登録完了ログ送信
                Puree.send(SignupLog())
                it.signupStep = step + 1
            }
        }
    }
}
