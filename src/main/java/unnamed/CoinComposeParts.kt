package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.Locale
import tv.quasalia.R
import tv.quasalia.service.data.MyCoin

// Parts of the coin and direct-message dialogs (CoinCompose.kt).

/** [style] on top of the current theme's text style, so what it leaves unset follows the theme. */
@Composable
fun themedTextStyle(style: TextStyle): TextStyle = LocalTextStyle.current.merge(style)

/** The two coin balances of a coin card: free coins, then paid coins, each with its label; [size] is the amount's text size. */
@Composable
fun CoinBalanceItems(coin: MyCoin, size: Dp) {
    CoinBalanceItem(stringResource(R.string.coin_free_label), coin.coinsFree, size)
    CoinBalanceItem(stringResource(R.string.coin_billed_label), coin.coinsBilled, size)
}

@Composable
private fun CoinBalanceItem(label: String, amount: Int, size: Dp) {
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = label, style = themedTextStyle(TextStyle(fontSize = with(LocalDensity.current) { 10.dp.toSp() })))
        Text(
            text = String.format(Locale.US, "%,d", amount),
            style = themedTextStyle(TextStyle(fontSize = with(LocalDensity.current) { size.toSp() }, fontWeight = FontWeight.Bold)),
        )
    }
}

/** How a dialog's action button stands out. */
enum class ButtonVariant {
    Primary,
}

/** The dialogs' action buttons. */
object ActionButton {
    /** A full-width filled button in the colours of [variant]. */
    @Composable
    fun Filled(text: String, variant: ButtonVariant, onClick: () -> Unit, modifier: Modifier = Modifier) {
        val colors = when (variant) {
            ButtonVariant.Primary -> ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
        }
        Button(
            onClick = onClick,
            modifier = modifier.fillMaxWidth().height(44.dp),
            colors = colors,
            shape = RoundedCornerShape(22.dp),
        ) {
            Text(text = text, fontWeight = FontWeight.Bold)
        }
    }

    /** The app's default button, as the skip card dialog calls it (ActionButton.DEFAULT.render). */
    @JvmField
    val DEFAULT: ActionButton = this

    /**
     * A filled button of [size]'s height with [label] in [fontWeight], enabled per [enabled], which runs
     * [onClick]; mask bit 1 leaves the modifier, bit 4 the container colour at their defaults (the shape
     * stays the theme's).
     */
    @Suppress("UNUSED_PARAMETER")
    fun render(
        modifier: Modifier?, label: String, color: Long, fontWeight: FontWeight?, size: ButtonSize, enabled: Boolean, shape: Any?,
        onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int,
    ) {
        ComposeCalls.call(composer, 0) {
            val colors = if (mask and 4 != 0) ButtonDefaults.buttonColors()
            else ButtonDefaults.buttonColors(containerColor = androidx.compose.ui.graphics.Color(color.toULong()))
            Button(onClick, (if (mask and 1 != 0 || modifier == null) Modifier else modifier).height(size.height.dp), enabled, colors = colors) {
                Text(label, fontWeight = fontWeight)
            }
        }
    }
}
