package tv.quasalia.android

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import org.robolectric.Shadows.shadowOf
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.Tag
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.waitFor
import tv.quasalia.widget.TagSearchView
import tv.quasalia.widget.tag.LimitedTagListView
import unnamed.AuthTokenStore

/** The tag picker's search: emptied text clears the list without a request, and a query asked before answers from memory. */
@RunWith(RobolectricTestRunner::class)
class TagSearchActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun anEmptiedQueryClearsTheListAndARepeatedQueryIsAnsweredFromMemory() {
        server.state.tagId("cats")
        server.state.tagId("cars")
        val user = server.state.createUser("poster")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(user)).put("user_id", user.id).put("name", user.name))
        val activity = Robolectric.buildActivity(TagSearchActivity::class.java, Intent(context, TagSearchActivity::class.java)).setup().visible().also { opened += it }.get()
        // The search box: the action view of the screen's menu, as its action bar shows it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val searchView = find(activity.window.decorView, TagSearchView::class.java)!!
        assertTrue(searchView.isShown)
        val list = find(activity.window.decorView, LimitedTagListView::class.java)!!

        searchView.setQuery("ca", false)
        waitFor("the tags did not load") { list.dataSet.size == 2 }
        // The rows show the tags.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(setOf("#cats", "#cars"), tv.quasalia.testing.viewTexts(list).filter { it.startsWith("#") }.toSet())
        searchView.setQuery("", false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(list.dataSet.isEmpty())

        // The server now fails every call: "ca" still lists its two tags, from the first answer.
        server.faults.fail("/", 500)
        searchView.setQuery("ca", false)
        waitFor("the remembered tags were not listed") { list.dataSet.size == 2 }
        assertEquals(setOf("cats", "cars"), list.dataSet.map { (it as Tag).name }.toSet())
    }
}
