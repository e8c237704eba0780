package unnamed

import android.app.Activity
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.LiveTeam
import tv.quasalia.service.data.TieredRankingSwitches
import tv.quasalia.service.iab.BillingItem

/**
 * Names DeferredUiAction uses that no file holds. Its default kind (the ranking sheet's team pages)
 * runs when a team row of the sheet's tier ranking page is tapped: TieredRankingFragment hands the
 * tap to its parent fragment's ranking view (PodcastEpisodeProvider), which for the sheet is
 * [SheetTeamRankingView].
 */

/** The ranking view of the event ranking sheet: a tapped team's members replace the sheet's pages. */
class SheetTeamRankingView(private val sheet: LiveProfileDialogFragment2) : RankingView {
    override var row: Int = -1
    private var shownEvent: LiveEvent = LiveEvent()

    override fun onShown() {}

    override fun getEvent(): LiveEvent = shownEvent

    override fun setEvent(event: LiveEvent) {
        shownEvent = event
    }

    /** The tier the page showed goes to the sheet's model; the team pages open on it. */
    override fun setSwitches(switches: TieredRankingSwitches) {
        sheet.viewModel.switches = switches
    }

    /** As LiveEventRowController.onTeamSelected: the sheet's result is cleared and its pager shows the team. */
    override fun setTeam(team: LiveTeam) {
        sheet.binding?.viewModel?.combinedResult?.value = false
        sheet.deferAction(DeferredUiAction(1, sheet, shownEvent, team))
    }
}

/** A coin purchase in progress: the store item being bought. */
class BillingSession(@JvmField val billingItem: BillingItem?)

/** The store's price of an item: millionths of the currency unit, and the currency's code. */
class PriceInfo(@JvmField val priceMicros: Long, @JvmField val currencyCode: String?)

/** The server's grant of a purchase: the user's free and billed coins after it. */
class CoinPurchaseResult(@JvmField val coinsFree: Int, @JvmField val coinsBilled: Int)

/** Posted on the EventBus when the signed-in user's coin counts changed. */
class CoinBalanceChangedEvent

/** The purchase is done: the dialog may be closed again and its verifying line goes. */
class PurchaseResultRunnable(
    private val dialog: BillingDialogFragment,
    private val activity: Activity,
    private val result: CoinPurchaseResult,
) : Runnable {
    override fun run() {
        if (activity.isDestroyed || !dialog.isAdded) return
        dialog.isCancelable = true
        dialog.binding.setProgressMessage(null)
    }
}

/** After a purchase the dialog leaves any error state: its status view and error line are cleared. */
class BillingViewRunnable(private val dialog: BillingDialogFragment) : Runnable {
    override fun run() {
        if (!dialog.isAdded) return
        dialog.binding.setErrorMessage(null)
        dialog.binding.statusView.setErrorMode(false)
    }
}
