/*
 * Compose-backed error screen whose reload-button visibility and click action are held in Compose
 * state. A View.OnClickListener set on this view is routed into the screen's click callback, not
 * registered with the View itself.
 */
package tv.quasalia.android.common

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import unnamed.ComposeUtils3
import unnamed.ComposeViewBase
import unnamed.ErrorScreen
import unnamed.ListenerLambda

class MikkumaErrorView
constructor(
    context: Context,
    attrs: AttributeSet?
) : ComposeViewBase(context, attrs, 0) {

    private val _showReloadButton: MutableState<Boolean> = mutableStateOf(true)

    // Defaults to a no-op so that Content always has a callback to pass, even before any listener
    // is set.
    private val _onClick: MutableState<() -> Unit> = mutableStateOf({})

    private var onClick: () -> Unit
        get() = _onClick.value
        set(value) {
            _onClick.value = value
        }

    var showReloadButton: Boolean
        get() = _showReloadButton.value
        set(value) {
            _showReloadButton.value = value
        }

    @Composable
    override fun Content() {
        ErrorScreen(
            onClick = onClick,
            showReloadButton = showReloadButton,
        )
    }

    override fun setOnClickListener(lister: View.OnClickListener?) {
        // A null listener resets the callback to a no-op; either way, the state change recomposes
        // the error screen.
        onClick =
            lister?.let {
                ListenerLambda(lister, this, 27) // DeferredActionRunner kind 27's body: lister.onClick(this)
            } ?: {}
    }
}
