package unnamed

import android.content.Context
import android.view.Gravity
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import okhttp3.FormBody
import org.json.JSONObject
import tv.quasalia.android.UserActivity
import tv.quasalia.service.KtApiError
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.movie.MovieComment
import tv.quasalia.service.data.movie.MovieCommentListItem
import tv.quasalia.util.JsonUtils
import tv.quasalia.util.PagingErrorRetryListener
import tv.quasalia.util.showErrorToast
import tv.quasalia.util.showSuccessToast

/*
 * The movie player's comment overlay (MovieCommentFragment, MovieCommentViewModel,
 * MovieCommentAdapter, MovieCommentEditView): the names they call that no file of the tree holds,
 * written from their calls. The merged lambda classes whose names other files hold under other
 * shapes (TaggedInvoker, CommentListUpdater, ItemClickListener,
 * CommentScrollListener, ClickListenerDispatcher, EditorActionHandler,
 * ClickDispatcher, TouchDispatcher2, RunnableDispatcher, SwitchCallback) are written here under
 * MovieComment* names for the overlay's kinds.
 */

/** The comment bar's listener kind (ServiceConnector: the comment view model and its context). */
interface ServiceInterface

typealias MovieCommentEditListener = ServiceInterface
typealias CommentSendHandler = ServiceConnector
typealias MovieKeyboardHandler = ServiceConnector
typealias MovieCommentEditBinding = ChatItemBindingBase
typealias LoadState2 = LoadState

/**
 * The movie page's overlay state (MoviePlayerFragment.viewModel): the shown movie (movieState), the
 * comment bar's text and gift tap (ChatItemBinding's presenter), and whether the overlay is open.
 */
class FragmentViewModel2 : ViewModel() {
    @JvmField val movieState = MutableLiveData<Movie>()
    @JvmField val commentText = MutableLiveData<String>()
    /** The gift sheet's name for the comment bar's text (it empties it after a gift). */
    @JvmField val searchText = commentText
    /** The viewer and whether a gift went, as the gift sheet reads them (it updates the coins after a gift). */
    @JvmField val currentUser = MutableLiveData<tv.quasalia.service.data.User>()
    /** The viewer the gift tap opens the sheet for (LiveViewerFlowCollector kind 1): the same value as [currentUser]. */
    @JvmField val user = currentUser
    /** Asks the page to load the viewer into [user] (GET /v4/mypage). */
    @JvmField val userRequest = MutableLiveData<Unit>()
    @JvmField val purchaseDone = MutableLiveData<Boolean>()
    @JvmField val sendEvent = MovieCommentEvent()
    @JvmField val isCommentOpen = MutableLiveData(false)
    /** Whether the page's movie plays and whether it buffers (DispatchingLambda kind 15 reads them). */
    @JvmField val playingState = MutableLiveData<Boolean>()
    @JvmField val bufferingState = MutableLiveData<Boolean>()

    /** The overlay has slid out: the page removes it. */
    fun onDismissComment() {
        isCommentOpen.value = false
    }

    /** Pull to refresh on the overlay's list: the whole list is loaded again. */
    fun refreshComments(fragment: MovieCommentFragment) {
        fragment.clearComments()
    }
}

/** An event posted from any thread (the comment bar's gift tap). */
class MovieCommentEvent : MutableLiveData<Any>() {
    fun post(value: Any) = postValue(value)
}

/** Feeds each value to [block] (MovieCommentViewModel's elapsedTime source). */
class IndexedObserver(val kind: Int, private val block: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        block(value)
    }
}

/** A failed page of comments: FIRST_ERROR while nothing is loaded, PAGING_ERROR otherwise. */
class CommentStateObserver(private val viewModel: MovieCommentViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        viewModel.loadState = LoadState.ERROR
        viewModel.errorState.value = if (viewModel.loadedComments.isEmpty()) PagingErrorType.FIRST_ERROR else PagingErrorType.PAGING_ERROR
    }
}

/**
 * A page of comments arrived ({"movie_comments": [...]}, newest first): they are added to the loaded
 * ones, the cursor moves to the oldest one's id (the stand-in pages by id), and the view model
 * publishes them.
 */
