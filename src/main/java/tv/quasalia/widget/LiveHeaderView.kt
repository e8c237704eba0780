/*
 * Builds the header of the broadcast screen from a data-binding layout and drives it from a
 * HeaderViewModel. bindViewModel stores the model, registers an observer for each model value
 * against the fragment, styles the camera switch buttons for the broadcaster mode and wires click
 * handling. updateVisibilities reads the stored model, so it must run only after bindViewModel,
 * because the lateinit model throws until it is set. Further setters pass listeners and state
 * holders straight to child views.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import tv.quasalia.android.BroadcastUiFragment
import tv.quasalia.media.broadcast.LiveBroadcaster
import tv.quasalia.util.bgModel
import tv.quasalia.util.observe
import tv.quasalia.util.observeNonNull
import tv.quasalia.util.setBgModel
import tv.quasalia.util.setClickListeners
import tv.quasalia.util.setLivePointUiState
import unnamed.BadgeBinder
import unnamed.DataBindingUtil as BindingInflater
import androidx.compose.ui.platform.ViewCompositionStrategy
import unnamed.CameraBinder
import unnamed.ClickDispatcher as ClickListener
import unnamed.ComposeBinder
import unnamed.HeaderComposableLambda as ComposeContent
import unnamed.setContent
import unnamed.setListener
import unnamed.setLiveViewerState
import unnamed.ComposeLambda4
import unnamed.HeaderTargetTap
import unnamed.EventRankBinder
import unnamed.FanclubSelectListener
import unnamed.HeaderListener
import unnamed.HeaderModelListener
import unnamed.HeaderState
import unnamed.HeaderViewModel
import unnamed.HolderWithState
import unnamed.IconBinder
import unnamed.IconBinder2
import unnamed.ImageBinder
import unnamed.IntStateHolder
import unnamed.LiveHeaderBinding
import unnamed.LivePointBinder
import unnamed.NetworkBinder
import unnamed.TextBinder2 as TextBinder
import unnamed.UpArrowBinder
import unnamed.ViewPair

class LiveHeaderView(context: Context, set: AttributeSet?) : LinearLayout(context, set, 0) {

    /**
     * Assigned only in bindViewModel. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var model: HeaderViewModel
    /**
     * Inflated with attachToRoot true, so the header layout becomes this view's child at
     * construction.
     */
    val binding: LiveHeaderBinding = BindingInflater.inflate(
        LayoutInflater.from(context), R.layout.view_broadcaster_live_header, this, true
    ) as LiveHeaderBinding
    val clickTargets = ArrayList<ViewPair>()

    companion object {
        @JvmField
        val INITIAL_VALUE=0
    }

    private fun setupCameraSwitchButtons(mode: LiveBroadcaster.MODE) {
        // One background model is built and shared by both switch buttons, and the icon depends
        // only on whether the mode is AVATAR.
        val drawable = bgModel(HeaderListener(this,7))
        val iconResId = if (mode == LiveBroadcaster.MODE.AVATAR) {
            R.drawable.ic_button_camera_mode_switch_avatar
        } else {
            R.drawable.ic_button_camera_mode_switch
        }

        binding.cameraSwitchButton.apply {
            setBgModel(binding.cameraSwitchButton,drawable)
            setImageResource(iconResId)
        }
        binding.subCameraSwitchButton.apply {
            setBgModel(binding.subCameraSwitchButton,drawable)
            setImageResource(iconResId)
        }
    }

    fun bindViewModel(viewModel: HeaderViewModel,fragment:BroadcastUiFragment) {

        this.model = viewModel

        // Each model value gets its own listener instance. The number passed with this view
        // selects which update is applied.
        observe(fragment,viewModel.title, HeaderListener(this,8))
        observe(fragment,viewModel.viewerCount, HeaderListener(this,13))
        observe(fragment,viewModel.elapsedTime, HeaderListener(this, 0))
        observe(fragment,viewModel.streamerIcon, HeaderListener(this, 1))
        observe(fragment,viewModel.eventRank, HeaderListener(this,2))
        observe(fragment,viewModel.headerState, HeaderListener(this,3))
        observe(fragment,viewModel.orientation, HeaderListener(this,4))
        observe(fragment,viewModel.privacyState, HeaderListener(this,5))
        observe(fragment,viewModel.cameraState, HeaderListener(this,6))
        observe(fragment,viewModel.livePoint, HeaderModelListener(this,viewModel,0))
        // These two use observeNonNull, unlike the rest.
        observeNonNull(fragment,viewModel.streamerRank, HeaderListener(this, 9))
        observe(fragment,viewModel.supportMessage, HeaderListener(this,10))
        observe(fragment,viewModel.networkImage, HeaderListener(this,11))
        observe(fragment,viewModel.fanclubState, HeaderModelListener(this,viewModel,1))
        observe(fragment,viewModel.adBonus, HeaderModelListener(this,viewModel,2))
        observeNonNull(fragment,viewModel.isCommentSuspended, HeaderListener(this, 12))

        setupCameraSwitchButtons(viewModel.mode)
        binding.headerButton.setOnClickListener(ClickListener(this, 14))
        // Eleven views are each paired with a binder, and each pair is then rewrapped so its view
        // is handled by a HeaderTargetTap that holds the original pair.
        val targets = listOf(
            ViewPair(binding.headerImage, ImageBinder.INSTANCE),
            ViewPair(binding.headerComposeView, ComposeBinder.INSTANCE),
            ViewPair(binding.headerText, TextBinder.INSTANCE),
            ViewPair(binding.livePointView, LivePointBinder.INSTANCE),
            ViewPair(binding.eventRankView, EventRankBinder.INSTANCE),
            ViewPair(binding.streamerRankBadge, BadgeBinder.INSTANCE),
            ViewPair(binding.subCameraSwitchButton, UpArrowBinder.INSTANCE),
            ViewPair(binding.cameraSwitchButton, CameraBinder.INSTANCE),
            ViewPair(binding.iconView, IconBinder.INSTANCE),
            ViewPair(binding.networkImageView, NetworkBinder.INSTANCE),
            ViewPair(binding.secondIconView, IconBinder2.INSTANCE),
        ).map { target -> ViewPair(target.first, HeaderTargetTap(this, target)) }

        setClickListeners(*targets.toTypedArray())
    }

    fun updateVisibilities() {
        // Null values count as false, so a model with no state hides everything tied to being on
        // air.
        val isCommentSuspended = model.isCommentSuspended.value == true
        val isOnAir = (model.headerState.value as HeaderState?)?.isOnAir == true
        val supportDisplay = (model.headerState.value as HeaderState?)?.supportDisplay == true
        // Falls back to -1 when there is no header state, and the same number is passed for both
        // of the first two arguments.
        val supportNumber = (model.headerState.value as HeaderState?)?.supportNumber ?: -1
        binding.apply {
            // The event rank appears only on air with comments not suspended. The live point view
            // hides only when comments are suspended.
            eventRankView.visibility = if (isOnAir && !isCommentSuspended) View.VISIBLE else View.GONE

            livePointView.setLivePointUiState(
                supportNumber.toLong(),
                supportNumber.toLong(),
                isOnAir,
                supportDisplay
            )
            livePointView.visibility = if (isCommentSuspended) View.GONE else View.VISIBLE


            // Needs four conditions at once: on air, support display on, a non-empty support
            // message and comments not suspended. Failing any one of them hides the view.
            supportInfoView.visibility = if (isOnAir && supportDisplay && !this@LiveHeaderView.model.supportMessage.value.isNullOrEmpty() && !isCommentSuspended) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    fun setAdBonusListener(listener: FanclubSelectListener) {
        binding.adBonusView.setListener(listener)
    }

    fun setNetworkBadAlertLandscape(networkBadState: IntStateHolder) {
        binding.apply {
            networkBadAlertLandscape.apply {
                // The composition is disposed when the lifecycle owner of the view tree is
                // destroyed, not when the view detaches.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent(ComposeContent(ComposeLambda4(
                    networkBadState,18), 482616126, true))
            }
        }
    }

    fun setupLiveViewerListView(  liveViewerState: HolderWithState) {
        binding.liveViewerListView.setLiveViewerState(liveViewerState)
    }

}
