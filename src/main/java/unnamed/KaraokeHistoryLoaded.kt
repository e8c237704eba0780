package unnamed

import tv.quasalia.media.KaraokeSession

/**
 * The karaoke home page's "sung before" section filled from the karaoke history (BannerRowView's
 * KaraokeSession.loadHistory; R8 merged it into ActionRunner's onHistoryLoaded): the history's songs,
 * when there are any, go into the page's list, and the section's header is marked loaded and redrawn.
 */
class KaraokeHistoryLoaded(private val panel: KaraokeListPanel, private val entry: ViewEntry) : KaraokeSession.HistoryCallback {
    override fun onHistoryLoaded(history: KaraokeSession.KaraokeHistory) {
        DebugLog.log("kardebug, history loaded")
        val musics = history.mMusics
        if (musics != null && musics.isNotEmpty()) {
            panel.listView.setSongs(musics)
        }
        entry.ready = true
        entry.attached = false
        panel.listView.updateSectionContent(entry)
    }
}
