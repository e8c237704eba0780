/*
 * Lists channel users in a single-column vertical RecyclerView, one ranking cell per entry. Each
 * cell gets a ChannelUserViewModel plus a listener on its nested user grid. A row can therefore
 * report two kinds of selection to the same RankingListener: the whole channel, or one user inside
 * it. In both cases onPositionSelect comes first, and the listener is looked up only when the
 * click happens.
 */
package tv.quasalia.widget

import android.content.Context
import android.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import tv.quasalia.android.R
import tv.quasalia.android.databinding.CellRankingMovieChannelUserBinding
import tv.quasalia.model.ChannelUserViewModel
import tv.quasalia.service.data.Channel
import tv.quasalia.service.data.ChannelUser
import tv.quasalia.service.data.User
import tv.quasalia.service.listener.ChannelUserListener
import tv.quasalia.widget.user.RankingUserGridView

class RankingMovieUserListView : BaseRecyclerView<ChannelUser> {

    /**
     * Adds a per-user selection to ChannelUserListener, carrying the channel the user was picked
     * from.
     */
    interface RankingListener : ChannelUserListener {
        fun onSelect(channel: Channel, user: User)
    }

    var listener: RankingListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        // Declaring a fixed size lets RecyclerView skip re-measuring itself when only the adapter
        // contents change.
        setHasFixedSize(true)
        isDrawingCacheEnabled = true
    }

    override fun getColumnCount(): Int {
        return 1
    }

    override fun createLayoutManager(ctx: Context): RecyclerView.LayoutManager? {
        return LinearLayoutManager(ctx)
    }

    /**
     * The channel id is the stable id. Rows with no item or no channel share id 0.
     */
    override fun getItemId(position: Int): Long {
        val user = getItem(position)
        val channel = user?.channel
        return if (channel != null) {
            channel.id
        } else 0
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.cell_ranking_movie_channel_user
    }

    override fun bindItem(binding: ViewDataBinding, position: Int, viewType: Int) {
        // A position with no item leaves the cell untouched. So does a binding of any other class,
        // because the type check below skips it.
        val user = getItem(position) ?: return

        if (binding is CellRankingMovieChannelUserBinding) {
            val viewModel = ChannelUserViewModel()
            viewModel.setChannelUser(user)
            viewModel.setActionListener(object : ChannelUserViewModel.ChannelUserActionListener {
                override fun onSelect(channelUser: ChannelUser) {
                    if (listener != null) {
                        // position is the row index captured when this cell was bound.
                        listener!!.onPositionSelect(position)
                        listener!!.onChannelSelect(channelUser.channel)
                    }
                }
            }, user)
            binding.userGridView.setListener(object : RankingUserGridView.UserGridSelectListener {

                // Starts at -1 and is not changed anywhere in this listener.
                override var selectedPosition = -1

                override fun onUserClick(data: User) {
                    if (listener != null) {
                        // The reported position here is the user's index inside this channel's
                        // users list, not the row index. indexOf gives the first equal entry, or
                        // -1 if the user is not in that list.
                        listener!!.onPositionSelect(user.users.indexOf(data))
                        listener!!.onSelect(user.channel, data)
                    }
                }
            })
            binding.viewModel = viewModel
        }
    }
}
