/*
 * Shows a refreshable list of lives, but only to a logged-in user. onCreate wires the data
 * binding, the recycler adapter taken from the view model, pull-to-refresh, a refresh button and
 * observers on six view model streams. onResume loads the list using the refresh interval and then
 * starts a one-second timer. onPause cancels the timer, so no timer runs while the activity is
 * paused.
 */
package tv.quasalia.android

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import java.util.Timer
import unnamed.ActivityLiveviewLivesBinding
import tv.quasalia.util.ActivityBindingProperty
import tv.quasalia.util.bgModel
import tv.quasalia.util.setColorfulColorScheme
import tv.quasalia.util.setupStatusBar
import unnamed.AppUtils
import unnamed.AuthTokenStore
import unnamed.ClickDispatcher as ClickListener
import unnamed.HomeCallbacks
import unnamed.LazyValue
import unnamed.LiveviewLambda
import unnamed.LiveviewStateLambda
import unnamed.LiveviewTimerTask
import unnamed.LiveviewViewModel
import unnamed.LiveviewSourceObserver as SourceObserver
import unnamed.LiveviewRefresh as TaggedDispatcher

class LiveviewLivesActivity : HomeCallbacks() {
    val binding: ActivityLiveviewLivesBinding by ActivityBindingProperty(2131558464)
    /**
     * Each read casts the value held by _viewModel; a value of any other type throws
     * ClassCastException.
     */
    val viewModel: LiveviewViewModel
        get() = _viewModel.value as LiveviewViewModel
    val _viewModel = LazyValue(LiveviewLambda(this, 0))
    /**
     * Read in onResume through Number.toLong, so the lambda may return any numeric type.
     */
    val _refreshIntervalMills = LazyValue(LiveviewLambda(this, 1))
    /**
     * Non-null only between startTimer and onPause, which keeps a second timer from starting.
     */
    var timer: Timer? = null
    val refreshButtonClickListener = ClickListener(this, 17)

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning right after finish skips all binding and observer setup for a logged-out user.
        if (!AuthTokenStore.tokenStore.isLoggedIn(this)) {
            finish()
            return
        }
        val launchIntent = intent
        if (launchIntent != null) {
            val data = launchIntent.data
            if (data != null) {
                // The deep link is passed to Adjust only when the launch intent carries a data
                // URI.
                Adjust.processDeeplink(AdjustDeeplink(data), this)
            }
        }
        // Without a lifecycle owner, LiveData used in the binding's expressions would not update
        // the views.
        binding.lifecycleOwner = this
        binding.vm = viewModel
        binding.recyclerView.adapter = viewModel.livesController.adapter
        binding.swipeRefreshLayout.setColorfulColorScheme()
        setupStatusBar()
        binding.swipeRefreshLayout.setOnRefreshListener(TaggedDispatcher(this, 1))
        viewModel.retryEvent.observe(this, SourceObserver(10, LiveviewStateLambda(this, 1)))
        viewModel.errorEvent.observe(this, SourceObserver(10, LiveviewStateLambda(this, 2)))
        viewModel.searchText.observe(this, SourceObserver(10, LiveviewStateLambda(this, 3)))
        viewModel.loadingState.observe(this, SourceObserver(10, LiveviewStateLambda(this, 4)))
        viewModel.refreshEvent.observe(this, SourceObserver(10, LiveviewStateLambda(this, 5)))
        viewModel.playbackState.observe(this, SourceObserver(10, LiveviewStateLambda(this, 6)))
        binding.bgModel = bgModel(LiveviewStateLambda(this, 0))
        binding.refreshButton.setOnClickListener(refreshButtonClickListener)

        val part1 = applicationContext.getString(2131951703)
        val part2 = applicationContext.getString(2131951704)
        val part3 = applicationContext.getString(2131951705)

        // The middle part of the message is shown in bold
        val concat = AppUtils.concat3(part1, part2, part3)
        // Bold covers the range from part1.length to part1.length + part2.length. For example,
        // with a 4-character part1 and a 6-character part2, characters 4 to 9 are bold.
        // INCLUSIVE_INCLUSIVE also bolds text later inserted at either edge.
        val spannable = SpannableString(concat)
        spannable.setSpan(
            StyleSpan(Typeface.BOLD), part1.length,
            part1.length + part2.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        binding.messageText.text = spannable
    }

    override fun onPause() {
        // A cancelled java.util.Timer cannot be scheduled again. Clearing the field lets
        // startTimer build a fresh timer on the next resume.
        timer?.cancel()
        timer = null
        super.onPause()
    }

    override fun onResume() {
        viewModel.loadLives(this, this, (_refreshIntervalMills.value as Number).toLong())
        startTimer()
        super.onResume()
    }

    fun startTimer() {
        if (timer == null) {
            val newTimer = Timer("timer", false)
            // The first run comes after one second, then one runs every second on the timer's own
            // non-daemon thread, not the main thread. At a fixed rate, late runs are caught up in
            // quick succession.
            newTimer.scheduleAtFixedRate(LiveviewTimerTask(this, 0), 1000L, 1000L)
            timer = newTimer
        }
    }
}
