package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.Locale
import kotlin.coroutines.resume

/*
 * Names in no file of the tree, written from GroupchatImageUploadWorker (their only caller): the
 * outcome of a step, the loaded image and the upload. The loader is ImageLoader.load (ImageLoaders.kt),
 * the uploader ContractRepository.upload (LiveBroadcastNames.kt).
 */

/** A step's outcome under its shrunk name: the value, or an o64 failure in its place (in [a]). */
class rqa(@JvmField val a: Any?)

/** A picked image ready for upload: the image, its square thumbnail and the image's MIME type. */
class EncodedImage(@JvmField val fullImage: ByteArray, @JvmField val thumbnail: ByteArray, @JvmField val mimeType: String)

/**
 * The group chat image upload (ContractRepository kind 2): the image and its thumbnail as the
 * multipart parts "image" and "thumb", as ApiClient2.uploadFanclubImages sends a fanclub's; the
 * answer is the posted message. GUESS: the path, /v5/groupchat/{id}/images/upload, is in no file of
 * the tree (the fanclub's form under the group chat's prefix).
 */
internal suspend fun ApiClient2.uploadGroupchatImages(groupId: Long, image: ByteArray, thumbnail: ByteArray, mimeType: String): rqa =
    suspendCancellableCoroutine { continuation ->
        val type = try { mimeType.toMediaType() } catch (e: IllegalArgumentException) { null }
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("image", "image", image.toRequestBody(type))
            .addFormDataPart("thumb", "thumb", thumbnail.toRequestBody(type))
            .build()
        post(ApiClient2.buildApiUrl(String.format(Locale.US, "/v5/groupchat/%d/images/upload", groupId)), body, object : ResultCallback6<JSONObject?> {
            override fun onSuccess(result: JSONObject?) = continuation.resume(rqa(result ?: o64(null)))

            override fun onError(error: ApiError?) = continuation.resume(rqa(o64(error)))
        })
    }
