/*
 * Exposes the TimeSkipButton composable as a View. Direction is read once from XML attributes,
 * while enabled state, click listener and interaction source are Compose state kept in sync
 * through the usual View setters, so changing them recomposes the button.
 */
package tv.quasalia.android.movieplayer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import unnamed.AttrIds
import unnamed.BroadcastDispatcher

class MovieTimeSkipButtonView(
    context: Context,
    attrs: AttributeSet?,
) : AbstractComposeView(context, attrs, 0) {

    /**
     * Must stay above init: property initializers and init blocks run in source order, and
     * assigning a delegated property before its delegate exists fails.
     */
    private var forward: Boolean by mutableStateOf(false)
    private var onClick: () -> Unit by mutableStateOf({})

    init {
        if (attrs != null) {
            val a =
                context.obtainStyledAttributes(
                    attrs,
                    AttrIds.attrsGroupM, 0, 0
                )
            forward = a.getBoolean(0, false)
            a.recycle()
        }
    }

    var interactionSource: MutableInteractionSource by mutableStateOf(
        MutableInteractionSource()
    )

    private var enabledState by mutableStateOf(true)

    @Composable
    override fun Content() {
        BroadcastDispatcher.TimeSkipButton(
            interactionSource = interactionSource,
            forward = forward,
            enabled = enabledState,
            onClick = onClick,
        )
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        enabledState = enabled
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // The listener is kept only as the Compose onClick, which passes this view as the clicked
        // view. A null listener leaves a no-op.
        onClick = if (l != null) ({ l.onClick(this) }) else ({})
    }
}
