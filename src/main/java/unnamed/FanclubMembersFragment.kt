/*
 * Shows a fanclub's info as a full-screen dialog backed by a FanclubMembersState that is shared
 * through the host activity. Each onStart checks the fanclub id. An invalid id shows an alert and
 * dismisses the dialog; a valid one runs a request whose result and error LiveData are observed
 * until onStop removes those observers. The state's own LiveData is observed once for the
 * fragment's life. Its trial, premium and preview flags go through the saved-instance bundle, and
 * onViewStateRestored writes them back before onStart runs. Coroutines launched here run on the
 * main thread under job, whose children onDestroy cancels.
 */
package unnamed

import android.app.AlertDialog
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.quasalia.android.MoviePlayerActivity
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.dismissSafely
import tv.quasalia.util.isActive
import tv.quasalia.util.isAlive
import tv.quasalia.util.isFanclubId
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.observeOn
import tv.quasalia.util.setImageTint

class FanclubMembersFragment : BaseDialogFragment(),
    CoroutineScope, MovieClickListener {
    companion object

    var clickedAt: Long = 0L

    var binding: FanclubInfoBinding? = null

    val job = Job()

    private var fanclubId: Long by FragmentArgumentDelegate()
    val fanclub: Fanclub? by FragmentArgumentDelegate()

    val clickHandler = ClickHandler(this, 0)

    // State observers live until destroy, so they are registered only once.
    private var stateObserved = false

    // Removes the observers of the request made in the current start.
    private var stopRequestObservers: (() -> Unit)? = null

    // Only resolved while the hosting activity is still alive
    val viewModel: FanclubMembersState?
        get() {
            val currentActivity = activity ?: return null
            if (!currentActivity.isAlive) return null
            // Looked up anew on each access rather than cached, so a result is never held past the
            // activity.
            return FanclubStateHolder.viewModelProvider(currentActivity, null)
                .get(FanclubMembersState::class.java)
        }

    fun showAlertDialog(message: String, title: Int, positiveText: String, listener: DialogButtonListener?) {
        // Returns without showing anything when isAlive fails, when there is no activity, or when
        // the activity's isActive check fails, so late callers cannot open a dialog.
        if (!isAlive) return

        val currentActivity = activity
        if (currentActivity == null || !currentActivity.isActive) return

        val dialogBuilder = AlertDialog.Builder(currentActivity)
        with(dialogBuilder) {
            setTitle(title)
            setMessage(message)
            setPositiveButton(positiveText, listener)
            show()
        }
    }

    /**
     * Main plus job: coroutines launched from this fragment run on the main thread and become
     * children of job, which onDestroy relies on.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun getDialogSize(context: Context): Point {
        // Keeps the base Point but overrides both sides to MATCH_PARENT, which makes the dialog
        // fill the screen.
        return super.getDialogSize(context).apply {
            x = ViewGroup.LayoutParams.MATCH_PARENT
            y = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onMovieClicked(view: View, movie: Movie?) {
        val currentContext = context ?: return
        if (!isAlive) return
        val currentActivity = activity
        if (currentActivity == null || !currentActivity.isActive) return
        // A null movie does nothing; otherwise the player opens for this one movie with SINGLE
        // status.
        if (movie != null) {
            currentActivity.startActivity(
                MoviePlayerIntents.createIntent(
                    MoviePlayerActivity.Companion,
                    currentContext,
                    movie = movie,
                    status = MovieStatus.SINGLE,
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // 受け取ったインスタンスがnull意外だと画面を閉じる
            dismissSafely()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding's lifecycleOwner is the fragment, so its LiveData expressions update. The
        // view model set here is null when there is no activity or it is not alive.
        val viewBinding = DataBindingUtil.inflate<FanclubInfoBinding>(inflater, 2131558654, container, true)
            .apply {
                lifecycleOwner = this@FanclubMembersFragment
                viewModel = this@FanclubMembersFragment.viewModel
                linkText.setOnClickListener(ClickHandler(this@FanclubMembersFragment, 1))
                categoryText.setOnClickListener(ClickHandler(this@FanclubMembersFragment, 2))
                noteText.setOnClickListener(ClickHandler(this@FanclubMembersFragment, 3))
                freeTrialText.setOnClickListener(ClickHandler(this@FanclubMembersFragment, 4))
                this.clickHandler = this@FanclubMembersFragment.clickHandler
                refreshLayout.setDisableRefresh(true)
                iconImage.setImageTint(R.color.white)
            }
        // Kept for onStart, which uses it to show the refresh layout's loading state.
        binding = viewBinding

        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels each child of the scope's job, meaning each launched coroutine still running; a
        // null job skips this.
        val scopeJob = coroutineContext.get(Job) as Job?
        if (scopeJob != null) {
            for (child in scopeJob.children) {
                child.cancel(null)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // When viewModel is null, all three flags are saved as false.
        outState.putLong("keyFanclubId",
            fanclubId)
        outState.putBoolean("keyInterestedInChat",
            viewModel?.isTrial ?: false)
        outState.putBoolean("keyInterestedInLimitedContent",
            viewModel?.isPremium ?: false)
        outState.putBoolean("keyInLive",
            viewModel?.isPreview ?: false)
    }

    override fun onStart() {
        // stateObserved is only set once a view model exists, so if none is found here the next
        // start tries again.
        if (!stateObserved) viewModel?.let { state ->
            stateObserved = true
            state.availability.observeNonNullOn(this, StateObserver(this, 0))
            state.subscribeStep.observeNonNullOn(this, StateObserver(this, 1))
            state.errorMessage.observeNonNullOn(this, StateObserver(this, 2))
        }
        // Loading is shown on every start, before the id check.
        binding?.refreshLayout?.showLoading(true)

        val fanclubId = fanclubId
        context?.let { context ->
            if (!isFanclubId(fanclubId)) {
                showAlertDialog(
                    getString(R.string.fanclub_invalid_fanclub_id_message),
                    R.string.ok_button,
                    "ok",
                    null,
                )
                dismissSafely()
            } else {
                val request = ApiLiveDataRequest(this, 14)
                request.resultData.observeOn(this, ResultObserver(this, context, fanclubId, 5))
                request.errorData.observeOn(this, ErrorObserver(this, context, 11))
                // Kept so onStop can detach this request's observers; the next start then makes a
                // new request with fresh observers.
                stopRequestObservers = {
                    request.resultData.removeObservers(this)
                    request.errorData.removeObservers(this)
                }
                request.execute(context, IdRequestCall(fanclubId, request, 7))
            }
        }
        super.onStart()
    }

    override fun onStop() {
        // Clearing it after the call means a second onStop, or one with no request made, does
        // nothing.
        stopRequestObservers?.invoke()
        stopRequestObservers = null
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val backPressHandler = BackPressCallback(this, 1, false)

        // Bound to viewLifecycleOwner, so the callback is removed with the view; if no dispatcher
        // owner is found, no callback is added.
        findBackPressedDispatcherOwner(view)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressHandler)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Runs only when a bundle was saved. It restores the id and the flags written in
        // onSaveInstanceState, under the same keys, into the view model, and this happens before
        // onStart reads fanclubId.
        savedInstanceState?.apply {
            this@FanclubMembersFragment.fanclubId = getLong("keyFanclubId")
            val isTrial = getBoolean("keyInterestedInChat")
            val isPremium = getBoolean("keyInterestedInLimitedContent")
            val isPreview = getBoolean("keyInLive")

            viewModel?.init(
                isTrial = isTrial,
                isPremium = isPremium,
                isPreview = isPreview
            )
        }
    }
}
