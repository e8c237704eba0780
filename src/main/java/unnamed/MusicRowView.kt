package unnamed

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import tv.quasalia.service.data.Karaoke

/**
 * The song select sheet's index pages (KaraokeSongSelectFragment's last two pages): [dataType]
 * ARTIST lists artists, MUSIC songs, under one header per index letter ("#" for the rest). A
 * header's tap loads its rows from the server (KaraokeDelegateListener, KaraokeListCallback); the
 * header row on top ([binding]) names the section in view, and is hidden when none is.
 */
class MusicRowView(context: Context, @JvmField val dataType: Karaoke.DATA_TYPE) : KaraokeListPanel(context) {
    @JvmField
    var binding: RowBinding? = null

    init {
        init(context)
        getListView().setRowInteractionListener(KaraokeDelegateListener(this))
        val title = TextView(context)
        val row = LinearLayout(context)
        row.addView(title)
        row.visibility = View.GONE
        addView(row)
        binding = RowBinding(row, title, 0)
        getListView().setSongs(INDEX.map { ViewEntry(SongListItemType.SECTION_HEADER, null, it) })
    }

    companion object {
        private val INDEX = ('A'..'Z').map { it.toString() } + "#"

        /** The kinds of rows an index page lists. */
        @JvmField
        val entries: List<Karaoke.DATA_TYPE> = Karaoke.DATA_TYPE.values().toList()
    }
}
