package tv.quasalia.testing

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * The broadcast's prepare form, as the screen's start control opened it ("live_prepare_dialog"): types [title] into
 * the form's title field (its one text field) when one is given, picks the entered event titled [event] when one is
 * given, then presses the form's OK once it is enabled (the gift resources are ready).
 */
fun startFromPrepareForm(activity: FragmentActivity, event: String? = null, title: String? = null) {
    val form = activity.supportFragmentManager.findFragmentByTag("live_prepare_dialog") as DialogFragment
    fun root() = findComposeRoot(form.requireDialog().window!!.decorView)?.also { it.measureAndLayoutForTest() }
    fun clickable(text: String): SemanticsNode? =
        root()?.let { nodeWithText(it, text) }?.takeIf { SemanticsProperties.Disabled !in it.config }
    fun press(text: String) {
        var node: SemanticsNode? = null
        waitFrames("the prepare form offers $text") { node = clickable(text); node != null }
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
    // The title field is the one labelled with the app's title string.
    fun titleField(): SemanticsNode? = root()?.let { nodeWithText(it, "Live title") }?.takeIf { SemanticsActions.SetText in it.config }
    if (title != null) {
        var field: SemanticsNode? = null
        waitFrames("the prepare form shows no field labelled Live title") { field = titleField(); field != null }
        field!!.config[SemanticsActions.OnClick].action!!.invoke()
        field!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(title))
        waitFrames("the title field shows $title") { titleField()?.config?.getOrNull(SemanticsProperties.EditableText)?.text == title }
    }
    if (event != null) press(event)
    press(activity.getString(android.R.string.ok))
    waitFrames("the prepare form stays open") { form.dialog == null || !form.isAdded }
}
