/*
 * An AppCompatEditText that passes focus changes, and the back key pressed before the input
 * method, to a list of EditTextListener objects. It also offers helpers to show or hide the soft
 * keyboard. An EditTextFocusHandler is registered at construction, and more listeners can be
 * added, each only once. Whether the back key is consumed comes from a styled attribute that
 * defaults to true.
 */
package tv.quasalia.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.tencent.xmagic.R
import unnamed.AttrIds
import unnamed.EditTextFocusHandler
import unnamed.EditTextListener

open class EditText(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int) : AppCompatEditText(context, attrs, defStyle) {

    /**
     * The two-argument constructor uses the editTextStyle theme attribute as its default style.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.editTextStyle)

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /** Told when the keyboard's back key closes the input (the live comment editor closes then). */
    interface OnImeBackListener {
        fun onImeBack()
    }

    private val focusListeners = arrayListOf<EditTextListener>()

    /**
     * When true, the back-key press is swallowed in onKeyPreIme, so the input method does not
     * receive it.
     */
    private var consumeBackKey = true

    init {
        if (attrs !== null) {
            val ta = context.obtainStyledAttributes(attrs, AttrIds.editText)
            consumeBackKey = ta.getBoolean(0, true)
            ta.recycle()
        }

        addFocusListener(EditTextFocusHandler(this, 0))
    }

    fun addFocusListener(listener: EditTextListener) {
        // Duplicates are found through equals, so a listener added twice is still told only once.
        if (!focusListeners.contains(listener)) {
            focusListeners.add(listener)
        }
    }

    open fun hideKeyboard() {
        val imm = context.getSystemService("input_method") as InputMethodManager
        imm.hideSoftInputFromWindow(this.windowToken, 0)
        // Focus is cleared after the keyboard is hidden, which in turn sends onFocusLost to the
        // listeners.
        clearFocus()
    }

    open fun showKeyboard() {
        requestFocus()

        val imm = context.getSystemService("input_method") as InputMethodManager
        imm.showSoftInput(this, 0)
    }

    final override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (focused) {
            focusListeners.forEach {
                it.onFocusGained()
            }
        } else {
            focusListeners.forEach {
                it.onFocusLost()
            }
        }

        // Listeners are told before the base class handles the change.
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    final override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Only ACTION_DOWN notifies the listeners, so one press notifies once; the key-up event
        // goes straight to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            focusListeners.forEach {
                it.onBackKeyPressed()
            }

            return if (consumeBackKey) {
                true
            } else {
                super.onKeyPreIme(keyCode, event)
            }
        } else {
            return super.onKeyPreIme(keyCode, event)
        }
    }
}
