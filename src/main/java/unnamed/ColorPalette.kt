/*
 * Compose UI for a horizontally scrolling row of selectable tiles that also shows a loading or
 * error state. ItemListContent chooses what to show from the load state. When loaded, it hands the
 * items to SelectableItemList, which sizes each tile from the available width and scrolls once to
 * a starting index. Each tile is wrapped in SelectableItem, which draws the selection highlight.
 * Tile content is supplied by the caller per index over a shared background color.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import tv.quasalia.util.compose.clickableNoRipple

/**
 * Twelve opaque colors, black and white first, kept in a fixed order.
 */
val colors = listOf(
    Color.Black,
    Color.White,
    Color(0xFFFF3B48),
    Color(0xFFFF9500),
    Color(0xFFFFD60A),
    Color(0xFF34C759),
    Color(0xFF00C7BE),
    Color(0xFF32ADE6),
    Color(0xFF007AFF),
    Color(0xFF5856D6),
    Color(0xFFAF52DE),
    Color(0xFFFF2D55),
)

/**
 * smallPadding separates tiles in the row, and mediumPadding is the row's horizontal inset and is
 * also subtracted when sizing tiles.
 */
val smallPadding = 10.dp
val mediumPadding = 12.dp
val largePadding = 16.dp

@Composable fun SelectableItem(
    selected: Boolean,
    size: Float,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier
            .run {
                // run keeps the caller's modifier chain intact: when selected it adds a
                // translucent white fill and a 1dp white border, otherwise it returns the modifier
                // unchanged.
                if (selected) {
                    background(Color.White.copy(alpha = 0.5F), RoundedCornerShape(3.dp))
                        .border(1.dp, Color.White, RoundedCornerShape(3.dp))
                } else {
                    this
                }
            }
            .padding(8.dp)
            .clickableNoRipple { onClick() },
    ) {
        // The tile is clipped to 3dp rounded corners, so anything the caller draws inside is cut
        // to that shape.
        Box(
            Modifier
                .size(size.dp)
                .aspectRatio(9F / 16F)
                .clip(RoundedCornerShape(3.dp)),
            content = content,
        )
    }
}

@Composable fun SelectableItemList(
    items: List<*>,
    backgroundColor: Color,
    initialIndex: Int?,
    selectedIndex: Int?,
    onItemClick: (Int) -> Unit,
    itemContent: @Composable BoxScope.(Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val listState = rememberLazyListState()
    // Scrolls once to the initially requested item
    LaunchedEffect(Unit) {
        // An index outside the list, such as 5 with three items, is ignored rather than scrolled
        // to.
        if (initialIndex != null && initialIndex in items.indices) {
            listState.scrollToItem(initialIndex)
        }
    }
    BoxWithConstraints(modifier.fillMaxWidth()) {
        // The base tile size is a quarter of the width left after both insets; for example, 360dp
        // wide gives (360 - 24) / 4 = 84dp.
        val itemSize = (maxWidth - mediumPadding * 2) / 4
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = mediumPadding),
            horizontalArrangement = Arrangement.spacedBy(smallPadding),
        ) {
            // Item values are never read; only the index reaches itemContent and the selection
            // check. A null selectedIndex highlights no tile.
            itemsIndexed(items) { index, _ ->
                SelectableItem(
                    selected = index == selectedIndex,
                    size = itemSize.value,
                    onClick = { onItemClick(index) },
                ) {
                    // The background is drawn first, so itemContent paints on top of it.
                    Box(Modifier.matchParentSize().background(backgroundColor))
                    itemContent(index)
                }
            }
        }
    }
}

@Composable fun ItemListContent(
    state: ItemListUiState,
    modifier: Modifier = Modifier,
    onItemClick: (Int) -> Unit,
    itemContent: @Composable BoxScope.(Int) -> Unit,
    onRetry: () -> Unit,
) {
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Only the Loaded case shows the list, and the list does not receive this function's
        // modifier.
        when (val loadState = state.loadState) {
            ItemListLoadState.Loading -> LoadingIndicator()
            is ItemListLoadState.Error -> ErrorContent(onRetry = onRetry, isDark = true)
            is ItemListLoadState.Loaded -> SelectableItemList(
                loadState.items,
                state.backgroundColor,
                state.initialIndex,
                state.selectedIndex,
                onItemClick,
                itemContent,
            )
        }
    }
}