class MovieCommentPageUpdater(private val fragment: MovieCommentFragment, private val viewModel: MovieCommentViewModel) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        val array = (p0 as JSONObject).optJSONArray("movie_comments")
        var oldest = 0L
        for (i in 0 until (array?.length() ?: 0)) {
            val comment = viewModel.parseComment(array!!.getJSONObject(i))
            viewModel.loadedComments.add(comment)
            oldest = comment.commentId
        }
        if (oldest > 0L) {
            viewModel.lastPagingTime = oldest
        }
        viewModel.loadState = LoadState.ACTIVE
        MovieCommentViewModel.`publishComments$default`(viewModel, null, 1)
    }
}

/** Sends the comment bar's text (SwitchCallback kind 7): POST /v5/movie/{secret}/comments, replying to the selected comment if any. */
class MovieCommentPostRequest(private val kind: Int, private val viewModel: MovieCommentViewModel, private val comment: String, private val observer: DelayedLifecycleObserver) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        val form = FormBody.Builder().add("comment", comment)
        val replyId = viewModel.selectedCommentId.value as Long? ?: -1L
        if (replyId != -1L) {
            form.add("reply_id", replyId.toString())
        }
        (p0 as ApiClient2).post(ApiClient2.buildApiUrl("/v5/movie/" + viewModel.pagingCursor + "/comments"), form.build(), observer.updateRunnable)
    }
}

/** The comment was posted: the answer's newest comment (the posted one) goes to the list. */
class CommentStatusObserver(private val viewModel: MovieCommentViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        viewModel.loadState = LoadState.ACTIVE
        viewModel.isPostingComment.value = false
        val posted = (p0 as JSONObject).optJSONArray("movie_comments")?.optJSONObject(0) ?: return
        MovieCommentViewModel.`publishComments$default`(viewModel, viewModel.parseComment(posted), 0)
    }
}

/** The comment could not be posted: the server's message (or the common one) as a toast, and the bar opens again. */
class CommentDataObserver(private val context: Context, private val viewModel: MovieCommentViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        viewModel.loadState = LoadState.ACTIVE
        viewModel.isPostingComment.value = false
        showErrorToast(context, JsonUtils.extractErrorMessageIfExist((p0 as KtApiError).error.readBody(), context.getString(R.string.common_error_title)))
    }
}

/** The comment bar's focus callbacks as keyboard callbacks (CommentEditController). */
abstract class KeyboardStateCallback : EditTextListener {
    abstract fun onKeyboardShown()
    abstract fun onKeyboardHidden()
    override fun onFocusGained() = onKeyboardShown()
    override fun onFocusLost() = onKeyboardHidden()
}

/** Keyboard check (the fragment's layout listener): the list shows again once the keyboard is down. */
class LayoutListener(private val fragment: MovieCommentFragment, private val viewModel: MovieCommentViewModel) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (fragment.measureVisibleHeight() >= fragment.visibleHeight && viewModel.isCommentsVisible.value == false) {
            viewModel.isCommentsVisible.value = true
        }
    }
}

/** Focus moving into the comment input enables commenting. */
class FocusListener(private val fragment: MovieCommentFragment, private val viewModel: MovieCommentViewModel) : ViewTreeObserver.OnGlobalFocusChangeListener {
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (newFocus != null && newFocus === fragment.getBinding().commentEditView.binding.inputText) {
            viewModel.isCommentEnabled.value = true
        }
    }
}

/** The overlay leaving the window takes the keyboard down with it (kind 5). */
class AttachStateListener(private val fragment: MovieCommentFragment, private val kind: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        fragment.getBinding().commentEditView.binding.inputText.hideKeyboard()
    }
}

/** A tap on the overlay (kind 2) slides it out. */
class GestureListener(private val fragment: MovieCommentFragment, private val kind: Int) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        fragment.dismissWithAnimation()
        return true
    }
}

/** A touch on the list (kind 1) takes the keyboard down; the list still scrolls. */
class TouchListener(private val fragment: MovieCommentFragment, private val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            fragment.getBinding().commentEditView.sendComment(false)
        }
        return false
    }
}

/** Scrolling to the end of the list loads the next page (with its progress row). */
class MovieCommentScrollListener(private val fragment: MovieCommentFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (dy > 0 && manager.findLastVisibleItemPosition() >= manager.itemCount - 1) {
            MovieCommentFragment.showLoadingItem(fragment)
        }
    }
}

