package tv.quasalia.viewmodel.fullscreenmovie

import android.graphics.Bitmap
import android.net.Uri
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.api.StandIns
import tv.quasalia.testing.waitFor
import unnamed.ApiClient2
import unnamed.ApiError
import unnamed.MoviePublishCallback
import unnamed.UploadErrorType

/** A failed movie upload's error as the publish screen shows it (MovieSettingsAction's UploadCallback). */
@RunWith(RobolectricTestRunner::class)
class UploadCallbackTest {
    private fun error(code: Int, body: String?) = ApiError(null, Response.Builder()
        .request(Request.Builder().url("http://127.0.0.1/").build()).protocol(Protocol.HTTP_1_1).code(code).message("")
        .apply { if (body != null) body(body.toResponseBody()) }.build(), null)

    /** 400 gives the server's text in the device's language; 413 is too large; anything else a plain failure. */
    @Test
    fun statusMapsToTheUploadError() {
        val vm = RenewMoviePublishViewModel()
        val callback = UploadCallback(vm, RuntimeEnvironment.getApplication())
        vm.publishingFlag.value = true
        val language = RuntimeEnvironment.getApplication().resources.configuration.locales[0].language
        val other = if (language == "ja") "en" else "ja"
        callback.onError(error(400, """{"message": {"$language": "too short", "$other": "短い"}}"""))
        assertEquals(UploadErrorType.UPLOAD_FAILED to "too short", vm.titleError.value)
        assertEquals(false, vm.publishingFlag.value)
        callback.onError(error(400, """{"message": {"$other": "短い"}}"""))
        assertEquals(UploadErrorType.UPLOAD_FAILED to null, vm.titleError.value)
        callback.onError(error(413, "{}"))
        assertEquals(UploadErrorType.PAYLOAD_TOO_LARGE to null, vm.titleError.value)
        callback.onError(error(500, "{}"))
        assertEquals(UploadErrorType.UPLOAD_FAILED to null, vm.titleError.value)
    }

    /** A 400 whose body is no JSON object (a server's HTML page) is a plain failure, not a crash. */
    @Test
    fun aBadRequestWithAPageBodyIsAPlainFailure() {
        val vm = RenewMoviePublishViewModel()
        UploadCallback(vm, RuntimeEnvironment.getApplication()).onError(error(400, "<html>Bad Request</html>"))
        assertEquals(UploadErrorType.UPLOAD_FAILED to null, vm.titleError.value)
    }

    /** A settings update refused with a 400 and an empty body (MoviePublishCallback) is a network failure, not a crash. */
    @Test
    fun aSettingsUpdateRefusedWithAnEmptyBodyIsANetworkFailure() {
        val vm = RenewMoviePublishViewModel()
        MoviePublishCallback(vm, "1", RuntimeEnvironment.getApplication()).onError(error(400, ""))
        assertEquals(UploadErrorType.NETWORK_FAILED to null, vm.titleError.value)
    }

    /**
     * An upload whose connection is cut is sent three more times (uploadMovie's RetryInterceptor, a network
     * interceptor), then fails as a plain failure, with no exception left on the call's thread (which ends the app).
     */
    @Test
    fun anUploadCutOffIsSentAgainThenFails() {
        val context = RuntimeEnvironment.getApplication()
        val server = StandIns.start(context)
        val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Only OkHttp's call threads: another test's leftover thread keeps the usual handler.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> if (t.name.startsWith("OkHttp")) crashes += e else handler?.uncaughtException(t, e) }
        try {
            server.faults.cutOff("/v5/movies/upload")
            val vm = RenewMoviePublishViewModel()
            val file = java.io.File(context.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(2048)) }
            ApiClient2(context).uploadMovie(Uri.fromFile(file), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), 1, UploadCallback(vm, context))
            waitFor("the upload did not fail") { vm.titleError.value != null }
            assertEquals(UploadErrorType.UPLOAD_FAILED to null, vm.titleError.value)
            assertEquals(4, server.faults.failedCalls)
            assertEquals(emptyList<Throwable>(), crashes.toList())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
            server.stop()
        }
    }
}
