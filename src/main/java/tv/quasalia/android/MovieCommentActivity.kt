/*
 * Shows the comment list for the Movie passed in the launching intent and lets the user open a
 * commenter's profile, write a new comment, or reply to, delete or report a comment from a
 * long-press menu. The activity builds a CommentListView, which owns a CommentAdapter that pages
 * comments in through ApiRequest.getComments and keeps them in one list that is displayed in
 * reverse. The first fetch starts from onResume, and only once. Results from the comment editor
 * replace the whole list. A delete removes the row locally after the server confirms it. onDestroy
 * releases the adapter and its back reference to the list view.
 */
package tv.quasalia.android

import a.a.a.b_2
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import timber.log.Timber
import org.json.JSONException
import org.json.JSONObject
import tv.quasalia.android.databinding.ActivityMovieCommentBinding
import tv.quasalia.android.databinding.ViewCommentRowBinding
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiError
import tv.quasalia.service.ApiRequest
import tv.quasalia.service.ApiSession
import tv.quasalia.service.data.Comment
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.User
import tv.quasalia.service.data.setUser
import tv.quasalia.util.ActivityBindingProperty
import tv.quasalia.util.Format
import tv.quasalia.util.ViewUtils
import tv.quasalia.util.setupStatusBar
import tv.quasalia.widget.LoadingListAdapter
import tv.quasalia.widget.LoadingListView

/**
 * 動画のコメント
 */
