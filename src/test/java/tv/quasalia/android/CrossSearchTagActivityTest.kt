package tv.quasalia.android

import android.content.Context
import android.content.Intent
import android.view.View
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
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.Tag
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.waitFor
import tv.quasalia.widget.tag.TagListView
import unnamed.AuthTokenStore

/**
 * The tag search ("more tags" of the search result screen) against the server stand-in: the list
 * loads the tags that start with the query, and a tapped tag opens its movie list.
 */
@RunWith(RobolectricTestRunner::class)
class CrossSearchTagActivityTest {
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
    fun tagSearchListsTheTagsAndOpensOne() {
        server.state.tagId("cats")
        server.state.tagId("dogs")
        val viewer = server.state.createUser("viewer")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(viewer)).put("user_id", viewer.id).put("name", viewer.name))

        val intent = Intent(context, CrossSearchTagActivity::class.java).putExtra("query", "ca")
        val activity = Robolectric.buildActivity(CrossSearchTagActivity::class.java, intent).setup().get()
        val list = activity.findViewById<TagListView>(R.id.content)!!
        waitFor("the search did not end") { !list.loadingInFlight }
        assertEquals(listOf("cats"), list.dataSet.map { (it as Tag).name })

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(listOf("#cats"), tv.quasalia.testing.visibleTexts(list.findViewHolderForAdapterPosition(0)!!.itemView))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("tv.quasalia.android.HashTagMovieListActivity", opened.component!!.className)
        assertEquals("cats", opened.getParcelableExtra("keyTag", Tag::class.java)!!.name)
    }
}
