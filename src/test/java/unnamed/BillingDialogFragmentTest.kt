package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.User
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor

/**
 * The coin purchase dialog against the server stand-in and the real Play Billing library, which
 * reaches no store here: the dialog shows the user's coins and the setup error; asked for its coin
 * items, it gets the server's list; a purchase the server does not verify grants no coin.
 */
@RunWith(RobolectricTestRunner::class)
class BillingDialogFragmentTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        // The crash reporter that the dialog's setup error goes to is Firebase's, which its provider starts.
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }
    @After fun tearDown() { server.stop(); AuthTokenStore.current = null }

    @Test
    fun opensWithoutAStoreAndGrantsNoUnverifiedPurchase() {
        val json = server.state.oauth("google", "g-token")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, json)
        server.state.billingItems.add(JSONObject().put("product_id", "coin_100").put("amount", 100))
        val user = User(JSONObject().put("id", json.getLong("user_id")).put("name", "Buyer")).apply { coinsFree = 5; coinsBilled = 20 }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = BillingDialogFragment()
        dialog.arguments = Bundle().apply { putParcelable("user", user) }
        dialog.show(activity.supportFragmentManager, "BillingDialog")
        waitFor("the dialog did not open") { dialog.isAdded && (dialog.binding as BillingRowBinding).subtitleView.visibility == View.VISIBLE }
        val binding = dialog.binding as BillingRowBinding
        binding.executePendingBindings()
        assertEquals(" 25", binding.totalCountView.text.toString())
        // No store: the setup error shows and the dialog can be closed.
        assertEquals(context.getString(R.string.general_error_message), binding.subtitleView.text.toString())
        assertTrue(dialog.isCancelable)

        // The store reports no held purchase: the items are asked from the server; unpriced by a store, none is offered.
        BillingPurchaseListener(dialog).onQueryPurchasesResponse(BillingResult.newBuilder().setResponseCode(0).build(), emptyList())
        waitFor("no items message") { binding.subtitleView.text.toString() == context.getString(R.string.no_items_message) }
        assertEquals(context.getString(R.string.no_items_message), binding.subtitleView.text.toString())
        assertEquals(0, dialog.binding.itemGrid.getDataSize())

        // A purchase the server does not verify: its message shows and the coins stay.
        val purchase = Purchase(JSONObject().put("orderId", "o-1").put("productId", "coin_100").put("purchaseToken", "t-1").toString(), "sig")
        dialog.verifyPurchase(purchase, 0)
        waitFor("no purchase message") { binding.subtitleView.text.toString() == "the purchase could not be verified" }
        assertEquals(5, dialog.user!!.coinsFree)
        assertEquals(20, dialog.user!!.coinsBilled)
    }
}
