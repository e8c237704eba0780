/*
 * Builds the touch layer over the player controls and shares OfficialPlayerViewModel with the
 * activity through activityViewModels. Taps on the layout go through a GestureDetector whose
 * SourceObserver listener either toggles controller visibility or calls seekOnSideTap.
 * seekOnSideTap seeks, sets the forwardState flags, emits a press into the matching skip button's
 * interaction source and queues a ripple. Every forwardState emission and every stateLive change
 * calls updateShowTimeout, which keeps the controls shown while playback is not PLAYING. The
 * activity assigns the controller view's player once its MediaController connects; until then,
 * side taps do nothing.
 */
package tv.quasalia.android.official

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tv.quasalia.android.R
import tv.quasalia.android.movieplayer.MovieTimeSkipButtonView
import tv.quasalia.android.movieplayer.SideBasedRippleEffectView
import unnamed.BaseFragment
import unnamed.OfficialControllerBinding as LayoutBinding // LayoutBinding kind 7 (the merged binding stays out)
import unnamed.OfficialPlayerViewModel
import unnamed.PlaybackState
import unnamed.SourceObserver

class OfficialPlayerControllerFragment : BaseFragment() {


    lateinit var binding: LayoutBinding
    @get:JvmName("viewModelLazy") // its JVM getter would clash with getViewModel() below
    private val viewModel: OfficialPlayerViewModel by activityViewModels()
    fun getViewModel(): OfficialPlayerViewModel {
        return viewModel
    }


    /**
     * Handed to the rewind and forward skip buttons in onViewCreated; seekOnSideTap emits into
     * these sources so that the matching button shows a press.
     */
    val startInteractionSource = MutableInteractionSource()
    val endInteractionSource = MutableInteractionSource()

    /**
     * Returns false when there is no player yet, or for a right-side tap at or past the end.
     * Otherwise it seeks, queues a ripple and returns true.
     */
    fun seekOnSideTap(boxSize: Offset): Boolean {
        val playerView = (binding.exoPlayerControllerView as OfficialPlayerControllerView).player

        if (playerView != null) {
            // 左側をタップ → 巻き戻し
            if (boxSize.x < (binding.constraintLayout as ConstraintLayout).width / 2) {
                // Press and release are emitted back to back in the view's lifecycle scope, so
                // they stop if the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    val press = PressInteraction.Press(boxSize)
                    startInteractionSource.emit(press)
                    startInteractionSource.emit(PressInteraction.Release(press))
                }

                viewModel.forwardState.update { currentState ->
                    currentState.copy(isControllerVisible = false, isRewinding = true, isFastForwarding = false)
                }
                playerView.seekBack()
            } else {

                // While the duration is unknown, Media3 reports C.TIME_UNSET, which is negative,
                // so forward taps are refused then as well.
                if (playerView.currentPosition >= playerView.duration){
                    return false
                }

                viewLifecycleOwner.lifecycleScope.launch {
                    val press = PressInteraction.Press(boxSize)
                    endInteractionSource.emit(press)
                    endInteractionSource.emit(PressInteraction.Release(press))
                }

                viewModel.forwardState.update { currentState ->
                    currentState.copy(isControllerVisible = false, isRewinding = false, isFastForwarding = true)
                }

                // 右側をタップ → 早送り
                playerView.seekForward()
            }

            // リップルエフェクトの発動
            val slideView: SideBasedRippleEffectView =
                (binding.exoPlayerControllerView as OfficialPlayerControllerView).rippleEffectView
            slideView.rippleEvents.add(boxSize)
            return true
        }
        return false
    }

    /**
     * A null stateLive value counts as not playing, so the controls stay shown.
     */
    fun updateShowTimeout() {
        val isPlaying = getViewModel().stateLive.value == PlaybackState.PLAYING
        if (isPlaying) {
            (binding.exoPlayerControllerView as OfficialPlayerControllerView).setShowTimeoutMs(3000) // 自動非表示
        } else {
            (binding.exoPlayerControllerView as OfficialPlayerControllerView).setShowTimeoutMs(-1) // 常時表示
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(2131558755, container, false)
        val controllerView = ViewBindings.findChildViewById<OfficialPlayerControllerView>(view, 2131363386)
        if (controllerView != null) {
            val layout = view as ConstraintLayout
            val newBinding = LayoutBinding(layout, controllerView, 7)
            // The speeds are listed from fastest down to normal.
            controllerView.setPlaySpeedList(listOf(2.0f, 1.75f, 1.5f, 1.25f, 1.0f))
            // Finishing the activity also stops playback and the service in
            // OfficialPlayerActivity.finish.
            controllerView.setExitCallback {
                activity?.finish()
            }
            binding = newBinding
            return layout
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363386))
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // forwardState is a MutableStateFlow, so this collector runs once with the current value
        // and then on each change, for as long as the view's lifecycle scope is active.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.forwardState.collect {
                updateShowTimeout()
            }
        }

        viewModel.loadingState.observe(viewLifecycleOwner) { playerState ->
        }

        viewModel.stateLive.observe(viewLifecycleOwner) { isPlayerPlay ->
            updateShowTimeout()
        }

        viewModel.stateFlow.observe(viewLifecycleOwner) { currentState ->
        }

        // Both middle lambdas go to seekOnSideTap, so those two callbacks behave the same. The
        // fourth clears the seek flags without touching visibility, and the last refreshes the
        // timeout.
        val gestureListener = SourceObserver(
            viewLifecycleOwner.lifecycleScope,
            {
                viewModel.forwardState.update { currentState ->
                    currentState.copy(isControllerVisible = !currentState.isControllerVisible)
                }
            },
            { offset: Offset -> seekOnSideTap(offset) },
            { offset: Offset -> seekOnSideTap(offset) },
            {
                viewModel.forwardState.update { currentState ->
                    currentState.copy(isRewinding = false, isFastForwarding = false)
                }
            },
            { updateShowTimeout() }
        )
        // GestureDetector takes an OnGestureListener, so SourceObserver fills that role. The
        // constraint layout's touch listener returns whatever the detector reports.
        val detector = GestureDetector(context, gestureListener)

        // constraintLayoutに登録
        (binding.constraintLayout as ConstraintLayout).setOnTouchListener { v: View?, event: MotionEvent?->
            detector.onTouchEvent(event!!)
        }

        // タッチイベントを seekBar にも転送
        (binding.exoPlayerControllerView as OfficialPlayerControllerView).findViewById<OfficialPlayerSeekBar>(R.id.exo_progress)!!.setOnTouchListener { v: View?, event: MotionEvent? ->
            gestureListener.onDown(event!!)
            // Every seek bar event, not only downs, reaches gestureListener.onDown before the seek
            // bar handles it.
            false // ← シークバーを正常に動かすので false を返す
        }

        (binding.exoPlayerControllerView as OfficialPlayerControllerView).findViewById<MovieTimeSkipButtonView>(R.id.exo_rew_with_amount)!!.setInteractionSource(
            startInteractionSource
        )
        (binding.exoPlayerControllerView as OfficialPlayerControllerView).findViewById<MovieTimeSkipButtonView>(R.id.exo_ffwd_with_amount)!!.setInteractionSource(
            endInteractionSource
        )

        // Shows the controls when the view is created; the forwardState collector above then
        // applies the timeout.
        viewModel.forwardState.update { currentState ->
            currentState.copy(isControllerVisible = true)
        }
    }

}
