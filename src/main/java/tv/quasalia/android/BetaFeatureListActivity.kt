/*
 * Shows the beta feature list screen using Compose. It sets up edge-to-edge system bars with a
 * white and a gray colour and a light-mode detector, then sets as content a composable block that
 * wraps an ActivityContentLambda for this activity.
 */
package tv.quasalia.android

import android.graphics.Color
import android.os.Bundle
import unnamed.ActivityContentLambda
import unnamed.BaseActivity
import unnamed.ComposableBlock as ComposableContentLambda
import unnamed.ComposeSetup
import unnamed.EdgeToEdgeSetup
import unnamed.SystemBarAppearance
import unnamed.SystemBarDefaults

/**
 * ベータ機能一覧画面
 */
class BetaFeatureListActivity : BaseActivity() {

    companion object {
        const val INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the system bar setup is in place before the base activity
        // creates anything.
        EdgeToEdgeSetup.enable(
            this,
            SystemBarAppearance(Color.WHITE, Color.GRAY, 1, SystemBarDefaults.LIGHT_MODE_DETECTOR),
            2
        )
        super.onCreate(savedInstanceState)
        val content = ActivityContentLambda(this, 6)
        ComposeSetup.setContent(this, ComposableContentLambda(content, 1258566198, true))
    }
}
