/*
 * Compose-backed header bar with a title, an optional subtitle, optional back and action buttons
 * and an optional action icon. Text, icon and click listeners live in Compose state, so setting
 * them from view code recomposes the header. The two button-visibility flags are read once from
 * XML attributes at construction. Content passes everything to ActionHeader, and a back click goes
 * to the custom listener or, failing that, to the back dispatcher.
 */
package tv.quasalia.android.common
import androidx.compose.ui.Modifier

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource

import unnamed.AttrIds
import unnamed.BackDispatcherOwnerLocal
import unnamed.ColorValue
import unnamed.ComposeViewBase
import unnamed.DefaultShape
import unnamed.EventFlowUtils
import unnamed.ImageResourceLoader
import unnamed.ObjectCleanupHelper

class ActionHeaderView
constructor(
    context: Context,
    attrs: AttributeSet?
) : ComposeViewBase(context, attrs, 0) {

    private val _headerTitle: MutableState<String> = mutableStateOf("")

    private val _subTitle: MutableState<String?> = mutableStateOf(null)

    private val _actionButtonIconRes: MutableState<Int?> = mutableStateOf(null)
    // Fixed for the view's life: both flags are set only in init from layout attributes and
    // default to true when an attribute is absent.
    private val showBackButton: Boolean
    private val showActionButton: Boolean

    var headerTitle: String
        get() = _headerTitle.value
        set(value) {
            _headerTitle.value = value
        }

    var subTitle: String?
        get() = _subTitle.value
        set(value) {
            _subTitle.value = value
        }

    // The setters in call form, as the Kotlin screens call them (Java calls the property setters).
    @JvmName("updateHeaderTitle")
    fun setHeaderTitle(title: String) {
        headerTitle = title
    }

    // The JVM name has to change because the subTitle property setter already compiles to
    // setSubTitle(String), and the two would clash; setHeaderTitle above is renamed for the same
    // reason.
    @JvmName("updateSubTitle")
    fun setSubTitle(title: String?) {
        subTitle = title
    }

    // Null means no action icon; otherwise it holds a drawable resource id that Content turns into
    // a painter.
    var actionButtonIconRes: Int?
        get() = _actionButtonIconRes.value
        set(value) {
            _actionButtonIconRes.value = value
        }

    private val _onClickBackListener: MutableState<(() -> Unit)?> = mutableStateOf(null)

    private val _onClickActionListener: MutableState<(() -> Unit)?> = mutableStateOf(null)

    var onClickBackListener: (() -> Unit)?
        get() = _onClickBackListener.value
        set(value) {
            _onClickBackListener.value = value
        }

    var onClickActionListener: (() -> Unit)?
        get() = _onClickActionListener.value
        set(value) {
            _onClickActionListener.value = value
        }

    // Index 1 of the styled attributes is the back-button flag and index 0 the action-button flag.
    // The TypedArray is recycled in finally even if reading throws.
    init {
        val attrs = context.theme.obtainStyledAttributes(
            attrs,
            AttrIds.actionHeaderViewAttrs,
            0,
            0
        )
        try {
            showBackButton = attrs.getBoolean(1, true)
            showActionButton = attrs.getBoolean(0, true)
        } finally {
            attrs.recycle()
        }
    }

    @Composable
    override fun Content() {
        // This is null when no back dispatcher owner is provided to the composition; then a back
        // click with no custom listener does nothing.
        val onBackPressedDispatcher = BackDispatcherOwnerLocal.current()?.onBackPressedDispatcher
        // Both click lambdas read the listener properties only when clicked, so changing a
        // listener needs no new lambda. The back lambda is also keyed on the dispatcher, so a new
        // dispatcher gives a fresh lambda.
        EventFlowUtils.ActionHeader(
            headerTitle,
            ObjectCleanupHelper.background(Modifier, ColorValue.background, DefaultShape.standard),
            subTitle,
            showBackButton,
            showActionButton,
            actionButtonIconRes?.let { painterResource(it) },
            remember(this, onBackPressedDispatcher) {
                // DispatchingAction kind 0 (back): the custom back listener first, else the dispatcher
                { onClickBackListener.let { if (it != null) it() else onBackPressedDispatcher?.onBackPressed() } }
            },
            remember(this) {
                // SwitchingLambda kind 1 (action): the action listener, when one is set
                { onClickActionListener?.invoke() }
            },
        )
    }
}
