/*
 * Avatar backgrounds are loaded from a cache file or downloaded into it, while the mutex
 * serializes access. Compositions are loaded with a retry loop. Each attempt's outcome goes into a
 * shared result holder, whose result is completed once with either the composition or the last
 * error.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock
import tv.quasalia.service.data.broadcast.avatar.AvatarBackground

/**
 * The bitmap is decoded from the file named by the background id. A null decode falls back to
 * downloading into that same file. Other exceptions become a failed Result.
 */
suspend fun CacheHolder.cacheAvatarBackground(background: AvatarBackground): Result<Bitmap?> = mutex.withLock {
    val file = File(cacheDir as File, background.getId().toString())
    try {
        Result.success(
            BitmapFactory.decodeFile(file.absolutePath)
                ?: CacheHolder.downloadBitmap(this, background.getImageUrl(), file)
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of reporting it as a load
        // failure.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}

suspend fun loadFontsWithRetry(
    retryPolicy: RetryPolicy,
    context: Context,
    spec: CompositionSpec,
    resultHolder: ValueHolder<CompositionResult>
) {
    var attempt = 0
    var lastError: Throwable? = null
    while (!resultHolder.value.isSuccess) {
        // The first attempt skips the policy. Later attempts can use lastError!!, because attempt
        // only grows in the catch block that sets lastError.
        if (attempt != 0) {
            // The policy decides whether a failed attempt is retried or ends the loading.
            if (!retryPolicy.invoke(attempt, lastError!!)) {
                break
            }
        }

        try {
            // Folders get a trailing slash, the extension a leading period.
            var imagesFolder: String? = "directmessage"
            // Constant inputs make these branches fixed: "directmessage" becomes "directmessage/",
            // "fonts/" and ".ttf" stay as they are.
            if ("directmessage".isBlank()) {
                imagesFolder = null
            } else if (!"directmessage".endsWith('/')) {
                imagesFolder = "directmessage" + "/"
            }
            var fontsFolder: String? = "fonts/"
            if ("fonts/".isBlank()) {
                fontsFolder = null
            } else if (!"fonts/".endsWith('/')) {
                fontsFolder = "fonts/" + "/"
            }
            var fontExtension = ".ttf"
            if (!".ttf".isBlank() && !".ttf".startsWith(".", false)) {
                fontExtension = "." + ".ttf"
            }

            val composition = CompositionLoader.loadComposition(
                context,
                spec,
                imagesFolder,
                fontsFolder,
                fontExtension,
                "__LottieInternalDefaultCacheKey__"
            )
            val result = resultHolder.value
            // Locking and rechecking isComplete means the result is completed only once, even if
            // another party completed it first.
            synchronized(result) {
                if (!result.isComplete) {
                    result.composition = composition
                    result.deferred.completeWith(composition)
                }
            }
        } catch (e: Throwable) {
            // The error and attempt count feed the policy on the next loop pass.
            lastError = e
            attempt++
        }
    }

    // The result is failed here only when no attempt completed it and some attempt threw.
    if (!resultHolder.value.isComplete && lastError != null) {
        val result = resultHolder.value
        synchronized(result) {
            if (!result.isComplete) {
                result.error = lastError
                result.deferred.completeWith(FailureMarker(false, lastError))
            }
        }
    }
}
