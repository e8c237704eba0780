/*
 * Builds the overlay UI for a live broadcast: header, comment list, super comments, ad bonus views
 * and several Compose overlays, all bound to view models scoped to this fragment or its activity.
 * broadcastViewModel's commentReceiver feeds both the comment list and the super comment
 * container. Super comments pause whenever the parent back stack has entries or the fragment is
 * paused. The header's mute flow swaps the mute icon and, once isMuteUserBroadcastState is set,
 * drives hands-free movie play and end on bonusViewModel. Between onResume and onPause the
 * fragment listens on the default EventBus and shows successful ad bonus results as top
 * notifications.
 */
package tv.quasalia.android

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import tv.quasalia.android.liveviewcomponent.LiveTopNotification
import tv.quasalia.service.AdBonusResult
import tv.quasalia.service.data.LiveComment
import tv.quasalia.util.isHeadphoneConnected
import tv.quasalia.util.setMarginTopPx
import tv.quasalia.widget.LiveHeaderView
import tv.quasalia.widget.SuperCommentContainerView

import tv.quasalia.android.ActivityFlowCollectorF
import unnamed.AdBonusRequestListener
import unnamed.ByteArrayHolder
import unnamed.CommentActionHandler
import unnamed.CommonExtensions
import unnamed.BonusResultEvent as EventUserRankingFactory
import unnamed.HeaderEventListener
import unnamed.HeaderViewModel as LazyViewModel
import unnamed.listeners
import unnamed.setListener
import unnamed.setup
import unnamed.OverlayCommentDispatcher as ListenerDispatcher
import unnamed.LiveBroadcastViewModel
import unnamed.LiveRoomViewModel
import unnamed.LiveUserViewModel
import unnamed.LiveViewBinding
import unnamed.TopNotice as TextEditSubmitFunction
import unnamed.ViewClickHandler2
import unnamed.ViewModelFactoryProducer
import unnamed.ViewModelSourceLambda
import unnamed.WindowInsetsHandler
import unnamed.di2
import org.greenrobot.eventbus.Subscribe as gxb
import unnamed.w3d
import org.greenrobot.eventbus.EventBus

class BroadcastUiFragment : Fragment() {

    /**
     * Scoped to the owner that ViewModelSourceLambda kind 2 produces; onCreateView binds the
     * layout to it.
     */
    val broadcastViewModel: LiveBroadcastViewModel by viewModels(ownerProducer = ViewModelSourceLambda(this, 2))
    private val headerViewModel: LazyViewModel by viewModels(
        ownerProducer = ViewModelSourceLambda(this, 3),
        factoryProducer = ViewModelSourceLambda(this, 4)
    )
    /**
     * Shared with the host activity through activityViewModels, so the Compose overlays and the
     * mute handling act on the activity-scoped instance.
     */
    val bonusViewModel: LiveRoomViewModel by activityViewModels()
    private val viewerViewModel: LiveUserViewModel by activityViewModels(factoryProducer = ViewModelFactoryProducer(19))

    lateinit var binding: LiveViewBinding

    /**
     * Set in onResume when resuming with entries on the back stack. Until then, mute-state changes
     * only swap the icon.
     */
    private var isMuteUserBroadcastState = false

