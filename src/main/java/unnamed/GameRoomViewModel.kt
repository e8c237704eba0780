/*
 * Loads a game room on the repository's dispatcher and turns the outcome into a RoomState for the
 * UI. fetchGameRoom returns its state directly and touches no observable field. loadRoom posts its
 * result to roomLiveData and uiStateLiveData, and roomUiState follows roomLiveData. reset returns
 * the room, UI state and elapsed counter to their idle starting values.
 */
package unnamed

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.TimeoutCancellationException as CoroutineFailure

import tv.quasalia.service.data.livegame.GameRoom
import tv.quasalia.util.map

class GameRoomViewModel(
    application: Application,
) : AndroidViewModel(application) {
    val repository = LiveGameRepository(
        ApiClient2(
            application.applicationContext
        )
    )
    val roomLiveData = MutableLiveData<GameRoom?>()
    /**
     * A null room, as posted by reset, maps to RoomIdle; any non-null room maps to
     * RoomLoadedState.
     */
    val roomUiState = roomLiveData.map { room ->
        when {
            room == null -> RoomState.RoomIdle
            else -> RoomState.RoomLoadedState(room)
        }
    }
    val uiStateLiveData = MutableLiveData<RoomState>(RoomState.RoomIdle)
    @JvmField val eventLiveData = MutableLiveData<Any>()
    val loadingFlow = MutableStateFlow(false)
    val loadingState = StateFlowWrapper(loadingFlow)
    val elapsedFlow = MutableStateFlow(0L)
    val elapsedState = StateFlowWrapper(elapsedFlow)

    suspend fun fetchGameRoom(roomId: Long): RoomState {
        return try {
            val room = withContext(
                repository.dispatcher,
                CoroutineTask2(
                    repository,
                    roomId,
                    null,
                ) as suspend CoroutineScope.() -> GameRoom?
            )
            // A call that succeeds but yields no room is reported the same way as a 404, as
            // NO_GAME_ROOM.
            if (room != null) RoomState.RoomLoadedState(room)
            else RoomState.RoomErrorState(RoomErrorType.NO_GAME_ROOM)
        } catch (exception: ApiError) {
            ErrorLogger.log(exception, exception.message)
            // Only an HTTP 404 means the room is missing; any other status, or no response at all,
            // counts as a network error.
            val errorType = if (exception.networkResponse?.statusCode == 404) {
                RoomErrorType.NO_GAME_ROOM
            } else {
                RoomErrorType.NETWORK_ERROR
            }
            RoomState.RoomErrorState(errorType)
        } catch (exception: CoroutineFailure) {
            // A timeout is treated as a network error, not as a missing room.
            ErrorLogger.log(exception, exception.message)
            RoomState.RoomErrorState(RoomErrorType.NETWORK_ERROR)
        }
    }

    suspend fun loadRoom(roomId: Int) {
        val result = runCatching {
            withContext(
                repository.dispatcher,
                ChatScrollAndTrackingCoroutine(
                    repository,
                    roomId,
                    null,
                )
            )
        }
        val room = result.getOrNull()
        if (room != null) {
            roomLiveData.postValue(room)
            uiStateLiveData.postValue(RoomState.RoomLoadedState(room))
        } else {
            uiStateLiveData.postValue(RoomState.RoomErrorState(RoomErrorType.NETWORK_ERROR))
        }
        // A failure is rethrown only after the error state has been posted, so observers and the
        // caller both learn of it.
        result.exceptionOrNull()?.let {
            throw it
        }
    }

    fun reset() {
        roomLiveData.postValue(null)
        uiStateLiveData.postValue(RoomState.RoomIdle)
        elapsedFlow.value = 0L
    }
}
