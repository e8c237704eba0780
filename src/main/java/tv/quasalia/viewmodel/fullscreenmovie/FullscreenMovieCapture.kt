package tv.quasalia.viewmodel.fullscreenmovie

import android.net.Uri
import java.io.File
import unnamed.ImageSaver

/** Who takes a fullscreen movie frame capture once it is saved (its two files) or failed. */
interface FullscreenMovieCapture {
    fun onCaptureSaved(uri: Uri, file: File, secondFile: File)
    fun onCaptureFailed(error: Exception)
}

/** ImageSaver's callback for a capture: hands the saved uri and the capture's two files on. */
class CaptureSaveCallback(
    private val capture: FullscreenMovieCapture,
    private val file: File,
    private val secondFile: File,
) : ImageSaver.Callback {
    override fun onSaved(uri: Uri) = capture.onCaptureSaved(uri, file, secondFile)

    override fun onFailed(error: Exception) = capture.onCaptureFailed(error)
}
