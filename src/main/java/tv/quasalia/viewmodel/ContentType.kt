package tv.quasalia.viewmodel

/**
 * The broadcast result screen's page (saved as "content_type"): the live's figures or the viewer ranking. In no
 * file of the tree; the package's unnamed.ContentType is the mirroring guide's pages, so this one lives here.
 */
enum class ContentType {
    LIVE_STATS,
    VIEWER_RANKING,
}
