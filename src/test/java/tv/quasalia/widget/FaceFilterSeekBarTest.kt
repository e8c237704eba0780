package tv.quasalia.widget

import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import tv.quasalia.android.CameraBroadcastTest
import tv.quasalia.android.FilterSettingFragment
import tv.quasalia.android.LiveBroadcastActivity
import tv.quasalia.android.R
import tv.quasalia.android.RadioBroadcastActivityTest
import tv.quasalia.api.StandIns
import tv.quasalia.media.facesetting.ColorFilter
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import unnamed.AppPreferences
import unnamed.AuthTokenStore
import unnamed.BeautySettingsViewModel
import unnamed.MakeUpMode

/**
 * The camera broadcast's filter panel (its native engines set up as in CameraBroadcastTest): with the
 * colour filter category picked, a drag of the face slider sets the selected colour filter's strength.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.media.recorder", "com.tencent.trtc", "com.tencent.liteav", "com.tencent.rtmp", "tv.quasalia.util.NativeByteBuffer",
    "tv.quasalia.util.imagesegmentation.HumanSegmentationManager"],
    shadows = [RadioBroadcastActivityTest.ShadowTrtcCloudImpl::class, RadioBroadcastActivityTest.ShadowNativeByteBuffer::class,
        CameraBroadcastTest.ShadowHumanSegmentationManager::class])
class FaceFilterSeekBarTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        AppPreferences.instance = null
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
    }

    @After
    fun tearDown() {
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    private fun touch(view: View, action: Int, x: Float) {
        val event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, view.height / 2f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun draggingTheSliderSetsTheSelectedColourFilterStrength() {
        signUp(context, "google-token-filter")
        val screen = Robolectric.buildActivity(LiveBroadcastActivity::class.java, Intent(context, LiveBroadcastActivity::class.java))
            .create().start().postCreate(null).resume().also { opened += it }
        val activity = screen.get()
        idle()
        val panel = (activity.supportFragmentManager.findFragmentById(R.id.filterFragment) as FilterSettingFragment).binding
        val viewModel = ViewModelProvider(activity)[BeautySettingsViewModel::class.java]
        val before = viewModel.colorFilterParameter.getRatio(ColorFilter.ROSY)

        // The colour filter category, then a drag along the slider.
        layOut(panel.categorySelector)
        panel.categorySelector.findViewHolderForAdapterPosition(MakeUpMode.COLOR_FILTER.ordinal)!!.itemView.performClick()
        idle()
        assertEquals(MakeUpMode.COLOR_FILTER, viewModel.selectedBeautyLive.value)
        val seekBar = panel.faceFilterSeekBar.findViewById<SeekBar>(com.tencent.xmagic.R.id.seek_bar)!!
        layOut(seekBar)
        touch(seekBar, MotionEvent.ACTION_DOWN, 100f)
        touch(seekBar, MotionEvent.ACTION_MOVE, 250f)
        touch(seekBar, MotionEvent.ACTION_UP, 250f)
        idle()

        assertNotEquals(before, seekBar.progress.toFloat())
        assertEquals(seekBar.progress.toFloat(), viewModel.colorFilterParameter.getRatio(ColorFilter.ROSY))
        assertEquals(seekBar.progress.toFloat(), viewModel.sliderStateLive.value)
    }
}
