package tv.quasalia.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import unnamed.ChatItemBindingBase
import unnamed.DelayedLifecycleObserver
import unnamed.FragmentViewModel2
import unnamed.LoadState
import unnamed.MovieCommentViewModel
import unnamed.ServiceConnector

/*
 * The names MovieCommentEditView gives the members of its binding (ChatItemBindingBase, layout
 * view_movie_comment_edit), of its view model and of its request observer. The send button is the
 * layout's id-only image (the bar sets it itself), the extra button the gift icon that the binding
 * shows while the gift is enabled (its "selected" variable).
 */

val ChatItemBindingBase.sendButton: ImageView get() = clearIcon
val ChatItemBindingBase.extraButton: ImageView get() = endIcon
val ChatItemBindingBase.commentInput: UnfocusableEditText get() = inputText

var ChatItemBindingBase.touchDispatcher: View.OnTouchListener?
    get() = getTouchListener()
    set(value) = setTouchListener(value)

var ChatItemBindingBase.viewModel: MovieCommentViewModel?
    get() = getItem()
    set(value) {
        commentViewModel = value
        setItem(value)
    }

var ChatItemBindingBase.isGiftEnabled: Boolean
    get() = getSelected()
    set(value) = setSelected(value)

var ChatItemBindingBase.playerViewModel: FragmentViewModel2?
    get() = getPresenter()
    set(value) = setPresenter(value)

/** Whether the bar may take input (sendComment clears it, clearComment sets it). */
val MovieCommentViewModel.commentEnabled: MutableLiveData<Any?> get() = isCommentEnabled

/** Whether a comment is being sent. */
@Suppress("UNCHECKED_CAST")
val MovieCommentViewModel.events: MutableLiveData<Boolean> get() = isPostingComment as MutableLiveData<Boolean>

var MovieCommentViewModel.sendState: LoadState
    get() = loadState
    set(value) {
        loadState = value
    }

val ServiceConnector.viewModel: MovieCommentViewModel get() = factory

val DelayedLifecycleObserver.response: LiveData<*> get() = result

fun DelayedLifecycleObserver.request(context: Context, block: (Any?) -> Unit) = init(context, block)
