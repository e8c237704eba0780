package unnamed

import android.hardware.Camera
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import tv.quasalia.testing.waitFor

/**
 * The camera live's source (LiveVideoProducer's CameraNode): started with its owner, it opens the
 * front camera on its own thread, picks the preview size nearest the requested 1280x720 and the
 * widest fps range up to 30, and reports the camera; toggleFacing reopens the back camera.
 */
@RunWith(RobolectricTestRunner::class)
class CameraPreviewTest {
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle
            get() = registry
    }

    @After
    fun clearCameras() {
        ShadowCamera.clearCameraInfo()
    }

    @Test
    fun startOpensTheFrontCameraAndToggleReopensTheBackOne() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT; orientation = 270 })
        val owner = Owner()
        val preview: CameraNode = CameraPreview(owner, 1280, 720)
        var reported: CameraInfo? = null
        preview.cameraInfoLiveData.observeForever { reported = it }

        owner.registry.currentState = Lifecycle.State.STARTED
        awaitReport { reported?.isOpened == true }
        assertEquals(CameraInfo(platformOrientation(1), true, true), reported)
        // The shadow camera offers 320x240 and 640x480: neither covers 1280x720, so the nearer
        // area wins; of (15,15) and (10,30) fps, the wider range.
        assertEquals(640, preview.width)
        assertEquals(480, preview.height)
        val parameters = (preview as CameraPreview).camera.parameters
        val fpsRange = IntArray(2)
        parameters.getPreviewFpsRange(fpsRange)
        assertArrayEquals(intArrayOf(10000, 30000), fpsRange)

        preview.toggleFacing()
        awaitReport { reported?.isOpened == true && reported?.isFrontFacing == false }
        assertEquals(CameraInfo(platformOrientation(0), true, false), reported)
        assertEquals(0, ShadowCamera.getLastOpenedCameraId())

        owner.registry.currentState = Lifecycle.State.CREATED
        awaitReport { reported?.isOpened == false }
    }

    /** The orientation the platform reports for the camera (SDK 35 may turn it for portrait apps). */
    private fun platformOrientation(cameraId: Int): Int =
        Camera.CameraInfo().also { Camera.getCameraInfo(cameraId, it) }.orientation

    /** Runs the main looper until the camera thread's report has arrived. */
    private fun awaitReport(done: () -> Boolean) {
        waitFor("no camera report", done)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
