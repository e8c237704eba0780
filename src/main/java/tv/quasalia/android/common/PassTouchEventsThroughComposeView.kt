/*
 * Compose-backed view that draws whatever composable is given to setContent, yet lets every touch
 * fall through to the views underneath. The content is kept in Compose state, and Content invokes
 * it when one is set.
 */
package tv.quasalia.android.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import unnamed.ComposeViewBase

class PassTouchEventsThroughComposeView
constructor(
    context: Context,
    attrs: AttributeSet?
) : ComposeViewBase(context, attrs) {

    private val content: MutableState<(@Composable () -> Unit)?> = mutableStateOf(null)

    @Composable
    override fun Content() {
        content.value?.invoke()
    }

    // Never consumes touches, so they reach the views underneath
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    fun setContent(content: @Composable () -> Unit) {
        // When the view is not attached, the content is only stored. When it is attached, a
        // composition is created now so that the content shows right away.
        this.content.value = content
        if (isAttachedToWindow) {
            createComposition()
        }
    }
}
