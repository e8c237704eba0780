package unnamed

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.android.R
import tv.quasalia.service.data.fanclub.FanclubMessage
import tv.quasalia.service.data.fanclub.STATUS

/**
 * The fanclub chat's binding (FanclubChatActivity.binding), written from its callers (in no file of the tree): only
 * the limited contents grid, the message list, the input and its send button.
 */
class FanclubChatBinding(val root: View) {
    @JvmField
    val chatList: FanclubChatMessageList = FanclubChatMessageList(root.findViewById<RecyclerView>(R.id.chat_list)!!)
    /** The fanclub's limited contents above the messages (ApiResponseCallback kind 5 fills it from the enter info). */
    @JvmField
    val limitedContentGrid: tv.quasalia.widget.FanclubLimitedContentGridView = root.findViewById(R.id.limited_content_grid)!!
    @JvmField
    val messageInput: EditText = root.findViewById<EditText>(R.id.message_input)!!
    @JvmField
    val sendButton: Button = root.findViewById<Button>(R.id.send_button)!!
    /** FanclubChatHandler's views: the close button, the jump to the newest message, the new message count, the
     *  sticker and gem amounts, the loading frame and the banner (each shown or hidden by one of its kinds). */
    @JvmField
    val closeButton: View = root.findViewById(R.id.close_button)!!
    @JvmField
    val upwardButton: View = root.findViewById(R.id.upward_button)!!
    @JvmField
    val chatCount: android.widget.TextView = root.findViewById(R.id.chat_count)!!
    @JvmField
    val stickerGemAmount: android.widget.TextView = root.findViewById(R.id.sticker_gem_amount)!!
    @JvmField
    val tvGemAmount: android.widget.TextView = root.findViewById(R.id.tv_gem_amount)!!
    @JvmField
    val loading: View = root.findViewById(R.id.loading)!!
    @JvmField
    val bannerLayout: View = root.findViewById(R.id.banner_layout)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FanclubChatBinding =
            FanclubChatBinding(inflater.inflate(R.layout.activity_fanclub_chat, null, false))
    }
}

/**
 * The chat's messages, newest at index 0 and drawn at the bottom (FanclubChatHandler's kinds 3 and 15 on its list),
 * written in its plainest working form: each row is the first commit's row binding with its Presenter
 * (view_fanclub_own_image_new_item's FanclubMessageViewHolder for the user's own image, view_fanclub_message_item's
 * FanClubMessageBinding for the rest; view_fanclub_own_movie_new_item's ChatMessageItemBinding for the user's own
 * movie, whose bubble tap plays it: Presenter.onViewClicked); a tap on an image message opens it fullscreen (Presenter.onClick, the body
 * of ClickListenerDispatcher kind 10), a tap on a sender's avatar opens the sender's page.
 */
class FanclubChatMessageList(val view: RecyclerView) {
    val dataSet = ArrayList<FanclubMessage>()

    /** What a long press on a message's bubble does (the chat screen sets its message menu). */
    var onMessageLongClick: ((FanclubMessage) -> Any?)? = null
    private val myUserId = AuthTokenStore.get(view.context)?.userId ?: -1L
    private val openUser = object : UserSelectListener {
        override fun onUserSelected(user: tv.quasalia.service.data.User) =
            view.context.startActivity(UserProfileIntents.createIntent(view.context, user.id))
    }

