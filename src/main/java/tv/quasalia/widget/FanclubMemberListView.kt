/*
 * Lists fanclub members in a vertical list that loads more as it scrolls. The scrolling base reads
 * getCursor, which gives the memberId of the last loaded member, or null while nothing is loaded.
 * bindItem fills each row with a UserProfileState and the member number, and sets a corner
 * background whose top and bottom radii depend on where the row sits in its group. All rows report
 * group id 0.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.service.data.fanclub.FanclubEnterInfo
import tv.quasalia.service.data.fanclub.FanclubMember
import unnamed.CornerBackground
import unnamed.DataBindingBase2
import unnamed.InfiniteScrollAdapter
import unnamed.FanclubMembersListener as ListenerDispatcher
import unnamed.UserProfileState
import unnamed.UserSelectListener

class FanclubMemberListView(
    context: Context,
    attrs: AttributeSet?
) : InfiniteScrollAdapter(context, attrs, 0) {

    var fanclubEnterInfo: FanclubEnterInfo? = null
    var listener: UserSelectListener? = null

    /**
     * The last item must be a FanclubMember, or the cast throws.
     */
    override fun getCursor(): Long? {
        return if (itemCount > 0) {
            (getLastData() as FanclubMember).memberId
        } else {
            null
        }
    }

    override fun getColumnSpan(position: Int): Int {
        return 2131558552
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        val layout = LinearLayoutManager(context)
        layout.setOrientation(RecyclerView.VERTICAL)
        return layout
    }

    override fun bindItem(binding: DataBindingBase2, position: Int, viewType: Int) {
        // A null item skips the profile and number, but the corners and flag below are still set.
        val data = getItem(position) as FanclubMember?
        if (data != null) {
            val state = UserProfileState()
            state.applyUser(data.user, ListenerDispatcher(this, 8))
            binding.setVariable(338, state)
            binding.setVariable(213, data.memberNumber)
        }

        val targetCorner = cornerRadius.toFloat()
        val currentCorner = cornerRadius
        if (currentCorner > 0) {
            // Top radii are kept only at a group start and bottom radii only at a group end. With
            // radius 8, a middle row gets [0, 0, 0, 0], and a row that both starts and ends a
            // group gets [8, 8, 8, 8].
            val topCorner = if (isGroupStart(position)) targetCorner else 0.0f
            val bottomCorner = if (isGroupEnd(position)) targetCorner else 0.0f
            val background = CornerBackground()
            background.setCornerRadii(floatArrayOf(topCorner, topCorner, bottomCorner, bottomCorner))
            binding.setVariable(44, background)
        }
        // The flag is false only for the row at position 0.
        binding.setVariable(164, position != 0)
    }

    override fun getStableId(position: Int): Long {
        // Uses the member's user id, or -1 when the item or its user is null.
        val member = getItem(position) as FanclubMember?
        return member?.let { it.user?.let { user -> user.id } } ?: -1L
    }

    override fun getGroupId(position: Int): Int {
        return 0
    }
}
