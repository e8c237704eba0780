package tv.quasalia.android

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.User
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.service.bonus.Bonus
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore
import unnamed.LivePromoteFragment

/** The broadcaster's promote dialog (nothing in the build opens it yet; the test shows it over an activity). */
@RunWith(RobolectricTestRunner::class)
class LivePromoteDialogTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        server = StandIns.start(context)
    }

    @After fun tearDown() {
        server.stop()
    }

    @Test
    fun theShareButtonSharesTheLiveAndTheDialogClosesOnReturn() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val dialog = LivePromoteFragment().apply {
            host = User(42)
            liveTitle = "Evening live"
            eventId = 0L
        }
        dialog.show(activity.supportFragmentManager, "LivePromote")
        ShadowLooper.idleMainLooper()

        dialog.binding!!.shareButton.performClick()
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        val send = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Evening live https://streaming.example/u/42/live", send.getStringExtra(Intent.EXTRA_TEXT))

        // Back from the share sheet, the dialog closes.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("LivePromote") == null)
        controller.destroy()
    }

    @Test
    fun theBonusButtonClaimsThePromoteBonus() {
        val json = server.state.oauth("google", "promoter")
        val me = server.state.user(json.getLong("user_id"))
        AuthTokenStore.sessionManager.updateSessionFromJson(context, json)
        val coins = me.freeCoin

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val dialog = LivePromoteFragment().apply {
            host = User(me.id)
            liveTitle = "Morning live"
            eventId = 0L
        }
        dialog.show(activity.supportFragmentManager, "LivePromote")
        ShadowLooper.idleMainLooper()
        // The bonus the availability event brought.
        dialog.viewModel.stateStore.set("bonus", Bonus.LivePromote(me.id))
        dialog.viewModel.isBonusAvailable.value = true

        dialog.binding!!.bonusButton.performClick()
        waitFor("the bonus is not claimed") { dialog.viewModel.isBonusAvailable.value == false }
        assertEquals(coins + 10, me.freeCoin)
        assertEquals(null, dialog.viewModel.bonus.value)
        controller.destroy()
        AuthTokenStore.current = null
    }
}
