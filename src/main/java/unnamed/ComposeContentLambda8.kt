/*
 * Draws a 290.dp white card with 22.dp rounded corners, with a close image layered over a centered
 * column that holds a bold title and a large primary button. Both the image tap and the button end
 * by calling onClose. The button calls handler.confirm() first, so the confirmation is recorded
 * before the caller closes the dialog.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import tv.quasalia.util.compose.clickableNoRipple

// Dialog body: a close icon in the top end corner, a title and a confirm button.
@Composable
fun ComposeContentLambda8(
    onClose: () -> Unit,
    handler: ConfirmHandler,
) {
    // Box lets the close image sit over the column through align, and the column's 40.dp top
    // padding keeps the title below the icon's 16.dp inset.
    Box(
        modifier = Modifier
            .width(290.dp)
            .background(Color.White, RoundedCornerShape(22.dp))
    ) {
        // The padding comes before the click modifier, so the 16.dp inset around the icon is
        // outside the tap target.
        Image(
            painter = painterResource(2131232282),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 16.dp, end = 16.dp)
                .align(Alignment.TopEnd)
                .clickableNoRipple(onClick = { onClose() })
        )
        Column(
            modifier = Modifier.padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(2131952776),
                color = colorResource(2131100522),
                // Font size fixed in dp, not scaled with the user's font setting
                fontSize = with(LocalDensity.current) { 16.dp.toSp() },
                fontWeight = FontWeight.Bold
            )
            // The handler is confirmed before onClose runs, so the confirm call happens even if
            // closing removes this composition.
            AppButton.Primary(
                modifier = Modifier.padding(top = 32.dp),
                text = stringResource(2131952808),
                size = AppButtonSize.Large,
                onClick = {
                    handler.confirm()
                    onClose()
                }
            )
        }
    }
}
