/*
 * Shows a user's fan board as a two-tab pager, with a header, the user's icon and a comment
 * button, and sends edit results back through a shared view model. onCreate finds the board owner
 * from the delegated user property or from the signed-in account, then builds the layout. It also
 * puts an action handler and the model into the entry map that lookup and getEntries serve.
 * startEdit and startEditIfFollowing open the editor with request codes 1 and 2, and
 * onActivityResult turns their results into values posted on CommentModel.result. The bundler
 * carries state across recreation through recoverFrom and onSaveInstanceState.
 */
package tv.quasalia.android

import android.app.Activity
import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout

import io.repro.android.Repro

import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.service.data.BoardComment
import tv.quasalia.service.data.User
import tv.quasalia.util.ActivityBundler
import tv.quasalia.util.Recoverable
import tv.quasalia.util.bgModel
import tv.quasalia.util.setupStatusBar
import tv.quasalia.widget.CircleNetworkImageView
import tv.quasalia.widget.tab.QuasaliaTabLayout

import unnamed.BooleanArgument as AdRequestGateway
import unnamed.AppPreferences
import unnamed.AuthTokenStore
import unnamed.BaseActivity
import unnamed.BaseViewModel
import unnamed.BoardCommentActionHandler
import com.google.android.material.tabs.TabLayoutMediator as BoardCommentRouter
import unnamed.AppContainer as CommonExtensions
import unnamed.BoardButtonStyle as Defaults2
import unnamed.DialogItemListener
import unnamed.EntryCache
import unnamed.HostComponent
import unnamed.IntentUtils as IntentHelpers
import unnamed.EntryMap as ObjectCreator
import unnamed.BoardEvents as ObjectHolder
import unnamed.ParcelableArgument
import unnamed.BoardPagerAdapter as ServiceFactory2
import unnamed.TabTitleBinder
import unnamed.UserListBinding
import unnamed.ViewClickHandler
import unnamed.gm9
import unnamed.k55
import unnamed.pt7
import unnamed.a
import unnamed.b
import unnamed.showMessage

/**
 * Implements EntryCache by delegating to mapHolder and Recoverable by delegating to bundler.
 */
class BoardCommentActivity : BaseActivity(), EntryCache, Recoverable {

    lateinit var model: CommentModel
    lateinit var binding: UserListBinding
    /**
     * Filled in onCreate with key 0 for the action handler and key 1 for the model; lookup and
     * getEntries read from it.
     */
    private val mapHolder = ObjectCreator()
    private val bundler = ActivityBundler()
    var user: User? by ParcelableArgument(this)
    /**
     * One-shot flag read in onResume: when it is true, the first resume opens the editor, and the
     * flag is then cleared.
     */
    private var startWithEdit: Boolean by AdRequestGateway(this)

    override val bundle get() = bundler.bundle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before user is read below, so the delegated user property is only read after the
        // bundler has taken in the intent and any saved state.
        recoverFrom(getIntent(), savedInstanceState)

        var user = this.user
        // Falls back to the signed-in account and builds a User from only its id and name. With no
        // stored user and no account, the activity finishes before any layout is inflated.
        if (user == null) {
            user = AuthTokenStore.current(this)?.let {
                User(id = it.userId, name = it.userName)
            }
        }
        if (user == null) {
            finish()
            return
        }
        this.user = user

