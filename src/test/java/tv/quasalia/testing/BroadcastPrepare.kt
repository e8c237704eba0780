package tv.quasalia.testing

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * The broadcast's prepare form, as the screen's start control opened it ("live_prepare_dialog"): picks the entered
 * event titled [event] when one is given, then presses the form's OK once it is enabled (the gift resources are ready).
 */
fun startFromPrepareForm(activity: FragmentActivity, event: String? = null) {
    val form = activity.supportFragmentManager.findFragmentByTag("live_prepare_dialog") as DialogFragment
    fun clickable(text: String): SemanticsNode? {
        val root = findComposeRoot(form.requireDialog().window!!.decorView) ?: return null
        root.measureAndLayoutForTest()
        return nodeWithText(root, text)?.takeIf { SemanticsProperties.Disabled !in it.config }
    }
    fun press(text: String) {
        var node: SemanticsNode? = null
        waitFrames("the prepare form offers $text") { node = clickable(text); node != null }
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
    if (event != null) press(event)
    press(activity.getString(android.R.string.ok))
    waitFrames("the prepare form stays open") { form.dialog == null || !form.isAdded }
}
