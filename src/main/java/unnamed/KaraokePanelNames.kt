package unnamed

import tv.quasalia.service.data.Karaoke

/**
 * A karaoke page's list rows to the page's host (KaraokeListPanel.init): a row's tap and its
 * action button go to the listener the host set on the panel, read when the row is used, so a
 * listener set after init still gets them.
 */
class RowInteractionAdapter(private val panel: KaraokeListPanel) : SectionClickListener {
    override fun onKaraokeClick(item: Karaoke) {
        panel.listener?.onKaraokeClick(item)
    }

    override fun onKaraokeAction(item: Karaoke) {
        panel.listener?.onKaraokeAction(item)
    }
}