        val view = layoutInflater.inflate(2131558433, null, false)
        // Resource id of the view that could not be found, used in the error message
        var missingId = 2131361874
        // Each lookup is null-checked before the code goes one level deeper, and missingId is set
        // to each id just before its lookup. If, for example, the app bar check fails, missingId
        // holds 2131361935 and the throw at the end names that view. Only the path where all six
        // views exist reaches the return.
        val actionHeader = pt7.C(2131361874, view) as ActionHeaderView?
        if (actionHeader != null) {
            missingId = 2131361935
            if ((pt7.C(2131361935, view) as AppBarLayout?) != null) {
                missingId = 2131362252
                val commentLayout = pt7.C(2131362252, view) as LinearLayout?
                if (commentLayout != null) {
                    missingId = 2131363342
                    val pager = pt7.C(2131363342, view) as ViewPager2?
                    if (pager != null) {
                        missingId = 2131363430
                        val iconView = pt7.C(2131363430, view) as CircleNetworkImageView?
                        if (iconView != null) {
                            missingId = 2131363784
                            val tabs = pt7.C(2131363784, view) as QuasaliaTabLayout?
                            if (tabs != null) {
                                val root = view as CoordinatorLayout
                                // The app bar is only checked for presence; it is not passed to
                                // the binding.
                                this.binding = UserListBinding(root, actionHeader, commentLayout, pager, iconView, tabs, 0)
                                setContentView(root)

                                binding.let {
                                    // secondaryView is the comment button, whose visibility and
                                    // click handler are set further down.
                                    val rootView = it.secondaryView as LinearLayout

                                    // ヘッダーセット
                                    val headerView = it.primaryView as ActionHeaderView
                                    val viewPager = it.viewPager as ViewPager2
                                    headerView.setHeaderTitle(getString(R.string.board_comment_list_title))
                                    // An empty user name gives a null subtitle rather than a
                                    // formatted string with an empty name.
                                    headerView.setSubTitle(user.name.takeIf { it.isNotEmpty()  }?.let {
                                        getString(R.string.board_comment_header_sub_title, it)
                                    })
                                    // タブ位置決定
                                    val selectedTabIndex = if (AuthTokenStore.isLoggedInUser(this, user.id)) 1 else 0

                                    viewPager.adapter = ServiceFactory2(this, user)

                                    // タブセット
                                    BoardCommentRouter(it.tabLayout as QuasaliaTabLayout, viewPager, TabTitleBinder(it, this, 7)).attach()
                                    // タブ初期位置
                                    if (savedInstanceState == null) {
                                        // Runs only on a fresh start, so the page the pager
                                        // restores after recreation is kept; false skips the page
                                        // animation.
                                        viewPager.setCurrentItem(selectedTabIndex, false)
                                    }

                                    (it.tertiaryView as CircleNetworkImageView).setImageUrl(user.profileImagePath)

                                    // コメントするボタン
                                    rootView.visibility = if (AuthTokenStore.isLoggedInUser(this, user.id)) View.GONE else View.VISIBLE
                                    // The line above hides the button on the owner's own board, so
                                    // this tap handler only matters when viewing someone else's
                                    // board.
                                    rootView.setOnClickListener(ViewClickHandler(this, 6))
                                    bgModel(Defaults2(10)).applyTo(rootView)

                                    setupStatusBar()
                                }

                                // Fetched after the view is set up, and registered in the entry
                                // map just below.
                                model = CommonExtensions.viewModelProvider(this, null).get(CommentModel::class.java)

                                (mapHolder.entries as? MutableMap<Int, Any>)?.apply {
                                    // Both entries are written only when entries is a MutableMap;
                                    // otherwise the safe cast yields null and neither key is set.
                                    put(0, BoardCommentActionHandler(this@BoardCommentActivity))
                                }?.let {
                                    it.put(1, model)
                                }

                                // Tracks the screen view only on first creation, not on rotation
                                // or other recreation.
                                if (savedInstanceState == null) {
                                    Repro.track("【画面】ファン掲示板", emptyMap())
                                }
                                // The preference flag means the profile attribute is sent only
                                // once: after the first visit the flag is already true and this
                                // block is skipped.
                                if (!AppPreferences.getInstance(this@BoardCommentActivity).hasUsedBoard) {
                                    AppPreferences.getInstance(this@BoardCommentActivity).hasUsedBoard = true
                                    Repro.setStringUserProfile("掲示板利用経験", "あり")
                                }
                                return
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the bundler's values so that recoverFrom in the next onCreate can read them back
        // from savedInstanceState.
        bundler.saveTo(outState)
        super.onSaveInstanceState(outState)
    }

    override fun recoverFrom(intent: Intent?, savedInstanceState: Bundle?) {
        bundler.recoverFrom(intent, savedInstanceState)
    }

    override fun saveTo(outState: Bundle) {
        bundler.saveTo(outState)
    }

    override fun lookup(index: Int?) = mapHolder.lookup(index)

    override fun getEntries() = mapHolder.entries

    override fun onResume() {
        super.onResume()
        if (startWithEdit) {
            startEditIfFollowing()
        }
        // Cleared whether or not it was set, so a later resume, such as returning from the editor,
        // does not open the editor again.
        startWithEdit = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 1 comes from startEdit and request 2 from startEditIfFollowing. Canceled results
        // post nothing, and any other code goes to super.
        when (requestCode) {
            1 -> if (resultCode == Activity.RESULT_OK) {
                // A gm9 of the comment before and after editing is posted only when the result
                // carries both extras. A missing data intent or a missing extra posts null
                // instead.
                val before = data?.let { IntentHelpers.getParcelableExtraCompat(it, "before_comment", BoardComment::class.java) }
                val after = data?.let { IntentHelpers.getParcelableExtraCompat(it, "after_comment", BoardComment::class.java) }
                // postValue hands the value to the main thread, so observers receive it after this
                // method returns.
                model.result.postValue(
                    if (before != null && after != null)
                        gm9(before, after)
                    else null
                )
            }
            2 -> if (resultCode == Activity.RESULT_OK) {
                // A finished request 2 posts null, the same value as an incomplete edit result.
                model.result.postValue(null)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Edits an existing comment under request code 1 and passes the owner's id when user is set.
     * option may be null, and then no options bundle is passed.
     */
    fun startEdit(comment: BoardComment, option: k55?) {
        val intent = Intent(this@BoardCommentActivity, BoardEditActivity::class.java).also { intent ->
            user?.let { user ->
                intent.putExtra("user_id", user.id)
            }
            intent.putExtra("comment", comment)
        }
        startActivityForResult(intent, 1, option?.let { (it.b as ActivityOptions).toBundle() })
    }

    /** The comment button's tap (ViewClickHandler kind 6): the editor for a followed user. */
    fun showMenu() = startEditIfFollowing()

    /**
     * For a followed user, opens the editor with only the owner's id under request code 2.
     * Otherwise it shows the not-follower message, unless the signed-in account's id equals the
     * owner's; on one's own unfollowed board, nothing happens.
     */
    fun startEditIfFollowing() {
        if (user?.isFollow == true) {
            val intent = Intent(this, BoardEditActivity::class.java).also { intent ->
                user?.let { user ->
                    intent.putExtra("user_id", user.id)
                }
            }
            startActivityForResult(intent, 2)
        } else if (AuthTokenStore.current(this)?.userId != user?.id) {
            showMessage(null, getString(R.string.not_follower_message), 0, null)
        }
    }

    fun showCommentMenu(actions: List<gm9<*, *>>, comment: BoardComment) {
        AlertDialog.Builder(this)
            .apply {
                // Item labels come from getString on each action's numeric field, in list order.
                // The listener gets the same list and the comment, so item positions line up with
                // the actions.
                setItems(
                    actions.map { getString((it.a as Number).toInt()) }.toTypedArray(),
                    DialogItemListener(actions, comment, 2)
                )
            }.show()
    }

    class CommentModel : BaseViewModel(), HostComponent {
        /**
         * Starts as a gm9 of two nulls rather than null, which keeps the initial state distinct
         * from the null that onActivityResult may post.
         */
        val result = MutableLiveData<gm9<BoardComment?, BoardComment?>?>().apply {
            setValue(gm9(null, null))
        }

        override val events = ObjectHolder()
    }

    companion object
}
