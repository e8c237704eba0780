/*
 * Runs the live broadcaster in radio mode. One lazily made producer carries the stream and takes
 * rotation updates, while a second draws a still image onto the preview surface. onCreate shows
 * the menu button, installs a display listener, launches an orientation coroutine and applies the
 * current orientation. Image and rotation updates are synchronized on the activity.
 */
package tv.quasalia.android

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tv.quasalia.media.broadcast.LiveBroadcaster
import tv.quasalia.media.broadcast.LiveStreamProducer
import tv.quasalia.media.broadcast.RadioVideoProducer
import tv.quasalia.service.data.User
import unnamed.RadioMenuClicks as ActivityClickListener
import unnamed.ComposeHelpers
import unnamed.DisplayListener
import unnamed.RadioImageResult as ListRefreshListener
import unnamed.LiveBroadcastActivity2
import unnamed.RadioOrientationCoroutine
import unnamed.RadioRunnable
import unnamed.RadioVideoProducerFactory
import unnamed.StartActivityContract
import unnamed.ViewUtils2

class RadioBroadcastActivity : LiveBroadcastActivity2() {

    /**
     * Both producers come from the same factory with different second arguments; this one is
     * returned by getStreamProducer.
     */
    @Suppress("UNCHECKED_CAST")
    private val videoProducer: RadioVideoProducer by lazy(RadioVideoProducerFactory(this, 1) as () -> RadioVideoProducer)

    /**
     * This producer is used only to set the preview image.
     */
    @Suppress("UNCHECKED_CAST")
    val radioProducer: RadioVideoProducer by lazy(RadioVideoProducerFactory(this, 0) as () -> RadioVideoProducer)

    override fun isStreaming(): Boolean = true

    override fun getBroadcastMode(): LiveBroadcaster.MODE = LiveBroadcaster.MODE.RADIO

    override fun getStreamProducer(): LiveStreamProducer = videoProducer

    /**
     * As a property initializer, this registers during construction, before the activity starts,
     * which registerForActivityResult requires.
     */
    val activityLauncher =
        registerForActivityResult(StartActivityContract(0), ListRefreshListener(this, 9))

    override fun onUserRemoved(user: User) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Besides getting its click handler, the button has its parent made visible, so a hidden
        // container cannot keep it out of sight.
        binding.menuButton.setOnClickListener(ActivityClickListener(this, 18))
        (binding.menuButton.parent as View).isVisible = true

        displayListener = DisplayListener(this, 2)

        lifecycleScope.launch { RadioOrientationCoroutine(this@RadioBroadcastActivity, 2).run() }
        // Calling this directly applies the orientation at once instead of waiting for the
        // coroutine.
        updateOrientation()
    }

    /**
     * This shares the activity's lock with applyDisplayRotation, so an image update and a rotation
     * change never run at the same time. Fragments are popped only while isInBackground is false.
     */
    @Synchronized
    fun updatePreviewImage(image: Bitmap) {
        radioProducer.setImage(binding.surfaceView, image)
        if (!isInBackground) popAllFragments()
    }

    @Synchronized
    override fun applyDisplayRotation(rotation: Int, isAuto: Boolean) {
        videoProducer.updateScreenOrientation(isAuto, rotation)
    }

    override fun restoreLiveState() {
        // runOnUiThread runs the work at once if it is already on the main thread, and posts it
        // there otherwise.
        runOnUiThread(RadioRunnable(this, 0))
    }

    companion object
}
