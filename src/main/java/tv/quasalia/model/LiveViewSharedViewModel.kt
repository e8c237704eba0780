/*
 * Acts as a shared hub for the live view. Fragments that obtain the same instance register the
 * user, the comment input handler and the gift handler here, and read each other's through the
 * overridden getters. It also hands out one RecyclerView pool, a score multiplier and a gift item
 * as LiveData. The user stored by setUser is separate from currentUser2, which reads whatever user
 * the registered UserActionListener reports.
 */
package tv.quasalia.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.android.ChatPopupHost
import tv.quasalia.service.data.LiveGiftItem
import tv.quasalia.service.data.LiveScoreMultiplier
import tv.quasalia.service.data.User
import tv.quasalia.widget.GiftPanel
import tv.quasalia.widget.LiveCommentEditorFragment
import tv.quasalia.widget.SkuLiveGiftItemListView

class LiveViewSharedViewModel : ViewModel(), ChatPopupHost.ChatPopupListener, LiveCommentEditorFragment.Dependency, SkuLiveGiftItemListView.GiftSelectListener, GiftPanel.GiftPanelListener {

    private var listener: UserActionListener? = null
    private var currentUser: User? = null
    private var commentEditor: CommentInputHandler? = null
    private var giftPanel: GiftHandler? = null

    private val scoreMultiplier = MutableLiveData<LiveScoreMultiplier>()
    /**
     * The same pool goes to every caller of getRecycledViewPool, so RecyclerViews given it can
     * reuse each other's item views.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    private val giftItemData = MutableLiveData<LiveGiftItem>()


    init {
        // postValue applies the value later on the main thread, so value can still read null right
        // after construction.
        scoreMultiplier.postValue(LiveScoreMultiplier())
    }

    /**
     * Returns the mutable object itself, so callers can publish new multipliers.
     */
    fun getScoreMultiplierData(): MutableLiveData<LiveScoreMultiplier> {
        return scoreMultiplier
    }

    override fun getScoreMultiplier(): LiveData<LiveScoreMultiplier> = getScoreMultiplierData()
    override fun getRecycledViewPool() = recycledViewPool
    /**
     * Exposed as MutableLiveData, so callers can set the gift item as well as observe it.
     */
    override fun getGiftItem() = giftItemData

    override fun setCommentInputHandler(handler: CommentInputHandler?) {
        this.commentEditor = handler
    }

    override fun getCommentInputHandler(): CommentInputHandler? {
        return commentEditor
    }

    override fun getUser(): User? {
        return currentUser
    }

    override fun setUser(user: User?) {
        this.currentUser = user
    }

    override fun setGiftHandler(handler: GiftHandler?) {
        this.giftPanel = handler
    }

    override fun getGiftHandler(): GiftHandler? {
        return this.giftPanel
    }

    interface UserActionListener {
        val user: User?
        fun onUserMenuClick(user: User?)
        fun onItemSelected(user: User?, position: Int)
        fun onProfileClick(user: User?)
    }

    val currentUser2: User?
        get() = listener?.user

    fun setListener(listener: UserActionListener?) {
        this.listener = listener
    }

    fun getListener2(): UserActionListener? {
        return listener
    }

    companion object {

        @JvmStatic
        fun obtain(owner: LifecycleOwner): LiveViewSharedViewModel {
            return when (owner) {
                is Fragment -> ViewModelProviders.of(owner).get(LiveViewSharedViewModel::class.java)
                is FragmentActivity -> ViewModelProviders.of(owner).get(LiveViewSharedViewModel::class.java)
                else -> TODO("Implement other creator")
            }
        }

    }

}
