package unnamed

import android.content.res.Resources
import androidx.activity.SystemBarStyle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tv.quasalia.android.BetaFeatureListActivity

/*
 * Written from their callers (in no file of the tree): the beta features screen's names (BetaFeatureListActivity). Its content kind (SwitchLambda6 kind 6, written
 * for another version of the activity, with disableBetaFeatures/hasBetaFeatures), its list composable
 * (BetaFeatureListComposables.betaFeatureList) and the features it lists are in no file of the tree: each is
 * written from the activity and SwitchLambda6/ResumableTask kind 6 in its plainest working form (GUESS).
 */

/** BetaFeatureListActivity's name for BarStyle (SystemBarStyle's constructor form). */
fun SystemBarAppearance(lightScrim: Int, darkScrim: Int, nightMode: Int, detectDarkMode: (Resources) -> Boolean): SystemBarStyle =
    BarStyle(lightScrim, darkScrim, nightMode, detectDarkMode)

/** BetaFeatureListActivity's name for SystemBarStyle's default dark-mode detector. */
object SystemBarDefaults {
    @JvmField
    val LIGHT_MODE_DETECTOR: (Resources) -> Boolean = SystemBarDetectors.DEFAULT_DETECTOR
}

/** BetaFeatureListActivity's names for enableEdgeToEdge and ComponentActivity.setContent. */
typealias EdgeToEdgeSetup = EdgeToEdgeHelper
typealias ComposeSetup = ActivityContent

/**
 * SwitchLambda6 kind 6 as the activity calls it (ActivityContentLambda(activity, 6)): the list, whose back
 * goes to the back dispatcher (SwitchingLambda kind 9) and whose "turn off" is DispatchingFunction kind 4
 * (disableBetaFeatures: BetaFeaturesOffTask in the activity's scope).
 */
@Suppress("FunctionName")
fun ActivityContentLambda(activity: BetaFeatureListActivity, kind: Int): Any {
    val disable = DispatchingFunction(0, activity, BetaFeatureListActivity::class.java, "disableBetaFeatures", "disableBetaFeatures()V", 0, 4)
    val content: @Composable () -> Unit = {
        BetaFeatureList({ activity.onBackPressedDispatcher.onBackPressed() }) { disable.invoke() }
    }
    return content
}

/** BetaFeatureListComposables.betaFeatureList: a header with back, then the turn-off row. */
@Composable
fun BetaFeatureList(onBack: () -> Unit, onDisable: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Text("Back", Modifier.clickable(onClick = onBack).padding(16.dp))
        Text("Beta features", Modifier.padding(16.dp))
        Text("Turn off beta features", Modifier.fillMaxWidth().clickable(onClick = onDisable).padding(16.dp))
    }
}
