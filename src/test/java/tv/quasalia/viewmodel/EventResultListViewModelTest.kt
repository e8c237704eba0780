package tv.quasalia.viewmodel

import android.app.Application
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.EventResult
import tv.quasalia.service.data.EventResultResponse
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.waitFor
import unnamed.CellEventRecruitModel

/** The event results list's paging per genre (EventResultListFragment): pages gathered per kind, the cache, reload. */
@RunWith(RobolectricTestRunner::class)
class EventResultListViewModelTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandIns.start(app) }
    @After fun tearDown() = server.stop()

    private fun event(id: Long) = EventResult(id, "b$id", null, null, 0, null, 0, null)
    private fun rows(model: EventResultListViewModel) =
        model.controller.adapter.copyOfModels.filterIsInstance<CellEventRecruitModel>().size

    @Test
    fun pagesGatherPerKindAndTheCacheServesThem() {
        val model = EventResultListViewModel(app)
        val page = EventResultListViewModel.Companion
        page.EventResultCallback(true, model, "a", true).onResult(null, EventResultResponse(listOf(event(1), event(2)), true, 2))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(model.hasNext)
        assertEquals(false, model.empty.value)
        assertEquals(false, model.loading.value)
        assertEquals(2, rows(model))
        page.EventResultCallback(true, model, "a", true).onResult(null, EventResultResponse(listOf(event(3)), false, -1))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(model.hasNext)
        assertEquals(3, rows(model))
        // A load that shows no indicator only fills the cache; another kind starts its own list.
        page.EventResultCallback(false, model, "b", true).onResult(null, EventResultResponse(emptyList(), false, -1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, model.empty.value)
        assertEquals(3, rows(model))

        // Mask 2 with a filled cache shows the cached kind without a request; the last page has no next.
        page.loadKind(model, "a", 6)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("a", model.controller.selectedKind)
        assertEquals(3, rows(model))
        assertEquals(false, model.empty.value)
        assertEquals(false, model.loading.value)

        // Reload empties the kind and asks the server again, which lists its one ended event.
        signUp(app, "google-token-viewer")
        val ended = server.state.addEvent("Winter Cup", -60)
        model.reload()
        waitFor("the reload did not list the ended event") { model.loading.value == false && rows(model) == 1 }
        assertEquals(ended.id, model.controller.adapter.copyOfModels.filterIsInstance<CellEventRecruitModel>().single().id())
        assertEquals(false, model.empty.value)

        // A failed load keeps the listed events; a pull to refresh lists the kind again and stops its spinner.
        page.EventResultCallback(true, model, "a", true).onResult(null, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, rows(model))
        model.refreshing.value = true
        model.reload()
        waitFor("the refresh did not list the ended event") { model.refreshing.value == false && rows(model) == 1 }
    }
}
