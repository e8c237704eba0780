package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tv.quasalia.service.data.EventBonus
import tv.quasalia.viewmodel.directmessage.DirectMessageUser

/** A team event's detail (DispatchLambda4 kind 17); nothing reads a member of it. */
class TeamEventDetail

/** A team event's info (DispatchLambda4 kind 18); nothing reads a member of it. */
class TeamEventInfo

/** A footer panel's state (DispatchLambda4 kind 21); nothing reads a member of it. */
class FooterState

/** A summary panel's state (DispatchLambda4 kind 23); nothing reads a member of it. */
class SummaryState

/** AnnotatedTextContent.ListContent (DispatchLambda4 kind 0): the text over its list's entries, one line each. */
object AnnotatedTextContent {
    @JvmStatic
    @Composable
    fun ListContent(text: AnnotatedString, items: List<*>) {
        Column {
            Text(text)
            items.forEach { Text(it.toString()) }
        }
    }
}

/** The composables DispatchLambda4's kinds restart that no file held, each rendering what its arguments hold. */
object DispatchLambda4Names {
    /** Kind 9: a direct message partner's avatar, name and superfan badge in a row. */
    @JvmStatic
    @Composable
    fun DirectMessageUserHeader(user: DirectMessageUser, modifier: Modifier) {
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            DirectMessageComposables.UserAvatar(user.profileImageUrl, Modifier, currentComposer, 0)
            DirectMessageComposables.SuperfanBadge(user.name, user.superfanRank, currentComposer, 0)
        }
    }

    /** Kind 10: the awards section (the user page's AwardSection: top N and the awarded events; its More runs [onClick]). */
    @JvmStatic
    @Composable
    fun StatefulSection(state: AwardedEventUiState, onClick: () -> Unit) {
        val count = state.topN ?: return
        AwardedEventSection.AwardSection(count, state.awardedEvents, null, { _: Any? -> Unit }, onClick, currentComposer, 0)
    }

    /** Kind 15: two actions as OK and Cancel buttons. */
    @JvmStatic
    @Composable
    fun ActionPair(onConfirm: () -> Unit, onDismiss: () -> Unit) {
        Row {
            TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) }
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        }
    }

    /** Kind 16: a day of use as its start and end time. */
    @JvmStatic
    @Composable
    fun EntryRow(entry: DayOfUseItem, modifier: Modifier) {
        val format = SimpleDateFormat("MM/dd HH:mm", Locale.US)
        Text(format.format(Date(entry.startTime * 1000L)) + " - " + format.format(Date(entry.endTime * 1000L)), modifier)
    }

    /** Kinds 17 to 19: a team event's card; a tap runs [onClick]. */
    @JvmStatic
    @Composable
    fun TeamEventCard(onClick: () -> Unit, content: @Composable () -> Unit = {}) {
        Box(Modifier.clickable(onClick = onClick)) { content() }
    }

    /** Kind 20: a panel in [modifier] on the text field colours' container colour. */
    @JvmStatic
    @Composable
    fun DetailPanel(state: DetailState, modifier: Modifier) {
        Box(modifier.background(state.colors.unfocusedContainerColor))
    }

    /** Kinds 21 and 23: a panel in [modifier] (their states hold nothing to show). */
    @JvmStatic
    @Composable
    fun Panel(modifier: Modifier) {
        Box(modifier)
    }

    /** Kind 22: the sheet's content while the sheet is not hidden. */
    @JvmStatic
    @Composable
    fun Sheet(state: SheetState, content: @Composable () -> Unit) {
        if (state != SheetState.Hidden) content()
    }

    /** Kind 25: the images of [images] (their addresses) in a row. */
    @JvmStatic
    @Composable
    fun ImageRow(modifier: Modifier, images: List<*>) {
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            images.forEach { AsyncImage(model = it, contentDescription = null, modifier = Modifier.size(40.dp)) }
        }
    }

    /** Kind 26: the event bonus's line (the movie gift list's GiftItemListBonus) in [modifier]. */
    @JvmStatic
    @Composable
    fun EventBonusContent(bonus: EventBonus, modifier: Modifier) {
        Box(modifier) { GiftItemListBonus(bonus, null) }
    }
}
