package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.json.JSONObject
import tv.quasalia.android.BoardCommentActivity
import tv.quasalia.android.R
import tv.quasalia.model.BackgroundDrawableBuilder
import tv.quasalia.service.data.BoardComment
import tv.quasalia.service.data.User
import tv.quasalia.util.Recoverable

/*
 * BoardCommentActivity's names that are in no file of the tree, each in its plainest working form
 * from what the screen needs (GUESS where marked). The activity imports some of them under the
 * names it uses (ServiceFactory2, ObjectHolder, Defaults2, AdRequestGateway:
 * R8-merged holders of other shapes elsewhere); ObjectCreator is EntryMap.
 */

/** A Parcelable argument kept in the screen's bundle under the property's name (null when absent). */
class ParcelableArgument<T : Parcelable>(private val owner: Recoverable) : ReadWriteProperty<Any?, T?> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = owner.bundle.getParcelable<Parcelable>(property.name) as T?

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) = owner.bundle.putParcelable(property.name, value)
}

/** A flag kept in the screen's bundle under the property's name (false when absent). */
class BooleanArgument(private val owner: Recoverable) : ReadWriteProperty<Any?, Boolean> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = owner.bundle.getBoolean(property.name, false)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) = owner.bundle.putBoolean(property.name, value)
}

/** The board screen's actions, published to its pages under key 0 (a comment's menu and reply). */
class BoardCommentActionHandler(val activity: BoardCommentActivity)

/** A view model whose pages send it UI events. */
interface HostComponent {
    val events: MutableLiveData<Any?>
}

/** The events a board's view model hands on (GUESS: nothing in the tree reads them yet). */
class BoardEvents : MutableLiveData<Any?>()

/** kotlin.Pair's fields under the shrunk names (a, b) that the board's Kotlin code reads. */
val <A, B> Pair<A, B>.a: A get() = first
val <A, B> Pair<A, B>.b: B get() = second

/** A transition start: (shared view, ActivityOptions) (GUESS: only `b`, the options, is read). */
typealias k55 = Pair<Any?, Any?>

/** A message (optional title) with OK, which runs the listener (if any); with an icon, the icon dialog (OK and Cancel). */
fun BaseActivity.showMessage(title: String?, message: String?, iconId: Int, listener: DialogInterface.OnClickListener?): androidx.appcompat.app.AlertDialog? =
    if (iconId == 0) showMessageDialog(message, listener, title, null)
    else showActionDialog(title, message, iconId, listener)

/** The comment button's background, kind 10 (GUESS: a rounded accent fill). */
class BoardButtonStyle(private val kind: Int) : (BackgroundDrawableBuilder) -> Any? {
    override fun invoke(model: BackgroundDrawableBuilder): Any? = model.cornerRadius(24).color(Color.rgb(0xE0, 0x40, 0x70))
}

/** A comment's menu: the item picked runs its action (the pair's second, given the comment). GUESS. */
class DialogItemListener(private val actions: List<Pair<*, *>>, private val comment: BoardComment, private val kind: Int) :
    DialogInterface.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface, which: Int) {
        (actions[which].second as? (BoardComment) -> Any?)?.invoke(comment)
    }
}

/**
 * The board pager's tab titles (kind 7: the viewer's posts, all posts; GUESS) and CoinActivity's
 * (kind 12: the bought and the free coins' histories).
 */
class TabTitleBinder(private val binding: Any, private val activity: Activity, private val kind: Int) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            7 -> tab.text = activity.getString(if (position == 0) R.string.board_comment_tab_mine else R.string.board_comment_tab_all)
            // CoinActivity's coin histories (CoinPagerAdapter): bought coins, then free coins (GUESS).
            12 -> tab.text = activity.getString(if (position == 0) R.string.coin_billed_label else R.string.coin_free_label)
        }
    }
}

/**
 * A screen's header views and tab pager: the board (kind 0: header, comment button, pager, icon,
 * tabs) or the coin balances (kind 1: three texts, pager, tabs).
 */
class UserListBinding(val root: View, val primaryView: View, val secondaryView: View, third: View, fourth: View,
                      val tabLayout: View, val kind: Int) {
    val viewPager: View = if (kind == 0) third else fourth
    val tertiaryView: View = if (kind == 0) fourth else third

    // kind 2, the followers screen (MyFollowersActivity): header, compose view, error view, pager, tabs
    val header: View get() = primaryView
    val composeView: View get() = secondaryView
    val errorView: View get() = tertiaryView
    val pager: View get() = viewPager

    // kind 3, the user list page (UserListFragment): the refresh layout (the root) and the user list,
    // made with the header's binding (its root is the secondary view), the spinner and the error view
    constructor(root: View, list: View, header: IncludedLayoutBinding, spinner: View, errorImage: View, refreshLayout: View, kind: Int) :
        this(root, list, header.root, spinner, errorImage, refreshLayout, kind)

    @JvmField val refreshLayout: View = root
    @JvmField val userList: View = primaryView
    @JvmField val userListView: View = primaryView
    val list: View get() = primaryView
    val spinner: View get() = tertiaryView
    val errorImage: View get() = viewPager
}

/** The board's two pages: the viewer's posts on the board (tab 0) and all its posts (tab 1). GUESS. */
class BoardPagerAdapter(activity: FragmentActivity, private val user: User) : FragmentStateAdapter(activity) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment = BoardCommentListFragment().apply {
        arguments = Bundle().apply {
            putLong("user_id", user.id)
            putBoolean("all", position == 1)
        }
    }
}

/**
 * One page of a board: GET /v4/user/<id>/board (the viewer's posts) or /board/all through the app's
 * client, each post with the owner's reply under it. It reloads when the screen's model reports a
 * new or edited post (BoardCommentActivity.onActivityResult).
 */
class BoardCommentListFragment : Fragment() {
    private val comments = ArrayList<BoardComment>()
    private lateinit var list: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = comments.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
                    orientation = LinearLayout.VERTICAL
                    setPadding(24, 16, 24, 16)
                    addView(TextView(parent.context))
                    addView(TextView(parent.context).apply { setPadding(48, 8, 0, 0) })
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val row = holder.itemView as LinearLayout
                val comment = comments[position]
                (row.getChildAt(0) as TextView).text = comment.name + ": " + comment.comment
                val reply = row.getChildAt(1) as TextView
                reply.text = comment.ownerComment ?: ""
                reply.visibility = if (comment.ownerComment.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as BoardCommentActivity).model.result.observe(viewLifecycleOwner) { load() }
    }

    private fun load() {
        val args = requireArguments()
        val path = "/v4/user/" + args.getLong("user_id") + if (args.getBoolean("all")) "/board/all" else "/board"
        val url = ApiClient2.newApiUrlBuilder(path).addQueryParameter("old", "0").addQueryParameter("limit", "20").build()
        ApiClient2(requireContext()).execute(url, object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                val page = BoardComment.toComments(result as JSONObject) ?: return
                comments.clear()
                comments.addAll(page)
                if (view != null) list.adapter?.notifyDataSetChanged()
            }

            override fun onError(error: ApiError) = Unit
        })
    }
}
