package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.View
import tv.quasalia.android.WebActivity
import tv.quasalia.service.data.User
import tv.quasalia.service.data.fanclub.FanclubLimitedImage
import tv.quasalia.service.data.fanclub.FanclubMessage
import tv.quasalia.widget.FanclubChatListView

/*
 * The names the fan club chat list (tv.quasalia.widget.FanclubChatListView) calls that no other file of the tree
 * holds, written from its lines.
 */

/** The list's movie message tap (a movie cell's select, MovieClickDispatcher kind 3). */
typealias MovieListSelectListener = MovieItemListener

/** The list's limited image tap. */
fun interface FanclubLimitedImageListener {
    fun onLimitedImageClick(image: FanclubLimitedImage)
}

/** A tapped live archive link in a message (its https or app-scheme URL). */
fun interface LiveArchiveLinkListener {
    fun onArchiveLinkClick(url: String)
}

/** The chat screen's message list (FanclubChatListView), as the screen holds it. */
interface ChatListContract

/** A linked part of a message's text: a tap hands its [url] to [listener]. */
class LinkClickSpan(private val url: String, private val listener: (String) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        listener(url)
    }
}

/**
 * A message's link taps: kind 0 a web URL (in an owner's message) opens in the app's web screen, kind 1 a live
 * archive link goes to the list's liveArchiveLinkListener.
 */
class ChatLinkClickListener(private val view: FanclubChatListView, private val kind: Int) : (String) -> Unit {
    override fun invoke(url: String) {
        if (kind == 0) {
            view.context.startActivity(WebActivity.createIntent(view.context, url))
        } else {
            view.liveArchiveLinkListener?.onArchiveLinkClick(url)
        }
    }
}

/** A sender's name as a message row shows it. */
class UserNameText : SpannableStringBuilder() {
    fun appendUser(user: User, context: Context): UserNameText {
        append(user.name)
        return this
    }
}
