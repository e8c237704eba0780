/*
 * Compose-backed view that lists remote user items. Callers push items into userItems and set
 * hostUserId, and Content renders the list from the channel, read as a flow, along with the host
 * id.
 */
package tv.quasalia.android.collab

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import unnamed.ComposeViewBase
import unnamed.EventChannel2
import unnamed.FetchHandler
import unnamed.ObjectCleanupHelper

class RemoteUserItemsView
constructor(
    context: Context,
    attrs: AttributeSet?
) : ComposeViewBase(context, attrs, 0) {

    val userItems: EventChannel2 = ObjectCleanupHelper.newChannel()
    // This is Compose state, so assigning hostUserId re-runs Content with the new id; it stays
    // null until a caller sets one.
    private val _hostUserId: MutableState<Long?> = mutableStateOf(null)

    var hostUserId: Long?
        get() = _hostUserId.value
        set(value) { _hostUserId.value = value }

    @Composable
    override fun Content() {
        ObjectCleanupHelper.RemoteUserItemList(FetchHandler.asFlow(userItems), null, hostUserId)
    }
}
