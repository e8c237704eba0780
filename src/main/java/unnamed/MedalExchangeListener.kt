package unnamed

import tv.quasalia.service.data.User
import tv.quasalia.service.iab.BillingItem

/**
 * What BillingDialogFragment tells about a coin purchase: its parent fragment and its activity
 * (collectListeners) hear it when they implement this. The implementers name the same three calls
 * differently (MyPageCoinFragment: applyUserCoins / openCoinItem / openMaintenanceScreen;
 * MovieGiftDialogFragment: onUserReceived / onPurchaseSuccess), so each call hands on to all of its
 * names, whose bodies are empty unless the implementer gives one.
 */
interface MedalExchangeListener {
    /** The bought item, when the dialog closes after a purchase that went through. */
    fun onItemSelected(item: BillingItem?) {
        openCoinItem(item)
        onPurchaseSuccess(item)
    }

    fun openCoinItem(item: BillingItem?) {}

    fun onPurchaseSuccess(item: BillingItem?) {}

    /** The user with the coin counts after a purchase. */
    fun onUserUpdated(user: User) {
        applyUserCoins(user)
        onUserReceived(user)
    }

    fun applyUserCoins(user: User) {}

    fun onUserReceived(user: User) {}

    /** The billing API answered 503 (maintenance); the dialog closes. */
    fun onBillingFailed() {
        openMaintenanceScreen()
    }

    fun openMaintenanceScreen() {}
}
