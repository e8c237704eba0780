package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher

/**
 * A screen that edits the user's profile icon or wallpaper (EntranceActivity): it picks an image
 * (its GetContent launchers), has it cropped (its StartActivityForResult launchers) and, on a
 * successful crop, uploads it. The request key tells the images apart (the hub's 24000 = profile
 * icon, 24001 = wallpaper); each step's outcome goes to profileImageEditListener.
 */
interface ResultLauncherHost {
    val profileImageEditListener: ProfileImageEditor.ProfileImageEditListener

    fun pickProfileImage(activity: Activity, launcher: ActivityResultLauncher<String>) {
        launcher.launch(ImageCropHelper.IMAGE_TYPE)
    }

    fun pickCoverImage(activity: Activity, launcher: ActivityResultLauncher<String>) {
        launcher.launch(ImageCropHelper.IMAGE_TYPE)
    }

    fun startCrop(activity: Activity, requestKey: Int, uri: Uri, launcher: ActivityResultLauncher<Intent>) {
        ImageCropHelper.startCrop(activity, requestKey, uri, launcher)
    }

    fun uploadCroppedImage(activity: Activity, requestKey: Int) {
        ImageCropHelper.upload(activity, requestKey, profileImageEditListener)
    }
}
