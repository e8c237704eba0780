/*
 * Shows karaoke songs in a vertical RecyclerView whose adapter keeps weak references to bound row
 * holders, keyed by music id, and to section-header holders, keyed by tag. Whole-list and header
 * content go through posted tasks, so they run later on the view's message queue. Per-song and
 * per-section updates look up the holder and stop if it has been collected. They also stop if the
 * bound row no longer shows that id or tag.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import tv.quasalia.media.KaraokeSession
import unnamed.KaraokeRowView
import unnamed.KaraokeRowViewHolder
import unnamed.KaraokeSongListAdapter
import androidx.recyclerview.widget.DefaultItemAnimator as RecyclerAnimator
import unnamed.RecyclerScrollListener
import unnamed.SectionClickListener
import unnamed.SectionHeaderView
import unnamed.HeaderViewHolder as SectionHeaderViewHolder
import unnamed.SongListHeaderTask
import unnamed.SongListItemsTask
import unnamed.ViewEntry

class KaraokeSongListView(context: Context, attributeSet: AttributeSet? = null) : RecyclerView(context, attributeSet, 0) {
  /**
   * -1 means no song is playing. The constructor seeds it from KaraokeSession, so a list built
   * during playback knows the current song.
   */
  var playingMusicId = -1
  val linearLayoutManager: LinearLayoutManager
  val songAdapter: KaraokeSongListAdapter

  init {
    linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    linearLayoutManager.f1(1)
    setLayoutManager(linearLayoutManager)
    songAdapter = KaraokeSongListAdapter(this)
    setAdapter(songAdapter)
    itemAnimator = RecyclerAnimator()
    // A playing session with no music still leaves the value at -1.
    if (KaraokeSession.isPlaying) {
      playingMusicId = KaraokeSession.playingMusic?.id ?: -1
    }
    addOnScrollListener(RecyclerScrollListener(this, context, 0))
  }

  fun setSection(viewEntry: ViewEntry) {
    // Posting runs the header task on the view's message queue rather than inside this call.
    post(SongListHeaderTask(this, viewEntry))
  }

  fun setSongs(list: List<*>) {
    post(SongListItemsTask(this, list))
  }

  fun setRowInteractionListener(sectionClickListener: SectionClickListener?) {
    songAdapter.listener = sectionClickListener
  }

  fun setFavoriteState(i: Int, z: Boolean) {
    // A missing map entry or a collected holder ends the call with no change.
    val weakReference = songAdapter.holdersById[i] as WeakReference<*>?
    val karaokeRowViewHolder = weakReference?.get() as KaraokeRowViewHolder?
    if (karaokeRowViewHolder == null) return

    // The holder may have been rebound to another song meanwhile
    if ((karaokeRowViewHolder.itemView as KaraokeRowView).musicId != i) return
    (karaokeRowViewHolder.itemView as KaraokeRowView).setFavorite(z)
  }

  fun setPlayingState(i: Int, z: Boolean) {
    // This is recorded before the holder lookup, so it holds even when the row is not bound. Any
    // stop clears it: setPlayingState(7, false) sets -1 whichever song was playing.
    playingMusicId = if (z) i else -1
    val weakReference = songAdapter.holdersById[i] as WeakReference<*>?
    val karaokeRowViewHolder = weakReference?.get() as KaraokeRowViewHolder?
    if (karaokeRowViewHolder == null) return

    // Starting or stopping playback also clears the row's downloading mark.
    if ((karaokeRowViewHolder.itemView as KaraokeRowView).musicId != i) return
    (karaokeRowViewHolder.itemView as KaraokeRowView).setPlay(z)
    (karaokeRowViewHolder.itemView as KaraokeRowView).setDownloading(false)
  }

  fun clearDownloading(i: Int) {
    val weakReference = songAdapter.holdersById[i] as WeakReference<*>?
    val karaokeRowViewHolder = weakReference?.get() as KaraokeRowViewHolder? ?: return

    if ((karaokeRowViewHolder.itemView as KaraokeRowView).musicId != i) return
    (karaokeRowViewHolder.itemView as KaraokeRowView).setDownloading(false)
  }

  fun updateSectionContent(viewEntry: ViewEntry) {
    // Section holders are keyed by the entry's tag, and the header must still show that same label
    // before its content is replaced.
    val weakReference = songAdapter.sectionHolders[viewEntry.tag] as WeakReference<*>?
    val sectionHolder = weakReference?.get() as SectionHeaderViewHolder?
    if (sectionHolder == null) return

    if ((sectionHolder.itemView as SectionHeaderView).sectionLabel != viewEntry.tag) return
    (sectionHolder.itemView as SectionHeaderView).content = viewEntry
  }

  /** A song's bookmark changed: its row shows it (setFavoriteState). */
  fun updateBookmark(musicId: Int, bookmarked: Boolean) = setFavoriteState(musicId, bookmarked)

  /** Scrolls so that the row at [position] is at the top of the list (KaraokeListPage.scrollToRow). */
  fun moveToRow(position: Int) {
    // An offset of 0 puts the row's top edge at the list's top edge.
    linearLayoutManager.scrollToPositionWithOffset(position, 0)
  }

  /** A section's loading state changed: its header row shows it again (updateSectionContent). */
  fun notifyRowChanged(viewEntry: ViewEntry) = updateSectionContent(viewEntry)

  /** The list's rows become [list] (a page that loads all its rows at once, e.g. the bookmarks). */
  fun setItems(list: List<*>) {
    // Posted like setSongs, this replaces every item in one step and then redraws all rows,
    // instead of reporting item-level changes.
    post {
      songAdapter.items.clear()
      songAdapter.items.addAll(list)
      songAdapter.notifyDataSetChanged()
    }
  }
}
