/*
 * Builds the megaphone panel in Compose. MegaphoneContent draws a fixed-width white rounded card,
 * places the MegaphoneIconButton header row at its top, and below it picks a body from the
 * MegaphoneContentState: a progress indicator, the empty content with the send action, or
 * MegaphoneSummary, which in turn uses MegaphoneCount. The only local state is the showHelp flag
 * in MegaphoneContent, which the header icon sets and the dialog's dismiss callback clears. Text
 * sizes are converted from dp to sp through the current density, so they stay fixed under the
 * user's font scale.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tv.quasalia.service.data.livebattle.LiveBattleMegaphone
import tv.quasalia.util.compose.clickableNoRipple
import tv.quasalia.util.daysUntilExpire

object MegaphoneComponents {

    /**
     * Header row stretched to full width with SpaceBetween, so the icon sits at the start and the
     * close button at the end. The icon and the close button each get their own callback.
     */
    @Composable
    fun MegaphoneIconButton(
        modifier: Modifier,
        onButtonClick: () -> Unit,
        onIconClick: () -> Unit,
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The icon has no ripple and no content description. Its 3.5 dp padding sits inside
            // the clickable area, so a 19 dp image gets a 26 dp touch target.
            Image(
                painter = painterResource(2131231840),
                contentDescription = null,
                modifier = Modifier
                    .clickableNoRipple(onClick = onIconClick)
                    .padding(3.5.dp)
                    .size(19.dp),
            )
            // Receives onButtonClick, so tapping it runs the caller's button action rather than
            // the icon action.
            CloseButton(onButtonClick, 16.dp, PaddingValues(5.dp))
        }
    }

    /**
     * Centered column with a title, a 96 dp image, the count, an optional expiry line and a
     * closing note. The expiry line appears only when the megaphone has a nextExpire entry.
     */
    @Composable
    fun MegaphoneSummary(
        megaphone: LiveBattleMegaphone,
        modifier: Modifier
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(2131952770),
                color = colorResource(2131100522),
                // Sizes are given in dp so that they ignore the font scale
                fontSize = with(LocalDensity.current) { 16.dp.toSp() },
                fontWeight = FontWeight.Bold,
            )
            Image(
                painter = painterResource(2131231858),
                contentDescription = null,
                modifier = Modifier.padding(top = 16.dp).size(96.dp),
            )
            MegaphoneCount(megaphone.megaphoneCount)

            val nextExpire = megaphone.nextExpire
            if (nextExpire != null) {
                val daysUntilExpire = daysUntilExpire(nextExpire.expireAt)

                // A day count of zero or below picks the label without an argument, so a batch
                // expiring today and one already past expiry get the same wording. Otherwise the
                // count is formatted in; for example, 3 days gives the second string with 3.
                val expireLabel = if (daysUntilExpire <= 0) {
                    stringResource(2131952346)
                } else {
                    stringResource(2131952344, daysUntilExpire)
                }

                // The expiry label is passed as an argument of the outer string, together with how
                // many megaphones expire at that time.
                Text(
                    text = stringResource(2131952768, expireLabel, nextExpire.count),
                    color = colorResource(2131099739),
                    fontSize = with(LocalDensity.current) { 11.dp.toSp() },
                    fontWeight = FontWeight.Normal,
                )
            }

            // A line height of 18 dp against a 12 dp font gives the centered multi-line note a
            // spacing of 1.5 times its size.
            Text(
                text = stringResource(2131952767),
                modifier = Modifier.padding(top = 16.dp),
                color = colorResource(2131100522),
                fontSize = with(LocalDensity.current) { 12.dp.toSp() },
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = with(LocalDensity.current) { 18.dp.toSp() },
            )
        }
    }

    /**
     * Shows the number and a fixed label side by side, 2 dp apart and centered as a group. Both
     * texts use alignByBaseline, so the 24 dp number and the 16 dp label share a baseline despite
     * their different sizes.
     */
    @Composable
    fun MegaphoneCount(
        megaphoneCount: Int,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
        ) {
            // The number's style goes through themedTextStyle, while the label sets its color and
            // size directly.
            Text(
                text = megaphoneCount.toString(),
                modifier = Modifier.alignByBaseline(),
                style = themedTextStyle(
                    TextStyle(
                        color = colorResource(2131100522),
                        fontSize = with(LocalDensity.current) { 24.dp.toSp() },
                        fontWeight = FontWeight.Bold,
                    )
                ),
            )
            Text(
                text = stringResource(2131952765),
                modifier = Modifier.alignByBaseline(),
                color = colorResource(2131100522),
                fontSize = with(LocalDensity.current) { 16.dp.toSp() },
                fontWeight = FontWeight.Bold,
            )
        }
    }

    @Composable
    fun MegaphoneContent(
        state: MegaphoneContentState,
        onTypeButtonClick: () -> Unit,
        onSendClick: () -> Unit,
    ) {
        // remember keeps the help flag across recompositions of this card. It starts false, so the
        // dialog stays hidden until the header icon is tapped.
        var showHelp by remember { mutableStateOf(false) }

        // The card is 290 dp wide and at least 290 dp tall, so the loading and empty states still
        // get a square card while the summary can grow taller.
        Box(
            modifier = Modifier
                .width(290.dp)
                .heightIn(min = 290.dp)
                .background(Color.White, RoundedCornerShape(22.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // Aligned to the top of the Box, while the other children take the Box's center
            // alignment.
            MegaphoneIconButton(
                Modifier.align(Alignment.TopCenter).padding(12.dp),
                onTypeButtonClick,
                { showHelp = true },
            )

            // Exactly one body is drawn per state. The Error branch shows the summary from the
            // state's megaphone. Its 40 dp top padding clears the header, where 12 dp of padding
            // plus the 26 dp icon reach 38 dp.
            when (state) {
                is MegaphoneContentState.Loading -> {
                    ProgressIndicator()
                }

                is MegaphoneContentState.Empty -> {
                    EmptyContent(onClick = onSendClick)
                }

                is MegaphoneContentState.Error -> {
                    MegaphoneSummary(
                        megaphone = state.megaphone,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 20.dp)
                    )
                }
            }
        }

        // The dialog sits outside the Box and is always composed. Its visibility follows showHelp,
        // and its dismiss callback resets the flag.
        WebViewDialog(showHelp, "https://app.example/p/yf4qqsxz", { showHelp = false })
    }

}
