/*
 * Coroutine worker that uploads a fanclub movie in strict steps. It reads the media row for the
 * URI and grabs the frame at time 0 as a thumbnail. It measures file size and duration, then asks
 * the API whether the user is premium so it can apply the matching size and length limits. Next it
 * uploads the movie with the thumbnail and calls updateMovie with the upload result and the media
 * path. Callback-based ApiClient2 calls are turned into suspending calls returning rqa; when its a
 * is an o64 the worker treats that as an error. Each failing step posts a notification through
 * showAsNotification and returns failure without running later steps.
 */
package tv.quasalia.service.worker

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.suspendCancellableCoroutine
import tv.quasalia.R
import tv.quasalia.service.MediaStoreService.MediaObject
import unnamed.ApiClient2
import unnamed.ContinuationCallback
import unnamed.PremiumFlagCallback
import unnamed.ApiError
import unnamed.AudioFrameTables
import unnamed.ErrorLog
import unnamed.NotificationChannelType
import unnamed.o64
import unnamed.rqa

class FanclubLimitedMovieUploadWorker(context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters) {

    /**
     * One client is shared by all three API steps of a run.
     */
    val uploader = ApiClient2(context)

    override suspend fun doWork(): Result {
        val errorMessageDefault = applicationContext.getString(R.string.dialog_post_fail)
        val fileUriString = inputData.getString("movie_uri") ?: return showAsNotification(errorMessageDefault)
        val fileUri = Uri.parse(fileUriString) ?: return showAsNotification(errorMessageDefault)

        val mediaObject = try {
            // Reads columns 0 to 4 and 6 to 8 of the projection by index; an empty cursor, a null
            // cursor or a query exception all end as a failure notification.
            applicationContext.contentResolver.query(fileUri, AudioFrameTables.MEDIA_PROJECTION, null, null, null)?.use { cursor ->
                if (!cursor.moveToFirst()) return@use null
                MediaObject(cursor.getInt(0), true, cursor.getString(1) ?: "", cursor.getString(2) ?: "", cursor.getString(3) ?: "", cursor.getString(4) ?: "", cursor.getInt(6), cursor.getInt(7), 0, cursor.getInt(8).toFloat())
            }
        } catch (e: Exception) {
            ErrorLog.log(e, e.message)
            null
        } ?: return showAsNotification(errorMessageDefault)

        // The retriever is released in finally whether the frame was read or not; a null frame
        // aborts the upload.
        val thumbnailBitmap = MediaMetadataRetriever().run {
            try {
                applicationContext.contentResolver.openFileDescriptor(fileUri, "r")?.use { pfd ->
                    setDataSource(pfd.fileDescriptor)
                    getFrameAtTime(0)
                }
            } catch (e: Exception) {
                ErrorLog.log(e, e.message)
                null
            } finally {
                release()
            }
        } ?: return showAsNotification(errorMessageDefault)

        // statSize is taken and the descriptor closed before the value is returned.
        val fileSize = applicationContext.contentResolver.openFileDescriptor(fileUri, "r")?.run {
            statSize.also { close() }
        } ?: return showAsNotification(errorMessageDefault)

        // Duration metadata is in milliseconds; missing metadata or a non-numeric value (the
        // toLong throws, caught here) both abort.
        val duration = MediaMetadataRetriever().run {
            try {
                setDataSource(applicationContext, fileUri)
                extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
            } catch (e: Exception) {
                ErrorLog.log(e, null)
                null
            } finally {
                release()
            }
        } ?: return showAsNotification(errorMessageDefault)

        val isPremiumResult = fetchIsPremium(uploader).a
        // The error payload is cast to ApiError?, and errorMessage falls back to a generic string
        // when it is null.
        if (isPremiumResult is o64) return showAsNotification(errorMessage(isPremiumResult.a as ApiError?))
        val isPremium = isPremiumResult as Boolean

        // Premium: up to 1.2 GiB and 60 minutes, otherwise up to 300 MiB and 5 minutes
        val error = when {
            // The checks are strict: a non-premium file of exactly 300_000 ms passes, while a 400
            // MiB, 4-minute file fails for non-premium and passes for premium.
            isPremium && (fileSize.toDouble() > 1.2884901888E9 || duration > 3_600_000L) -> applicationContext.getString(R.string.error_movie_size_premium)
            !isPremium && (fileSize > 314_572_800L || duration > 300_000L) -> applicationContext.getString(R.string.error_movie_size)
            else -> null
        }
        if (error != null) return showAsNotification(error)

        // Posted only after every local check and the premium check have passed, just before the
        // network upload.
        showNotification(applicationContext.getString(2131954241))

        val uploadResult = uploadMovieFile(uploader, fileUri, thumbnailBitmap).a
        if (uploadResult is o64) return showAsNotification(errorMessage(uploadResult.a as ApiError?))
        // The string returned by the upload becomes the first argument to updateMovie.
        val thumbnailUrl = uploadResult as String

        val updateResult = updateMovie(uploader, thumbnailUrl, mediaObject.path).a
        if (updateResult is o64) return showAsNotification(errorMessage(updateResult.a as ApiError?))

        showNotification(applicationContext.getString(2131953140))
        return Result.Success()
    }

    /**
     * Suspends until PremiumFlagCallback resumes the continuation, then wraps whatever it
     * delivered in rqa.
     */
    suspend fun fetchIsPremium(api: ApiClient2): rqa = rqa(suspendCancellableCoroutine<Any?> { continuation ->
        api.getMyPage(PremiumFlagCallback(continuation))
    })

    fun showAsNotification(message: String): Result {
        showNotification(message)
        return Result.failure()
    }

    /**
     * Prefers the server's message; any missing message uses the resource fallback.
     */
    fun errorMessage(error: ApiError?): String =
        error?.errorMessage ?: applicationContext.getString(2131953286)

    suspend fun updateMovie(api: ApiClient2, movie: String, path: String): rqa = rqa(suspendCancellableCoroutine<Any?> { continuation ->
        api.updateMovieSettings(movie, path, 9, -1L, true, ContinuationCallback(continuation, 0))
    })

    /**
     * BigTextStyle lets long error texts expand instead of being cut to one line.
     */
    fun showNotification(message: String) {
        val context = applicationContext
        val channel = NotificationChannelType.DefaultChannel
        val builder = channel.create(applicationContext)
        builder.setContentText(message)
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
        channel.show(context, builder)
    }

    /**
     * Suspends until ContinuationCallback resumes; the upload result or error comes back wrapped
     * in rqa.
     */
    suspend fun uploadMovieFile(api: ApiClient2, uri: Uri, bitmap: Bitmap): rqa = rqa(suspendCancellableCoroutine<Any?> { continuation ->
        api.uploadMovie(uri, bitmap, 1, ContinuationCallback(continuation, 1))
    })
}
