package tv.quasalia.android

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import java.io.ByteArrayOutputStream
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import tv.quasalia.testing.unseenControl
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.route
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.waitFrames
import unnamed.AuthTokenStore
import unnamed.ChatMessageItemBinding
import unnamed.FanclubChatMessageList

/**
 * An image the fanclub's owner posted shows in the fanclub chat; a member's tap on it opens it in
 * the fullscreen image screen, which loads it from the stand-in. The owner's own movie message shows in the
 * own-movie row (the day line above it), and a tap on its bubble plays the movie.
 */
@RunWith(RobolectricTestRunner::class)
class FanclubChatImageTest {
    private val screens = mutableListOf<ActivityController<*>>()
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        destroyOpened(screens)
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun aTapOnAnImageMessageOpensTheImage() {
        val owner = server.state.createUser("owner")
        val member = server.state.createUser("member")
        server.state.joinFanclub(member, owner)
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val imageUrl = server.state.postFanclubImage(owner, png, png).getJSONObject("image").getString("image_url")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(member)).put("user_id", member.id).put("name", member.name))

        val chat = Robolectric.buildActivity(FanclubChatActivity::class.java, route("https://streaming.example/fc/${owner.id}")).setup().also { screens += it }.get()
        val list = chat.binding.chatList
        waitFor("the image message was not shown") { list.dataSet.size == 1 }
        list.view.measure(1080, 1920)
        list.view.layout(0, 0, 1080, 1920)
        list.view.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val opened = shadowOf(chat).nextStartedActivity
        assertEquals(FullscreenImageActivity::class.java.name, opened.component!!.className)
        assertEquals(imageUrl, opened.getStringExtra("image_url"))
        val image = Robolectric.buildActivity(FullscreenImageActivity::class.java, opened).setup().also { screens += it }.get()
        waitFrames("the image did not load") { image.binding.progressBar.visibility == View.GONE }
        assertNotNull(image.binding.image.drawable)
    }

    @Test
    fun theOwnersMovieMessagePlaysTheMovie() {
        val owner = server.state.createUser("owner")
        val movie = server.state.addMovie(owner, "clip", 0)
        server.state.postFanclubMessage(owner, owner, "").put("kind", 3).put("movie", server.state.movieJson(movie, owner))
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(owner)).put("user_id", owner.id).put("name", owner.name))

        val chat = Robolectric.buildActivity(FanclubChatActivity::class.java, route("https://streaming.example/fc/${owner.id}")).setup().also { screens += it }.get()
        val list = chat.binding.chatList
        waitFor("the movie message was not shown") { list.dataSet.size == 1 }
        list.view.measure(1080, 1920)
        list.view.layout(0, 0, 1080, 1920)
        val row = (list.view.findViewHolderForAdapterPosition(0) as FanclubChatMessageList.RowHolder).binding as ChatMessageItemBinding
        assertEquals(android.view.View.VISIBLE, row.headerView.visibility)
        assertTrue(row.headerView.text.isNotEmpty())
        assertNull(unseenControl(row.bubble))
        row.bubble.performClick()

        val opened = shadowOf(chat).nextStartedActivity
        assertEquals(MoviePlayerActivity::class.java.name, opened.component!!.className)
    }
}
