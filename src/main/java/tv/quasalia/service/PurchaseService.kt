package tv.quasalia.service

import android.content.Context

/** A gift bought with coins in the live comment editor, as the app's analytics log records it. */
object PurchaseService {
    @JvmStatic
    fun recordPurchase(context: Context, price: Int) = ScreenLogActions.logGift(context, price)
}
