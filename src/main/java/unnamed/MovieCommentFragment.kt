/*
 * Shows a comment panel that slides and fades over its parent, with a paged comment RecyclerView
 * driven by MovieCommentViewModel and inputs read from the fragment arguments. A parent
 * MoviePlayerFragment supplies two more view models lazily, and the adapter, listeners and
 * observers are attached only when the parent is that type. Loading goes through the view model's
 * loadState: clearComments and showLoadingItem act only while it isn't LOADING. The adapter's
 * maxItemCount holds the index of the progress row, or -1 when there is none. Layout and focus
 * listeners go onto the root's view tree observer in onViewCreated and come off the decor view's
 * observer in onDestroyView.
 */
package unnamed

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.ArrayList
import tv.quasalia.android.MoviePlayerFragment
import tv.quasalia.service.data.EventSessionStatus
import tv.quasalia.service.data.movie.MovieCommentListItem
import tv.quasalia.util.Display
import tv.quasalia.util.observeNonNullOn
import unnamed.MovieCommentItemClickListener as ItemClickListener
import unnamed.RetryClickListener as RetryListener
import unnamed.MovieCommentScrollListener as CommentScrollListener

/**
 * 오버레이 코멘트
 */
class MovieCommentFragment : Fragment() {
    /**
     * Scoped to this fragment and assigned in onCreateView; as a lateinit, reading it before then
     * throws.
     */
    lateinit var viewModel: MovieCommentViewModel

    // 코멘트 뷰 데이터 바인딩
    private lateinit var binding: MovieFragmentBinding

    // 키보드 체크를 위한 리스너
    private var layoutListener: LayoutListener? = null
    /**
     * Both listeners are created in onViewCreated and kept here so that onDestroyView removes the
     * same instances.
     */
    private var focusListener: FocusListener? = null

    // 부모 뷰모델
    private val playerViewModelLazy = lazy { (parentFragment as? MoviePlayerFragment)?.viewModel }
    /**
     * The safe cast gives null when the parent isn't a MoviePlayerFragment, and the lazy caches
     * that first result, null included.
     */
    private val playerViewModel by playerViewModelLazy

    private val fragmentViewModelLazy = lazy { (parentFragment as? MoviePlayerFragment)?.movieFragmentViewModel }
    /**
     * Used by pull-to-refresh, so refreshes started that way go through the parent's view model
     * instead of this fragment's.
     */
    private val fragmentViewModel by fragmentViewModelLazy

    var creatorId = 0L
    /**
     * 0 means not yet measured; onViewCreated sets it once, and because it is a fragment field it
     * keeps its value when the view is recreated.
     */
    var visibleHeight = 0

    /**
     * Filled from the arguments in onCreateView and passed to the view model as its paging cursor.
     */
    private var secretKey = ""

    /**
     * These listeners are built once per fragment instance and reused for each new view.
     */
    private val attachStateListener = AttachStateListener(this, 5)
    private val gestureDetector = GestureDetector(context, GestureListener(this, 2))
    private val touchListener = TouchListener(this, 1)
    private val scrollListener = CommentScrollListener(this)

    /**
     * Reading this before onCreateView throws, since the binding is lateinit.
     */
    fun getBinding() = binding

    /**
     * Returns the bottom edge of the window's visible frame, which moves up when system windows
     * such as the soft keyboard cover the screen.
     */
    fun measureVisibleHeight(): Int {
        val r = Rect()
        binding.root.getWindowVisibleDisplayFrame(r)
        return r.bottom
    }

    fun dismissWithAnimation() {
        // Runs only when the slide panel has no animation or its animation hasn't started, so
        // repeated calls don't restart the dismissal.
        if (binding.slidePanel.animation?.hasStarted() != true) {
            viewModel.resetDraft()
            // Slides the panel down from its place by half the visible height. For example, a
            // bottom of 1800 gives an end offset of 900.
            animateSlide(0f, (measureVisibleHeight() / 2).toFloat(), onEnd = {
                playerViewModelLazy.value?.onDismissComment()
            })
        }
    }

    fun animateSlide(startY: Float, endY: Float, onEnd: () -> Unit) {
        val slideAnimation = TranslateAnimation(0f, 0f, startY, endY)

        // A start below the end means the panel is moving up into view, so the backdrop fades in;
        // otherwise it fades out.
        val alphaAnimation = if (startY > endY) {
            AlphaAnimation(0f, 1f)
        } else {
            AlphaAnimation(1f, 0f)
        }

        // The end callback hangs on the alpha animation; both animations last 200 ms, so it fires
        // when the slide ends as well.
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                onEnd()
            }

            override fun onAnimationStart(animation: Animation) {
                // do nothing
            }