class MovieCommentActivity: BaseActivity2() {
    private val binding: ActivityMovieCommentBinding by ActivityBindingProperty(R.layout.activity_movie_comment)
    /**
     * Read once and then cached. A missing extra makes onCreate finish before any view is built.
     */
    private val movieData by lazy {intent.getParcelableExtra<Movie>(EXTRA_MOVIE)}
    /**
     * Set only by initViews, so lifecycle callbacks that can run after the finish() path must
     * check isInitialized first.
     */
    private lateinit var commentListView: CommentListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        movieData?.run {
            initViews(this)
        }?: let {finish()}
    }

    private fun initViews(movie: Movie) {
        val session = ApiSession.getCurrent(this)
        // Fills in the uploader on the movie when it belongs to the signed-in user but arrived
        // without a user name. A userId of 0 is treated as unset and skipped.
        if (session != null && movie.userName.isNullOrEmpty() && movie.userId != 0L && session.userId == movie.userId) {
            movie.setUser(session.user)
        }

        commentListView = CommentListView(this, movie)
        // Tapping a row's avatar or name opens that user's profile. A row with no user does
        // nothing.
        commentListView.setClickListener(object: CommentListView.CommentClickListener {
            override fun onUserClick(user: User?) {
                user?.run {
                    startActivity(UserActivity.createIntent(this@MovieCommentActivity, id))
                }
            }
        })
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.commentContainer.addView(commentListView, params)

        // Registering makes a long press on a row go through onCreateContextMenu and then
        // onContextItemSelected.
        registerForContextMenu(commentListView)

        binding.writeButton.setOnClickListener{
            // movieData is non-null here because initViews runs only after the lazy value was
            // checked in onCreate.
            startNewComment(movieData!!)
        }

        setupStatusBar(this)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Ids 3, 4 and 5 must match the reply, delete and report items added in
        // addContextMenuItems.
        val res = when (item.itemId) {
            3 -> {
                val info = item.menuInfo
                val comment = resolveComment(info)
                comment?.run {
                    // Builds a quote line from the commenter's name, so a name of "Aki" gives ">
                    // Akiさん". A missing or empty name passes null. The editor's result comes back
                    // under ACTIVITY_REQUEST_EDIT_COMMENT.
                    val quotedMessage = user?.name?.let { if (it.isNotEmpty()) "> ${it}さん" else null }
                    startActivityForResult(CommentEditActivity.createIntent(this@MovieCommentActivity, movieData!!, id, quotedMessage), ACTIVITY_REQUEST_EDIT_COMMENT)
                }
                true
            }
            4 -> {
                val info = item.menuInfo
                val comment = resolveComment(info)
                confirmDeleteComment(comment)
                true
            }
            5 -> {
                val message = getString(R.string.reporting_comment)
                // The comment is resolved only when the user confirms, from the menuInfo still
                // held by the item.
                showConfirmDialog(message, DialogInterface.OnClickListener{_, _->
                    val info = item.menuInfo
                    val comment = resolveComment(info)
                    comment?.run {
                        reportComment(this)
                    }
                })
                true
            }
            else -> super.onContextItemSelected(item)
        }
        return res
    }

    /**
     * Signed-out users get no items. On the user's own movie, every comment gets reply and delete.
     * Elsewhere, reply appears only on comments by the movie's uploader, and delete only on the
     * user's own comments. Report is added for every signed-in case.
     */
    private fun addContextMenuItems(m: ContextMenu, c: Comment?) {
        if (movieData == null || c == null) return
        if (!ApiSession.isLoggedIn(this)) return
        if (ApiSession.isMyMovie(this, movieData)) {
            // 自分の動画のコメントには返信と削除
            m.add(0, 3, 0, getString(R.string.reply_comment))
            m.add(0, 4, 0, getString(R.string.delete_comment))
        } else {
            // 投稿者のコメントには返信
            if (movieData?.userId == c.userId) {
                m.add(0, 3, 0, getString(R.string.reply_comment))
            }

            // 自分のコメントには削除
            if (ApiSession.isMyComment(this, c)) {
                m.add(0, 4, 0, getString(R.string.delete_comment))
            }
        }
        m.add(0, 5, 0, getString(R.string.report_comment))
    }

    private fun resolveComment(info: ContextMenu.ContextMenuInfo?): Comment? {
        // Assumes the menu came from an AdapterView. The position goes through getItemAtPosition
        // to CommentAdapter.getItem, which returns null past the stored comments.
        val i = info as AdapterView.AdapterContextMenuInfo
        return commentListView.getItemAtPosition(i.position) as Comment?
    }

    override fun onCreateContextMenu(menu: ContextMenu, view: View, info: ContextMenu.ContextMenuInfo) {
        super.onCreateContextMenu(menu, view, info)
        val id = view.id
        // Only menus opened on the comment list are filled. A row without a comment gets no items.
        if (id == commentListView.id) {
            val c = resolveComment(info)
            c?.run {
                addContextMenuItems(menu, this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the screen, but loadInitialOnce fetches only the first
        // time.
        if (::commentListView.isInitialized) commentListView.loadInitialOnce()
    }

    override fun onDestroy() {
        // Released before super.onDestroy. This clears the stored comments and drops the adapter's
        // reference to the list view.
        if (::commentListView.isInitialized) commentListView.release()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            ACTIVITY_REQUEST_EDIT_COMMENT -> if (resultCode == Activity.RESULT_OK) {
                // The editor returns the server's JSON text under "response". It replaces the
                // whole list, then the last row is selected. Text that fails to parse is logged
                // and the list stays as it was.
                val response = data?.getStringExtra("response")
                try {
                    val json = JSONObject(response)
                    commentListView.setComments(json)

                    val adapter = commentListView.getAdapter()
                    // Because rows are reversed, the last row holds the first stored comment.
                    commentListView.setSelection(adapter.count - 1)
                } catch (e: JSONException) {
                    Timber.e(e, null)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun confirmDeleteComment(comment: Comment?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.dialog_confirm_title))
        builder.setMessage(getString(R.string.dialog_confirm_delete_comment))
        builder.setPositiveButton(getString(R.string.dialog_confirm_ok),
                DialogInterface.OnClickListener { _, _ -> deleteComment(comment) })
        builder.setNegativeButton(R.string.cancel, null)
        builder.show()
    }

    private fun deleteComment(comment: Comment?) {
        // The progress dialog stays up until one of the callbacks dismisses it. On success the row
        // is removed locally without refetching.
        showProgressDialog()

        val request = ApiRequest(this)
        val callback = object : ApiCallback<JSONObject> {
            override fun onSuccess(response: JSONObject) {
                dismissProgressDialog()
                ViewUtils.showSuccessToast(this@MovieCommentActivity, R.string.removed)
                commentListView.removeComment(comment)
            }

            override fun onError(e: ApiError) {
                dismissProgressDialog()
                ViewUtils.showErrorToast(this@MovieCommentActivity, R.string.network_failed)
            }
        }
        request.deleteComment(comment, callback)
    }

    private fun reportComment(comment: Comment) {
        showProgressDialog()

        val request = ApiRequest(this)
        val callback = object : ApiCallback<JSONObject> {
            override fun onSuccess(response: JSONObject) {
                dismissProgressDialog()

                ViewUtils.showSuccessToast(this@MovieCommentActivity, R.string.reported)
            }

            override fun onError(e: ApiError) {
                dismissProgressDialog()
                // Every error kind shows the same network-failure toast.
                when (e) {
                    else -> ViewUtils.showErrorToast(this@MovieCommentActivity, R.string.network_failed)
                }
            }
        }
        request.reportComment(comment, callback)
    }

    private fun startNewComment(movie: Movie) {
        // Signed-out users are sent to signup instead of the editor.
        if (ApiSession.isLoggedIn(this)) {
            // 新規コメント投稿
            startCommentEditForResult(movie, ACTIVITY_REQUEST_EDIT_COMMENT)
        } else {
            // サインアップ
            startActivity(SignupHomeActivity.createIntent(this))
        }
    }

    /**
     * Kept in the row view's tag so recycled rows reuse their bindings.
     */
    class CommentViewHolder(
        private val binding: ViewCommentRowBinding,
    ) {
        private var comment: Comment? = null

        init {
            binding.userImage.setDefaultImageResId(R.drawable.mysteryman)
        }

        fun getBinding() = binding

        fun bindComment(comment: Comment?) {
            // An identity check skips rebinding when a recycled row already shows this same
            // object. A null comment is stored but leaves the old contents on screen.
            if (this.comment === comment) return
            this.comment = comment
            if (comment == null) return
            populateViews(comment)
        }

        private fun populateViews(comment: Comment) {
            val user = comment.user
            val imagePath = user?.profileImagePath
            // An empty path is passed as null rather than as an empty string.
            binding.userImage.setImageUrl(imagePath.takeIf{!it.isNullOrEmpty()})
            // The User is kept in the tags so rowClickListener can read it from whichever view was
            // clicked.
            binding.userImage.tag = user

            // テキスト
            binding.userName.text = user?.name ?: "-"
            binding.userName.tag = user

            // 日付
            val date = if (comment.createdDate != null) Format(binding.root.context).formatDateSmart(comment.createdDate) else "-"
            binding.commentDate.text = date

            // メッセージ
            binding.commentMemo.text = comment.comment ?: " "
        }
    }

    /**
     * Keeps comments in the order they were loaded. LoadingListAdapter drives paging by calling
     * loadMore, and rows show the list reversed, so later pages appear above earlier ones.
     */
    class CommentAdapter(
        commentListView: CommentListView,
        private val movie: Movie,
    ): LoadingListAdapter(commentListView.context) {
        private var clickListener: CommentListView.CommentClickListener? = null
        /**
         * Nullable so release can drop the reference to the list view.
         */
        private var commentListView: CommentListView? = commentListView
        private val comments = ArrayList<Comment>()

        fun setClickListener(clickListener: CommentListView.CommentClickListener?) {
            this.clickListener = clickListener
        }

        fun getClickListener(): CommentListView.CommentClickListener? {
            return clickListener
        }

        override fun getDataCount(): Int {
            return comments.size
        }

        override fun getDataView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A new row, with its holder, is inflated only when the list has no view to recycle.
            val convertView = convertView ?: createRowView(parent)

            val comment = getItem(position) as Comment?
            val holder = convertView.getTag() as CommentViewHolder
            holder.bindComment(comment)

            return convertView
        }

        private fun createRowView(parent: ViewGroup): View {
            val binding = DataBindingUtil.inflate<ViewCommentRowBinding>(LayoutInflater.from(context), R.layout.view_comment_row, parent, false)
            val holder = CommentViewHolder(binding)
            val view = binding.root
            view.tag = holder

            holder.getBinding().userImage.setOnClickListener(rowClickListener)
            holder.getBinding().userName.setOnClickListener(rowClickListener)
            return binding.root
        }

        /**
         * Initialized at construction, before createRowView can ever run.
         */
        private val rowClickListener = View.OnClickListener{ v ->
            clickListener?.onUserClick(v.tag as User?)
        }

        override fun loadMore() {
            startLoading()
            // Pages are keyed by the id of the last stored comment. The first page uses 0.
            val seekId = if (comments.size >= 1) comments[comments.size - 1].id else 0L
            val request = ApiRequest(context)
            val callback = object : ApiCallback<JSONObject> {
                override fun onSuccess(response: JSONObject) {
                    try {
                        val newComments = Comment.toComments(response)
                        comments.addAll(newComments)
                        notifyDataSetChanged()

                        commentListView?.let {
                            val commentsCount = newComments.size
                            // After the first page, selection moves to the row just past the new
                            // comments. For later pages, with 20 new rows, row 21 is selected and
                            // the list then smooth-scrolls to row 20, keeping the view near the
                            // join between old and new rows.
                            if (seekId == 0L) {
                                it.setSelection(commentsCount)
                            } else {
                                it.setSelection(commentsCount + 1)
                                it.smoothScrollToPosition(commentsCount)
                            }
                        }

                        // A missing or false has_prev stops further paging.
                        val hasPrev = response.optBoolean("has_prev")
                        if (hasPrev) {
                            enableLoadMore()
                        } else {
                            disableLoadMore()
                        }
                    } catch (e: Exception) {
                        // Comments already appended before an exception stay in the list.
                        Timber.e(e, null)
                    }
                }

                override fun onError(e: ApiError) {
                    // An error shows a toast and the stored comments stay unchanged.
                    ViewUtils.showErrorToast(context, R.string.network_failed)
                }
            }
            request.getComments(movie.secret, seekId, pageSize, callback)
        }

        fun getComment(position: Int): Comment? {
            // Maps display position to list index from the end. With 3 comments, position 0 gives
            // comments[2], position 2 gives comments[0], and position 3 gives null.
            return if (position >= comments.size) {
                null
            } else comments[comments.size - position - 1]
        }

        override fun getItem(position: Int): Any? {
            return getComment(position)
        }

        override fun getItemId(position: Int): Long {
            val comment = getComment(position)
                // Positions without a comment report id 0.
                return comment?.id ?: 0
        }

        override fun release() {
            super.release()
            comments.clear()
            commentListView = null
        }

        fun removeComment(comment: Comment?): Boolean {
            // Uses Comment equality. A null or unknown comment returns false and skips the
            // refresh.
            val res = comments.remove(comment)
            if (res) {
                notifyDataSetChanged()
            }
            return res
        }

        fun setComments(response: JSONObject) {
            // Replaces the whole list and re-enables paging, since the next page will seek from
            // the new last id.
            comments.clear()

            val newComments = Comment.toComments(response)
            comments.addAll(newComments)

            enableLoadMore()
            notifyDataSetChanged()
        }
    }

    class CommentListView(
        context: Context,
        movie: Movie,
    ): LoadingListView(context) {
        /**
         * Created with this during construction, so the adapter can move the selection after each
         * page loads.
         */
        private val adapter = CommentAdapter(this, movie)
        /**
         * Guards loadInitialOnce so that repeated onResume calls do not fetch the first page
         * again.
         */
        private var loaded = false

        init {
            setLoadingMode(b_2.a_2.SCROLL_TO_TOP)
            adapter.let { setAdapter(it) }
        }

        fun setClickListener(clickListener: CommentClickListener) {
            adapter.setClickListener(clickListener)
        }

        fun removeComment(comment: Comment?): Boolean {
            return adapter.removeComment(comment)
        }

        fun setComments(response: JSONObject) {
            adapter.setComments(response)
        }

        fun release() {
            adapter.release()
        }

        fun reloadComments() {
            showLoading()

            adapter.loadMore()
        }

        fun loadInitialOnce() {
            if (!loaded) {
                loaded = true
                reloadComments()
            }
        }

        interface CommentClickListener {
            fun onUserClick(user: User?)
        }
    }

    companion object {
        const val EXTRA_MOVIE = "movie"
        /**
         * Shared by new comments and replies. Both return the refreshed comment JSON.
         */
        private const val ACTIVITY_REQUEST_EDIT_COMMENT = 1

        /**
         * Packs the Movie under EXTRA_MOVIE, which movieData reads back as a Parcelable.
         */
        fun buildIntent(from: Activity, movie: Movie): Intent {
            val intent = Intent(from, MovieCommentActivity::class.java)
            intent.putExtra(EXTRA_MOVIE, movie)
            return intent
        }
    }
}
