/*
 * Builds a horizontal search bar from an inflated layout, with a frame, an edit field, a clear
 * button and a cancel button. init resolves each child by ID, fails at once if any is missing, and
 * keeps all four in an EventLiveBinding for later calls. It then hides clear and cancel, fills the
 * parent's width, and wires click, editor-action, text-change and focus listeners that each
 * receive this view. setKeyboardVisible shows or hides the soft keyboard for the search field held
 * in the binding.
 */
package tv.quasalia.widget

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.qcloud.ugckit.R
import unnamed.BarLayoutParams
import unnamed.ClickAction
import unnamed.DropdownFocusListener
import unnamed.EditorActionHandler
import unnamed.Errors
import unnamed.EventLiveBinding
import unnamed.FollowState
import unnamed.ViewFinder

class AnimatedEditText(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    companion object {
        const val INITIAL_VALUE = 0
    }

    private val binding: EventLiveBinding

    init {
        LayoutInflater.from(context).inflate(2131558991, this)
        // Each lookup falls back to missingView, which returns Nothing, so every local below is
        // non-null when the binding is built.
        val cancelButton = ViewFinder.findChildViewById(R.id.cancel_button, this) as TextView?
                ?: missingView(R.id.cancel_button)
        val clearButton = ViewFinder.findChildViewById(2131362204, this) as ImageView?
                ?: missingView(2131362204)
        val frame = ViewFinder.findChildViewById(2131362427, this) as FrameLayout?
                ?: missingView(2131362427)
        val searchBar = ViewFinder.findChildViewById(com.tencent.xmagic.R.id.search_bar, this) as EditText?
                ?: missingView(com.tencent.xmagic.R.id.search_bar)
        // The binding keeps these references so later calls such as setKeyboardVisible reach the
        // search field without another lookup.
        binding = EventLiveBinding(this, cancelButton, clearButton, frame, searchBar, 9)

        orientation = HORIZONTAL
        layoutParams = BarLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Both buttons start hidden whatever the layout says.
        clearButton.visibility = GONE
        cancelButton.visibility = GONE

        frame.setOnClickListener(ClickAction(this, 0))
        searchBar.setOnEditorActionListener(EditorActionHandler(this, 0))
        cancelButton.setOnClickListener(ClickAction(this, 1))
        clearButton.setOnClickListener(ClickAction(this, 2))
        searchBar.addTextChangedListener(FollowState(this, 0))
        searchBar.setOnFocusChangeListener(DropdownFocusListener(this, 0))
    }

    // Reports a child view missing from the inflated layout.
    private fun missingView(id: Int): Nothing {
        // Errors.fail receives the readable resource name, not just the numeric ID.
        Errors.fail("Missing required view with ID: " + resources.getResourceName(id))
        // Because the return type is Nothing, the function must not complete normally, so this
        // throw covers the case where Errors.fail returns.
        throw NullPointerException()
    }

    /**
     * true asks for the keyboard with SHOW_IMPLICIT for the search field; false hides it using the
     * search field's window token.
     */
    fun setKeyboardVisible(boolean: Boolean) {
        when {
            boolean -> {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                        binding.searchBar, InputMethodManager.SHOW_IMPLICIT)
            }

            else -> {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        binding.searchBar.windowToken, 0)
            }
        }
    }

    var externalTextWatcher: TextWatcher? = null
}
