package common

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import unnamed.ImageCropHelper
import unnamed.ProfileIconInfo
import unnamed.ProfileImageEditor
import unnamed.WallpaperInfo

/**
 * JOIN: the profile edit screen's image steps on the hub's ones (unnamed.ResultLauncherHost /
 * ImageCropHelper): pick an image (a GetContent launcher for any image type), crop it (a
 * StartActivityForResult launcher) and, after a successful crop, upload it (launchImageChooser).
 * This host's request codes are 24000 = header (the wallpaper) and 24001 = icon, the other way
 * round from the hub's keys, so each is turned into ImageCropHelper's key first. The uploaded
 * image's address goes to selectImage, which hands it to imagePickerListener; a failed upload goes
 * to its onError.
 */
interface ImagePickerHost {

    fun imagePickerListener(): ImagePicker.Listener

    @Suppress("UNCHECKED_CAST")
    fun launchHeaderPicker(activity: FragmentActivity, launcher: ActivityResultLauncher<*>) {
        (launcher as ActivityResultLauncher<String>).launch(ImageCropHelper.IMAGE_TYPE)
    }

    @Suppress("UNCHECKED_CAST")
    fun launchIconPicker(activity: FragmentActivity, launcher: ActivityResultLauncher<*>) {
        (launcher as ActivityResultLauncher<String>).launch(ImageCropHelper.IMAGE_TYPE)
    }

    @Suppress("UNCHECKED_CAST")
    fun cropImage(activity: FragmentActivity, requestCode: Int, uri: Uri, launcher: ActivityResultLauncher<*>) {
        ImageCropHelper.startCrop(activity, cropKey(requestCode), uri, launcher as ActivityResultLauncher<android.content.Intent>)
    }

    fun launchImageChooser(activity: FragmentActivity, requestCode: Int) {
        val key = cropKey(requestCode)
        val header = key == ImageCropHelper.REQUEST_WALLPAPER
        ImageCropHelper.upload(activity, key, object : ProfileImageEditor.ProfileImageEditListener {
            override fun onCropFinished(info: ProfileImageEditor.ProfileImageEditInfo) {
                val target = when (info) {
                    is WallpaperInfo -> ImagePicker.Target.Header(info.imagePath)
                    is ProfileIconInfo -> ImagePicker.Target.Icon(info.imagePath)
                    else -> return
                }
                selectImage(activity, target)
            }

            override fun onEditFailed(info: ProfileImageEditor.ProfileImageEditInfo) {
                imagePickerListener().onError(if (header) ImagePicker.Target.Header(null) else ImagePicker.Target.Icon(null))
            }
        })
    }

    fun selectImage(context: Context, info: ImagePicker.Target) {
        imagePickerListener().onSelected(info)
    }

    private fun cropKey(requestCode: Int): Int =
        if (requestCode == 24000) ImageCropHelper.REQUEST_WALLPAPER else ImageCropHelper.REQUEST_PROFILE_ICON
}
