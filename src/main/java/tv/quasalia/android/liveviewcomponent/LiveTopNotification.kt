/*
 * Gives TopNotification a flow of verification events and a click callback. Callers send events
 * into the public channel, and receiveAsFlow hands each element to just one collector.
 */
package tv.quasalia.android.liveviewcomponent

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import unnamed.TopNotification

class LiveTopNotification(
    context: Context,
    attrs: AttributeSet?,
) : AbstractComposeView(context, attrs, 0){
    /**
     * BUFFERED capacity lets senders queue events before the composable starts collecting them.
     */
    val verifyEvents = Channel<Any>(Channel.BUFFERED)

    private val onClickVerifyState = mutableStateOf<() -> Unit>({})

    var onClickVerify
        get() = onClickVerifyState.value
        set(value) {
            onClickVerifyState.value = value
        }

    @Composable
    override fun Content() {
        TopNotification(
            verifyEvents.receiveAsFlow(),
            onClickVerify,
        )
    }
}
