package tv.quasalia.service.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import org.json.JSONObject
import tv.quasalia.R
import unnamed.ApiClient2
import unnamed.ContractRepository
import unnamed.EncodedImage
import unnamed.ImageLoader
import unnamed.NotificationChannelType
import unnamed.o64
import unnamed.rqa
import unnamed.s79

class GroupchatImageUploadWorker(val context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters) {
    val imageLoader = ImageLoader(context)
    val uploader = ContractRepository(ApiClient2(context), 2)

    override suspend fun doWork(): Result {
        val imageUri = inputData.getString("image_uri")
        val groupId = inputData.getLong("group_id", -1L)
        // A missing group_id reads as -1, so only ids of 0 and above are accepted.
        if (imageUri.isNullOrEmpty() || groupId <= -1) {
            return Result.failure()
        }

        // The failure payload is used directly as notification text, so it must be a String. On
        // success the JSON goes out as the "result" string.
        return when (val result = uploadImage(groupId, imageUri).a) {
            is o64 -> {
                val channel = NotificationChannelType.DefaultChannel
                val builder = channel.create(context)
                builder.setContentText(s79.b(result.a as String))
                channel.show(context, builder)
                Result.failure()
            }
            else -> Result.Success(workDataOf("result" to (result as JSONObject).toString()))
        }
    }

    suspend fun uploadImage(groupId: Long, imageUriString: String): rqa {
        val loaded = imageLoader.load(imageUriString)
        // A load failure is returned unchanged, and its payload becomes the notification text.
        if (loaded.a is o64) return loaded
        val original = loaded.a as EncodedImage
        val uploaded = uploader.upload(groupId, original.fullImage, original.thumbnail, original.mimeType)
        // An upload failure is replaced with the generic image error message, so the caller always
        // receives a String payload.
        if (uploaded.a is o64) {
            return rqa(o64(context.getString(R.string.error_internal_fragment_image)))
        }
        return uploaded
    }
}
