/*
 * Screen for writing a comment on a movie, optionally as a reply. onCreate reads the movie, reply
 * id and prefill text from the intent built by createIntent, wires a live 140-character counter
 * and hooks the send button to submitComment. Submitting validates the text, disables input, posts
 * through ApiRequest.postComment and, on success, returns the server's JSON as a string in the
 * activity result and finishes. On error it re-enables input and shows a toast. A reply movie can
 * be attached through onActivityResult with request code 1, and its id is sent with the post.
 */
package tv.quasalia.android

import android.app.Activity
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.appcompat.widget.Toolbar
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.cookpad.puree.Puree
import unnamed.Logger
import org.json.JSONObject
import unnamed.CommentEditBinding
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiError
import tv.quasalia.service.ApiRequest
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.channelId
import tv.quasalia.service.log.CommentPostLog
import tv.quasalia.util.ViewUtils
import tv.quasalia.util.setupStatusBar

class CommentEditActivity : BaseActivity2() {

    private var binding: CommentEditBinding? = null

    private var movie: Movie? = null

    /**
     * Zero means the comment is not a reply, which is also the default when the extra is absent.
     */
    private var replyId: Long = 0

    /**
     * Set only by onActivityResult; while null, submitComment sends 0 as the reply movie id.
     */
    private var replyMovie: Movie? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        movie = intent.getParcelableExtra("movie")

        val comment = intent.getStringExtra("comment")
        replyId = intent.getLongExtra("reply", 0)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment_edit)

        // Shows "0/140" before any text exists; binding is already set at this point, so the
        // counter view is updated.
        updateRemainCount(null)
        binding?.run {
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) { updateRemainCount(s) }
            })

            // Prefills only when replying with a non-empty comment. For example, "hello" becomes
            // "hello\n" with the cursor at 6. Because the watcher is already attached, setText
            // also refreshes the counter.
            if (!TextUtils.isEmpty(comment) && replyId > 0) {
                val newComment = "$comment\n"
                editText.setText(newComment)
                editText.setSelection(newComment.length)
            }

            sendButtonCard.setOnClickListener { submitComment() }
        }

        // Tints the close icon with the app's black color. If the drawable can't be loaded, the
        // toolbar gets no navigation icon.
        findViewById<Toolbar>(R.id.toolbar_templated)?.let { toolbar ->
            val icon = ResourcesCompat.getDrawable(toolbar.resources, R.drawable.ic_close_white_36dp, null)?.let { drawable ->
                drawable.setColorFilter(
                        ResourcesCompat.getColor(toolbar.resources, R.color.quasalia_black, null),
                        PorterDuff.Mode.SRC_IN)
                drawable
            }
            toolbar.navigationIcon = icon
        }

        setupStatusBar()
    }

    private fun updateRemainCount(s: CharSequence?) {
        val len = s?.length ?: 0
        // Length counts UTF-16 chars. For example, 150 chars shows "150/140" in red, and exactly
        // 140 stays gray.
        val message = String.format("%d/%d", len, 140)
        binding?.run {
            remainCount.text = message
            if (len > 140) {
                remainCount.setTextColor(Color.RED)
            } else {
                remainCount.setTextColor(Color.DKGRAY)
            }
        }
    }

    private fun setInputEnabled(enabled: Boolean) {
        binding?.run {
            editText.isEnabled = enabled
            sendButtonCard.isEnabled = enabled
        }
    }

    /**
     * Null or empty text gives the "required" message, more than 140 chars gives the "within 140"
     * message, and exactly 140 passes. Any message is shown before false is returned.
     */
    private fun validateComment(comment: String?): Boolean {
        val errorMsg =
                if (comment != null && comment.isNotEmpty()) {
                    if (comment.length > 140) getString(R.string.comment_within, 140) else null
                } else {
                    getString(R.string.comment_required)
                }

        return if (errorMsg == null) {
            true
        } else {
            showErrorMessage(errorMsg)
            false
        }
    }

    private fun submitComment() {
        val comment = binding?.editText?.text.toString()
        if (!validateComment(comment)) {
            return
        }

        val replyMovieId = replyMovie?.id ?: 0L

        // Input stays disabled until onError re-enables it; on success the activity finishes
        // instead.
        setInputEnabled(false)
        showProgress()
        showProgress(1500)

        val request = ApiRequest(this)
        request.postComment(movie, comment, replyMovieId, replyId, object : ApiCallback<Any> {
            override fun onSuccess(obj: Any?) {
                // Expects postComment to deliver a JSONObject on success; the cast throws for any
                // other type.
                handleResponse(obj as JSONObject)
            }

            fun handleResponse(response: JSONObject) {
                hideProgress()
                ViewUtils.showSuccessToast(this@CommentEditActivity, R.string.posted)

                // The caller reads the server response back as a string under the "response" key,
                // with RESULT_OK.
                val data = Intent()
                data.putExtra("response", response.toString())
                setResult(RESULT_OK, data)
                finish()

                // Logged with the movie's channelId after finish() has been requested.
                Puree.send(movie?.let { movie -> CommentPostLog(movie.channelId) })
            }

            override fun onError(e: ApiError?) {
                hideProgress()
                setInputEnabled(true)

                // HTTP 429 shows the too-many-comments toast. Any other code, or a null error,
                // shows the generic network failure toast.
                if (e != null && e.code == 429) {
                    ViewUtils.showErrorToast(this@CommentEditActivity, R.string.error_too_many_comments)
                } else {
                    ViewUtils.showErrorToast(this@CommentEditActivity, R.string.network_failed)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.debug("onActivityResult: %d, %d", requestCode, resultCode)
        // Only request code 1 is handled here. A result other than RESULT_OK leaves any earlier
        // replyMovie unchanged, and other codes go to super.
        when (requestCode) {
            1 -> {
                if (resultCode == RESULT_OK) {
                    replyMovie = data?.getParcelableExtra("movie")
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object CommentEditLauncher {
        /**
         * Its keys match those read in onCreate. With the defaults (replyId 0, null comment), the
         * screen opens as a new comment with an empty editor.
         */
        fun createIntent(from: Activity, movie: Movie, replyId: Long = 0, comment: String? = null): Intent {
            val intent = Intent(from, CommentEditActivity::class.java)
            intent.putExtra("movie", movie)
            intent.putExtra("reply", replyId)
            intent.putExtra("comment", comment)
            return intent
        }
    }

}
