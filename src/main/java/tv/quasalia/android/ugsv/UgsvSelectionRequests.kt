package tv.quasalia.android.ugsv

import unnamed.CaptureMode
import unnamed.UgsvSelectionDispatcher

/**
 * The next button's request for the selected slide, made through UgsvSelectionDispatcher's
 * selection role (GUESS: one request per capture mode).
 */
fun UgsvSelectionDispatcher.requestFor(mode: CaptureMode?) {
    when (mode) {
        CaptureMode.COLLABO -> requestCameraAudioAndMedia()
        CaptureMode.IMPORT -> requestVideoMediaPermissions()
        CaptureMode.PHOTO_MOTION -> requestImageMediaPermissions()
        else -> requestCameraAndAudio()
    }
}