            override fun onAnimationRepeat(animation: Animation) {
                // do nothing
            }
        })

        slideAnimation.duration = 200
        alphaAnimation.duration = 200
        binding.slidePanel.startAnimation(slideAnimation)
        binding.backdrop.startAnimation(alphaAnimation)
    }

    // 코멘트 목록 전체 갱신
    fun clearComments() {
        // 아이템 로딩이 끝나기전에는 지우지 말아야함
        if (viewModel.loadState != LoadState.LOADING) {
            // Works only on this fragment's adapter; the cast throws if the recycler holds some
            // other adapter type.
            val adapter = binding.refresh.recyclerView.adapter as MovieCommentAdapter
            // -1 marks that no progress row exists, so the next showLoadingItem appends a new one.
            adapter.maxItemCount = -1
            // The size is captured before clear so the removal notice covers every old row, for
            // example positions 0 to 20 for 21 items.
            val previousSize = adapter.items.size
            adapter.items.clear()
            adapter.notifyItemRangeRemoved(0, previousSize)

            binding.refresh.setLoading(false)
            binding.refresh.refreshLayout.isRefreshing = false

            binding.refresh.setError(false)
            binding.refresh.refreshLayout.setIsNetworkError(false)

            if (viewModel.loadState != LoadState.LOADING) {
                // Set so the view model knows this reload replaces the whole list.
                viewModel.fullRefreshPending = true
                viewModel.refreshComments(this)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated before the context check so that every early return still has a
        // root view to give back.
        binding = DataBindingUtil.inflate<MovieFragmentBinding>(inflater, R.layout.movie_fragment, container, false).apply {
            refresh.recyclerView.layoutManager = LinearLayoutManager(context)

            refresh.recyclerView.setOnTouchListener(touchListener)
            refresh.recyclerView.setHasFixedSize(false)

            // 상태바 높이만큼 마진
            slidePanel.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The panel's top sits below both the status bar and the gnb_height dimension.
                this.topMargin = Display.getStatusBarHeight(context) + resources.getDimension(R.dimen.gnb_height).toInt()
            }
            // Binding expressions then observe LiveData only while the view lifecycle is active.
            setLifecycleOwner(viewLifecycleOwner)
        }

        val context = context ?: return binding.root

        secretKey = arguments?.getString("MOVIE_SECRET_KEY", "") ?: ""
        // getLong gives 0 when the key is missing, so -1 is used below only when there are no
        // arguments at all. This local shadows the creatorId property, which is left unchanged
        // here.
        val creatorId = arguments?.getLong("MOVIE_CREATOR_ID_KEY")
        val isDraft = arguments?.getBoolean("MOVIE_IS_DRAFT_KEY", false) ?: false
        binding.draft = isDraft

        // The view model outlives the view, so these values are written again from the arguments
        // every time the view is recreated.
        viewModel = ViewModelProviders.of(this).get(MovieCommentViewModel::class.java).apply {
            pagingCursor = secretKey
            // NOT_JOINED is used both when the key is missing and when there are no arguments.
            sessionStatus = arguments?.getInt("EVENT_KIND_KEY", EventSessionStatus.NOT_JOINED.value)
                ?: EventSessionStatus.NOT_JOINED.value
            creatorUserId = creatorId ?: -1L
        }

        (playerViewModel ?: return binding.root).run {
            val viewModel = this@MovieCommentFragment.viewModel
            // A parent that isn't a MoviePlayerFragment gives a null playerViewModel above, and
            // the view is then returned without any of this setup.
            val adapter = MovieCommentAdapter().apply {
                items = ArrayList()
                maxItemCount = -1
                setHasStableIds(true)
                listener = ItemClickListener(context, this@MovieCommentFragment, 20)
            }
            binding.refresh.recyclerView.adapter = adapter

            binding.refresh.recyclerView.addOnScrollListener(scrollListener)
            binding.refresh.refreshLayout.setOnRefreshListener { fragmentViewModel?.refreshComments(this@MovieCommentFragment) }
            binding.commentEditView.setMovieCommentEditListener(MovieKeyboardHandler(viewModel, context))
            binding.refresh.setRetryListener(RetryListener(1, context, this@MovieCommentFragment))

            // The first load starts before the observers below are attached.
            viewModel.refreshComments(this@MovieCommentFragment)

            // Each observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed and attached again on the next onCreateView.
            movieState.observe(viewLifecycleOwner, Observer(CommentObserverCallback(this@MovieCommentFragment, 1)))
            viewModel.pagedComments.observeNonNullOn(viewLifecycleOwner, CommentObserverCallback(this@MovieCommentFragment, 2))
            viewModel.updateTrigger.observe(viewLifecycleOwner, Observer(ViewModelHandler(viewModel, this@MovieCommentFragment, 0)))
            viewModel.selectedComment.observe(viewLifecycleOwner, Observer(ModelNotificationHandler(9, this, this@MovieCommentFragment, viewModel, context)))
            viewModel.commentList.observe(viewLifecycleOwner, Observer(ViewModelHandler(viewModel, this@MovieCommentFragment, 1)))
            viewModel.joinStatus.observe(viewLifecycleOwner, Observer(ViewModelHandler(this@MovieCommentFragment, viewModel, 2)))
            viewModel.errorState.observeNonNullOn(viewLifecycleOwner, CommentObserverCallback(this@MovieCommentFragment, 3))
            viewModel.actionEvent.observeNonNullOn(viewLifecycleOwner, CommentObserverCallback(this@MovieCommentFragment, 0))

            binding.apply {
                val commentEditView = commentEditView
                // Gives layout expressions the comment view model, and the edit view gets both
                // this view model and the player's, which is this@run.
                binding.viewModel = viewModel
                commentEditView.setDialogViewModel(viewModel)
                commentEditView.setPlayerViewModel(this@run)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The scroll listener was added in onCreateView; removing it keeps the old view from
        // holding this fragment.
        binding.refresh.recyclerView.removeOnScrollListener(scrollListener)
        // The root has already left the window here; the window's observer holds the listeners.
        activity?.window?.decorView?.viewTreeObserver?.let { observer ->
            layoutListener?.let { observer.removeOnGlobalLayoutListener(it) }
            focusListener?.let { observer.removeOnGlobalFocusChangeListener(it) }
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Measured only on the first view, while visibleHeight is still 0.
        if (visibleHeight == 0) {
            visibleHeight = measureVisibleHeight()
        }

        layoutListener = LayoutListener(this, viewModel)
        focusListener = FocusListener(this, viewModel)

        binding.root.addOnAttachStateChangeListener(attachStateListener)

        val observer = binding.root.viewTreeObserver
        layoutListener?.let {
            // Removing before adding leaves at most one registration of this listener instance on
            // the observer.
            observer.removeOnGlobalLayoutListener(it)
            observer.addOnGlobalLayoutListener(it)
        }

        focusListener?.let {
            observer.removeOnGlobalFocusChangeListener(it)
            observer.addOnGlobalFocusChangeListener(it)
        }

        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * Retry calls onRetry, and cancel, which has no listener, only closes the dialog.
         */
        fun showErrorDialog(me: MovieCommentFragment, errorMessageId: Int, onRetry: () -> Unit) {
            AlertDialog.Builder(me.context).apply {
                setTitle(me.getString(R.string.alert))
                setMessage(me.getString(errorMessageId))
                setPositiveButton(me.getString(R.string.retry), DialogInterface.OnClickListener { _, _ -> onRetry() })
                setNegativeButton(R.string.cancel, null)
            }.show()
        }

        /**
         * Shows a progress row at the end of the list and requests the next page, unless a load is
         * already running.
         */
        fun showLoadingItem(me: MovieCommentFragment) {
            me.run {
                val commentLoadState = viewModel.loadState

                // 댓글 로딩 중이 아닐때만 처리한다.
                if (commentLoadState != LoadState.LOADING) {
                    // With no loaded comments yet, no progress row is added, but the load below
                    // still starts.
                    if (viewModel.loadedComments.isNotEmpty()) {
                        // 마지막에 추가 로딩 노출해줌
                        (binding.refresh.recyclerView.adapter as MovieCommentAdapter).run {
                            // Locks the adapter so the check and the change to maxItemCount and
                            // items happen together.
                            synchronized(this) {
                                val curPosition = this.maxItemCount
                                val itemList = items
                                // For example, with 20 items maxItemCount becomes 20, the progress
                                // row goes in at index 20, and the list grows to 21.
                                if (curPosition == -1) {
                                    this.maxItemCount = items.size
                                    itemList.add(MovieCommentListItem(CommentItemType.PROGRESS))
                                    notifyItemInserted(this.maxItemCount)
                                } else if (curPosition >= 0 && curPosition < itemList.size) {
                                    (itemList[curPosition] as MovieCommentListItem).type =
                                        CommentItemType.PROGRESS
                                    notifyItemChanged(this.maxItemCount)
                                }
                            }
                        }
                    }

                    viewModel.run {
                        // Setting LOADING before the request makes calls that arrive meanwhile
                        // return at the guard above.
                        loadState = LoadState.LOADING
                        loadComments(me)
                    }
                }
            }
        }
    }
}
