package unnamed

import android.widget.TextView
import kotlinx.coroutines.flow.FlowCollector
import tv.quasalia.android.AboutActivity

/**
 * Written from its caller (AboutActivityCoroutine kind 0; its body is in no file of the tree): the about
 * screen's collector of the app's beta switch state (App.betaSwitchState). GUESS: the version row shows
 * the switch's state, the version followed by a beta mark (about_version_beta) while the switch is on.
 */
class AboutStateCollector(private val activity: AboutActivity, private val kind: Int) : FlowCollector<ToggleState> {
    override suspend fun emit(value: ToggleState) {
        val valueText = activity.binding.versionRow.valueText as TextView
        val version = valueText.tag as? String ?: valueText.text.toString().also { valueText.tag = it }
        valueText.text = if (value.isEnabled) activity.getString(tv.quasalia.R.string.about_version_beta, version) else version
    }
}
