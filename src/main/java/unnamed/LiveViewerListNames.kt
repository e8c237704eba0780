package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.MutableStateFlow
import tv.quasalia.service.data.LiveViewerInfo

/**
 * The live viewers list's state (LiveViewerListAndroidView shows it; the broadcast hands its own to
 * LiveHeaderView): [state] holds the viewers the room's last viewer-list message gave; a tap on the
 * list runs [onClick] when [clickable].
 */
class HolderWithState(@JvmField val clickable: Boolean, @JvmField val onClick: () -> Unit) {
    @JvmField
    val state = MutableStateFlow(LiveViewerUiState(emptyList<LiveViewerInfo.Viewer>(), SizeState(0, 0)))

    /** The room's viewer list arrived: its viewers replace the shown ones, the scroll position stays. */
    fun setValue(info: LiveViewerInfo) {
        state.value = LiveViewerUiState.copy(state.value, info.viewers, null, 2)
    }
}

/** The viewers' icons in a row, from [contentPadding]'s start, packed to [alignment]. */
@Composable
fun LiveViewerList(holder: HolderWithState, contentPadding: PaddingValues, alignment: Alignment.Horizontal) {
    val uiState by holder.state.collectAsState()
    val position = uiState.scrollPosition
    val listState = rememberLazyListState(position?.index ?: 0, position?.offset ?: 0)
    val modifier = if (holder.clickable) Modifier.fillMaxWidth().clickable(onClick = holder.onClick) else Modifier.fillMaxWidth()
    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(4.dp, alignment),
    ) {
        items(uiState.viewers.filterIsInstance<LiveViewerInfo.Viewer>()) { viewer ->
            AsyncImage(
                model = viewer.profileImageUrl,
                contentDescription = null,
                modifier = Modifier.size(28.dp).clip(CircleShape),
            )
        }
    }
}
