package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

/**
 * Merged helper. Its Compose members: Modifier.background under the names that the compiled Java
 * layouts call. Colours come as the packed value that Java code holds for a Color; Java cannot
 * call the library's own background (its Color parameter mangles the name). An int mask marks
 * arguments left at their default (the rectangle shape).
 */
object ObjectCleanupHelper {
    /** The modifier with a background of [color] in [shape]. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun backgroundColor(modifier: Modifier, color: Long, shape: Shape): Modifier =
        background(modifier, color, shape)

    /** The modifier with a background painted by [brush] in [shape]. */
    @JvmStatic
    fun backgroundBrush(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.background(brush, if (mask and 2 != 0 || shape == null) RectangleShape else shape)

    @JvmStatic
    fun gradientBackground(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        backgroundBrush(modifier, brush, shape, mask)

    /**
     * kotlinx Channel(capacity, onBufferOverflow, onUndeliveredElement) as compiled code calls it:
     * mask bits 1, 2 and 4 leave the capacity (rendezvous), the overflow policy and the
     * undelivered-element hook at their defaults.
     */
    @JvmStatic
    fun createChannel(capacity: Int, onBufferOverflow: BufferOverflow?, onUndeliveredElement: ((Any?) -> Unit)?, mask: Int): Channel<Any?> =
        Channel(
            if (mask and 1 != 0) Channel.RENDEZVOUS else capacity,
            if (mask and 2 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow,
            if (mask and 4 != 0) null else onUndeliveredElement,
        )

    /** A rendezvous Channel (kotlinx Channel() with every default). */
    @JvmStatic
    fun newChannel(): Channel<Any?> = Channel()

    /** Channel.trySend for Java callers (its result type mangles the name); true when sent. */
    @JvmStatic
    fun trySend(channel: SendChannel<Any?>, element: Any?): Boolean = channel.trySend(element).isSuccess

    /**
     * The gifts that other users of a collab send (RemoteUserItemsView): each RemoteUserItemUiState
     * that [items] emits is shown in a column for [REMOTE_ITEM_SHOWN_MS] ms, then dropped.
     * [hostUserId] is the host the view shows them for (null until it is set).
     */
    @Composable
    @JvmStatic
    fun RemoteUserItemList(items: Flow<Any?>, modifier: Modifier?, hostUserId: Long?) {
        val shown = remember { mutableStateListOf<Pair<Long, RemoteUserItemUiState>>() }
        LaunchedEffect(items) {
            var next = 0L
            items.collect { shown.add(next++ to it as RemoteUserItemUiState) }
        }
        Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            for ((id, state) in shown) {
                key(id) {
                    RemoteUserItem(state, Modifier, { shown.removeAll { it.first == id } })
                }
            }
        }
    }

    /** One received gift: its icon, the points it gave and, in a battle, its battle points. */
    @Composable
    @JvmStatic
    fun RemoteUserItem(state: RemoteUserItemUiState, modifier: Modifier, onFinished: () -> Unit) {
        val finished = rememberUpdatedState(onFinished)
        LaunchedEffect(state) {
            delay(REMOTE_ITEM_SHOWN_MS)
            finished.value()
        }
        Row(
            modifier.background(Color(0x99000000), RoundedCornerShape(16.dp)).padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(model = state.iconPath, contentDescription = null, modifier = Modifier.size(32.dp))
            Text("+" + state.point, color = Color.White, fontSize = 14.sp, modifier = Modifier.padding(start = 4.dp))
            state.liveBattlePoint?.let {
                Text("+" + it, color = Color(0xFFFFD54F), fontSize = 12.sp, modifier = Modifier.padding(start = 4.dp))
            }
        }
    }

    private const val REMOTE_ITEM_SHOWN_MS = 3000L

    /** DispatchLambda4 kinds 17 to 19: a team event's detail, info or point card; a tap runs [onClick]. */
    @JvmStatic @Composable
    fun TeamEventDetailCard(detail: TeamEventDetail, onClick: () -> Unit) = DispatchLambda4Names.TeamEventCard(onClick)

    @JvmStatic @Composable
    fun TeamEventInfoCard(info: TeamEventInfo, onClick: () -> Unit) = DispatchLambda4Names.TeamEventCard(onClick)

    @JvmStatic @Composable
    fun TeamEventPointCard(point: TeamEventPoint, onClick: () -> Unit) = DispatchLambda4Names.TeamEventCard(onClick) { Text(point.point.toString()) }
}
