/*
 * Compose UI for coin balances, point counts and a direct-message confirmation dialog.
 * DirectMessageDialog wraps DirectMessageContent in a Dialog. For billed messages, that content
 * shows a before-and-after pair of coin cards through CoinPairRow, and each card is drawn by
 * CoinCard around CoinBalanceItems. PointCount and PointSummary show a formatted count beside an
 * icon. Text sizes are given in dp and converted to sp through the current density.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import java.util.Locale
import tv.quasalia.service.data.MyCoin
import tv.quasalia.service.data.directmessage.DirectMessageType

/**
 * Stacks the first balance above the second with an image between them, all centred and 16dp
 * apart. spacing is not used between the cards; it is passed to each card as the size for its
 * CoinBalanceItems.
 */
@Composable
fun CoinPairRow(
    coin: MyCoin,
    coin1: MyCoin,
    modifier: Modifier,
    spacing: Dp = 5.dp
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CoinCard(
            coin = coin,
            modifier = Modifier.fillMaxWidth(),
            size = spacing
        )
        Image(
            painter = painterResource(id = 2131231830),
            contentDescription = ""
        )
        CoinCard(
            coin = coin1,
            modifier = Modifier.fillMaxWidth(),
            size = spacing
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CoinCard(coin: MyCoin, modifier: Modifier, size: Dp) {
    val density = LocalDensity.current

    // Cards measured lower than 38dp get a pill shape, taller ones rounded corners
    val cardHeight = remember { mutableStateOf(0.dp) }
    // cardHeight starts at 0dp, so the first frame always uses the pill shape. onSizeChanged then
    // stores the measured height, and the shape is chosen again on recomposition. Because of
    // heightIn(min = 37.dp), a card at its minimum height stays a pill, while content that makes
    // it 38dp or taller gets 13dp corners.
    val shape = if (cardHeight.value < 38.dp) {
        // The 50 is a percentage, so each corner radius is half the card's smaller side, which
        // gives the pill ends.
        RoundedCornerShape(50)
    } else {
        RoundedCornerShape(13.dp)
    }

    // onSizeChanged comes before padding, so the height it reports includes the 8dp vertical
    // padding. The background and border use the same shape, so the outline matches the fill.
    FlowRow(
        modifier = modifier
            .heightIn(min = 37.dp)
            .onSizeChanged { cardHeight.value = with(density) { it.height.toDp() } }
            .background(colorResource(id = 2131100897), shape)
            .border(1.dp, colorResource(id = 2131100628), shape)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        CoinBalanceItems(coin = coin, size = size)
    }
}

@Composable
fun PointCount(painter: Painter, count: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painter,
            contentDescription = ""
        )
        // The "%,3d" format groups thousands with commas and pads to at least three characters,
        // and Locale.US keeps the separator a comma. For example, 1234 becomes "1,234" and 5
        // becomes "  5". Converting 8.dp to sp cancels the user's font scale, so the text keeps
        // the same size whatever that setting is.
        Text(
            text = String.format(Locale.US, "%,3d", count),
            style = themedTextStyle(
                TextStyle(
                    color = colorResource(id = 2131100522),
                    fontSize = with(LocalDensity.current) { 8.dp.toSp() },
                    fontWeight = FontWeight.Bold
                )
            )
        )
    }
}

@Composable
fun DirectMessageContent(type: DirectMessageType, modifier: Modifier, coin: MyCoin, onAction: () -> Unit) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Computed once, isBilled drives both the coin pair and the button label.
        val isBilled = type is DirectMessageType.Billed

        Text(
            text = stringResource(id = 2131953788),
            color = colorResource(id = 2131100522),
            fontSize = with(LocalDensity.current) { 16.dp.toSp() },
            fontWeight = FontWeight.Bold
        )

        // This when is an expression with no else branch, so it must cover every DirectMessageType
        // subtype. A new subtype will not compile until it gets a message resource here.
        val messageRes = when (type) {
            is DirectMessageType.Billed -> 2131952180
            is DirectMessageType.Free -> 2131952194
            is DirectMessageType.Thanks -> 2131952207
        }

        // Vertical scrolling lets a long message scroll inside its padded area.
        Text(
            text = stringResource(id = messageRes),
            modifier = Modifier
                .padding(top = 16.dp, bottom = 28.dp)
                .fillMaxWidth()
                .heightIn()
                .verticalScroll(rememberScrollState()),
            color = colorResource(id = 2131100522),
            fontSize = with(LocalDensity.current) { 12.dp.toSp() },
            fontWeight = FontWeight.Normal,
            lineHeight = with(LocalDensity.current) { 18.dp.toSp() }
        )

        if (isBilled) {
            val spent = (type as DirectMessageType.Billed).price
            // For example, 100 billed coins and a price of 30 show 100 on the top card and 70 on
            // the bottom one. copy changes only coinsBilled and keeps the other coin fields.
            val remainingBilled = coin.coinsBilled - spent

            // Balance after paying for the message
            val modifiedCoin = coin.copy(coinsBilled = remainingBilled)

            CoinPairRow(
                coin = coin,
                coin1 = modifiedCoin,
                modifier = Modifier
                    .padding(bottom = 28.dp)
                    .fillMaxWidth()
            )
        }

        // The label depends on whether the message is billed, and the button only calls onAction.
        ActionButton.Filled(
            text = stringResource(id = if (isBilled) 2131952697 else 2131953653),
            variant = ButtonVariant.Primary,
            onClick = onAction
        )
    }
}

@Composable
fun DirectMessageDialog(
    type: DirectMessageType,
    coin: MyCoin,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // A dismiss request from the Dialog calls only onDismiss. onConfirm runs only from the
    // content's button.
    Dialog(onDismissRequest = onDismiss) {
        DirectMessageContent(
            type = type,
            modifier = Modifier,
            coin = coin,
            onAction = onConfirm
        )
    }
}

@Composable
fun PointSummary(count: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unlike PointCount, this icon is fixed and sized to 15dp, and a text label follows the
        // count.
        Image(
            painter = painterResource(id = 2131231892),
            contentDescription = "",
            modifier = Modifier.size(15.dp)
        )

        // alignByBaseline on both texts lines up the 14dp count and the 8dp label on a shared text
        // baseline. The icon is not baseline-aligned, so it follows the row's CenterVertically
        // alignment.
        Text(
            text = String.format(Locale.US, "%,3d", count),
            modifier = Modifier.alignByBaseline(),
            style = themedTextStyle(
                TextStyle(
                    color = colorResource(id = 2131100522),
                    fontSize = with(LocalDensity.current) { 14.dp.toSp() },
                    fontWeight = FontWeight.Bold
                )
            )
        )

        Text(
            text = stringResource(id = 2131954174),
            modifier = Modifier.alignByBaseline(),
            color = colorResource(id = 2131100522),
            fontSize = with(LocalDensity.current) { 8.dp.toSp() },
            fontWeight = FontWeight.Bold
        )
    }
}
