package unnamed

import tv.quasalia.util.replaceEscapeCharacter

/**
 * Written from ClickDispatcher kind 16 (the title editor's close; the screen's callback is in no file of the
 * tree): the camera and radio screens keep the typed title, as kind 16 checked it, as the live's title
 * (LiveBroadcastActivity2.liveTitle, which the prepare dialog shows and the start sends).
 */
class BroadcastTitleCallback(private val activity: LiveBroadcastActivity2) : LiveTitleCallback {
    override fun onCanceled() {
        activity.liveTitle = activity.binding.liveTitleEditor.binding.editText.text?.toString()?.replaceEscapeCharacter() ?: ""
    }
}
