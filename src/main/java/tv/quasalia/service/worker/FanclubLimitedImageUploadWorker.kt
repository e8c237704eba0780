/*
 * Background worker that uploads one image to a fanclub. It reads the fanclub id and image URI
 * from its input and loads and converts the bitmap. It refuses images that contain a QR code, then
 * compresses a full image and a centred square thumbnail. It hands both to ApiClient2 and then
 * blocks its worker thread on a shared lock until another thread notifies or interrupts it. Every
 * failure ends in Result.failure(), and most failures also post a notification.
 */
package tv.quasalia.service.worker

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import tv.quasalia.R
import tv.quasalia.util.ImageUtils
import unnamed.ApiClient2
import unnamed.ErrorLog
import unnamed.NotificationChannelType

class FanclubLimitedImageUploadWorker(
    val context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    /**
     * Monitor used only to park doWork after the upload call. The callback is given this worker.
     */
    val lock = Object()

    override fun doWork(): Result {
        try {
            // -1 is the "absent" default, so a missing id and a real id of -1 are both rejected.
            val fanclubId = inputData.getInt("fanclub_id", -1)
            val imageUri = inputData.getString("image_uri") ?: ""
            if (fanclubId == -1 || imageUri.isEmpty()) {
                return Result.failure()
            }

            val rawResult = ImageUtils.loadRaw(context, Uri.parse(imageUri), 5_000)
            val rawBitmap = rawResult.bitmap
            if (rawBitmap == null) {
                return Result.failure()
            } else {
                // Passes the longer side first and the shorter side second, with the orientation;
                // a 3000x4000 bitmap gives 4000 then 3000.
                val croppedBitmap = ImageUtils.convertExact(rawBitmap, maxOf(rawBitmap.width, rawBitmap.height), minOf(rawBitmap.width, rawBitmap.height), rawResult.orientation)
                if (ImageUtils.isContainsQrCode(croppedBitmap)) {
                    val channel = NotificationChannelType.DefaultChannel
                    val builder = channel.create(context)
                    builder.setContentText(context.getString(R.string.message_alert_content_includes_qrcode))
                    channel.show(context, builder)
                    return Result.failure()
                }
                val baseImageMime = rawResult.mimeType
                val baseImage = ImageUtils.compress(croppedBitmap, baseImageMime)
                // Only a PNG base keeps PNG for the thumbnail; any other type, for example
                // image/webp, becomes image/jpeg.
                val thumbnailImageMime = if (baseImageMime.endsWith("/png")) "image/png" else "image/jpeg"
                // Centre-crops to a square on the shorter side. For 4000x3000 the x offset is
                // (4000-3000)/2 = 500, giving a 3000x3000 square that resizeIfNeeded then handles
                // with 480.
                val thumbnailSquare = ImageUtils.resizeIfNeeded(croppedBitmap!!.run {
                    if (width > height) {
                        Bitmap.createBitmap(this, (width - height) / 2, 0, height, height, null, true)
                    } else {
                        Bitmap.createBitmap(this, 0, (height - width) / 2, width, width, null, true)
                    }
                }, 480) ?: throw NullPointerException()
                val thumbnailImage = ImageUtils.compress(thumbnailSquare, thumbnailImageMime)
                synchronized(lock) {
                    ApiClient2(context.applicationContext).uploadFanclubImages(fanclubId, baseImage, thumbnailImage, thumbnailImageMime, FanclubImageUploadCallback(this))
                    // wait() must run while holding lock, hence the synchronized block; doWork
                    // does not return Success until the wait ends.
                    lock.wait()
                }
            }
        } catch (e: Throwable) {
            ErrorLog.logMessage("e: ${e.message}")
            val channel = NotificationChannelType.DefaultChannel
            val builder = channel.create(context)
            builder.setContentText(context.getString(R.string.error_internal_fragment_image))
            channel.show(context, builder)
            return Result.failure()
        }
        return Result.Success()
    }
}
