package unnamed

import com.google.gson.Gson
import tv.quasalia.service.data.LiveComment

/**
 * Written from its caller (in no file of the tree): LiveCommentDialogFragment keeps its comment in
 * the saved state as JSON text and reads it back when the view state is restored.
 */
class LiveCommentJsonAdapter {
    private val gson = Gson()

    fun toJson(comment: LiveComment): String = gson.toJson(comment)

    fun fromJson(json: String): LiveComment? = gson.fromJson(json, LiveComment::class.java)
}
