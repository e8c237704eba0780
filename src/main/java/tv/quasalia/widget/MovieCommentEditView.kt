/*
 * Builds the movie comment input bar: an inflated binding with a multi-line text field, a send
 * button and a touch dispatcher, each wired to helper callbacks. A send starts in sendComment and
 * goes through the bound listener, used as a CommentSendHandler, into a request whose response and
 * error are observed on a lifecycle owner found from the handler's context. The handler view
 * model's events flag blocks a second send while one is in flight, and the dialog view model's
 * events decide which controls are enabled. setDialogViewModel and setMovieCommentEditListener
 * must run first, since sending and enabling read the binding fields they set.
 */
package tv.quasalia.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import io.repro.android.Repro
import tv.quasalia.R
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.setOnTextChangedListener
import unnamed.ClickDispatcher
import unnamed.CommentDataObserver
import unnamed.CommentEditController
import unnamed.CommentSendHandler
import unnamed.CommentStatusObserver
import unnamed.CommentTextWatcher
import unnamed.findLifecycleOwner
import unnamed.EditorActionHandler
import unnamed.FragmentViewModel2
import unnamed.LoadState2
import unnamed.MovieCommentEditBinding
import unnamed.MovieCommentEditListener
import unnamed.MovieCommentViewModel
import unnamed.MovieCommentCursorRunnable as RunnableDispatcher
import unnamed.DelayedLifecycleObserver as ServiceConnector
import unnamed.MovieCommentPostRequest as SwitchCallback
import unnamed.MovieCommentInputTouch as TouchDispatcher2

/**
 * Lint is suppressed because onTouchEvent consumes ACTION_DOWN; performClick is overridden and
 * called there so the click stays reachable for accessibility.
 */
