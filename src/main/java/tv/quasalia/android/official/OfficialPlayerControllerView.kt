/*
 * Drives a popup player controller built on its layout's views: title, exit and play/pause area,
 * rewind and fast-forward buttons, a ripple view, and two ComposeViews for the speed list and the
 * speed button. The current speed is kept in snapshot state, so composed content that reads it
 * updates when a speed is picked or a player is attached. Picking a speed also sends it to the
 * player. Hiding runs a fade-out and posts a delayed runnable for the animation's length, tracked
 * by animatingHide and pendingHide. Showing during that fade cancels both before fading back in.
 */
package tv.quasalia.android.official
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import tv.quasalia.android.R
import tv.quasalia.android.movieplayer.MovieTimeSkipButtonView
import tv.quasalia.android.movieplayer.SideBasedRippleEffectView
import tv.quasalia.util.compose.clickableNoRipple
import unnamed.Action0
import unnamed.Action1
import unnamed.AnchoredPopup
import unnamed.ComposableBlock
import unnamed.setContent
import unnamed.ComposeDefaults
import unnamed.ComposeViewStrategy
import unnamed.OfficialControllerAction as ControllerAction // not the Compose text ControllerAction
import unnamed.ControllerContent
import unnamed.IndexedCallback
import unnamed.ControllerHideRunnable as MultiTaskRunnable // MultiTaskRunnable kind 3 (the merged holder stays out)
import unnamed.PaddingModifiers
import unnamed.PlaySpeedComposables
import androidx.media3.common.PlaybackParameters as PlaybackSettings
import unnamed.Player3
import unnamed.UiBuilders
import unnamed.PlayerClickListener
import unnamed.SnapshotFloatState
import unnamed.AnimationEndListener as SwitchAnimationListener // SwitchAnimationListener kind 3 (the merged holder stays out)

