package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tv.quasalia.android.CoinActivity
import tv.quasalia.model.ComponentHost
import tv.quasalia.service.data.LiveGiftItem
import tv.quasalia.service.data.MyCoin
import tv.quasalia.service.data.User

/*
 * Written from LiveGiftConfirmDialog, their one caller (in no file of the tree): the gift
 * confirmation's host names, its parameters and its screen.
 */

/** A screen that hands out its dependencies: the tree's ComponentHost (its objects by tag). */
typealias DependencyProvider = ComponentHost

fun ComponentHost.dependencies(): Map<Any, Any> = tagMap()

/** What the confirmation reads from its host: the signed-in viewer, whose coins pay the gift. */
interface LiveGiftConfirmDependency {
    val me: User?
}

/** The parent told when the viewer confirms or cancels the gift. */
interface LiveGiftConfirmListener {
    fun onGiftConfirmDialogClosed(item: LiveGiftItem)
}

/** Whether gifts are priced in points (the stored "point_mode_enabled"; off until it is set). */
val AppPreferences.pointModeEnabled: Boolean
    get() = prefs.getBoolean("point_mode_enabled", false)

data class GiftConfirmationParams(
    val giftImagePath: String?,
    val giftPointCost: Int,
    val myCoin: MyCoin,
    val userCoin: MyCoin,
    val pointMode: Boolean,
    val isL1: Boolean
)

/** The coin pages a gift dialog can open. */
object PointRouter {
    enum class PointPage { Gift }
}

/** Opens the coin page (CoinActivity) on its first tab for the given page. */
fun launchGiftCoin(context: Context, page: PointRouter.PointPage) {
    context.startActivity(Intent(context, CoinActivity::class.java)
        .putExtra("page", page.name)
        .addFlags(if (context is android.app.Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * The gift, its cost, the coins before and after it, and three actions: close, send (confirm),
 * and buy coins when the coins after the gift would not be enough.
 */
@Composable
fun LiveGiftConfirmScreen(
    params: GiftConfirmationParams,
    onClose: () -> Unit,
    onConfirm: () -> Unit,
    onBuyCoins: () -> Unit
) {
    val unit = if (params.pointMode) "pt" else "coins"
    val have = params.myCoin.coinsFree + params.myCoin.coinsBilled
    Column(Modifier.padding(16.dp)) {
        if (params.giftImagePath != null) {
            AsyncImage(params.giftImagePath, null, Modifier.padding(bottom = 8.dp))
        }
        Text("Send this gift for ${params.giftPointCost} $unit?")
        Text("You have $have $unit", Modifier.padding(top = 4.dp))
        if (have >= params.giftPointCost) {
            Text("After: ${params.userCoin.coinsFree + params.userCoin.coinsBilled} $unit")
        }
        Row(Modifier.padding(top = 12.dp)) {
            TextButton(onClose) { Text("Cancel") }
            if (have >= params.giftPointCost) {
                Button(onConfirm) { Text(if (params.isL1) "Send L1 gift" else "Send") }
            } else {
                Button(onBuyCoins) { Text("Buy coins") }
            }
        }
    }
}
