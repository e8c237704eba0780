package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


/**
 * Written from its callers (in no file of the tree): a tap toward an outside page, by where it was
 * made (MovieActivity: "owner_page_recent_videos", a members-only movie opened from a user's page).
 * Its log and field names are in no file of the tree (GUESS from the class name, as the other logs are named).
 */
class ExternalLinkEvent(
        @SerializedName("link_context")
        val linkContext: String
) : BaseLog("external_link")
