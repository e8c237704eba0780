package unnamed

import tv.quasalia.android.MirroringBroadcastActivity
import tv.quasalia.util.replaceEscapeCharacter

/**
 * The mirroring screen's title editor callback (TitleEditCallback in LiveTitleClickListener; in no file of the
 * tree): once the editor's close put it away with an allowed title (ClickDispatcher kind 16), that title is the
 * live's title, and the editor is no longer open.
 */
class MirroringTitleCallback(@JvmField val a: MirroringBroadcastActivity) : LiveTitleCallback {
    override fun onCanceled() {
        a.viewModel.liveTitle.value = a.binding.liveTitleEditor.binding.editText.text?.toString()?.replaceEscapeCharacter() ?: ""
        a.viewModel.titleEditorOpen.value = false
    }
}
