package tv.quasalia.android.mypage

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.coroutines.flow.StateFlow
import tv.quasalia.R
import unnamed.MyPageProfileUiState

// The profile section's own views (layout profile, ProfileBinding): in no file of the tree, written
// from MyPageProfileFragment's calls in their plainest form.

/**
 * The profile section's user block: the user's name and level. updateVisit draws the held state's
 * current value and does not subscribe (as ParticipatedEventView.setUiState): MyPageProfileFragment
 * calls it for every status the view model emits.
 */
class MyPageProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    val nameText = TextView(context)
    val levelText = TextView(context)
    private var uiState: StateFlow<MyPageProfileUiState>? = null

    init {
        orientation = VERTICAL
        // The name stands out over the level, both in the page's text colours.
        nameText.textSize = 20f
        nameText.setTypeface(nameText.typeface, android.graphics.Typeface.BOLD)
        nameText.setTextColor(context.getColor(R.color.text_primary))
        levelText.setTextColor(context.getColor(R.color.text_secondary))
        addView(nameText)
        addView(levelText)
    }

    fun setUiState(state: StateFlow<MyPageProfileUiState>) {
        uiState = state
    }

    fun updateVisit() {
        val state = uiState?.value ?: return
        nameText.text = state.userName
        levelText.text = context.getString(R.string.my_page_profile_level, state.userLevel)
    }
}

/** A row of the profile section (follows, cover image, status, details): its label, android:text. */
class MyPageProfileRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val textView = TextView(context)

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        textView.text = a.getText(0)
        a.recycle()
        textView.textSize = 15f
        textView.setTextColor(context.getColor(R.color.text_primary))
        addView(textView)
    }

    /** The row's tap. */
    fun setOnClick(action: () -> Unit) {
        setOnClickListener { action() }
    }
}