/** The comment rows' taps (kind 20): a comment opens its writer's page; a long press picks it to reply to; the paging-error row retries. */
class MovieCommentItemClickListener(@JvmField val context: Context, @JvmField val fragment: MovieCommentFragment, private val kind: Int) {
    fun onCommentClick(comment: MovieComment) {
        context.startActivity(UserActivity.createIntent(context, comment.userId))
    }

    fun onCommentLongClick(comment: MovieComment): Boolean {
        fragment.viewModel.selectedCommentId.value = comment.commentId
        fragment.viewModel.draftComment.value = comment.userName
        return true
    }

    fun retry() {
        MovieCommentFragment.showLoadingItem(fragment)
    }
}

/** A comment row's holder: its cell binding and the adapter's listener. */
class MovieCommentItemHolder(@JvmField val binding: MovieCommentViewHolder) : RecyclerView.ViewHolder(binding.root) {
    /** The adapter's listener for the row: a NotificationParams whose target is the adapter. */
    @JvmField var itemListener: NotificationParams? = null
}

class CommentLongClickListener(private val holder: MovieCommentItemHolder, private val comment: MovieComment) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean =
        (holder.itemListener?.target as MovieCommentAdapter?)?.listener?.onCommentLongClick(comment) ?: false
}

class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** The progress row below the comments (view type 2, PROGRESS). */
class CommentHeadBinding(@JvmField val root: LinearLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): CommentHeadBinding {
            val root = LinearLayout(parent.context)
            root.gravity = Gravity.CENTER
            root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            root.addView(ProgressBar(parent.context))
            return CommentHeadBinding(root)
        }
    }
}

/** The paging-error row (view type 1, PAGING_ERROR): a message; tapping it asks for the page again. */
class CommentLoadingBinding(@JvmField val root: View) {
    fun setRetryAction(action: PagingErrorRetryListener) {
        root.setOnClickListener { action.onClickPagingRetryButton() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): CommentLoadingBinding {
            val root = LinearLayout(parent.context)
            root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            root.addView(TextView(parent.context).apply { setText(R.string.network_error_message) })
            return CommentLoadingBinding(root)
        }
    }
}

class CommentLoadingHolder(@JvmField val binding: CommentLoadingBinding) : RecyclerView.ViewHolder(binding.root)

/** The overlay's observers of its view models. */
class CommentObserverCallback(private val fragment: MovieCommentFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            // An action the view model asks for: an error message id, with a retry.
            0 -> MovieCommentFragment.showErrorDialog(fragment, p0 as Int) { fragment.clearComments() }
            // The page's movie: its creator's comments are marked.
            1 -> (p0 as Movie?)?.let {
                fragment.creatorId = it.userId
                fragment.viewModel.creatorUserId = it.userId
            }
            // A further page: its comments go after the shown ones.
            2 -> {
                val adapter = fragment.getBinding().refresh.recyclerView.adapter as MovieCommentAdapter
                val start = adapter.items.size
                for (comment in p0 as List<*>) {
                    adapter.items.add(MovieCommentListItem(CommentItemType.MOVIE_COMMENT, comment as MovieComment))
                }
                adapter.notifyItemRangeInserted(start, adapter.items.size - start)
                // The row that was last is last no more (only the last row hides its divider).
                if (start > 0) adapter.notifyItemChanged(start - 1)
            }
            // A failed load: the error view for the first page, an error row for a further one.
            else -> {
                val binding = fragment.getBinding()
                binding.refresh.refreshLayout.isRefreshing = false
                if (p0 == PagingErrorType.FIRST_ERROR) {
                    binding.refresh.setError(true)
                } else {
                    val adapter = binding.refresh.recyclerView.adapter as MovieCommentAdapter
                    if (adapter.maxItemCount >= 0 && adapter.maxItemCount < adapter.items.size) {
                        adapter.items[adapter.maxItemCount].type = CommentItemType.PAGING_ERROR
                        adapter.notifyItemChanged(adapter.maxItemCount)
                    }
                }
            }
        }
    }
}

/** The overlay's observers that also hold its view model. */
class ViewModelHandler private constructor(private val kind: Int, private val viewModel: MovieCommentViewModel, private val fragment: MovieCommentFragment) : (Any?) -> Unit {
    constructor(viewModel: MovieCommentViewModel, fragment: MovieCommentFragment, kind: Int) : this(kind, viewModel, fragment)
    constructor(fragment: MovieCommentFragment, viewModel: MovieCommentViewModel, kind: Int) : this(kind, viewModel, fragment)