    /**
     * Each back stack change re-checks the count: an empty stack resumes super comments, and
     * anything stacked above this fragment pauses them.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        if( parentFragmentManager.backStackEntryCount  == 0 )
            binding.superCommentContainer.resume()
        else
            binding.superCommentContainer.isPaused = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = (di2.c(inflater, R.layout.fragment_live_broadcast_ui, container, false) as LiveViewBinding).apply {
            lifecycleOwner = this@BroadcastUiFragment
            setViewModel(broadcastViewModel)
        }

        // Observe the user's mute state
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view lifecycle's scope, so collection stops when the view is
            // destroyed and starts again with the next view. true shows the unmute icon and false
            // the mute icon.
            headerViewModel.isUserLiveMuteState.collect {
                binding.liveHeaderView.liveSpeakingImageView.setImageResource(if (it) {
                    R.drawable.ic_unmute_user_comment
                } else {
                    R.drawable.ic_mute_user_comment
                })
                // With the flag set, muting ends hands-free movie viewing and unmuting plays the
                // movie.
                if (isMuteUserBroadcastState) {
                    if (it) {
                        bonusViewModel.hansfreeMovieEndedViewing()
                    } else {
                        bonusViewModel.hansfreeMoviePlay()
                    }
                }
            }
        }

        binding.liveHeaderView.setup(headerViewModel, this)

        binding.liveHeaderView.setupLiveViewerListView(broadcastViewModel.liveViewerList)

        binding.liveHeaderView.listeners.add(HeaderEventListener(this))

        // The header's ad bonus view and the fragment's own adBonusView below observe the same
        // adBonusState and get the same kind of listener.
        binding.liveHeaderView.binding.adBonusView.observe(this, broadcastViewModel.adBonusState)

        binding.liveHeaderView.setAdBonusListener(AdBonusRequestListener(this, 4))

        binding.liveHeaderView.setNetworkBadAlertLandscape(broadcastViewModel.networkBadAlert)

        val headerView: LiveHeaderView = binding.liveHeaderView
        val subInfoView: ComposeView = headerView.binding.subInfoComposeView
        subInfoView.setViewCompositionStrategy(w3d.l)
        subInfoView.setContent {
            LiveHeaderSubInfoView(headerView = headerView)
        }

        binding.insetsContainer.setOnApplyWindowInsetsListener(WindowInsetsHandler(this, 0))
        binding.adBonusView.observe(this, broadcastViewModel.adBonusState)
        binding.adBonusView.setListener(AdBonusRequestListener(this, 4))

        with( binding.commentListView ) {
            setCommentPerPage( 12 )
            setListener(ViewClickHandler2(this@BroadcastUiFragment))
        }
        // Each incoming comment is appended to the list. The same receiver is also handed to the
        // super comment container and to the list itself.
        broadcastViewModel.commentReceiver.listener = {
            binding.commentListView.addComment( it )
        }
        binding.superCommentContainer.commentReceiver = broadcastViewModel.commentReceiver
        binding.commentListView.commentReceiver = broadcastViewModel.commentReceiver

        // System alerts are added first, in this order: low Wi-Fi when Wi-Fi is off, headphones
        // when none are connected, then the school message in every case. The list therefore
        // starts with one to three of them.
        val wifiManager = CommonExtensions.appContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (!wifiManager.isWifiEnabled){
            binding.commentListView.addComment(LiveComment.Companion.fromSystemAlertLowMessage(getString(R.string.live_low_wifi_mes)))
        }
        if (!isHeadphoneConnected(CommonExtensions.appContext())){
            binding.commentListView.addComment(LiveComment.Companion.fromSystemAlertLowMessage(getString(R.string.live_headphone_mes)))
        }
        binding.commentListView.addComment(LiveComment.Companion.fromSystemAlertLowMessage(getString(R.string.live_school_mes)))

        binding.commentListView.commentHandler = broadcastViewModel.commentHandler

        // Added for each view and removed in onDestroyView, so a recreated view does not stack a
        // second listener on top of the first.
        parentFragmentManager.addOnBackStackChangedListener(backStackListener)

        binding.homeComposeView.setViewCompositionStrategy(w3d.l)
        // Each overlay renders from the activity-scoped bonusViewModel and uses the same
        // composition strategy as the header's sub info view.
        binding.homeComposeView.setContent { Home(viewModel = bonusViewModel) }

        binding.gachaComposeView.setViewCompositionStrategy(w3d.l)
        binding.gachaComposeView.setContent { GachaInfoOverlay(viewModel = bonusViewModel) }

        binding.scheduleComposeView.setViewCompositionStrategy(w3d.l)
        binding.scheduleComposeView.setContent { ScheduleInfoOverlay(viewModel = bonusViewModel) }

        binding.timerComposeView.setViewCompositionStrategy(w3d.l)
        binding.timerComposeView.setContent { BrowserBrodcastTimer(viewModel = bonusViewModel) }

        binding.chestComposeView.setViewCompositionStrategy(w3d.l)
        binding.chestComposeView.setContent { ChestOpeningOverlay(viewModel = bonusViewModel) }

        binding.handImageComposeView.setViewCompositionStrategy(w3d.l)
        binding.handImageComposeView.setContent { HandImageOverlay(viewModel = bonusViewModel) }

        // The spacer's top margin is half the full display height from the system metrics. For
        // example, a display 2400 px tall gives a 1200 px margin.
        binding.middleSpacer.setMarginTopPx(Resources.getSystem().displayMetrics.heightPixels/2)

        return binding.root
    }

    override fun onDestroyView() {
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Re-apply the half-screen top margin, e.g. after rotating to landscape
        binding.middleSpacer.setMarginTopPx(Resources.getSystem().displayMetrics.heightPixels/2)
    }

    override fun onResume() {
        super.onResume()
        // Paired with EventBus.getDefault().unregister(this) in onPause, so onBonusReceive is handled only between resume
        // and pause.
        EventBus.getDefault().register(this)

        // Resume super comments only when nothing is stacked above this fragment
        if (parentFragmentManager.backStackEntryCount == 0) {
            binding.superCommentContainer.resume()
        } else {
            // Resuming under a stacked fragment leaves super comments paused and turns on the
            // hands-free handling in the mute collector.
            isMuteUserBroadcastState = true
        }
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)

        val view: SuperCommentContainerView = binding.superCommentContainer
        // Pausing happens while holding the container's monitor, so it is ordered with any other
        // code that synchronizes on the same view.
        synchronized(view) {
            view.isPaused = true
        }
    }

    /**
     * Delivered by the default EventBus only while registered. Failed events return at once, and
     * bonus payloads other than AdBonusResult match no branch and are ignored.
     */
    @gxb
    fun onBonusReceive(event: EventUserRankingFactory) {
        if (!event.isSuccess) {
            return
        }

        when (val bonus = event.bonusData) {
            is AdBonusResult -> {
                val activity = activity
                // Returns early when the activity is gone, finishing or destroyed, or when the
                // fragment has no view, so the notification is only queued on a view that is
                // shown.
                if (activity == null || activity.isFinishing || activity.isDestroyed) {
                    return
                }

                if (view == null) {
                    return
                }
                val notification: LiveTopNotification = binding.liveTopNotification
                // The notice is enqueued rather than shown directly, so it waits behind any
                // notices already in the queue.
                notification.noticeQueue.enqueue(TextEditSubmitFunction(bonus.title, bonus.message))
            }
        }
    }

    /**
     * Wraps the given source with callbacks bound to this fragment. The integer passed to each
     * handler selects its kind, and the argument order decides which dispatcher slot each callback
     * fills.
     */
    fun createCommentHandler(source: ActivityFlowCollectorF): ListenerDispatcher {
        return ListenerDispatcher(
            source,
            ViewModelSourceLambda(this, 1),
            CommentActionHandler(this, 0),
            CommentActionHandler(this, 1),
            CommentActionHandler(this, 2),
            CommentActionHandler(this, 3),
            ByteArrayHolder(this, 4),
            CommentActionHandler(this, 4),
            CommentActionHandler(this, 5),
        )
    }
}
