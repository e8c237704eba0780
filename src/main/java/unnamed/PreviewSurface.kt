package unnamed

import android.graphics.SurfaceTexture
import androidx.lifecycle.LiveData

/**
 * A camera source of the render graph (CameraPreview; LiveVideoProducer calls it CameraNode): its
 * external texture is fed by the camera through surfaceTexture, and its passes are its listeners.
 * The camera work runs on the camera's own thread (execute); each new frame calls
 * onFrameAvailable, and the camera's state and errors are posted to the two live data.
 */
interface PreviewSurface : RenderSource {
    val surfaceTexture: SurfaceTexture?

    /** The passes drawn from the camera picture. */
    val listeners: MutableList<RenderPass>

    override val attachments: MutableList<RenderPass>
        get() = listeners

    val cameraInfoLiveData: LiveData<CameraInfo>

    val errorLiveData: LiveData<Exception>

    /** Called on each new camera frame; null while the camera is switching. */
    var onFrameAvailable: (() -> Unit)?

    /** Runs task on the camera's thread. */
    fun execute(task: () -> Unit)

    /** Switches between the front and back cameras (on the camera's thread). */
    fun toggleFacing()
}
