package tv.quasalia.service.log

import unnamed.l7b

/**
 * Written from its callers (in no file of the tree): a tap toward an outside page, by where it was
 * made (MovieActivity: "owner_page_recent_videos", a members-only movie opened from a user's page).
 * Its log and field names are in no file of the tree (GUESS from the class name, as the other logs are named).
 */
class ExternalLinkEvent(
        @l7b("link_context")
        val linkContext: String
) : BaseLog("external_link")
