package unnamed

import android.view.View
import tv.quasalia.service.data.Karaoke

/**
 * The sectioned song list's row listener (SongListHeaderView's list; R8 merged it into SectionController as
 * its type 3): the rows' karaoke and header events go on to the listener the host set on the panel, and the
 * section header on top of the list is pinned: hidden at once when none is on top, otherwise its title is
 * shown on the next pass of the view's queue (HeaderRowTask).
 */
class SongListHeaderListener(private val view: SongListHeaderView) : SectionClickListener {
    override fun onKaraokeChanged(karaoke: Karaoke) {
        view.listener?.onKaraokeChanged(karaoke)
    }

    override fun onKaraokeStarted(karaoke: Karaoke) {
        view.listener?.onKaraokeStarted(karaoke)
    }

    override fun onKaraokeEnded(karaoke: Karaoke) {
        view.listener?.onKaraokeEnded(karaoke)
    }

    override fun onHeaderShown(header: ViewEntry?) {
        view.listener?.onHeaderShown(header)
    }

    override fun onHeaderHidden(header: ViewEntry?) {
        view.listener?.onHeaderHidden(header)
    }

    override fun onScrollHeaderChanged(header: ViewEntry?) {
        view.listener?.onScrollHeaderChanged(header)
        if (header == null) {
            view.sectionHeaderBinding.root.visibility = View.GONE
        } else {
            view.post(HeaderRowTask(view, header, 3))
        }
        // Set now, so it already holds the new row when the posted task runs.
        view.currentTopHeader = header
    }
}