    override fun invoke(p0: Any?) {
        val binding = fragment.getBinding()
        val adapter = binding.refresh.recyclerView.adapter as? MovieCommentAdapter ?: return
        when (kind) {
            // A load ended: the progress row goes, the list stops refreshing.
            0 -> {
                if (adapter.maxItemCount >= 0 && adapter.maxItemCount < adapter.items.size &&
                    adapter.items[adapter.maxItemCount].type == CommentItemType.PROGRESS) {
                    adapter.items.removeAt(adapter.maxItemCount)
                    adapter.notifyItemRemoved(adapter.maxItemCount)
                    adapter.maxItemCount = -1
                }
                binding.refresh.setLoading(false)
                binding.refresh.refreshLayout.isRefreshing = false
                binding.refresh.refreshLayout.setEmpty(viewModel.loadedComments.isEmpty() && viewModel.loadState == LoadState.ACTIVE)
            }
            // The whole list.
            1 -> {
                adapter.maxItemCount = -1
                adapter.items.clear()
                for (comment in p0 as List<*>) {
                    adapter.items.add(MovieCommentListItem(CommentItemType.MOVIE_COMMENT, comment as MovieComment))
                }
                adapter.notifyDataSetChanged()
            }
            // The viewer's join state in the movie's event session: the list follows it.
            else -> {
                val status = p0 as Int
                if (status >= 0 && status != viewModel.sessionStatus) {
                    viewModel.sessionStatus = status
                    fragment.clearComments()
                }
            }
        }
    }
}

/**
 * A comment was posted (kind 9, selectedComment's (comment, id)): it goes to the top of the list,
 * the bar empties, the count grows, and a reply's draft is reset.
 */
class ModelNotificationHandler(private val kind: Int, private val playerViewModel: FragmentViewModel2, private val fragment: MovieCommentFragment,
                               private val viewModel: MovieCommentViewModel, private val context: Context) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        val event = p0 as Pair<*, *>? ?: return
        playerViewModel.commentText.value = ""
        fragment.getBinding().commentEditView.binding.inputText.setText("")
        val recyclerView = fragment.getBinding().refresh.recyclerView
        recyclerView.scrollToPosition(0)
        val comment = event.first as MovieComment?
        val adapter = recyclerView.adapter as? MovieCommentAdapter
        if (comment != null && adapter != null) {
            adapter.items.add(0, MovieCommentListItem(CommentItemType.MOVIE_COMMENT, comment))
            // The progress or paging-error row at the end moves down with the rows.
            if (adapter.maxItemCount >= 0) adapter.maxItemCount++
            adapter.notifyItemInserted(0)
            adapter.notifyItemRangeChanged(1, adapter.items.size - 1)
        }
        (viewModel.elapsedTime.value as Long?)?.let { viewModel.elapsedTime.postValue(it + 1) }
        val id = event.second as Long?
        if (id != null && id != -1L) {
            viewModel.resetDraft()
        }
        showSuccessToast(context, R.string.attempt_success)
    }
}

/** A touch on the comment input (TouchDispatcher2 kind 8) opens the bar for typing. */
class MovieCommentInputTouch(private val view: tv.quasalia.widget.MovieCommentEditView, private val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            view.clearComment()
        }
        return false
    }
}

/** Puts the input's cursor after its text once the bar has opened (RunnableDispatcher kind 28). */
class MovieCommentCursorRunnable(private val binding: ChatItemBindingBase, private val kind: Int) : Runnable {
    override fun run() {
        binding.inputText.setSelection(binding.inputText.length())
    }
}

/** The input's text is the bar's commentText; the send button is enabled while there is text and nothing is being sent. */
class CommentTextWatcher(private val binding: ChatItemBindingBase, private val view: tv.quasalia.widget.MovieCommentEditView,
                         private val input: android.widget.EditText) : android.text.TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: android.text.Editable?) {
        view.commentText = s?.toString().orEmpty()
        val enabled = binding.getItem()?.isPostingComment?.value != true && view.commentText.isNotEmpty()
        binding.clearIcon.isEnabled = enabled
        binding.clearIcon.setImageResource(if (enabled) R.drawable.btn_movie_live_send_active else R.drawable.btn_movie_live_send_enabled)
    }
}
