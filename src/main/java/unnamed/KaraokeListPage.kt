package unnamed

import tv.quasalia.service.data.Karaoke

/**
 * A karaoke song list page (the song select sheet and each list page it holds): the broadcast
 * screen tells the page on top of its back stack to pause, to scroll to the playback position and
 * which song now plays; the select sheet hands each call on to the page it shows.
 */
interface KaraokeListPage {
    fun pause()

    fun onPageScrolled(offset: Int)

    fun onSongSelected(music: Karaoke.Music)
}
