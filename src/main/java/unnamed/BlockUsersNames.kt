package unnamed

import android.app.Application
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import org.json.JSONObject
import tv.quasalia.R
import tv.quasalia.android.BlockUsersActivity
import tv.quasalia.controller.BlockUsersController
import tv.quasalia.service.data.User
import tv.quasalia.util.PagingErrorRetryListener
import tv.quasalia.util.showErrorToast

/*
 * The blocked users screen's names (BlockUsersActivity, BlockUsersController, the row binding
 * UserRankingBinding), written from their callers (in no file of the tree): the first commit's
 * view model (ProfileViewModelImpl, paged by SwitchLambda7 kind 9, unblocked by ClickDispatcher2
 * kind 1 and ActionDispatcher kind 4) and the generated Epoxy builders are absent. Written in their
 * plainest working form.
 */

/** What nothing in the tree reads of BlockUsersActivity's injected dependencies. */
class ActivityDependencies

/** The view model a row binding (cell_block_user, variable 31) hands its tapped user to. */
interface ProfileViewModel4

/** BlockUsersController's listener: the rows' view model and the paging footer's retry. */
interface BlockUsersListener : ProfileViewModel4, PagingErrorRetryListener

typealias BlockUsersViewModel = ProfileViewModelImpl

/**
 * The blocked users, 20 a page (GET /v4/mypage/block_users, paged backwards by "old"); a row's
 * button ([selectedUser]) asks to unblock its user (POST /v2/user/{id}/unblock), which then leaves
 * the list.
 */
class ProfileViewModelImpl(application: Application) : AndroidViewModel(application), BlockUsersListener {
    val users = ArrayList<User>()
    val listController = BlockUsersController(this)
    @JvmField val selectedUser = MutableLiveData<User>()
    val clickEvent get() = selectedUser
    val emptyState = MutableLiveData<Boolean>()
    val errorState = MutableLiveData<Boolean>()
    val itemsState = MutableLiveData<List<User>>()
    val messageEvent = MutableLiveData<String>()
    val dialogEvent = MutableLiveData<Boolean>()
    val navigationEvent = MutableLiveData<User>()
    var oldestId = 0L
    var isLastPage = false

    private val api get() = ApiClient2(getApplication())

    fun initialize(context: Context, owner: LifecycleOwner) {
        load(true)
    }

    /** Loads the first page again ([first]) or the page after the oldest user loaded. */
    fun load(first: Boolean) {
        if (dialogEvent.value == true) {
            return
        }
        dialogEvent.value = true
        val builder = ApiClient2.newApiUrlBuilder("/v4/mypage/block_users")
        if (!first) {
            builder.addQueryParameter("old", oldestId.toString())
        }
        builder.addQueryParameter("limit", "20")
        api.execute(builder.build(), object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                val array = (result as JSONObject).getJSONArray("users")
                if (first) {
                    users.clear()
                }
                for (i in 0 until array.length()) {
                    users.add(User(array.getJSONObject(i)))
                }
                oldestId = users.lastOrNull()?.id ?: 0L
                isLastPage = array.length() < 20
                dialogEvent.value = false
                errorState.value = false
                emptyState.value = users.isEmpty()
                itemsState.value = users.toList()
            }

            override fun onError(error: ApiError) {
                ErrorReporter.report(error, null)
                dialogEvent.value = false
                errorState.value = true
                itemsState.value = users.toList()
            }
        })
    }

    fun unblock(user: User) {
        dialogEvent.value = true
        api.unblockUser(user, object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                dialogEvent.value = false
                users.removeAll { it.id == user.id }
                emptyState.value = users.isEmpty()
                itemsState.value = users.toList()
                messageEvent.value = getApplication<Application>().getString(R.string.block_users_unblocked, user.name)
            }

            override fun onError(error: ApiError) {
                ErrorReporter.report(error, null)
                dialogEvent.value = false
                messageEvent.value = getApplication<Application>().getString(R.string.error_generic)
            }
        })
    }

    override fun onClickPagingRetryButton() {
        load(false)
    }
}

