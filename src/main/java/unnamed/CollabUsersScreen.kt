/*
 * Compose UI for a pull-to-refreshable list of collab users. CollabUsersContent reads
 * CollabUsersState and shows one of three things: a list of user cards, an empty-state message, or
 * a reload view when no users are present and nothing is loading. A refresh can start from a pull
 * gesture, which drives its own indicator through a local flag, or from the state's isLoading
 * alone, which shows a centered spinner instead. Each card combines an avatar, a column of name
 * and stats, and an invite button. Clicks are passed upward through callbacks that receive the
 * tapped CollabUser.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tv.quasalia.service.data.collab.CollabUser
import tv.quasalia.service.data.streamerrank.StreamerRank
import tv.quasalia.util.NumberUtils
import tv.quasalia.util.compose.clickableNoRipple

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CollabUsersContent(
    state: CollabUsersState,
    onRefresh: () -> Unit,
    onInviteClick: (CollabUser) -> Unit,
    onUserClick: (CollabUser) -> Unit
) {
    // True only for a refresh started by the pull gesture; it feeds both the pull state and the
    // indicator, and it keeps the centered spinner hidden while set.
    var isTooltipVisible by remember { mutableStateOf(false) }
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isTooltipVisible,
        onRefresh = {
            isTooltipVisible = true
            onRefresh()
        }
    )
    // The pull-to-refresh indicator is hidden again once loading has finished
    LaunchedEffect(state.isLoading) {
        // The effect restarts on every change of isLoading, so the flag is cleared once loading
        // reports false after a pull.
        if (!state.isLoading) {
            isTooltipVisible = false
        }
    }

    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        // A null users value means no result is held, while an empty list gets the empty-state
        // message rather than the reload view.
        state.users?.let { users ->
            if (users.users.isEmpty()) {
                LabeledIconText(
                    title = state.emptyTitle(),
                    message = state.emptyMessage(),
                    modifier = Modifier.align(Alignment.Center)
                )
            } else {
                CollabUserList(
                    list = users.users,
                    modifier = Modifier.fillMaxHeight(),
                    onInviteClick = onInviteClick,
                    onUserClick = onUserClick
                )
            }
        } ?: run {
            // While loading with no users, nothing is drawn here, leaving only the spinner or the
            // pull indicator visible.
            if (!state.isLoading) {
                ReloadView(
                    modifier = Modifier.align(BiasAlignment(0f, -0.32f)),
                    onClick = onRefresh
                )
            }
        }

        PullRefreshIndicator(
            refreshing = isTooltipVisible,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = colorResource(2131099894)
        )

        // Shown only for loading not started by a pull, so the two progress indicators never
        // appear together.
        if (state.isLoading && !isTooltipVisible) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .height(48.dp),
                color = colorResource(2131099941)
            )
        }
    }
}

@Composable
fun LabeledIconText(title: String, message: String, modifier: Modifier) {
    // Being vertically scrollable lets a drag over the empty state reach the parent Box's
    // pullRefresh modifier through nested scrolling, so a refresh can still be pulled here.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 41.dp),
        verticalArrangement = Arrangement.aligned(BiasAlignment.Vertical(-0.4f)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(2131231933), contentDescription = null)
        Spacer(modifier = Modifier.height(20.dp))
        // Converting dp to sp divides by the font scale, so this text renders at 13dp whatever the
        // user's font-size setting.
        Text(
            text = title,
            color = colorResource(2131100628),
            fontSize = with(LocalDensity.current) { 13.dp.toSp() },
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = message,
            color = colorResource(2131100628),
            fontSize = with(LocalDensity.current) { 13.dp.toSp() },
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun FanCountLabel(fan: Long, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(2131231774),
            contentDescription = null,
            modifier = Modifier
                .size(10.dp)
                .padding(1.25.dp)
        )
        // The same dp-to-sp conversion keeps the 7dp and 9dp text sizes in this label fixed
        // against font scaling.
        Text(
            text = stringResource(2131952417),
            color = colorResource(2131100522),
            fontSize = with(LocalDensity.current) { 7.dp.toSp() },
            fontWeight = FontWeight.Bold
        )
        // The fan count is formatted by NumberUtils.multipleUnitString and set 2dp after the label
        // text.
        Text(
            text = NumberUtils.multipleUnitString(fan),
            modifier = Modifier.padding(start = 2.dp),
            color = colorResource(2131100522),
            fontSize = with(LocalDensity.current) { 9.dp.toSp() },
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun BattleWelcomeBadge(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .background(colorResource(2131100896), CircleShape)
            .padding(horizontal = 5.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(2131231863), contentDescription = null)
        Text(
            text = stringResource(2131952773),
            color = colorResource(2131100522),
            fontSize = with(LocalDensity.current) { 7.dp.toSp() },
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun CollabUserRow(user: CollabUser, modifier: Modifier) {
    Column(
        modifier = modifier
    ) {
        UserNameText(name = user.name)
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            FanCountLabel(fan = user.fan)
            // The rank section is skipped for an UNKNOWN rank, and the badge appears only for
            // battle-welcome users, so this row may hold just the fan count.
            if (user.rank != StreamerRank.UNKNOWN) {
                RankStatusSection(rank = user.rank)
            }
            if (user.isBattleWelcome) {
                BattleWelcomeBadge()
            }
        }
    }
}

@Composable
fun CollabUserCard(
    user: CollabUser,
    modifier: Modifier = Modifier,
    onInviteClick: (CollabUser) -> Unit,
    onUserClick: (CollabUser) -> Unit
) {
    // The whole card is clickable without a ripple and reports onUserClick; taps on the invite
    // button go to onInviteClick instead.
    Row(
        modifier = modifier
            .clickableNoRipple(onClick = { onUserClick(user) })
            .fillMaxWidth()
            .padding(top = 10.dp, bottom = 9.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Placeholder and error share one drawable, so a pending or failed load looks the same;
        // the padding after the border keeps the image 1dp inside the ring.
        AsyncImage(
            model = user.profileImageUrl,
            contentDescription = "",
            modifier = Modifier
                .clip(CircleShape)
                .size(40.dp)
                .border(1.dp, colorResource(2131100895), CircleShape)
                .padding(1.dp),
            placeholder = painterResource(2131232238),
            error = painterResource(2131232238)
        )
        Spacer(modifier = Modifier.width(10.dp))
        // Weight 1 gives the text column whatever width remains after the avatar, the spacers and
        // the fixed 100 by 30 dp button, so long names do not push the button out.
        CollabUserRow(user = user, modifier = Modifier.weight(1f))
        Spacer(modifier = Modifier.width(5.dp))
        // Label and enabled state both come from invitationStatus, so a non-clickable status still
        // shows its label, on a disabled button.
        AppButton.Small(
            modifier = Modifier.size(100.dp, 30.dp),
            text = stringResource(user.invitationStatus.labelResId),
            fontSize = with(LocalDensity.current) { 11.dp.toSp() },
            fontWeight = FontWeight.Normal,
            enabled = user.invitationStatus.clickable,
            onClick = { onInviteClick(user) }
        )
    }
}

@Composable
fun CollabUserList(
    list: List<CollabUser>,
    modifier: Modifier,
    onInviteClick: (CollabUser) -> Unit,
    onUserClick: (CollabUser) -> Unit
) {
    LazyColumn(
        modifier = modifier.padding(horizontal = 10.dp),
        contentPadding = PaddingValues(top = 4.dp)
    ) {
        // One card per user in list order, with both callbacks passed through unchanged.
        items(list) { user ->
            CollabUserCard(
                user = user,
                onInviteClick = onInviteClick,
                onUserClick = onUserClick
            )
        }
    }
}
