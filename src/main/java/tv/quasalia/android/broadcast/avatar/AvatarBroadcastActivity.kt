/*
 * Runs a LiveBroadcastActivity2 screen in AVATAR mode, reporting non-streaming and special mode,
 * with a lazily built AvatarRenderProducer as its stream producer. Rotation changes go to that
 * producer before the orientation is sent. onCreate wires the menu button, settings and Compose
 * content, starts collectors on the OffsetHolder flows, and makes the close button finish the
 * activity. An image picker stores the chosen image as the view model's pending avatar, and
 * requestAvatar records a request code before running its callback.
 */
package tv.quasalia.android.broadcast.avatar

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tv.quasalia.media.broadcast.LiveBroadcaster
import tv.quasalia.media.broadcast.LiveStreamProducer
import tv.quasalia.service.data.User
import unnamed.LiveBroadcastActivity2
import unnamed.OffsetHolder
import unnamed.OnDisplayChanged
import unnamed.ViewClickHandler
import unnamed.broadcastControls
import unnamed.closeButton
import unnamed.composeView

class AvatarBroadcastActivity : LiveBroadcastActivity2() {

    val renderProducer: AvatarRenderProducer by lazy {
        AvatarRenderProducer(this)
    }

    /**
     * This is the same object as renderProducer, so getStreamProducer and renderProducer always
     * return one instance.
     */
    private val liveStreamProducer: LiveStreamProducer by lazy {
        renderProducer
    }

    override fun getBroadcastMode(): LiveBroadcaster.MODE = LiveBroadcaster.MODE.AVATAR
    override fun isStreaming(): Boolean
        = false
    override fun isSpecialMode(): Boolean = true

    /**
     * The view model is activity-scoped and built by the Android application factory.
     */
    val viewModel: OffsetHolder by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    /**
     * Uses the default listener with long press enabled.
     */
    private val gestureDetector: GestureDetector by lazy {
        GestureDetector(
            this,
            GestureDetector.SimpleOnGestureListener()
        ).apply {
            this.setIsLongpressEnabled(true)
        }
    }

    /**
     * Updates the producer first, then the isPortrait field, and only then sends the orientation.
     */
    override fun applyDisplayRotation(rotation: Int, portrait: Boolean) {
        getStreamProducer().updateScreenOrientation(portrait, rotation)
        isPortrait = portrait
        sendOrientation()
    }

    override fun onUserSelected(user: User) {

    }

    override fun getStreamProducer(): LiveStreamProducer {
        return liveStreamProducer
    }

    override fun restoreLiveState() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.menuButton.setOnClickListener(ViewClickHandler(this, 5))
        (binding.menuButton.parent as View).isVisible = true

        binding.broadcastControls.setSettingsVisible(true)

        // Display changes resend the orientation without updating the producer.
        displayListener = OnDisplayChanged {
            sendOrientation()
        }

        lifecycleScope.launch {
            binding.root.requestFocus()
        }

        binding.composeView.apply {
            setContent {
                SetupBroadcastParameters()
            }
        }
        // Each flow gets its own coroutine because collect suspends for as long as the flow runs,
        // and all four end with the lifecycle scope.
        lifecycleScope.launch {
            viewModel.privateData.collect { }
        }
        lifecycleScope.launch {
            viewModel.publicData.collect { }
        }
        lifecycleScope.launch {
            viewModel.avatarState.collect { }
        }
        lifecycleScope.launch {
            viewModel.avatarAction.collect { }
        }
        binding.closeButton.setOnClickListener {
            finish()
        }
        binding.closeButton.isVisible = true
    }

    /** The avatar image picker (ViewClickHandler kind 5): the picked image becomes the pending avatar. */
    private val avatarPicker = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.pendingAvatar = uri
    }

    /** Opens the image picker for the avatar. */
    fun launchPicker() = avatarPicker.launch("image/*")

    /**
     * Asks for the avatar with no picked image (ViewClickHandler kind 5): the screen's own avatar is used, and
     * [onReady] (AvatarActivityTask: the live prepare dialog) follows; [requestCode] names the request.
     */
    fun requestAvatar(requestCode: Int, onReady: Runnable) {
        // The code is stored before onReady runs, so the callback can read it.
        lastAvatarRequest = requestCode
        onReady.run()
    }

    /** The last avatar request's code (requestAvatar). */
    var lastAvatarRequest = 0
        /**
         * Only requestAvatar writes this value.
         */
        private set

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // An event the detector reports as handled is consumed, and any other event goes to the
        // default handling.
        if (gestureDetector.onTouchEvent(event))
            return true
        return super.onTouchEvent(event)
    }

    companion object {
        /** The flag AvatarActivityTask reads before the prepare dialog (none set). */
        const val DEFAULT_FLAG = 0
    }
}
