package tv.quasalia.android.common

import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.quasalia.android.R
import tv.quasalia.testing.showCompose
import tv.quasalia.testing.nodeWithText as node

/** The network error view: shows its message, its Reload button hands the click to the view's listener, and it can hide the button. */
@RunWith(RobolectricTestRunner::class)
class MikkumaErrorViewTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val message = activity.getString(R.string.network_error_message)
    private val reload = activity.getString(R.string.reload_button)

    @Test
    fun showsMessageAndReloadRunsTheListener() {
        val view = MikkumaErrorView(activity, null)
        val clicked = mutableListOf<View>()
        view.setOnClickListener { clicked += it }
        val root = show(view)

        assertNotNull(node(root, message))
        val button = node(root, reload) ?: error("no Reload button")
        button.config[SemanticsActions.OnClick].action!!.invoke()
        assertSame(view, clicked.single())
    }

    @Test
    fun reloadButtonCanBeTurnedOff() {
        val view = MikkumaErrorView(activity, null)
        view.showReloadButton = false
        val root = show(view)

        assertNotNull(node(root, message))
        assertNull(node(root, reload))
    }

    private fun show(view: MikkumaErrorView) = showCompose(activity, view)

    /** The node showing [text] (a button merges its label into its own node). */}
