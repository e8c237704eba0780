/*
 * Builds the JSON reply for a native bridge call in one of three shapes: success, fail or error.
 * Each subclass fixes its status string through the base constructor and lays out its own keys in
 * create(). Callers invoke the instance itself to get the finished reply as a string.
 */
package tv.quasalia.service.data.livegame

import org.json.JSONException
import org.json.JSONObject

sealed class NativeBridgeResponse(val statusCode: String) {
    class Success(
        val data: JSONObject
    ) : NativeBridgeResponse(KEY_STATUS_CODE_SUCCESS) {
        @Throws(JSONException::class)
        override fun create(): JSONObject = JSONObject()
            .put(KEY_STATUS_CODE, statusCode)
            .put(KEY_DATA, data)
    }

    class Fail(
        val data: JSONObject
    ) : NativeBridgeResponse(KEY_STATUS_CODE_FAIL) {
        @Throws(JSONException::class)
        override fun create(): JSONObject = JSONObject()
            .put(KEY_STATUS_CODE, statusCode)
            .put(KEY_DATA, data)
    }

    /**
     * Both data and errorCode may be null. org.json's put with a null value removes that key, so
     * those keys are left out of the reply rather than written as null.
     */
    class Error(
        val message: String,
        val data: JSONObject? = null,
        val errorCode: String? = null
    ) : NativeBridgeResponse(KEY_STATUS_CODE_ERROR) {
        @Throws(JSONException::class)
        override fun create(): JSONObject = JSONObject()
            .put(KEY_STATUS_CODE, statusCode)
            .put(KEY_MESSAGE, message)
            .put(KEY_DATA, data)
            .put(KEY_ERROR_CODE, errorCode)
    }

    companion object {
        private const val KEY_STATUS_CODE_SUCCESS = "success"
        private const val KEY_STATUS_CODE_FAIL = "fail"
        private const val KEY_STATUS_CODE_ERROR = "error"
        private const val KEY_STATUS_CODE = "status"
        private const val KEY_DATA = "data"
        private const val KEY_MESSAGE = "message"
        private const val KEY_ERROR_CODE = "code"
    }

    /**
     * Each subclass writes the "status" key from statusCode, then adds its own keys.
     */
    @Throws(JSONException::class)
    abstract fun create(): JSONObject

    /**
     * Calling response() gives create() pretty-printed with a two-space indent, so the reply is
     * multi-line text.
     */
    @Throws(JSONException::class)
    operator fun invoke(): String = create().toString(2)


}
