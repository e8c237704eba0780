/*
 * Shows group chat topic templates as a horizontal strip of title chips with a tag that opens a
 * full-width dialog listing the same topics as cards. ExpandableTopics owns the only state, a
 * local expanded flag: tapping the tag flips it, and while it is true TopicsSheet shows a Dialog
 * holding TopicsSection, which stacks the TemplateActions header above a scrolling TopicList of
 * TopicCard entries. Every tap callback reports just the topic title string upward. Both the strip
 * and the dialog read state.sortedTopics, so they show the same topics in the same order.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import tv.quasalia.service.data.groupchat.GroupchatTopicsTemplate
import tv.quasalia.util.compose.clickableNoRipple

// Font sizes are converted from dp, so they do not follow the system font scale.

@Composable
fun TopicItem(
    topics: GroupchatTopicsTemplate.Topics,
    onTopicClick: (String) -> Unit,
) {
    // The whole row, icon included, is the tap target with no ripple. Only the title is passed on,
    // so callers tell topics apart by title and two topics with the same title cannot be told
    // apart.
    Row(
        modifier = Modifier.padding(horizontal = 4.dp).clickableNoRipple {
            onTopicClick(topics.title)
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services skip this icon and only the title
        // text is announced.
        Image(
            painter = painterResource(2131231838),
            contentDescription = null,
        )
        Text(
            modifier = Modifier.padding(start = 2.dp),
            text = topics.title,
            fontSize = with(LocalDensity.current) { 12.dp.toSp() },
            fontWeight = FontWeight.Bold,
            color = colorResource(R.color.colorVFText),
        )
    }
}

@Composable
fun TemplateTag(modifier: Modifier) {
    // The caller's modifier comes before the background, so padding it adds sits outside the
    // gradient pill while still counting as tap area. RoundedCornerShape(50) is a percentage: on
    // the 30dp height that gives 15dp corners, a full pill shape.
    Row(
        modifier = modifier
            .background(
                Brush.horizontalGradient(listOf(colorResource(2131099904), colorResource(2131099903))),
                RoundedCornerShape(50),
            )
            .height(30.dp)
            .width(75.dp)
            .padding(start = 4.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(2131231839),
            contentDescription = null,
        )
        Text(
            text = "定型文",
            fontSize = with(LocalDensity.current) { 13.dp.toSp() },
            fontWeight = FontWeight.Bold,
            color = Color.White,
        )
    }
}

@Composable
fun TemplateActions(
    onClose: () -> Unit,
) {
    // The header has a fixed 65dp height. Each child places itself with align inside the Box:
    // title at top centre, hint at bottom centre, close icon at top end.
    Box(
        modifier = Modifier.background(
            color = Color.White,
            shape = RectangleShape,
        ).height(65.dp).fillMaxWidth(),
    ) {
        Text(
            modifier = Modifier.align(Alignment.TopCenter).padding(top = 13.dp),
            text = stringResource(R.string.native_template_add),
            fontSize = with(LocalDensity.current) { 17.dp.toSp() },
            fontWeight = FontWeight.Bold,
            color = colorResource(R.color.colorVFText),
            textAlign = TextAlign.Center,
        )
        Text(
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 8.dp).fillMaxWidth(),
            text = stringResource(R.string.native_template_edit_message),
            fontSize = with(LocalDensity.current) { 10.dp.toSp() },
            fontWeight = FontWeight.Normal,
            color = colorResource(R.color.colorVFText),
            textAlign = TextAlign.Center,
        )
        // The close icon is the header's only tap target. It calls onClose directly, which
        // TopicsSheet wires to its own onDismiss.
        Image(
            modifier = Modifier.align(Alignment.TopEnd).padding(top = 8.dp, end = 8.dp).clickableNoRipple {
                onClose()
            },
            painter = painterResource(2131231788),
            contentDescription = null,
        )
    }
}

@Composable
fun TopicList(
    topics: List<GroupchatTopicsTemplate.Topics>,
    modifier: Modifier,
    onTopicClick: (String) -> Unit,
) {
    // contentPadding is applied inside the scroll area, so the first and last cards keep their 8dp
    // gap but cards scroll through the padding instead of being clipped at it.
    LazyColumn(
        modifier = modifier.background(colorResource(2131100896), RectangleShape),
        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // No key is given, so items are tracked by position. If the list is reordered, item state
        // follows the index and not the topic.
        items(topics) { topic ->
            TopicCard(topic, onTopicClick = onTopicClick)
        }
    }
}

@Composable
fun TopicCard(
    topics: GroupchatTopicsTemplate.Topics,
    modifier: Modifier = Modifier,
    onTopicClick: (String) -> Unit,
) {
    Column(
        modifier = modifier.background(
            color = Color.White,
            shape = RoundedCornerShape(3.dp),
        ).padding(horizontal = 10.dp, vertical = 12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all width left after the fixed 75x22dp button. A long
            // title wraps onto more lines instead of pushing the button off the row.
            Text(
                modifier = Modifier.weight(1f),
                text = topics.title,
                fontSize = with(LocalDensity.current) { 13.dp.toSp() },
                fontWeight = FontWeight.Bold,
                color = colorResource(R.color.colorVFText),
            )
            // The apply button reports the same title as tapping a chip in the strip, so both
            // paths reach the same onTopicClick.
            ButtonPresetOne.Slider(
                modifier = Modifier.size(75.dp, 22.dp),
                text = stringResource(R.string.topics_action_apply),
                fontSize = with(LocalDensity.current) { 11.dp.toSp() },
                fontWeight = FontWeight.Normal,
                alpha = 1f,
                onClick = {
                    onTopicClick(topics.title)
                },
            )
        }
        // No maxLines is set, so long content makes the card grow to show all of it.
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = topics.content,
            color = colorResource(R.color.colorVFText),
            fontSize = with(LocalDensity.current) { 10.dp.toSp() },
            fontWeight = FontWeight.Normal,
            lineHeight = with(LocalDensity.current) { 14.dp.toSp() },
        )
    }
}

@Composable
fun TopicsSection(
    topics: List<GroupchatTopicsTemplate.Topics>,
    modifier: Modifier = Modifier,
    onTopicClick: (String) -> Unit,
    onClose: () -> Unit,
) {
    // The dialog opts out of decorFitsSystemWindows, so without navigationBarsPadding the list's
    // end would be drawn under the navigation bar. The background comes before the padding, so the
    // white fill still extends behind the bar.
    Column(
        modifier = modifier.background(
            color = Color.White,
            shape = RectangleShape,
        ).navigationBarsPadding(),
    ) {
        TemplateActions(onClose)
        // weight(1f) gives the list the height left under the 65dp header. That keeps the
        // LazyColumn bounded, so it scrolls inside the dialog.
        TopicList(
            topics = topics,
            modifier = Modifier.weight(1f),
            onTopicClick = onTopicClick,
        )
    }
}

@Composable
internal fun ExpandableTopics(
    state: GroupchatTemplateUiState,
    onTopicClick: (String) -> Unit,
) {
    // remember, not rememberSaveable, is used, so the sheet closes again on configuration changes
    // or when this composable leaves composition.
    val expanded = remember { mutableStateOf(false) }

    Row(
        modifier = Modifier.height(38.dp).fillMaxWidth().background(
            color = Color.White,
            shape = RectangleShape,
        ).padding(start = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TemplateTag(
            Modifier.padding(end = 10.dp).clickableNoRipple {
                expanded.value = !expanded.value
            },
        )
        LazyRow(
            modifier = Modifier.fillMaxHeight().background(Color.White, RectangleShape),
            contentPadding = PaddingValues(end = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            items(state.sortedTopics) { topic ->
                TopicItem(topic, onTopicClick)
            }
        }
    }
    // The Dialog opens in its own window, so its place after the Row has no effect on layout. It
    // exists only while expanded is true.
    if (expanded.value) {
        // Both callbacks clear expanded first. Choosing a topic closes the sheet before the
        // selection is forwarded, and a dismiss only closes it.
        TopicsSheet(
            topics = state.sortedTopics,
            onTopicClick = {
                expanded.value = false
                onTopicClick(it)
            },
            onDismiss = {
                expanded.value = false
            },
        )
    }
}

@Composable
fun TopicsSheet(
    topics: List<GroupchatTopicsTemplate.Topics>,
    onTopicClick: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // usePlatformDefaultWidth = false lets the content span the full screen width.
    // decorFitsSystemWindows = false lets it reach under the system bars, which is why
    // TopicsSection applies navigationBarsPadding itself.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        TopicsSection(
            topics = topics,
            onTopicClick = onTopicClick,
            onClose = onDismiss,
        )
    }
}
