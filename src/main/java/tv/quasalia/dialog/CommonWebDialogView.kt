/*
 * Hosts a Compose URL input field inside a classic view, driven by two state flows. show records
 * breadcrumbs, then sets the visible flag and the text. Content recomposes from the collected
 * values, and the field reports visibility changes back through a callback that writes
 * visibleState.
 */
package tv.quasalia.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.AbstractComposeView
import kotlinx.coroutines.flow.MutableStateFlow
import tv.quasalia.util.UrlHandler
import tv.quasalia.util.WebViewCrashBreadcrumbs
import unnamed.DefaultUrlHandler
import unnamed.UrlInputField

class CommonWebDialogView(context: Context, attrs: AttributeSet?) : AbstractComposeView(context, attrs, DEFAULT_FLAGS) {
    val visibleState = MutableStateFlow(false)
    val textState = MutableStateFlow("")
    /**
     * This handler is read only when Content composes. It is a plain var, so reassigning it does
     * not trigger recomposition by itself.
     */
    var handler: UrlHandler = DefaultUrlHandler(1)

    @Composable
    override fun Content() {
        val visible = visibleState.collectAsState().value
        val text = textState.collectAsState().value
        UrlInputField(visible, text, { visibleState.value = it }, handler)
    }

    fun show(text: String) {
        // The breadcrumbs are recorded before either state changes, with pageLoaded set to false.
        WebViewCrashBreadcrumbs.log("CommonWebDialog", "show_request", text)
        WebViewCrashBreadcrumbs.setContext("CommonWebDialog", text, pageLoaded = false)
        visibleState.value = true
        textState.value = text
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
