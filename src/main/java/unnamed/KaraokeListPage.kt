package unnamed

import tv.quasalia.service.data.Karaoke

/**
 * A karaoke song list page (the song select sheet and each list page it holds): the broadcast
 * screen tells the page on top of its back stack to pause, to scroll to the playback position and
 * which song now plays; the select sheet hands each call on to the page it shows. The pages name
 * these calls differently (scrollToRow, onMusicChanged, onMusicSelected): each call falls through
 * to the next name, so a page overrides the one it has.
 */
interface KaraokeListPage {
    fun pause()

    fun onPageScrolled(offset: Int) = scrollToRow(offset)

    /** A page without a scrollable list stays where it is. */
    fun scrollToRow(row: Int) {}

    fun onSongSelected(music: Karaoke.Music) = onMusicChanged(music)

    fun onMusicChanged(music: Karaoke.Music?) = onMusicSelected(music)

    /** A page that marks no playing row has nothing to update. */
    fun onMusicSelected(music: Karaoke.Music?) {}

    /** A page that shows no download progress has nothing to clear. */
    fun clearDownloading(musicId: Int) {}
}
