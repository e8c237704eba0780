package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.Observer
import java.io.ByteArrayOutputStream

/*
 * ComposeSwitchLambda kind 4's names, in no file of the tree: the sign-up profile image upload that
 * MultiActionLambda starts (new ImageUploadTask(owner, accessToken, bitmap, callback).start()). Kind 4
 * registers the two observers on the owner, then runs the upload request (CommentCallback kind 1) on a
 * DelayedLifecycleObserver; its answer and its failure reach the task's callback.
 */

/** The upload's request: the image as JPEG bytes and the account's access token. */
class CompletionCallback(val imageBytes: ByteArray, val accessToken: String?)

/** One profile image upload for [owner]'s screen; [callback] gets the server's answer, or the failure. */
class ImageUploadTask(
    @JvmField val owner: Any,
    private val accessToken: String?,
    private val bitmap: Bitmap,
    @JvmField val callback: (Any?) -> Unit,
) {
    fun start() {
        val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        ComposeSwitchLambda(this, 4).invoke(null, CompletionCallback(bytes, accessToken))
    }
}

/** Kind 0 hands the upload's answer to the task's callback, kind 1 its failure. */
class UploadObserver(private val task: ImageUploadTask, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = task.callback(value)
}

/** Kind 1: the profile image upload (POST /v1/settings/profile_image, a multipart file) answered on [observer]. */
class CommentCallback(private val request: Any, private val observer: DelayedLifecycleObserver, private val kind: Int) :
    (ApiClient2) -> Unit {
    override fun invoke(api: ApiClient2) {
        // Kind 0 (SnsShareSendAction's share post, still left out) comes in with that file.
        check(kind == 1) { "CommentCallback kind $kind" }
        val upload = request as CompletionCallback
        api.uploadFile(ApiClient2.newApiUrlBuilder("/v1/settings/profile_image").build(), upload.imageBytes, "image/jpeg", observer.updateRunnable)
    }
}
