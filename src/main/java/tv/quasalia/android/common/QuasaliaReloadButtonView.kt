package tv.quasalia.android.common

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import unnamed.ComposeViewBase
import unnamed.ListenerLambda
import unnamed.ReloadView

class QuasaliaReloadButtonView
constructor(
    context: Context,
    attrs: AttributeSet?
) : ComposeViewBase(context, attrs, 0) {

    // Held in state so a newly set listener recomposes the button.
    private val _onClick: MutableState<() -> Unit> = mutableStateOf({})

    private var onClick: () -> Unit
        get() = _onClick.value
        set(value) {
            _onClick.value = value
        }

    @Composable
    override fun Content() {
        // The app's Reload button (reload_button text), as MikkumaErrorView's error screen shows it.
        ReloadView(
            onClick = onClick
        )
    }

    // Not passed to super, so the listener fires only from the Compose button. Null resets it to a
    // no-op.
    override fun setOnClickListener(lister: View.OnClickListener?) {
        onClick =
            lister?.let {
                ListenerLambda(lister, this, 28) // DeferredActionRunner kind 28's body: lister.onClick(this)
            } ?: {}
    }

    /** The listener under the name the follow screen gives it (its errorView). */
    fun setListener(listener: View.OnClickListener?) = setOnClickListener(listener)
}