@SuppressLint("ClickableViewAccessibility")
class OfficialPlayerControllerView(
    context: Context,
    attr: AttributeSet
) : AnchoredPopup(context, attr, attr) {

    /**
     * Each view is looked up during construction, so the layout must already contain every id
     * here; a missing one throws on the null assertion.
     */
    private val playPauseLayout: LinearLayout = findViewById(R.id.play_pause_layout)!!
    private val exitButton: View = findViewById(R.id.exit_button)!!
    private val titleView: TextView = findViewById(com.tencent.xmagic.R.id.title)!!
    val rippleEffectView: SideBasedRippleEffectView = findViewById(R.id.ripple_effect_view)!!
    private val rewindButton: MovieTimeSkipButtonView = findViewById(R.id.rewind_button)!!
    private val fastForwardButton: MovieTimeSkipButtonView = findViewById(R.id.fast_forward_button)!!
    private val speedListView: ComposeView = findViewById(R.id.play_speed_list)!!
    private val overlayComposeView: ComposeView = findViewById(R.id.compose_view)!!

    /**
     * Starts at normal speed, 1.0, until setPlayer or a selection replaces it; as snapshot state,
     * reads of it from composition are tracked.
     */
    private val playSpeedState: SnapshotFloatState = mutableFloatStateOf(1.0f)
    private var playSpeed: Float
        get() = playSpeedState.floatValue
        set(value) {
            playSpeedState.floatValue = value
        }
    /**
     * A plain field, not state: assigning a new list does not trigger recomposition by itself, and
     * the list is only read the next time the speed list composes.
     */
    private var playSpeeds = listOf<Float>()
    private val controlView: View = findViewById(R.id.control_view)!!

    init {
        rewindButton.setOnClickListener(PlayerClickListener(this, 0))
        fastForwardButton.setOnClickListener(PlayerClickListener(this, 1))
        // Both ComposeViews share one composition strategy and get their content once, here.
        val strategy = ComposeViewStrategy.standard
        speedListView.apply {
            setViewCompositionStrategy(strategy)
            setContent(ComposableBlock(ControllerContent(this@OfficialPlayerControllerView, 0), -1618181623, true))
        }
        overlayComposeView.apply {
            setViewCompositionStrategy(strategy)
            setContent(ComposableBlock(ControllerContent(this@OfficialPlayerControllerView, 1), 1967045312, true))
        }
    }

    private var animatingHide = false
    private var pendingHide: MultiTaskRunnable? = null
    override fun hide() {
        // A second hide during the fade-out returns early, so a second animation and runnable are
        // not queued.
        if(animatingHide) return
        val onAnimationEnd = ControllerAction(this, 0)
        AnimationUtils.loadAnimation(context, R.anim.player_controller_fade_out).apply {
            setAnimationListener(SwitchAnimationListener(onAnimationEnd, 3))
            animatingHide = true
            // The speed overlay disappears at once instead of fading with the rest of the
            // controller.
            overlayComposeView.visibility = GONE
            val hideRunnable = MultiTaskRunnable(this@OfficialPlayerControllerView, 3)
            pendingHide = hideRunnable
            // The runnable is due after the animation's own duration, matching the end of the
            // fade; its handle is kept so show can cancel it.
            postDelayed(hideRunnable, duration)
        }.let(::startAnimation)
    }

    override fun show() {
        if(animatingHide) {
            // Cancels the posted runnable and detaches the fade-out's listener, so neither can
            // finish the hide after the controller is shown again.
            pendingHide?.let(::removeCallbacks)
            animation?.setAnimationListener(null)
            animatingHide = false
        }
        super.show()
        AnimationUtils.loadAnimation(context, R.anim.player_controller_fade_in)
            .let(::startAnimation)
    }

    // controller play_pause_layout
    fun setPlayPauseVisibility(visibility: Int) {
        playPauseLayout.visibility = visibility
    }

    // controller exit_button
    fun setExitCallback(listener: OnClickListener) {
        exitButton.setOnClickListener(listener)
    }

    // controller title
    fun setTitle(title: String) {
        titleView.text = title
    }

    override fun setPlayer(player: Player3?) {
        super.setPlayer(player)
        // A null player keeps the last known speed; otherwise the displayed speed follows the
        // player's current playback speed.
        if(player != null) playSpeed = player.getPlaybackSettings().speed
    }

    fun setPlaySpeedList(speedList: List<Float>) {
        playSpeeds = speedList
    }

    // Runs the hide of the superclass once the fade-out animation has ended
    private fun superHide() {
        super.hide()
    }

    companion object {
        // Composes the play speed list
        @JvmStatic
        fun speedListContent(view: OfficialPlayerControllerView, composer: Composer, changed: Int) {
            // Composes unless the low two bits equal 2 (caller reports nothing changed): changed =
            // 2 gives 2 and 3 = 2, so it may skip, while 0, 1 or 3 compose.
            val shouldCompose = (changed and 3) != 2
            val skipFlag = changed and 1
            val impl = composer as Composer
            if (impl.shouldExecute(shouldCompose, skipFlag)) {
                val list = view.playSpeeds
                val playSpeed = view.playSpeed
                val viewChanged = impl.changedInstance(view)
                var callback = impl.rememberedValue()
                // The callback is rebuilt only when the view instance differs from the last
                // composition or nothing is remembered yet, so recompositions reuse the same
                // object.
                if (viewChanged || callback === ComposeDefaults.EMPTY) {
                    callback = IndexedCallback(view, 8)
                    impl.updateRememberedValue(callback)
                }
                PlaySpeedComposables.OfficialPlayerControllerSpeedListView(list, playSpeed, null, callback as Action1, impl, 0, 4)
            } else {
                impl.skipToGroupEnd()
            }
        }

        @JvmStatic
        fun onPlaySpeedSelected(view: OfficialPlayerControllerView, speed: Float) {
            // Updating the state first refreshes anything showing the speed; the player then gets
            // that speed with pitch 1.0, and without a player only the displayed value changes.
            view.playSpeed = speed
            val player = view.player
            player?.setPlaybackSettings(PlaybackSettings(view.playSpeed, 1.0f))
        }

        // Composes the play speed button
        @JvmStatic
        fun speedButtonContent(view: OfficialPlayerControllerView, composer: Composer, changed: Int) {
            val shouldCompose = (changed and 3) != 2
            val skipFlag = changed and 1
            val impl = composer as Composer
            if (impl.shouldExecute(shouldCompose, skipFlag)) {
                val viewChanged = impl.changedInstance(view)
                var onClick = impl.rememberedValue()
                if (viewChanged || onClick === ComposeDefaults.EMPTY) {
                    onClick = ControllerAction(view, 1)
                    impl.updateRememberedValue(onClick)
                }
                // Built in this order: a click with no ripple using the remembered action, then
                // padding, then a fixed 37 by 30 size.
                val modifier = UiBuilders.size(
                    PaddingModifiers.padding(
                        Modifier.clickableNoRipple(onClick = onClick as Action0),
                        6.0f, 0.0f, 10.0f, 18.0f, 2
                    ),
                    37.0f, 30.0f
                )
                PlaySpeedComposables.OfficialPlayerControllerOverlayView(view.playSpeed, modifier, impl, 0)
            } else {
                impl.skipToGroupEnd()
            }
        }

        @JvmStatic
        fun onHideAnimationEnd(view: OfficialPlayerControllerView) {
            // The flag is cleared before the real hide so that a later hide call starts a new fade
            // instead of returning early.
            view.animatingHide = false
            view.superHide()
        }
    }
}
