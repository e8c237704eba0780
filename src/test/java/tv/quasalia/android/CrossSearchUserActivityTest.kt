package tv.quasalia.android

import android.content.Context
import android.content.Intent
import android.view.View
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import tv.quasalia.testing.unseenControl
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.User
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.waitFor
import tv.quasalia.widget.user.UserListView
import unnamed.AuthTokenStore
import unnamed.UserCardBinding

/**
 * The user search ("more users" of the search result screen) against the server stand-in: the
 * screen's list shows the users whose name holds the query, and a tapped row opens the user's page.
 */
@RunWith(RobolectricTestRunner::class)
class CrossSearchUserActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun userSearchListsTheUsersHoldingTheQueryAndOpensOne() {
        val mika = server.state.createUser("mika")
        server.state.createUser("bob")
        val viewer = server.state.createUser("viewer")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(viewer)).put("user_id", viewer.id).put("name", viewer.name))

        val intent = Intent(context, CrossSearchUserActivity::class.java).putExtra("query", "mik")
        val activity = Robolectric.buildActivity(CrossSearchUserActivity::class.java, intent).setup().get()
        val list = activity.findViewById<UserListView>(R.id.content)!!
        waitFor("the search did not end") { !list.loadingInFlight }
        assertEquals(listOf("mika"), list.dataSet.map { (it as User).name })
        assertTrue(!list.loadingInFlight)

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = androidx.databinding.DataBindingUtil.getBinding<UserCardBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
        row.executePendingBindings()
        assertEquals("mika", row.labelView.text.toString())
        assertNull(unseenControl(row.clickableRow))
        row.clickableRow.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(UserActivity::class.java.name, opened.component!!.className)
        assertEquals(mika.id, UserActivity.getUserId(opened))
    }
}
