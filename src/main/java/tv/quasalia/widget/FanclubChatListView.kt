/*
 * Lists fanclub chat messages in a data-backed RecyclerView and binds each row. Each row's
 * Presenter is cached by the message's stable id and reused when the row is bound again. A row's
 * date-header flag is computed when its Presenter is first created. After that, only
 * updateHeaderVisibility changes it, and appendData and removeMessage call it for the row whose
 * neighbour changed. getGroupId picks a layout id from the message kind and from whether the
 * current user sent it. bindItem adds kind-specific click handlers and turns links in the message
 * body into clickable spans.
 */
package tv.quasalia.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar
import java.util.regex.Pattern

import tv.quasalia.R
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.service.data.fanclub.FanclubMessage

import unnamed.ChatLinkClickListener
import unnamed.ChatListContract
import unnamed.ClickListenerDispatcher
import unnamed.DataBindingBase2
import unnamed.FanClubMessageBinding
import unnamed.FanclubOwnMessageItemBinding
import unnamed.FanclubChatDividerDecoration
import unnamed.FanclubLimitedImageListener
import tv.quasalia.model.FanclubChatViewModel as FanclubViewModel
import unnamed.LinkClickSpan
import unnamed.LiveArchiveLinkListener
import unnamed.LiveStatsItem
import unnamed.MovieListSelectListener
import unnamed.Presenter
import unnamed.ScrollListener3
import unnamed.SelectCallback
import unnamed.TaggedHolder2
import unnamed.UserNameText
import unnamed.UserSession
import unnamed.ViewClickHandler

class FanclubChatListView(context: Context, attrs: AttributeSet?) : DataRecyclerView(context, attrs, 0), ChatListContract {

    var viewModel: FanclubViewModel? = null

    /** The chat screen's listener (ViewClickHandler kind 16 shares a new limited content through it). */
    @JvmField
    var listener: unnamed.ChatListListener? = null

    var listViewScrollState = 0
    var movieListSelectListener: MovieListSelectListener? = null
    var fanclubLimitedImageListener: FanclubLimitedImageListener? = null
    var liveArchiveLinkListener: LiveArchiveLinkListener? = null

    /**
     * Keyed by stable id; removeMessage drops an entry. A strong map, as the boxed Long keys are
     * held by nothing else.
     */
    private val holderCache: MutableMap<Long, Presenter> = HashMap()

    init {
        addOnScrollListener(ScrollListener3(this, 4))
        setHasFixedSize(true)
        addItemDecoration(FanclubChatDividerDecoration(context, attrs))
    }

    /**
     * Reads the view model's endOfCursor holder. A missing view model, holder or value each count
     * as false.
     */
    private fun getEndOfCursor(): Boolean {
        val value = viewModel?.endOfCursor

        return if (value != null) {
            value.value as Boolean?
        } else {
            when (value) {
                else -> false
            }
        } ?: false
    }

    /**
     * Compares the message's calendar day, in the default time zone, with that of the message at
     * position + 1; created is in seconds and is multiplied by 1000. The last row gets a header
     * only when endOfCursor is true or fewer than 10 rows are held. With 25 rows and endOfCursor
     * false, row 24 gets none.
     */
    fun needsDateHeader(position: Int): Boolean {
        if (position == dataSize - 1 && (getEndOfCursor() || dataSize < 10)) {
            return true
        }

        return if (position < dataSize - 1) {
            Calendar.getInstance().apply {
                timeInMillis = (this@FanclubChatListView.getItem(position + 1) as FanclubMessage).created * 1000L
            }.let { next ->
                val cur = Calendar.getInstance().apply {
                    timeInMillis = (this@FanclubChatListView.getItem(position) as FanclubMessage).created * 1000L
                }

                next.get(Calendar.YEAR) != cur.get(Calendar.YEAR)
                        || next.get(Calendar.MONTH) != cur.get(Calendar.MONTH)
                        || next.get(Calendar.DATE) != cur.get(Calendar.DATE)
            }
        } else {
            false
        }
    }

    fun removeMessage(message: FanclubMessage) {
        // indexOf runs before remove so the old position is known. A message that is not present
        // gives −1, and then no header update happens.
        val removePosition = dataSet.indexOf(message)
        dataSet.remove(message)

        // Uses the same key rule as getStableId, so the cached Presenter dropped is this row's
        // own.
        val keyToDelete = message.id.takeIf { it > 0 } ?: message.insertId

        holderCache.remove(keyToDelete)

        // The row at removePosition − 1 now compares against a different message, so its header is
        // recomputed. Removing row 0 needs no update.
        if (removePosition > 0) {
            updateHeaderVisibility(removePosition - 1)
        }

        adapter?.notifyDataSetChanged()
    }