/** BlockUsersActivity's view model, made for the activity (SwitchingLambda's kind). */
class ActivityLambdas(private val activity: BlockUsersActivity, private val kind: Int) : () -> BlockUsersViewModel {
    override fun invoke(): BlockUsersViewModel = ViewModelProvider(activity)[ProfileViewModelImpl::class.java]
}

/** Pulling the list down loads its first page again. */
class ActivityRefreshListener(private val activity: BlockUsersActivity, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.viewModel.load(true)
    }
}

/** Scrolling near the list's end loads the next page, unless the last one is in or a load failed. */
class ListScrollListener(private val activity: BlockUsersActivity, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val viewModel = activity.viewModel
        val last = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
        if (!viewModel.isLastPage && viewModel.errorState.value != true && last >= recyclerView.adapter!!.itemCount - 3) {
            viewModel.load(false)
        }
    }
}

/**
 * BlockUsersActivity's observers by kind: 0 the list hidden when empty, 1 a failed load's toast,
 * 2 the rows, 3 a message, 4 the loading indicator, 5 a user's page, 6 a row's unblock asked first.
 */
class BlockUsersObserver(private val activity: BlockUsersActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val viewModel = activity.viewModel
        when (kind) {
            0 -> activity.binding.userList.visibility = if (value == true) View.GONE else View.VISIBLE
            1 -> if (value == true) activity.showErrorToast(R.string.error_generic)
            2 -> viewModel.listController.setData(value as List<User>, viewModel.errorState.value == true, viewModel.isLastPage)
            3 -> activity.showErrorToast(value as String)
            4 -> activity.binding.swipeRefresh.isRefreshing = value == true
            5 -> activity.startActivity(tv.quasalia.android.UserActivity.createIntent(activity, (value as User).id))
            else -> {
                val user = value as User
                AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.block_users_unblock_confirm, user.name))
                    .setPositiveButton(R.string.live_profile_unblock) { _, _ -> viewModel.unblock(user) }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
        }
    }
}

/** A blocked user's row (cell_block_user): the user, the row's background and the view model its button tells. */
class CellUserModel : EpoxyModelBase() {
    private var user: User? = null
    private var iconRes = 0
    private var listener: BlockUsersListener? = null

    fun user(user: User) = apply { this.user = user }
    fun iconRes(iconRes: Int) = apply { this.iconRes = iconRes }
    fun listener(listener: BlockUsersListener) = apply { this.listener = listener }

    override fun getDefaultLayout() = R.layout.cell_block_user

    override fun setDataBindingVariables(binding: DataBindingBase2) {
        binding.setVariable(338, user)
        binding.setVariable(45, iconRes)
        binding.setVariable(31, listener)
    }

    override fun setDataBindingVariables(binding: DataBindingBase2, previouslyBoundModel: EpoxyModel<*>) {
        setDataBindingVariables(binding)
    }

    // As a generated model's: Epoxy draws a row again only when its model is not equal to the one before.
    override fun equals(other: Any?): Boolean = other is CellUserModel && super.equals(other) && user == other.user &&
        iconRes == other.iconRes && (listener == null) == (other.listener == null)

    override fun hashCode(): Int = (super.hashCode() * 31 + (user?.hashCode() ?: 0)) * 31 + iconRes
}

/** The line between two blocked users (cell_block_user_separator). */
class CellDividerModel : EpoxyModelBase() {
    override fun getDefaultLayout() = R.layout.cell_block_user_separator

    override fun setDataBindingVariables(binding: DataBindingBase2) {}

    override fun setDataBindingVariables(binding: DataBindingBase2, previouslyBoundModel: EpoxyModel<*>) {}
}

/** Epoxy's generated builders under the names BlockUsersController calls. */
fun EpoxyController.cellUser(init: CellUserModel.() -> Unit) = CellUserModel().apply(init).addTo(this)

fun EpoxyController.cellDivider(init: CellDividerModel.() -> Unit) = CellDividerModel().apply(init).addTo(this)

fun EpoxyController.cellPagingError(init: CellPagingErrorBindingModel.() -> Unit) = CellPagingErrorBindingModel().apply(init).addTo(this)

fun EpoxyController.cellProgressBar(init: CellProgressBarModel.() -> Unit) = CellProgressBarModel().apply(init).addTo(this)
