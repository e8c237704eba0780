package tv.quasalia.service

import android.content.Context
import java.io.File
import org.json.JSONObject
import tv.quasalia.R
import tv.quasalia.util.showErrorToast

/**
 * Written from its caller (MoviePublishActivity; in no file of the tree): publishes a movie made in
 * the editor, whose files are kept by its id (AppStorage), in the background.
 */
object MovieUploader {
    /** The cover of the movie of [id] (the editor's cover screen saves it), shown before publishing. */
    @JvmStatic
    fun sourceFile(id: Long): File = AppStorage.getThumbFile(id)

    /** Sends the movie of params' "file" id with the other params; a failure is shown as a toast. */
    @JvmStatic
    fun enqueue(context: Context, params: Map<String, Any?>) {
        val appContext = context.applicationContext
        val file = AppStorage.getEncodedFile(params["file"] as Long)
        ApiRequest(appContext).publishMovie(file, params, object : ApiCallback<JSONObject> {
            override fun onSuccess(result: JSONObject?) = Unit

            override fun onError(error: ApiError) {
                showErrorToast(appContext, R.string.dialog_post_fail)
            }
        })
    }
}
