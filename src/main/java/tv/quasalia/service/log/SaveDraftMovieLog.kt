package tv.quasalia.service.log

import unnamed.l7b

/**
 * Written from its caller (in no file of the tree): MoviePublishCallback's log of a saved draft, in EditMovieLog's form.
 */
class SaveDraftMovieLog(
    @l7b("secret") val secret: String,
) : BaseLog("save_draft_movie")
