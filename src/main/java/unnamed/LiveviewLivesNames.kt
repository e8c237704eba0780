package unnamed

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyModel
import org.json.JSONObject
import tv.quasalia.android.LiveviewLivesActivity
import tv.quasalia.android.R
import tv.quasalia.service.data.Liveview
import tv.quasalia.service.data.LiveviewLive
import tv.quasalia.util.UrlRoutingManager
import tv.quasalia.util.dp
import tv.quasalia.util.showErrorToast
import java.util.TimerTask

/*
 * The live view's lives screen (LiveviewLivesActivity): the lives its performers have on air, from
 * GET /v5/liveview/{id}/lives (ApiRequestAction kind 12; LiveviewLivesResponse's fields). Its observers,
 * timer task, cell model and the merged kinds it names (SourceObserver 10, TaggedDispatcher 1,
 * ClickListener 17) are written from their callers (in no file of the tree) in their plainest working
 * form; the activity imports them under those names. Nothing in the tree starts the screen or observes
 * a tapped cell (LiveviewViewModel.selectedLive).
 */

/** The view model as LiveviewLivesController's listener (the controller casts it back to LiveviewViewModel). */
interface LiveviewLivesListener

typealias LiveSelectListener = LiveviewLivesListener

/** The load's answers: kind 0 the live view and its lives (a LiveviewLivesResponse's JSON), any other the error. */
class LiveviewObserver(private val viewModel: LiveviewViewModel, private val context: Context, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            val json = value as JSONObject
            val info = json.getJSONObject("liveview")
            viewModel.liveview = Liveview(info.getLong("id"), info.getString("title"), info.getLong("live_start"), info.getLong("live_end"))
            val array = json.getJSONArray("lives")
            val lives = (0 until array.length()).map { array.getJSONObject(it) }.map {
                LiveviewLive(
                    it.getLong("user_id"), it.getString("name"), it.getString("profile_image_url"), it.getInt("kind"),
                    it.getString("title"), it.optString("event_thumbnail").ifEmpty { null },
                    if (it.has("bonus_end")) it.getLong("bonus_end") else null, it.optString("bonus_icon_url").ifEmpty { null },
                    it.getInt("display_point"), it.getInt("fanclub_limited"), it.getInt("paid_streaming"),
                )
            }
            viewModel.lives = lives
            viewModel.livesController.setData(lives)
            viewModel.searchText.postValue(info.getString("title"))
            viewModel.playbackState.postValue(viewModel.playbackState())
        } else {
            viewModel.errorEvent.postValue(value)
        }
        viewModel.isLoading.postValue(false)
        viewModel.loadingState.postValue(false)
    }
}

/**
 * The screen's observers (kind 0 the refresh button's background): 1 a retry and 5 a refresh reload,
 * 2 an error's toast, 3 the live view's title, 4 the pull-to-refresh spinner, 6 the state (the list
 * while on air, the message before and after).
 */
class LiveviewStateLambda(private val activity: LiveviewLivesActivity, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> (value as BgModel).apply {
                cornerRadius = 22.dp
                gradientColors = intArrayOf(activity.getColor(2131100525), activity.getColor(2131100523))
            }
            1, 5 -> activity.viewModel.loadLives(activity, activity, (activity._refreshIntervalMills.value as Number).toLong())
            2 -> showErrorToast(activity, R.string.general_button_retry_guide)
            3 -> activity.title = value as String
            4 -> activity.binding.swipeRefreshLayout.isRefreshing = value as Boolean
            else -> {
                val onAir = value == PlaybackState.PLAYING
                activity.binding.recyclerView.visibility = if (onAir) View.VISIBLE else View.GONE
                activity.binding.messageText.visibility = if (onAir) View.GONE else View.VISIBLE
            }
        }
        return Unit
    }
}

/** The view model's playback state once the live view is loaded, UNKNOWN before. */
internal fun LiveviewViewModel.playbackState(): PlaybackState = if (liveview == null) PlaybackState.UNKNOWN else getPlaybackState()

/** Each second: a start or end that has come moves the screen's state (on the main thread). */
class LiveviewTimerTask(private val activity: LiveviewLivesActivity, private val kind: Int) : TimerTask() {
    override fun run() {
        activity.runOnUiThread {
            val state = activity.viewModel.playbackState()
            if (state != PlaybackState.UNKNOWN && activity.viewModel.playbackState.value != state) {
                activity.viewModel.playbackState.value = state
            }
        }
    }
}

/** SourceObserver kind 10: a non-null value goes to [onChanged]. */
class LiveviewSourceObserver(private val kind: Int, private val onChanged: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value != null) onChanged.invoke(value)
    }
}

/** TaggedDispatcher kind 1: pulling the list reloads it. */
class LiveviewRefresh(private val activity: LiveviewLivesActivity, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.viewModel.loadLives(activity, activity, (activity._refreshIntervalMills.value as Number).toLong())
    }
}

/** The generated data-binding model of a live's cell (cell_liveview_lives): the live (217) and its tap (242). */
class LiveviewLiveBindingModel_ : EpoxyModelBase() {
    var data: LiveviewLive? = null
    var onClickLiveData: View.OnClickListener? = null

    override fun getDefaultLayout(): Int = R.layout.cell_liveview_lives

    override fun setDataBindingVariables(binding: DataBindingBase2) {
        binding.setVariable(217, data)
        binding.setVariable(242, onClickLiveData)
    }

    override fun setDataBindingVariables(binding: DataBindingBase2, previouslyBoundModel: EpoxyModel<*>) =
        setDataBindingVariables(binding)
}