    init {
        view.layoutManager = LinearLayoutManager(view.context).apply { reverseLayout = true }
        view.adapter = object : RecyclerView.Adapter<RowHolder>() {
            override fun getItemCount() = dataSet.size

            override fun getItemViewType(position: Int): Int {
                val message = dataSet[position]
                return if (message.kind == FanclubMessage.Kind.IMAGE_NEW && message.member.user.id == myUserId) {
                    R.layout.view_fanclub_own_image_new_item
                } else if (message.kind == FanclubMessage.Kind.MOVIE_NEW && message.member.user.id == myUserId && message.movie != null) {
                    R.layout.view_fanclub_own_movie_new_item
                } else {
                    R.layout.view_fanclub_message_item
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                RowHolder(DataBindingUtil.inflate<DataBindingBase2>(LayoutInflater.from(parent.context), viewType, parent, false))

            override fun onBindViewHolder(holder: RowHolder, position: Int) {
                val message = dataSet[position]
                val presenter = Presenter(message, message.member.user.id == myUserId, openUser)
                presenter.needsHeader = needsDateHeader(position)
                // A long press on the bubble hands the message to the screen's message menu (FanclubChatHandler kind 5).
                presenter.longClickAction = View.OnLongClickListener { onMessageLongClick?.invoke(message) != null }
                holder.binding.setVariable(109, presenter)
                // The own movie row's cell shows the movie (FanclubChatListView's variable 218).
                message.movie?.let { movie -> holder.binding.setVariable(218, LiveStatsItem().apply { setMovie(movie) }) }
                holder.binding.executePendingBindings()
            }
        }
    }

    class RowHolder(val binding: DataBindingBase2) : RecyclerView.ViewHolder(binding.root)

    /** A day line shows above a message when the next older one falls on another local day, and above the oldest. */
    private fun needsDateHeader(position: Int): Boolean {
        if (position == dataSet.size - 1) {
            return true
        }
        val day = { created: Long -> java.util.Calendar.getInstance().apply { timeInMillis = created * 1000L }.let { it.get(java.util.Calendar.YEAR) * 400 + it.get(java.util.Calendar.DAY_OF_YEAR) } }
        return day(dataSet[position].created) != day(dataSet[position + 1].created)
    }

    /** A page loaded from the start replaces the list. */
    fun setData(messages: List<FanclubMessage>) {
        dataSet.clear()
        dataSet.addAll(messages)
        view.adapter?.notifyDataSetChanged()
    }

    /** An older page goes after the oldest message (FanclubChatHandler kind 15). */
    fun appendData(messages: List<FanclubMessage>) {
        val start = dataSet.size
        dataSet.addAll(messages)
        view.adapter?.notifyItemRangeInserted(start, messages.size)
        // The message that was the oldest may lose its day line now.
        if (start > 0) {
            updateHeaderVisibility(start - 1)
        }
    }

    val adapter: RecyclerView.Adapter<*>? get() = view.adapter

    val dataSize: Int get() = dataSet.size

    fun scrollToPosition(position: Int) = view.scrollToPosition(position)

    /** The row at [position] works its day line out again. */
    fun updateHeaderVisibility(position: Int) {
        view.adapter?.notifyItemChanged(position)
    }

    /**
     * Keeps the newest message in sight: when the list shows (about) the newest end, it scrolls there and answers
     * true; a user reading older messages stays where they are (false).
     */
    fun scrollToLatestIfNeeded(): Boolean {
        val first = (view.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        if (first > 1) {
            return false
        }
        view.scrollToPosition(0)
        return true
    }

    /** A deleted or resent message leaves the list. */
    fun removeMessage(message: FanclubMessage) {
        val index = dataSet.indexOf(message)
        if (index >= 0) {
            dataSet.removeAt(index)
            view.adapter?.notifyItemRemoved(index)
        }
    }

    /** The outgoing message goes in as LOADING at the newest end (FanclubChatHandler kind 3). */
    fun addPending(message: FanclubMessage) {
        dataSet.add(0, message.copy(status = STATUS.LOADING))
        view.adapter?.notifyItemInserted(0)
        view.scrollToPosition(0)
    }

    /** The send's answer replaces the pending copy with the same insertId. */
    fun updateMessage(message: FanclubMessage) {
        val index = dataSet.indexOfFirst { it.insertId == message.insertId }
        if (index >= 0) {
            dataSet[index] = message
            view.adapter?.notifyItemChanged(index)
        }
    }
}