@SuppressLint("ClickableViewAccessibility")
class MovieCommentEditView(context: Context, attr: AttributeSet?)
  : LinearLayout(context, attr) {
  companion object

  /**
   * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout
   * during construction.
   */
  val binding: MovieCommentEditBinding =
      DataBindingUtil.inflate(LayoutInflater.from(context), 2131559065, this, true)
  /**
   * Kept apart from the field's contents: sendComment posts this value, and the events observer
   * enables the send button only when it is non-empty.
   */
  var commentText: String = ""

  init {
    // A context that is not a LifecycleOwner leaves the binding without an owner, whereas
    // setDialogViewModel casts without a fallback.
    binding.lifecycleOwner = context as? LifecycleOwner
    val sendButton = binding.sendButton.apply {
      // Disabled from the start; in this class only the events observer in setDialogViewModel
      // turns it back on.
      isEnabled = false
    }
    binding.commentInput.apply {
      // With horizontal scrolling off and maxLines 4, the text wraps and the field grows to at
      // most four lines.
      setHorizontallyScrolling(false)
      maxLines = 4
      // Shows a send action on the keyboard; the press reaches the EditorActionHandler set on the
      // next line.
      imeOptions = EditorInfo.IME_ACTION_SEND
      setOnEditorActionListener(EditorActionHandler(this@MovieCommentEditView, 2))
      setOnTextChangedListener(CommentTextWatcher(binding, this@MovieCommentEditView, this))
      addFocusListener(CommentEditController(binding, this@MovieCommentEditView, this))
    }
    sendButton.setOnClickListener(ClickDispatcher(this, 24))
    binding.touchDispatcher = TouchDispatcher2(this, 8)
  }

  /**
   * コメント送信ボタンの有効状態を設定
   */
  private fun setCommentSendButtonEnabled(isEnabled: Boolean) {
    // The image and the enabled state are changed together, so the drawable follows the button's
    // state.
    val resId = if (isEnabled) {
      R.drawable.btn_movie_live_send_active
    } else {
      R.drawable.btn_movie_live_send_enabled
    }

    binding.sendButton.apply {
      setImageDrawable(this@MovieCommentEditView.context.getDrawable(resId))
      this.isEnabled = isEnabled
    }
  }

  /**
   * Always disables commentEnabled and hides the keyboard; only when lowerBound is true and a
   * listener is bound does it try to send.
   */
  fun sendComment(lowerBound: Boolean) {
    binding.viewModel?.commentEnabled?.value = false
    if (lowerBound) {
      val listener = binding.listener
      if (listener != null) {
        val comment = commentText
        // The bound listener must be a CommentSendHandler; any other MovieCommentEditListener
        // makes this cast throw.
        val sendHandler = listener as CommentSendHandler
        val viewModel = sendHandler.viewModel
        // Set to LOADING before the in-flight check, so it is set even when a send is already
        // running.
        viewModel.sendState = LoadState2.LOADING
        val handlerContext = sendHandler.context
        val sending = viewModel.events
        // 送信中でなければコメントを送信する
        if (sending.value != true) {
          val owner = handlerContext.findLifecycleOwner()
          if (owner != null) {
            // Marked in flight before the request goes out, so later calls skip sending until the
            // flag is reset.
            sending.value = true
            // The response and error observers are attached before request is called, so both
            // results are observed on owner.
            val connector = ServiceConnector(owner, 6)
            connector.response.observeNonNullOn(owner, CommentStatusObserver(viewModel, 0))
            connector.error.observeNonNullOn(owner, CommentDataObserver(handlerContext, viewModel, 2))
            connector.request(handlerContext, SwitchCallback(7, viewModel, comment, connector))
          }
        }
        // Tracked whenever a listener is bound, including when the send was skipped because one
        // was in flight or no owner was found.
        Repro.track("\u30e0\u30fc\u30d3\u30fc\u30b3\u30e1\u30f3\u30c8", emptyMap<String, Any>())
      }
    }
    // Runs on every path, so a touch dismissal with lowerBound false also hides the keyboard.
    binding.commentInput.hideKeyboard()
  }

  fun clearComment() {
    // Undoes sendComment's disabling, schedules the runnable 2000 ms later and brings the keyboard
    // back.
    binding.viewModel?.commentEnabled?.value = true
    postDelayed(RunnableDispatcher(binding, 28), 2000L)
    binding.commentInput.showKeyboard()
  }

  /**
   * Returns true whatever super returns, so the click always counts as handled.
   */
  override fun performClick(): Boolean {
    super.performClick()
    return true
  }

  /**
   * コメント入力エリア外をタッチした時にキーボードをしまう
   */
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    super.onTouchEvent(event)
    // A null event matches no branch and yields false.
    when (event?.action) {
      MotionEvent.ACTION_DOWN -> {
        super.performClick()
        // With lowerBound false nothing is sent; this only disables commentEnabled and hides the
        // keyboard.
        sendComment(false)
        // Consuming ACTION_DOWN keeps the rest of the gesture in this view.
        return true
      }
    }
    return false
  }

  fun setDialogViewModel(dialogViewModel: MovieCommentViewModel) {
    binding.viewModel = dialogViewModel
    // The context must be a LifecycleOwner or the cast throws. Example: isLoading false with
    // commentText empty enables the input and the extra button but leaves send disabled.
    binding.viewModel?.events?.observe(context as LifecycleOwner) { isLoading ->
      binding.commentInput.isEnabled = !isLoading
      binding.extraButton.isEnabled = !isLoading
      setCommentSendButtonEnabled(!isLoading && commentText.isNotEmpty())
    }
  }

  fun setIsGiftEnabled(isGiftEnabled: Boolean) {
    binding.isGiftEnabled = isGiftEnabled
  }

  fun setMovieCommentEditListener(listener: MovieCommentEditListener) {
    binding.listener = listener
  }

  fun setPlayerViewModel(playVModel: FragmentViewModel2) {
    binding.playerViewModel = playVModel
  }
}
