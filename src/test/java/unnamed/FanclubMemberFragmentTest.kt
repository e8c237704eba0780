package unnamed

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.android.EntranceActivity
import tv.quasalia.api.StandIns
import tv.quasalia.model.FanclubSubscriptionViewModel
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.service.iab2.FanclubJoinSuccess
import tv.quasalia.service.iab2.FanclubSubscriptionManager
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.viewTexts
import tv.quasalia.testing.waitFrames
import org.robolectric.android.controller.ActivityController
import tv.quasalia.testing.destroyOpened

/**
 * The hub's member dialog after joining a fanclub: a fanclub link opens the hub's subscription
 * steps; the join goes through the server (a held subscription: the store stand-in stays unpaid, so
 * the step a store purchase would post is posted here), then the dialog shows the fanclub's name and
 * the member number the server gave.
 */
@RunWith(RobolectricTestRunner::class)
class FanclubMemberFragmentTest {
    private val screens = mutableListOf<ActivityController<*>>()
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        startManifestProvider(app, com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = StandIns.start(app)
        AuthTokenStore.current = null
        AppPreferences.instance = null
    }

    @After fun tearDown() { destroyOpened(screens); server.stop(); AuthTokenStore.current = null; AppPreferences.instance = null }

    @Test
    fun afterJoiningTheHubShowsTheMemberNumberAndTheFanclubsName() {
        val liver = server.state.createUser("Aoi")
        val member = server.state.createUser("Mio")
        AuthTokenStore.sessionManager.updateSessionFromJson(app, JSONObject()
            .put("access_token", server.state.newSession(member)).put("user_id", member.id).put("name", member.name))
        AppPreferences.get(app).agreedTermsIds.setStringPreference(AppPreferences.delegates[4], "")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://fc/${liver.id}"))
        val hub = Robolectric.buildActivity(EntranceActivity::class.java, link).setup().also { screens += it }.get()
        waitFrames("the fanclub dialog did not open", 100) { hub.supportFragmentManager.findFragmentByTag("FanclubInfoDialog") != null }

        // The join with a held subscription, through the app's subscription manager.
        server.state.addSubscription(member)
        val manager = FanclubSubscriptionManager(app).apply { connectBillingClient() }
        val join = GlobalScope.async(Dispatchers.Default) { manager.waitUntilJoinCompleted(liver.id, true) }
        waitFrames("the join got no answer", 100) { join.isCompleted }
        val memberNumber = (join.getCompleted() as FanclubJoinSuccess).data as Int
        ViewModelProvider(hub)[FanclubSubscriptionViewModel::class.java].subscribeStep.postValue(
            FanclubSubscriptionViewModel.SubscribeStep.Ready(memberNumber, Fanclub(liver.id, liver.id, "Aoi's fanclub", "Aoi")))

        fun dialog() = hub.supportFragmentManager.findFragmentByTag("FanclubMemberInfoDialog") as FanclubMemberFragment?
        waitFrames("the member page was not shown", 100) { viewTexts(dialog()?.view).contains("Aoi's fanclub") }
        val shown = viewTexts(dialog()?.view)
        assertTrue(shown.toString(), shown.contains("Aoi's fanclub"))
        assertTrue(shown.toString(), shown.contains("Member No. $memberNumber"))

        // A tap on the card moves the step on, and the dialog closes.
        ((dialog()!!.view as ScrollView).getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        waitFrames("the dialog did not close", 100) { dialog()?.isAdded != true }
        assertTrue(dialog()?.isAdded != true)
    }
}
