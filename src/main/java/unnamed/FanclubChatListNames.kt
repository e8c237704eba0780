package unnamed

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import tv.quasalia.service.data.livearchive.TransitionLiveArchiveInfo
import tv.quasalia.widget.FanclubChatListView

/** What the fanclub chat list is to its screen (FanclubChatListView's own type): the list of the chat's messages. */
interface ChatListContract

/** A movie message's tap, with the row's position (the chat list's movieListSelectListener; SelectCallback kind 3). */
typealias MovieListSelectListener = MovieItemListener

/**
 * The chat list's limited image listener (fanclubLimitedImageListener): ClickListenerDispatcher kind 10 opens a
 * limited image message fullscreen from the screen that set it.
 */
interface FanclubImageListener

typealias FanclubLimitedImageListener = FanclubImageListener

/** A live archive link in a message: the archive's user, live session and start time (ms). */
fun interface LiveArchiveLinkListener {
    fun onLiveArchiveLinkClick(info: TransitionLiveArchiveInfo)
}

/**
 * A link's tap in a chat message (FanclubChatListView.linkify's listener): kind 0 opens a web link (an owner's
 * message) in the browser, kind 1 hands a live archive link (u/<user>/live_archive/<session>[?time_millis=<ms>])
 * to the list's live archive listener.
 */
class ChatLinkClickListener(private val view: FanclubChatListView, private val kind: Int) : (String) -> Unit {
    override fun invoke(url: String) {
        if (kind == 0) {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return
        }
        val match = ARCHIVE_LINK.find(url) ?: return
        val (userId, sessionId, time) = match.destructured
        val info = TransitionLiveArchiveInfo(userId.toLongOrNull() ?: return, sessionId.toLongOrNull() ?: return, time.toLongOrNull() ?: 0L)
        view.liveArchiveLinkListener?.onLiveArchiveLinkClick(info)
    }

    private companion object {
        val ARCHIVE_LINK = Regex("u/([0-9]+)/live_archive/([0-9]+)(?:\\?time_millis=([0-9]+))?")
    }
}

/** A linked span of a chat message: a tap hands the link's text to [listener]. */
class LinkClickSpan(private val url: String, private val listener: (String) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        listener(url)
    }
}
