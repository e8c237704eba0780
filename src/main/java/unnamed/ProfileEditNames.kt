package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import tv.quasalia.android.R
import tv.quasalia.android.WebActivity
import tv.quasalia.util.JsonUtils
import tv.quasalia.util.showErrorToast
import tv.quasalia.widget.ProfileEditView

/**
 * The profile edit view's fields (ProfileEditView.validateAndSave, its result toasts). Java callers
 * (ProfileSpinnerListener) name the enum ProfileField; the view names it ProfileEditField.
 */
enum class ProfileField {
    NAME, BIO, PROFILE_IMAGE, WALLPAPER_IMAGE, PINNED_MOVIE, BIRTH, GENDER, HOMEPAGE, LIVE_THUMBNAIL_IMAGE, RETURN
}

typealias ProfileEditField = ProfileField

/** JOIN: the view's listener under its import's name is the one the activity implements. */
typealias ProfileEditListener = ProfileEditView.ProfileEditListener

/**
 * ProfileEditView's focus listener of the name (kind 0) and homepage (kind 1) inputs: leaving the
 * input saves it (GUESS: no body in the tree; the view's validateAndSave with no close to follow).
 */
class ProfileFocusListener(private val view: ProfileEditView, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            view.validateAndSave(if (kind == 0) ProfileField.NAME else ProfileField.HOMEPAGE, false)
        }
    }
}

/**
 * CUT of the merged ProfileEditClickListener (ProfileEditView's rows, by kind), whose bodies reach
 * the other version's ProfileEditActivity (its view model, pickers and action handler): here they go
 * through the view's listener, which this version's activity implements. 2 bio (the text editor), 3
 * gender and 4 birth year (open the spinner), 5 the avatar editor's web page, 6 icon, other kinds
 * the header image. Kinds 0 (pinned movie: delete through the other version's view model) and 1 (live
 * thumbnail: its action handler) have no body in this version: nothing opens for them.
 */
class ProfileEditClicks(private val view: ProfileEditView, private val kind: Int) : View.OnClickListener {
    override fun onClick(clicked: View) {
        val listener = view.profileEditListener
        when (kind) {
            0, 1 -> Unit
            2 -> listener?.onBioClick(view.binding.bioText.text.toString())
            3 -> {
                view.hideKeyboard()
                view.binding.genderSpinner.performClick()
            }
            4 -> {
                view.hideKeyboard()
                view.binding.birthSpinner.performClick()
            }
            5 -> {
                val activity = view.context as? Activity ?: return
                activity.currentFocus?.let { focused ->
                    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(focused.windowToken, 0)
                }
                activity.startActivity(WebActivity.createIntent(activity, "https://app.example/webview/avatar/editor"))
            }
            6 -> listener?.onIconImageClick()
            else -> listener?.onHeaderImageClick()
        }
    }
}

/**
 * The view's bio and homepage requests under the name it wraps them in (ResultWrapper(callback,
 * kind)): the answer goes to the callback as it comes.
 */
class ProfileSaveRequest(private val callback: ResultCallback6<Any?>, private val kind: Int) : ResultCallback6<Any?> {
    override fun onSuccess(result: Any?) = callback.onSuccess(result)

    override fun onError(error: ApiError?) = callback.onError(error)
}
