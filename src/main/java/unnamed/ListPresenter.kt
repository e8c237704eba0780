package unnamed

import tv.quasalia.service.data.Karaoke

/** Whoever opened the song select sheet (KaraokeSongSelectFragment.presenter): it is told the song chosen there. */
fun interface ListPresenter {
    fun onItemSelected(data: Karaoke)
}
