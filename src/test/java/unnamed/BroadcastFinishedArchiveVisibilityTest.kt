package unnamed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.livearchive.model.LiveArchiveVisibility
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.waitFrames
import tv.quasalia.viewmodel.BroadcastFinishedRoomInfo

/**
 * The finish screen's Next (DispatchingFunction kind 7, onNextClicked) on a live with an archive saves the
 * archive visibility chosen (SuspendTaskLambda kind 23) on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BroadcastFinishedArchiveVisibilityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After fun tearDown() {
        server.stop(); AuthTokenStore.current = null
    }

    @Test
    fun nextSavesTheChosenArchiveVisibility() {
        val liverJson = server.state.oauth("google", "archive-liver")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, liverJson)
        val liver = server.state.user(liverJson.getLong("user_id"))
        val live = server.state.startLive(liver, "Night talk")
        server.state.endLive(liver)
        val api = ApiClient2(context)
        val viewModel = BroadcastFinishedViewModel(
            SavedStateHandle(mapOf(
                "finish_info" to BroadcastFinishedRoomInfo(true, false, 0L, 60, 0, 0, true, live.id),
                "archive_visibility" to LiveArchiveVisibility.FANCLUB_ONLY,
            )),
            ContractRepository(api), CoroutineDelegate(api, 5), SuspendingAdapter(api, 8),
        )
        waitFrames("the finish screen's state never loaded") { viewModel.stateFlow.value is BroadcastFinishedUiState }

        DispatchingFunction(0, viewModel, BroadcastFinishedViewModel::class.java, "onNextClicked", "onNextClicked()V", 0, 7).invoke()

        waitFrames("the archive visibility did not reach the server") { live.archiveVisibility == 2 }
        assertEquals(2, live.archiveVisibility)
    }
}
