package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


/**
 * Written from its caller (in no file of the tree): MoviePublishCallback's log of a saved draft, in EditMovieLog's form.
 */
class SaveDraftMovieLog(
    @SerializedName("secret") val secret: String,
) : BaseLog("save_draft_movie")
