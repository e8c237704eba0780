/*
 * Holds the state for a live broadcast header and turns room info into display text. Callers get
 * it through obtain and push LiveRoomInfo into roomInfo, from which the point, rank, comment,
 * elapsed and fan fields are mapped. A Timer adds one second to elapsedSeconds each second while
 * liveStatus is true, and onCleared stops it.
 */
package tv.quasalia.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.Timer
import java.util.TimerTask
import tv.quasalia.media.broadcast.LiveBroadcaster
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.LiveRoomInfo
import tv.quasalia.util.SettableLiveData
import tv.quasalia.util.fallbackTo
import tv.quasalia.util.map

class BroadcastHeaderViewModel : ViewModel() {

    companion object {
        /**
         * ViewModelProviders returns one instance per owner, so repeated calls share state; a
         * non-null mode overwrites the stored one and a null mode keeps it.
         */
        fun obtain(owner: LifecycleOwner, mode: LiveBroadcaster.MODE?): BroadcastHeaderViewModel {
            return when(owner) {
                is Fragment -> ViewModelProviders.of(owner).get(BroadcastHeaderViewModel::class.java)
                is FragmentActivity -> ViewModelProviders.of(owner).get(BroadcastHeaderViewModel::class.java)
                else -> TODO("Implement other creator")
            }.also {
                if (mode != null) it.mode = mode
            }
        }
    }

    data class LivePoint(val isEvent: Boolean, val point: Int, val isTeam: Boolean)

    private val ticker = Timer()
    private object ElapsedMapper {
        fun getElapsed(info: LiveRoomInfo) = info.elapsed
    }
    private object FanCountMapper {
        fun getFan(info: LiveRoomInfo): Int = info.fan
    }
    private object ElapsedFormatter {
        private object ClockPlaceholder {
            fun getPlaceholderText() = "--:--"
        }
        fun format(integer: Int): String {
            // Negative seconds show the placeholder; 125 gives minutes 2 and seconds 5, formatted
            // as "2:05".
            return if(integer < 0) {
                ClockPlaceholder.getPlaceholderText()
            } else {
                val minutes = integer / 60
                val seconds = integer % 60
                "%d:%02d".format(minutes, seconds)
            }
        }
    }
    private object RankTextMapper {
        private object OutOfRankPlaceholder {
            fun getOutOfRangeText() = "圏外"
        }
        /**
         * Only a rank above zero is printed as a number; zero or below gets the placeholder,
         * matching toRankSuffix, which adds the suffix under the same test.
         */
        fun toRankText(info: LiveRoomInfo): String = when(info.rank > 0) {
            true -> "${info.rank}"
            false -> OutOfRankPlaceholder.getOutOfRangeText()
        }
    }
    private object RankSuffixMapper {
        private object EmptySuffix {
            fun getEmptySuffixText() = ""
        }
        private object RankSuffix {
            fun getRankSuffixText() = "位"
        }
        fun toRankSuffix(info: LiveRoomInfo): String = when(info.rank > 0) {
            true -> RankSuffix.getRankSuffixText()
            false -> EmptySuffix.getEmptySuffixText()
        }
    }
    private object DisplayPointText {
        fun toDisplayPointText(info: LiveRoomInfo): String = info.displayPoint.toString()
    }
    private object DashPlaceholder {
        fun getDashText() = "-"
    }

    init {
        // Counts the elapsed seconds up once per second while live
        ticker.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // The task runs on the Timer's own thread, first after one second and then every
                // second, so it posts values instead of setting them.
                if(liveStatus.fallbackTo(false)) {
                    elapsedSeconds.postData(elapsedSeconds.fallbackTo(0) + 1)
                }
            }
        }, 1000L, 1000L)
    }

    var mode: LiveBroadcaster.MODE = LiveBroadcaster.MODE.LIVE
        private set

    var eventKind: Int = -1

    val pageIndex = MutableLiveData<Int>().also { it.value = 1 }
    val title = MutableLiveData<String>()
    val roomInfo = MutableLiveData<LiveRoomInfo>()
    val elapsedSeconds = SettableLiveData(roomInfo.map(ElapsedMapper::getElapsed))
    val fanCount = SettableLiveData(roomInfo.map(FanCountMapper::getFan))
    val liveStatus = MutableLiveData<Boolean>()
    val enabledFlag = MutableLiveData<Boolean>()
    val counter = MutableLiveData<Int>()
    val subtitle = MutableLiveData<String>()

    val pointInfo = roomInfo.map {
        // With eventPoint 0 and point 300 this yields LivePoint(false, 300, ...); with eventPoint
        // 50 it yields isEvent true and point 50.
        LivePoint(isEvent = it.eventPoint > 0,
                  point = if(it.eventPoint > 0) it.eventPoint else it.point,
                  isTeam = eventKind == LiveEvent.KIND_TEAM_EVENT)
    }
    val displayPointText = roomInfo.map(DisplayPointText::toDisplayPointText)
    val commentCountText = roomInfo.map {
        // Shows the dash unless the count is above zero and the live status read at mapping time
        // is true.
        if(it.comments > 0 && liveStatus.fallbackTo(false)) "${it.comments}" else DashPlaceholder.getDashText()
    }
    val rankText = roomInfo.map(RankTextMapper::toRankText)
    val rankSuffix = roomInfo.map(RankSuffixMapper::toRankSuffix)
    val elapsedText = elapsedSeconds.map(ElapsedFormatter::format)

    fun setLiveStatus(flag: Boolean? = null) {
        // With null, the current status is posted again with false as fallback, so observers
        // receive it once more.
        liveStatus.postValue((flag ?: liveStatus.fallbackTo(false)))
    }

    fun setTitle(title: String) {
        this.title.postValue(title)
    }

    override fun onCleared() {
        // Cancelling stops the per-second task so it no longer posts to elapsedSeconds after
        // clearing; purge then drops cancelled tasks from the queue.
        ticker.cancel()
        ticker.purge()
        super.onCleared()
    }
}
