package tv.quasalia.android

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore
import unnamed.MedalExchangeConfirmationDialog
import unnamed.MedalExchangeFragment

/** The live game's medal exchange dialog (nothing in the build opens it; the test shows it over an activity). */
@RunWith(RobolectricTestRunner::class)
class MedalExchangeDialogTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        server = StandIns.start(context)
    }

    @After fun tearDown() {
        AuthTokenStore.current = null
        server.stop()
    }

    @Test
    fun confirmedAmountBuysMedalsWithCoinsAndTheBalanceGoesToTheParent() {
        val json = server.state.oauth("google", "medal-buyer")
        val me = server.state.user(json.getLong("user_id"))
        AuthTokenStore.sessionManager.updateSessionFromJson(context, json)
        me.coin = 100
        me.freeCoin = 0

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("MedalExchangeRequestKey", activity) { _, bundle -> result = bundle }
        val dialog = MedalExchangeFragment()
        dialog.show(activity.supportFragmentManager, "MedalExchange")
        ShadowLooper.idleMainLooper()

        // The currencies held load when the dialog opens.
        val root = dialog.requireView()
        val binding = androidx.databinding.DataBindingUtil.getBinding<unnamed.FragmentMedalExchangeBinding>(root)!!
        waitFor("the coins held do not show") { binding.coinCountText.text.toString() == "100" }

        binding.queryEditText.setText("30")
        ShadowLooper.idleMainLooper()
        binding.submitButton.performClick()
        waitFor("no confirmation opens") { dialog.childFragmentManager.findFragmentByTag("LivegameMedalExchangeConfirmationDialog") != null }
        val confirmation = dialog.childFragmentManager.findFragmentByTag("LivegameMedalExchangeConfirmationDialog") as MedalExchangeConfirmationDialog
        ShadowLooper.idleMainLooper()
        (confirmation.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor("the balance does not reach the parent") { result != null }
        assertEquals(30L, me.medal)
        assertEquals(70, me.coin)
        assertTrue(result!!.getBoolean("MedalExchangeResultKeyCurrenciesChanged"))
        assertTrue(activity.supportFragmentManager.findFragmentByTag("MedalExchange") == null)
        controller.destroy()
    }
}
