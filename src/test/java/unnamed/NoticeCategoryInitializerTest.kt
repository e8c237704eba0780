package unnamed

import android.content.Context
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.notice.NoticeCategoryNode
import tv.quasalia.service.data.notice.NoticeInfo
import tv.quasalia.stub.server.StandInServer

/**
 * The notice list's pager source (NoticeCategoryInitializer kind 0): the chosen category's notices, the viewed
 * event once the server says when that list was last seen, and the owner's reset when the source is invalidated.
 */
@RunWith(RobolectricTestRunner::class)
class NoticeCategoryInitializerTest {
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

    private fun load(owner: NoticeViewedOwner): PagingSource.LoadResult.Page<String, NoticeInfo.Notice> {
        val loader = NoticeCategoryInitializer(owner, 0).invoke() as NoticePageLoader
        assertEquals(loader, owner.noticeLoader)
        @Suppress("UNCHECKED_CAST")
        return runBlocking { loader.load(PagingSource.LoadParams.Refresh(null, 20, false)) } as PagingSource.LoadResult.Page<String, NoticeInfo.Notice>
    }

    @Test
    fun theChosenCategorysNoticesAndWhenTheyWereViewed() {
        val json = server.state.oauth("google", "viewer-token")
        val fan = server.state.createUser("Aoi")
        server.state.notify(json.getLong("user_id"), "7", 0, "Aoi is live", "", fan.id, 0)
        server.state.notify(json.getLong("user_id"), "video", 0, "A new movie", "", fan.id, 0)
        AuthTokenStore.sessionManager.updateSessionFromJson(context, json)
        val owner = NoticeViewedOwner(CollabApiRepository(ApiClient(context)))
        owner.selectCategory(NoticeCategoryNode(7L, name = "Lives"))

        assertEquals(listOf("Aoi is live"), load(owner).data.map { it.getNoticeText() })
        // Seen once: the next first page carries when, and the owner hears of it.
        load(owner)
        val event = runBlocking { withTimeout(5_000) { owner.eventChannel.events.first() } } as NoticeViewedEvent
        assertEquals(7L, event.categoryId)

        owner.noticeLoader!!.invalidate()
        assertNull(owner.noticeLoader)
    }
}
