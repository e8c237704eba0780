package unnamed

import android.content.DialogInterface
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import tv.quasalia.service.ApiResult
import tv.quasalia.service.KtApiError
import tv.quasalia.service.KtApiSuccess
import tv.quasalia.util.ImageUtils
import tv.quasalia.util.dismissSpinner

// The names ImageCropper.java (the profile edit screens' image pick, crop, upload and delete) and
// its result callbacks (ProfileImageCallback, WallpaperResultCallback, LiveThumbnailCallback) use.

/**
 * ImageCropper's base: the screen's image listener (EntranceActivity gives it as the property,
 * ProfileEditActivity as the function; each default reads the other, so a screen overrides one)
 * under the names the callbacks read, and the failure step, which tells the listener.
 */
interface ImageCropBase {
    val profileImageEditListener: ProfileImageEditor.ProfileImageEditListener
        get() = imagePickerListener()

    fun imagePickerListener(): ProfileImageEditor.ProfileImageEditListener = profileImageEditListener

    fun listener(): ProfileImageEditor.ProfileImageEditListener = imagePickerListener()

    fun profileListener(): ProfileImageEditor.ProfileImageEditListener = imagePickerListener()

    fun thumbnailReceiver(): ProfileImageEditor.ProfileImageEditListener = imagePickerListener()

    fun handleFailure(activity: FragmentActivity, mode: CropMode) {
        imagePickerListener().onEditFailed(mode)
    }

    fun showProfileImageError(activity: FragmentActivity, mode: CropMode) = handleFailure(activity, mode)

    fun showThumbnailFallback(activity: FragmentActivity, mode: CropMode) = handleFailure(activity, mode)
}

/** Which image a pick, crop, upload or delete is for; an upload's answer fills in its URLs. */
sealed class CropMode : ProfileImageEditor.ProfileImageEditInfo()

/** The profile icon (request code 24000). */
class ProfileCropMode : CropMode() {
    var profileImageUrl: String? = null
    var profileImageNormalUrl: String? = null
    val imagePath: String? get() = profileImageUrl
    val normalImagePath: String? get() = profileImageNormalUrl
}

/** The wallpaper (the profile's header, request code 24001). */
class WallpaperCropMode : CropMode() {
    var imageUrl: String? = null
    val imagePath: String? get() = imageUrl
}

/** The live thumbnail (request code 24002). */
class ThumbnailCropMode : CropMode() {
    var imageUrl: String? = null
    val imagePath: String? get() = imageUrl
}

typealias ProfileImages = ProfileCropMode
typealias WallpaperRequest = WallpaperCropMode
typealias LiveThumbnail = ThumbnailCropMode

/** A failed request as DelayedLifecycleObserver's statusData posts it; its cause is the ApiError. */
typealias RequestError = KtApiError

val KtApiError.cause: Throwable get() = error

/** A request's outcome's message (a failure's error message) and body (the data, or the error). */
val ApiResult.message: String?
    get() = (this as? KtApiError)?.error?.message

val ApiResult.body: Any?
    get() = when (this) {
        is KtApiError -> error
        is KtApiSuccess<*> -> data
        else -> null
    }

/** Reports a handled failure (ErrorReporter). */
class ErrorHandler private constructor() {
    companion object {
        @JvmStatic
        fun handle(error: Any?, detail: Any?) = ErrorReporter.report(error, detail)
    }
}

/** Reports a failure's message (ErrorReporter). */
object MessageNotifier {
    @JvmStatic
    fun showMessage(message: String?, detail: Any?) = ErrorReporter.report(message, detail)
}

/** An entry of ImageCropper's choice dialog. */
abstract class ChoiceItem(@JvmField val label: String)

/** The second way to set an image in the first commit's lambda (CameraPick): it removes the current one. */
class CameraOption(label: String) : ChoiceItem(label)

/** Picks the image from the system's photo picker. */
class GalleryOption(label: String) : ChoiceItem(label)

/** What a choice of the dialog does. */
fun interface ChoiceCallback {
    fun onChoice(activity: BaseActivity, item: ChoiceItem)
}

/**
 * The image choice dialog's action (ComposeLambdaDispatcher2 kind 8's form): the gallery entry opens
 * the photo picker on the screen's pick launcher; the other entry removes the image (cropWithSpinner):
 * kind 0 the profile icon (showImageSourceDialog), kind 1 the wallpaper (showCameraChooser).
 */
class ChoiceListener(
    private val launcher: ActivityResultLauncher<*>,
    private val cropper: ImageCropper,
    private val host: BaseActivity,
    private val kind: Int,
) : ChoiceCallback {
    override fun onChoice(activity: BaseActivity, item: ChoiceItem) {
        when (item) {
            is GalleryOption -> ImageUtils.showGallery(activity, launcher)
            is CameraOption -> cropper.cropWithSpinner(host, if (kind == 0) ProfileCropMode() else WallpaperCropMode())
            else -> ConfigurableDispatcher.throwUnsupportedOperation()
        }
    }
}

/** The choice dialog's item click (kind 1): the clicked position's item goes to the callback. */
class ChoiceClickListener(
    private val onChoice: ChoiceCallback,
    private val activity: BaseActivity,
    private val items: List<ChoiceItem>,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        onChoice.onChoice(activity, items[which])
    }
}

/**
 * The image delete's outcome (variant 0 the answer, 1 the failure): the spinner goes, then the
 * listener hears of the removed image (addListener), or the failure step runs and is reported.
 */
class CropCallback(
    private val spinner: LoadingSpinner,
    private val cropper: ImageCropper,
    private val activity: FragmentActivity,
    private val mode: CropMode,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        spinner.dismissSpinner()
        if (variant == 0) {
            cropper.listener().addListener(mode)
        } else {
            cropper.handleFailure(activity, mode)
            ErrorReporter.report((result as RequestError?)?.cause, null)
        }
    }
}

/**
 * The upload of a cropped image (kind 0 the profile icon, 1 the live thumbnail, 2 the wallpaper):
 * the bitmap, encoded as its type, goes as the multipart "image" part; the answer goes to the
 * observer's callback.
 */
class CropTask(
    private val info: ImageUtils.BitmapInfo,
    private val observer: DelayedLifecycleObserver,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(client: Any?) {
        // GUESS: the tree names no upload path; these follow the delete paths (ImageDeleteTask).
        val path = when (kind) {
            0 -> "/v1/settings/profile_image"
            1 -> "/v4/settings/live_thumbnail_image"
            else -> "/v1/settings/wallpaper_image"
        }
        val type = info.mimeType ?: "image/jpeg"
        val bytes = ImageUtils.compress(info.bitmap, type)
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("image", if (type.endsWith("/png")) "image.png" else "image.jpg", bytes.toRequestBody(type.toMediaType()))
            .build()
        (client as ApiClient2).post(ApiClient2.buildApiUrl(path), body, observer.updateRunnable)
    }
}

/**
 * SwitchContinuation kind 4 (that merged class is left out): removes the mode's image on the server
 * (an empty POST to its delete path); the answer goes to the observer's callback.
 */
class ImageDeleteTask(
    private val mode: CropMode,
    private val observer: DelayedLifecycleObserver,
) : (Any?) -> Unit {
    override fun invoke(client: Any?) {
        val path = when (mode) {
            is ProfileCropMode -> "/v1/settings/delete_profile_image"
            is WallpaperCropMode -> "/v1/settings/delete_wallpaper_image"
            is ThumbnailCropMode -> "/v4/settings/delete_live_thumbnail_image"
        }
        (client as ApiClient2).post(ApiClient2.buildApiUrl(path), null, observer.updateRunnable)
    }
}
