package tv.quasalia.android.userpage

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.android.EventResultActivity
import tv.quasalia.android.UserActivity
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.nodeWithText
import tv.quasalia.testing.signUp
import tv.quasalia.testing.texts
import tv.quasalia.testing.waitFrames
import unnamed.AuthTokenStore

/** A user's awards (UserAwardedEventActivity, then an award's ranking) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserAwardedEventTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After fun tearDown() { server.stop(); AuthTokenStore.current = null }

    @Test
    fun awardsListTheEndedEventsAndOpenTheirRanking() {
        signUp(context, "google-token-awards")
        val mika = server.state.createUser("Mika")
        val ren = server.state.createUser("Ren")
        val cup = server.state.addEvent("Spring Cup", -60)
        server.state.enterEvent(mika, cup)
        server.state.enterEvent(ren, cup)
        cup.points[mika.id] = 5L
        cup.points[ren.id] = 8L
        server.state.enterEvent(mika, server.state.addEvent("Summer Cup", 3600))

        val list = Robolectric.buildActivity(UserAwardedEventActivity::class.java, Intent(context, UserAwardedEventActivity::class.java)
            .putExtra("extra_user_id", mika.id).putExtra("top_n", 10)).setup()
        val listRoot = findComposeRoot(list.get().findViewById<View>(android.R.id.content)!!)!!
        waitFrames("the awards never showed") { "Spring Cup" in texts(listRoot) }
        assertFalse("Summer Cup" in texts(listRoot))
        nodeWithText(listRoot, "Spring Cup")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val opened = shadowOf(list.get()).nextStartedActivity
        assertEquals(cup.id, opened.getLongExtra("event_id", -1))
        list.destroy()

        // The ranking comes as the entrants entered (Mika first); the screen lists it by score.
        server.state.awardRankingAsEntered = true
        val result = Robolectric.buildActivity(UserAwardedEventResultActivity::class.java, opened).setup()
        val resultRoot = findComposeRoot(result.get().findViewById<View>(android.R.id.content)!!)!!
        waitFrames("the ranking never showed") { "Mika" in texts(resultRoot) }
        assertEquals(listOf("1", "Ren", "8", "2", "Mika", "5"), texts(resultRoot).dropWhile { it != "1" })
        nodeWithText(resultRoot, "Mika")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val page = shadowOf(result.get()).nextStartedActivity
        assertEquals(UserActivity::class.java.name, page.component!!.className)
        assertEquals(mika.id, page.getLongExtra(UserActivity.KEY_USER_ID, -1))
        nodeWithText(resultRoot, "Event results")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val eventPage = shadowOf(result.get()).nextStartedActivity
        assertEquals(EventResultActivity::class.java.name, eventPage.component!!.className)
        assertEquals(cup.id, eventPage.getLongExtra("event_id", -1))
        result.destroy()
    }

    @Test
    fun aFailedRankingShowsRetryWhichLoadsItAgain() {
        signUp(context, "google-token-awards-retry")
        val mika = server.state.createUser("Mika")
        val cup = server.state.addEvent("Autumn Cup", -60)
        // Mika has not entered yet: the server has no such award and the screen offers a retry.
        val result = Robolectric.buildActivity(UserAwardedEventResultActivity::class.java, Intent(context, UserAwardedEventResultActivity::class.java)
            .putExtra("user_id", mika.id).putExtra("event_id", cup.id)).setup()
        val root = findComposeRoot(result.get().findViewById<View>(android.R.id.content)!!)!!
        waitFrames("the retry never showed") { "Retry" in texts(root) }
        server.state.enterEvent(mika, cup)
        cup.points[mika.id] = 3L
        nodeWithText(root, "Retry")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFrames("the ranking never showed after the retry") { "Mika" in texts(root) }
        assertFalse("Retry" in texts(root))
        result.destroy()
    }
}
