/*
 * Installs the splash screen through a delegate that depends on the API level, keeps it on screen
 * under SplashCondition, and then starts EntranceActivity from a coroutine in the lifecycle scope,
 * passing on the launch intent's action, data and extras.
 */
package tv.quasalia.android

import android.content.Intent
import android.os.Build
import android.os.Bundle

import unnamed.ActivityDelegate
import unnamed.ActivityDelegate31
import unnamed.CompatActivity
import unnamed.EntranceLaunchCoroutine
import unnamed.LifecycleSupport
import unnamed.SplashCondition
import unnamed.UiSupport

class SplashActivity : CompatActivity() {
    companion object {
        const val defaultValue = 0
    }

    /////////////////////////////////////////////////////////////////////////////
    // Create Function
    /////////////////////////////////////////////////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        // API 31 (S) and later use ActivityDelegate31; older versions use ActivityDelegate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityDelegate31(this)
        } else {
            ActivityDelegate(this)
        }.run {
            // install and the keep-on-screen condition run before super.onCreate.
            install()
            setKeepOnScreenCondition(SplashCondition(9))
        }

        super.onCreate(savedInstanceState)
        // Copies the action, data and extras so that links and extras that reached the splash also
        // reach EntranceActivity; a null launch intent leaves them unset.
        val intent = Intent(this, EntranceActivity::class.java).apply {
            action = getIntent()?.action
            data = getIntent()?.data
            getIntent()?.extras?.let { putExtras(it) }
        }

        UiSupport.launch(LifecycleSupport.scope(this), null, null, EntranceLaunchCoroutine(this, intent, null, 11), 3)
    }
}
