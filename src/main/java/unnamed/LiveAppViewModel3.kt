/*
 * Holds the LiveData state for a live app screen. _dashState feeds stateLabel, and the init block
 * builds one filtered chain from stateLabel from which the banner text, banner URL and error and
 * content visibility are mapped. messageState uses stateLabel with its own filter and also takes
 * errorMessage as an input. The remaining fields are plain mutable flags set from outside, except
 * shouldForceCleanup, which follows isPlaying through a mediator source.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import tv.quasalia.service.data.liveapp.LiveappState
import tv.quasalia.util.filter
import tv.quasalia.util.map
import tv.quasalia.util.mapWithCurrent

class LiveAppViewModel3(val repository: EventRepository) : BaseViewModel() {
    var retryCount: Int = 0
    val isLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val isVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = true }

    val _dashState: MutableLiveData<DashState> =
        MutableLiveData<DashState>().apply { value = DashState.None }

    /**
     * Must stay above the init block: Kotlin runs property initializers and init blocks in text
     * order, and init reads stateLabel, which in turn reads _dashState.
     */
    val stateLabel: LiveData<String> = _dashState.map(ViewModelMapper(this, 1))

    val bannerTitle: MutableLiveData<String>
    val bannerSubtitle: LiveData<String?>
    val bannerUrl: LiveData<String>
    val errorMessage: MutableLiveData<String?>
    val isErrorVisible: LiveData<Boolean>
    val isContentVisible: LiveData<Boolean>
    val messageState: LiveData<Any?>

    init {
        // Shared source for the mapped states below
        val filteredState = stateLabel.map(ValueMapper(16)).filter(ValueMapper(17))
            .mapWithCurrent(transform = ValueCombiner(21))
        bannerTitle = filteredState.map(ValueMapper(18)) as MutableLiveData<String>
        bannerSubtitle = filteredState.map(ValueMapper(19))
        bannerUrl = filteredState.map(ValueMapper(20))
        // Must be assigned before messageState is built below, because that chain takes
        // errorMessage as an input.
        errorMessage = MutableLiveData()
        isErrorVisible = filteredState.map(ValueMapper(13))
        isContentVisible = filteredState.map(ValueMapper(14))
        // Skips the shared chain, so its filter applies straight to stateLabel rather than to the
        // mapped and filtered values the banner fields use.
        messageState = stateLabel.filter(ValueMapper(15)).mapWithCurrent(errorMessage, ValueCombiner(20))
    }

    val textInput: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    val counter: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 0 }
    /**
     * Mapped from counter with a mapper that also holds this view model, so it follows every
     * counter change.
     */
    val counterState: LiveData<Any?> = counter.map(ViewModelMapper(this, 2))
    val isRefreshing: MutableLiveData<Boolean> = mutableLiveDataOf(false)
    /**
     * Null until a request time is recorded.
     */
    var lastRequestTime: Long? = null
    val isPlaying: MutableLiveData<Boolean> = MutableLiveData(false)
    val pendingUrl: MutableLiveData<String?> = MutableLiveData(null)
    val pendingAction: MutableLiveData<String?> = MutableLiveData(null)
    val isMuted: MutableLiveData<Boolean> = MutableLiveData(false)
    val isFullscreen: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * The mediator's value comes from isPlaying updates, and the source callback is given both
     * this mediator and the view model so it can write the result.
     */
    val shouldForceCleanup: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(isPlaying, MediatorSourceUpdate(this, this@LiveAppViewModel3, 18))
    }
    val isConnected: MutableLiveData<Boolean> = MutableLiveData(false)
    val isPaused: MutableLiveData<Boolean> = MutableLiveData(false)
    val shouldFinish: MutableLiveData<Boolean> = MutableLiveData(false)
    val liveApp: MutableLiveData<LiveappState> = MutableLiveData(LiveappState.Standby)
}
