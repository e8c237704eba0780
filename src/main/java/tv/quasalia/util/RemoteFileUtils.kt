/*
 * Turns an asynchronous HEAD request into a suspend call. The request is enqueued on OkHttp, and
 * the callback wrapper resumes the coroutine with Success carrying the byte count or Failure
 * carrying the error.
 */
package tv.quasalia.util

import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.ApiClient2
import unnamed.ApiError
import unnamed.ResultCallback6
import unnamed.ResultHttpCallback

object RemoteFileUtils {
    sealed class FileSizeResult {
        data class Success(val bytes: Long): FileSizeResult()
        data class Failure(val error: ApiError?): FileSizeResult()
    }

    suspend fun getFileSize(apiRequest: ApiClient2, url: String): FileSizeResult {
        return suspendCancellableCoroutine { cont ->
            val request = Request.Builder().apply {
                url(url)
                // HEAD asks only for headers, so the body is never downloaded.
                method("HEAD", null)
            }.build()

            // Each call builds its own client with 10-second connect and read timeouts.
            val httpClient = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build()

            // HEADリクエストの結果を受け取り、サイズかエラーを返す
            httpClient.newCall(request).enqueue(
                ResultHttpCallback(object: ResultCallback6<Long> {
                    override fun onError(apiError: ApiError) {
                        // Resuming ends the suspension, and getFileSize returns this result to its
                        // caller.
                        cont.resume(FileSizeResult.Failure(apiError))
                    }

                    override fun onSuccess(output: Long) {
                        cont.resume(FileSizeResult.Success(output))
                    }
                }, url, 5)
            )
        }
    }
}
