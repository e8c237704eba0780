package unnamed

import android.view.View
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// The compiled Compose names that tv/quasalia/android/streamerrank/StreamerRankBadgeView.kt calls.

/** The click source a clickable badge remembers across recompositions. */
typealias MutableInteractions = MutableInteractionSource

/** No-argument click actions by kind; kind 2 (a badge's click before a listener is set) does nothing. */
class DefaultAction(@JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}

/** A view's click listener as a composable click action (kind 25: the streamer rank badge). */
class ListenerLambda(
    @JvmField val listener: View.OnClickListener,
    @JvmField val view: View,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        listener.onClick(view)
    }
}

object InteractionSourceFactory {
    /** A new interaction source, stored as the composer's remembered value of the current slot. */
    @JvmStatic
    fun createAndRemember(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }
}

object ClickableModifiers {
    /**
     * Modifier.clickable in its compiled form: bit 4 of [defaults] leaves enabled at true and bit 8
     * leaves onClickLabel at null; the role is never given.
     */
    @JvmStatic
    fun clickable(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        onClick: () -> Unit,
        defaults: Int,
    ): Modifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = if (defaults and 4 != 0) true else enabled,
        onClickLabel = if (defaults and 8 != 0) null else onClickLabel,
        role = null,
        onClick = onClick,
    )
}
