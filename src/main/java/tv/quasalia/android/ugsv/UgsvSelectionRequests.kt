package tv.quasalia.android.ugsv

import android.os.Build
import tv.quasalia.android.R
import unnamed.CaptureMode
import unnamed.UgsvSelectionAction

/**
 * The selection screen's permission requests: UgsvSelectionDispatcher's selection role (the R8
 * holder's other roles, Glide loaders, a streaming session, pack storage, live entry, are cut off
 * at the activity's line). Each asks through requestPermissionsSafely, which shows a message
 * instead while the licence is refused.
 */
class UgsvSelectionRequests(private val selectionActivity: UgsvSelectionActivity) {

    /** The next button's request for the selected slide (GUESS: one request per capture mode). */
    fun requestFor(mode: CaptureMode?) {
        when (mode) {
            CaptureMode.COLLABO -> requestCameraAudioAndMedia()
            CaptureMode.IMPORT -> requestVideoMediaPermissions()
            CaptureMode.PHOTO_MOTION -> requestImageMediaPermissions()
            else -> requestCameraAndAudio()
        }
    }

    fun requestImageMediaPermissions() {
        if (!UgsvSelectionActivity.isClickTooFast(selectionActivity)) {
            selectionActivity.requestPermissionsSafely(if (Build.VERSION.SDK_INT >= 33) arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO") else arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"), UgsvSelectionAction(selectionActivity, 1))
        }
    }

    fun requestCameraAudioAndMedia() {
        if (!UgsvSelectionActivity.isClickTooFast(selectionActivity)) {
            if (!selectionActivity.hasCamera()) {
                selectionActivity.showActionDialog(null, selectionActivity.getString(R.string.camera_not_supported_error), 2131231459, null)
                return
            }
            selectionActivity.requestPermissionsSafely(if (Build.VERSION.SDK_INT >= 33) arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO") else arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"), UgsvSelectionAction(selectionActivity, 3))
        }
    }

    fun requestCameraAndAudio() {
        if (!UgsvSelectionActivity.isClickTooFast(selectionActivity)) {
            if (!selectionActivity.hasCamera()) {
                selectionActivity.showActionDialog(null, selectionActivity.getString(R.string.camera_not_supported_error), 2131231459, null)
                return
            }
            selectionActivity.requestPermissionsSafely(if (Build.VERSION.SDK_INT >= 33) arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO") else arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"), UgsvSelectionAction(selectionActivity, 4))
        }
    }

    fun requestVideoMediaPermissions() {
        if (!UgsvSelectionActivity.isClickTooFast(selectionActivity)) {
            selectionActivity.requestPermissionsSafely(if (Build.VERSION.SDK_INT >= 33) arrayOf("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO") else arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"), UgsvSelectionAction(selectionActivity, 2))
        }
    }
}
