package unnamed

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.android.FullscreenImageActivity
import tv.quasalia.android.R
import tv.quasalia.service.data.fanclub.FanclubMessage
import tv.quasalia.service.data.fanclub.STATUS

/**
 * The fanclub chat's binding (FanclubChatActivity.binding), written from its callers (in no file of the tree): only
 * the message list, the input and its send button.
 */
class FanclubChatBinding(val root: View) {
    @JvmField
    val chatList: FanclubChatMessageList = FanclubChatMessageList(root.findViewById<RecyclerView>(R.id.chat_list)!!)
    @JvmField
    val messageInput: EditText = root.findViewById<EditText>(R.id.message_input)!!
    @JvmField
    val sendButton: Button = root.findViewById<Button>(R.id.send_button)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FanclubChatBinding =
            FanclubChatBinding(inflater.inflate(R.layout.activity_fanclub_chat, null, false))
    }
}

/**
 * The chat's messages, newest at index 0 and drawn at the bottom (FanclubChatHandler's kinds 3 and 15 on its list),
 * written in its plainest working form: a row is the sender's name and the message.
 */
class FanclubChatMessageList(val view: RecyclerView) {
    val dataSet = ArrayList<FanclubMessage>()

    init {
        view.layoutManager = LinearLayoutManager(view.context).apply { reverseLayout = true }
        view.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = dataSet.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val message = dataSet[position]
                (holder.itemView as TextView).text = "${message.member.user.name}: ${message.body}"
                // ClickListenerDispatcher kind 10 (the chat list's image tap; the knot), cut here: an
                // image message opens its image in FullscreenImageActivity (its "image_url" extra).
                val imageUrl = message.image?.imageUrl?.takeIf { it.isNotEmpty() }
                holder.itemView.setOnClickListener(imageUrl?.let { url ->
                    View.OnClickListener { row ->
                        row.context.startActivity(Intent(row.context, FullscreenImageActivity::class.java).putExtra("image_url", url))
                    }
                })
            }
        }
    }

    /** A page loaded from the start replaces the list. */
    fun setData(messages: List<FanclubMessage>) {
        dataSet.clear()
        dataSet.addAll(messages)
        view.adapter?.notifyDataSetChanged()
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
