package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingResult
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.User
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor

/**
 * The coin dialog's store answers (BillingPurchaseListener): a purchase update that failed or holds
 * no purchase asks the user to check the card; a held-purchases query that failed shows the error.
 */
@RunWith(RobolectricTestRunner::class)
class BillingPurchaseListenerTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }
    @After fun tearDown() { server.stop(); AuthTokenStore.current = null }

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    @Test
    fun failedStoreAnswersAreShown() {
        val json = server.state.oauth("google", "g-token-listener")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, json)
        val user = User(JSONObject().put("id", json.getLong("user_id")).put("name", "Buyer"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = BillingDialogFragment()
        dialog.arguments = Bundle().apply { putParcelable("user", user) }
        dialog.show(activity.supportFragmentManager, "BillingDialog")
        val binding = { dialog.binding as BillingRowBinding }
        waitFor("the dialog did not open") { dialog.isAdded && binding().subtitleView.visibility == View.VISIBLE }
        val listener = BillingPurchaseListener(dialog)
        val checkCard = context.getString(R.string.dialog_billing_error_check_credit)

        listener.onPurchasesUpdated(result(1), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(checkCard, ShadowToast.getTextOfLatestToast())
        val shown = ShadowToast.shownToastCount()
        listener.onPurchasesUpdated(result(0), emptyList())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown + 1, ShadowToast.shownToastCount())
        assertEquals(checkCard, ShadowToast.getTextOfLatestToast())

        binding().setErrorMessage(null)
        binding().executePendingBindings()
        listener.onQueryPurchasesResponse(result(6), emptyList())
        binding().executePendingBindings()
        assertEquals(context.getString(R.string.general_error_message), binding().subtitleView.text.toString())
    }
}
