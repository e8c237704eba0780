package tv.quasalia.android.event

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.quasalia.android.EventDetailsActivity
import tv.quasalia.android.UserActivity
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.nodeWithText
import tv.quasalia.testing.route
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.waitFrames
import unnamed.AuthTokenStore

/** An event ranking row, tapped, opens its entrant's user page; a failed ranking loads again on its error's tap. */
@RunWith(RobolectricTestRunner::class)
class EventRankingRowTest {
    private val opened = mutableListOf<ActivityController<*>>()
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun aRankingRowOpensTheEntrantsPage() {
        val event = server.state.addEvent("Spring Cup", 3600)
        signUp(context, "google-token-ranking-row")
        val ren = server.state.createUser("Ren").also { server.state.enterEvent(it, event) }
        event.points[ren.id] = 40L

        val activity = Robolectric.buildActivity(EventDetailsActivity::class.java, route("https://streaming.example/e/${event.id}/summary"))
            .setup().also { opened += it }.get()
        waitFor("no ranking page") { activity.supportFragmentManager.fragments.any { it is EventUserRankingFragment && it.view != null } }
        val page = activity.supportFragmentManager.fragments.first { it is EventUserRankingFragment }.requireView()
        val list = androidx.databinding.DataBindingUtil.getBinding<unnamed.FragmentEventUserRankingBinding>(page)!!.composeView
        waitFrames("no entrant row") { findComposeRoot(list)?.let { nodeWithText(it, "Ren") } != null }

        val row = generateSequence(nodeWithText(findComposeRoot(list)!!, "Ren")) { it.parent }
            .first { it.config.contains(SemanticsActions.OnClick) }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(UserActivity::class.java.name, intent.component!!.className)
        assertEquals(ren.id, UserActivity.getUserId(intent))
    }

    @Test
    fun aFailedRankingLoadsAgainOnItsErrorsTap() {
        val event = server.state.addEvent("Autumn Cup", 3600)
        signUp(context, "google-token-ranking-retry")
        val mio = server.state.createUser("Mio").also { server.state.enterEvent(it, event) }
        val liveEvent = tv.quasalia.service.data.LiveEvent(server.state.eventJson(event, mio))
        server.state.events.remove(event.id)
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().also { opened += it }.get()
        val page = EventUserRankingFactory.createRankingFragment(liveEvent, unnamed.RankingUseCase.EVENT_DETAIL_FULLPAGE_CURRENT, null)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = androidx.databinding.DataBindingUtil.getBinding<unnamed.FragmentEventUserRankingBinding>(page.requireView())!!.composeView
        val error = context.getString(tv.quasalia.android.R.string.common_error_message)
        waitFrames("no error") { findComposeRoot(list)?.let { nodeWithText(it, error) } != null }

        server.state.events[event.id] = event
        val retry = generateSequence(nodeWithText(findComposeRoot(list)!!, error)) { it.parent }
            .first { it.config.contains(SemanticsActions.OnClick) }
        retry.config[SemanticsActions.OnClick].action!!.invoke()
        waitFrames("no row after the retry") { nodeWithText(findComposeRoot(list)!!, "Mio") != null }
        assertNotNull(nodeWithText(findComposeRoot(list)!!, "Mio"))
    }
}
