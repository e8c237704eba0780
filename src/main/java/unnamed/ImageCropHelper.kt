package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import java.io.File
import org.json.JSONObject
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiRequest

/**
 * The crop and upload steps of ResultLauncherHost: the picked image goes to the system crop screen
 * ("com.android.camera.action.CROP", as ImageUtils.intentCrop asks it, square), which writes a JPEG
 * into the app's cache (one file per request key, shared through the app's FileProvider); after a
 * successful crop that file is uploaded as the profile icon (key 24000) or the wallpaper (24001),
 * and the listener gets the new image's URLs (ProfileIconInfo / WallpaperInfo) or the failure.
 * clearTempFiles drops the crop files and their grants whether or not the crop succeeded.
 */
object ImageCropHelper {
    const val IMAGE_TYPE = "image/*"
    const val REQUEST_PROFILE_ICON = 24000
    const val REQUEST_WALLPAPER = 24001

    @JvmStatic
    fun startCrop(activity: Activity, requestKey: Int, source: Uri, launcher: ActivityResultLauncher<Intent>) {
        val output = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", cropFile(activity, requestKey))
        val intent = Intent("com.android.camera.action.CROP").apply {
            setDataAndType(source, IMAGE_TYPE)
            putExtra("crop", "true")
            putExtra("aspectX", 1)
            putExtra("aspectY", 1)
            putExtra("outputFormat", Bitmap.CompressFormat.JPEG.name)
            putExtra(MediaStore.EXTRA_OUTPUT, output)
            // The crop screen reads the picked image and writes the output: both are granted.
            clipData = ClipData.newRawUri(null, output)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        launcher.launch(intent)
    }

    @JvmStatic
    fun upload(activity: Activity, requestKey: Int, listener: ProfileImageEditor.ProfileImageEditListener) {
        val wallpaper = requestKey == REQUEST_WALLPAPER
        val failed: ProfileImageEditor.ProfileImageEditInfo =
            if (wallpaper) WallpaperInfo(null) else ProfileIconInfo(null, null)
        val file = cropFile(activity, requestKey)
        if (!file.isFile || file.length() == 0L) {
            listener.onEditFailed(failed)
            return
        }
        // Read now: the callers clear the crop files as soon as this returns, before the request is sent.
        ApiRequest(activity).uploadProfileImage(file.name, file.readBytes(), wallpaper, object : ApiCallback<JSONObject> {
            override fun onSuccess(result: JSONObject) {
                listener.onCropFinished(
                    if (wallpaper) {
                        WallpaperInfo(result.optString("user_wallpaper_image_url"))
                    } else {
                        ProfileIconInfo(result.optString("user_profile_image_url"), result.optString("profile_image_normal_url"))
                    }
                )
            }

            override fun onError(error: tv.quasalia.service.ApiError) {
                listener.onEditFailed(failed)
            }
        })
    }

    @JvmStatic
    fun clearTempFiles(context: Context) {
        for (key in intArrayOf(REQUEST_PROFILE_ICON, REQUEST_WALLPAPER)) {
            val file = cropFile(context, key)
            if (file.exists()) {
                val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                context.revokeUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                file.delete()
            }
        }
    }

    private fun cropFile(context: Context, requestKey: Int): File =
        File(context.cacheDir, "image_cache_after_crop_$requestKey.jpg")
}
