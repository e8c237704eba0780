package tv.quasalia.viewmodel.fullscreenmovie

import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ApiError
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
        callback.onError(error(400, """{"message": {"en": "too short", "ja": "短い"}}"""))
        assertEquals(UploadErrorType.UPLOAD_FAILED to "too short", vm.titleError.value)
        assertEquals(false, vm.publishingFlag.value)
        callback.onError(error(400, """{"message": {"ja": "短い"}}"""))
        assertEquals(UploadErrorType.UPLOAD_FAILED to null, vm.titleError.value)
        callback.onError(error(413, "{}"))
        assertEquals(UploadErrorType.PAYLOAD_TOO_LARGE to null, vm.titleError.value)
        callback.onError(error(500, "{}"))
        assertEquals(UploadErrorType.UPLOAD_FAILED to null, vm.titleError.value)
    }
}
