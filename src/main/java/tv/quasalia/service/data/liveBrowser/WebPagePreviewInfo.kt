package tv.quasalia.service.data.liveBrowser

/**
 * URLのプレビューに必要な情報.
 */
internal data class WebPagePreviewInfo(
        val title: String,
        val siteName: String,
        val imageUrl: String,
)
