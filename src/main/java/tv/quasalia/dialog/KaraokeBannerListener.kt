package tv.quasalia.dialog

import android.os.Bundle
import tv.quasalia.media.KaraokeSession
import unnamed.KaraokeBannerClickListener
import unnamed.KaraokeSongSelectFragment

/** The song select sheet's banner tap: opens the banner's song list over the sheet. */
class KaraokeBannerListener(private val host: KaraokeSongSelectFragment) : KaraokeBannerClickListener {
    override fun onBannerClick(listId: Int, title: String) {
        val args = Bundle()
        args.putString("title", title)
        args.putParcelable("list_type", KaraokeSimpleListDialog.KaraokeListType.ListId(listId))
        val dialog = KaraokeSimpleListDialog()
        dialog.arguments = args
        // -1 marks that no music is playing, so no row is shown as selected.
        dialog.selectedMusicId = KaraokeSession.playingMusic?.id ?: -1
        KaraokeSongSelectFragment.showListDialog(host, dialog)
    }
}
