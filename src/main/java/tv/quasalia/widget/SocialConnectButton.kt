/*
 * Builds a connect button from an inflated layout with an icon, a state text and a title, wrapped
 * in a LayoutConnectButtonBinding. The title and icon come from styled attributes. disconnect and
 * setConnected rewrite the state text, then report the new ConnectionState to the listener, which
 * they cast to KindChangeHandler.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.applovin.mediation.R
import unnamed.AttrIds
import unnamed.ConnectionState
import unnamed.CoroutineUtils
import unnamed.ErrorUtils
import unnamed.KindChangeHandler
import unnamed.LayoutConnectButtonBinding
import unnamed.StateChangeListener
import unnamed.ViewBindingUtils

class SocialConnectButton(context: Context, attrs: AttributeSet): LinearLayout(context, attrs) {
    val binding: LayoutConnectButtonBinding
    var stateChangeListener: StateChangeListener? = null

    init {
        // Inflated unattached and then added, so the binding's root is the inflated LinearLayout,
        // not this view.
        val view = LayoutInflater.from(getContext()).inflate(2131558512, this, false)
        addView(view)
        val icon = ViewBindingUtils.findChildViewById(R.id.image_view, view) as ImageView?
            ?: missingView(view, R.id.image_view)
        val state = ViewBindingUtils.findChildViewById(2131363689, view) as TextView?
            ?: missingView(view, 2131363689)
        val title = ViewBindingUtils.findChildViewById(2131363690, view) as TextView?
            ?: missingView(view, 2131363690)
        binding = LayoutConnectButtonBinding(view as LinearLayout, icon, state, title)

        context.obtainStyledAttributes(attrs, AttrIds.SocialConnectButton).run {
            // Gives null when the attribute is unset, which leaves the title empty.
            title.text = getString(1)
            // The default of -1, or an id of 0, keeps the icon from the layout.
            getResourceId(0, -1).also {
                if (it > 0) icon.setImageDrawable(CoroutineUtils.getDrawable(context, it))
            }
            recycle()
        }
    }

    // Fails when the inflated layout lacks a child view the binding requires
    private fun missingView(view: View, id: Int): Nothing {
        ErrorUtils.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        // Makes the Nothing return type hold even if throwNullPointer returns.
        throw NullPointerException()
    }

    fun setOnStateChangeListener(listener: StateChangeListener) {
        stateChangeListener = listener
    }

    fun disconnect() {
        binding.state.text = context.getString(2131952695)
        stateChangeListener?.let {
            (it as KindChangeHandler).onStateChange(this, ConnectionState.Empty, "")
        }
    }

    fun setConnected(id: String?) {
        // A null or empty id shows a fixed string, but the listener still gets the raw id.
        binding.state.text = if (id.isNullOrEmpty()) {
            context.getString(2131952696)
        } else id
        stateChangeListener?.let {
            (it as KindChangeHandler).onStateChange(this, ConnectionState.Connected, id)
        }
    }
}
