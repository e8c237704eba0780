/*
 * Hosts a Compose screen built from DeleteCacheContent, with edge-to-edge bars turned on before
 * super.onCreate.
 */
package tv.quasalia.android

import android.os.Bundle
import unnamed.ActivityContent
import unnamed.BarStyle
import unnamed.BaseActivity
import unnamed.ComposableLambda
import unnamed.DeleteCacheContent
import unnamed.EdgeToEdgeHelper
import unnamed.SystemBarDetectors

class DeleteCacheActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called ahead of super.onCreate, so the bar style is set before the activity finishes
        // creating.
        EdgeToEdgeHelper.enable(this, BarStyle(-1, -7829368, 1, SystemBarDetectors.DEFAULT_DETECTOR), 2)

        super.onCreate(savedInstanceState)

        val content = DeleteCacheContent(this, 19)
        // Sets the DeleteCacheContent block as this activity's content.
        ActivityContent.setContent(this, ComposableLambda(content, 1845630800, true))
    }
}