    fun scrollToTopIfNeeded(): Boolean {
        // The list counts as near the start when the first visible position is 0 or 1, or when the
        // layout manager is not a LinearLayoutManager. A ready view model forces the scroll as
        // well. The method returns whether it scrolled.
        val needScrollToTop = ((layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0) <= 1

        val isReady = viewModel?.isReady?.value == true
        return if (isReady || needScrollToTop) {
            scrollToPosition(0)
            true
        } else {
            false
        }
    }

    fun updateHeaderVisibility(position: Int) {
        // Only rows with a cached Presenter are updated here. Other rows get the flag when
        // bindItem creates their Presenter.
        holderCache[getStableId(position)]?.run {
            needsHeader = needsDateHeader(position)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Runs on every size change, so the list returns to position 0 whenever
        // scrollToTopIfNeeded's conditions hold.
        scrollToTopIfNeeded()
    }

    override fun appendData(data: List<*>) {
        val beforePosition = dataSize

        // The previous last row gains a neighbour at position + 1, so its header is recomputed
        // after addAll makes the new data visible to needsDateHeader. For example, 20 rows plus 10
        // new ones recompute row 19 and insert 10 items at 20. An empty list gives −1 and skips
        // the update.
        val updatePosition = beforePosition - 1
        dataSet.addAll(data)
        if (updatePosition >= 0) {
            updateHeaderVisibility(updatePosition)
        }

        adapter?.notifyItemRangeInserted(beforePosition, data.size)
    }

    override fun bindItem(binding: DataBindingBase2?, position: Int, viewType: Int) {
        val message = getItem(position) as FanclubMessage

        // A reused Presenter takes the new message and a rebuilt user name. It keeps its
        // needsHeader flag and its own-message state.
        val holder = holderCache[getStableId(position)]?.apply {
            this.message = message
            val name = UserNameText()
            name.appendUser(this.message.member.user, this.context)
            username = name
        } ?: Presenter(
            context, message, UserSession.instance.isCurrentUser(context, message.member.user.id), needsDateHeader(position), viewModel?.messageListener
        )

        binding?.setVariable(109, holder)
        // Stored back so later rebinds and header updates find this Presenter.
        holderCache[getStableId(position)] = holder
        when (message.kind) {
            FanclubMessage.Kind.MOVIE_NEW -> {
                binding?.run {
                    val overlay = LiveStatsItem().apply {
                        bindMovie(message.movie)
                        val selectListener = this@FanclubChatListView.movieListSelectListener
                        // The movie overlay gets a click listener only when
                        // movieListSelectListener is set.
                        if (selectListener != null) {
                            onClickListener = TaggedHolder2(SelectCallback(selectListener, position, 3), message.movie, 21)
                        }
                    }
                    setVariable(218, overlay)
                }
            }
            FanclubMessage.Kind.IMAGE_NEW -> {
                binding?.root?.findViewById<View>(R.id.fanclub_limited_open)
                    ?.setOnClickListener(ClickListenerDispatcher(holder, this, 10))

                binding?.root?.findViewById<View>(R.id.tv_limited_content_new)
                    ?.setOnClickListener(ViewClickHandler(this, 16))
            }
            else -> Unit
        }
        val textView = when (binding) {
            is FanClubMessageBinding -> binding.messageView
            is FanclubOwnMessageItemBinding -> binding.messageView
            else -> null
        }

        textView?.apply {
            val spannable = SpannableString(message.body.toString())
            // Compiled on every bind. It matches archive links in a web form and in a
            // custom-scheme form, each with an optional time_millis query, and every message gets
            // these spans through listener kind 1.
            val pattern = Pattern.compile(
                "(https://live.example/u/([0-9]+)/live_archive/([0-9]+)(?:\\?time_millis=([0-9]+))?)|(liveapp://u/([0-9]+)/live_archive/([0-9]+)(?:\\?time_millis=([0-9]+))?)"
            )
            val webLinkListener = ChatLinkClickListener(this@FanclubChatListView, 0)
            val archiveLinkListener = ChatLinkClickListener(this@FanclubChatListView, 1)
            linkify(spannable, pattern, archiveLinkListener)

            // General web URLs become links only in messages whose role is OWNER, through listener
            // kind 0.
            if (message.role == Fanclub.Role.OWNER) {
                linkify(
                    spannable,
                    Patterns.WEB_URL,
                    webLinkListener
                )
            }
            // SPANNABLE keeps the spans, and LinkMovementMethod routes taps on them to their
            // listeners.
            setText(spannable, TextView.BufferType.SPANNABLE)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context).apply {
            reverseLayout = true
            stackFromEnd = true
        }
    }

    // View types are the layout ids themselves
    override fun getColumnSpan(position: Int): Int = position

    override fun getStableId(position: Int): Long {
        val message = getItem(position) as FanclubMessage
        // Uses the message id when it is positive and insertId otherwise. removeMessage repeats
        // this rule, so the two must change together.
        return message.id.takeIf { it > 0 } ?: message.insertId
    }

    override fun getGroupId(position: Int): Int {
        val message = getItem(position) as FanclubMessage
        // MEMBER_NEW uses one layout for everyone. Every other kind has one layout id for the
        // current user's messages and another for everyone else's.
        val own = UserSession.instance.isCurrentUser(context, message.member.user.id)
        return when (message.kind) {
            FanclubMessage.Kind.LIVE_NEW -> {
                if (own) {
                    2131559023
                } else {
                    2131559018
                }
            }
            FanclubMessage.Kind.MEMBER_NEW -> {
                2131559019
            }
            FanclubMessage.Kind.MOVIE_NEW -> {
                if (own) {
                    2131559025
                } else {
                    2131559021
                }
            }
            FanclubMessage.Kind.IMAGE_NEW -> {
                if (own) {
                    2131559022
                } else {
                    2131559017
                }
            }
            else -> {
                if (own) {
                    2131559024
                } else {
                    2131559020
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun linkify(
            string: SpannableString,
            pattern: Pattern,
            listener: Function1<String, Unit>
        ) {
            // Every match gets its own span, with the matched text as the url.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span, and a
            // string with no match is left unchanged.
            val matcher = pattern.matcher(string)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                val url = string.subSequence(start, end).toString()
                string.setSpan(LinkClickSpan(url, listener), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
