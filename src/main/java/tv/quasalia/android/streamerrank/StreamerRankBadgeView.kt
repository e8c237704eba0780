/*
 * Hosts a clickable rank badge in a Compose view placed in a View hierarchy. The badge state and
 * the click handler are held in snapshot state, so updateUiState and setOnClickListener from view
 * code make the content recompose. renderContent emits a box that uses the listener only while the
 * state has a status, draws the badge inside it, and registers a restart block for recomposition.
 */
package tv.quasalia.android.streamerrank
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import unnamed.Action0
import unnamed.Alignments
import unnamed.BaseComposeView
import unnamed.ComposeHelpers
import unnamed.ClickableModifiers
import unnamed.ComposeDefaults
import unnamed.DefaultAction
import unnamed.InteractionSourceFactory
import unnamed.ListenerLambda
import unnamed.FetchHandler as ModifierMaterializer
import unnamed.MutableInteractions
import unnamed.MutableStateImpl
import unnamed.ImageResourceLoader
import unnamed.ObservableState
import unnamed.StreamerRankComposables
import unnamed.StreamerRankState
import unnamed.ComposeNodeKeys
import androidx.compose.foundation.layout.wrapContentSize

class StreamerRankBadgeView(
    context: Context,
    attrs: AttributeSet?
) : BaseComposeView(context, attrs, 0) {

    private val uiStateHolder: ObservableState = mutableStateOf(null)
    /**
     * Starts with a default action, so there is a handler to read before any listener is set.
     */
    private val onClickHolder: ObservableState = mutableStateOf(DefaultAction(2))

    companion object {
        /** Read by the shared restart and click holders (kind 23, ActionRunner2) before they touch a badge. */
        @JvmField
        val DEFAULT_BITS = 0
    }

    private fun getOnClick(): Action0 = (onClickHolder as MutableStateImpl).value as Action0

    private fun getUiState(): StreamerRankState? = (uiStateHolder as MutableStateImpl).value as StreamerRankState?

    private fun setOnClick(onClick: Action0) {
        (onClickHolder as MutableStateImpl).value = onClick
    }

    private fun setUiState(uiState: StreamerRankState?) {
        (uiStateHolder as MutableStateImpl).value = uiState
    }

    fun updateUiState(uiState: StreamerRankState?) {
        setUiState(uiState)
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // Null restores the default action rather than storing null, which the non-null cast in
        // getOnClick would reject.
        setOnClick(if (listener != null) ListenerLambda(listener, this, 25) else DefaultAction(2))
    }

    // Clickable box holding the badge; clicks only reach the listener while the state has a status
    @Composable
    override fun Content() {
        renderContent(0, currentComposer)
    }

    fun renderContent(changed: Int, composer: Composer) {
        val impl = composer as Composer
        impl.startRestartGroup(-1210239125)
        // Adds 4 if this view differs from the last composition, else 2 for unchanged, to the
        // caller's bits. With changed 0 on the same view, dirty is 2 and 2 and 3 = 2, so it may
        // skip. With a different view, dirty is 4 and 4 and 3 = 0, so it composes.
        val dirty = (if (impl.changed(this)) 4 else 2) or changed
        if (impl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val emptyModifier = Modifier
            var onClick: Action0? = null
            val modifier = emptyModifier.wrapContentSize()
            val remembered = impl.rememberedValue()
            val empty = ComposeDefaults.EMPTY
            val interactionSource = (if (remembered === empty) InteractionSourceFactory.createAndRemember(impl) else remembered) as MutableInteractions
            val uiState = getUiState()
            // Only a state with a non-null status uses the stored listener; otherwise the
            // remembered default action below stands in.
            if (uiState != null && uiState.getStatus() != null) {
                onClick = getOnClick()
            }
            if (onClick == null) {
                // Each branch opens its own replace group, so the fallback remembered here takes a
                // slot only on the path that needs it.
                impl.startReplaceGroup(2017021333)
                var fallback = impl.rememberedValue()
                if (fallback === empty) {
                    fallback = DefaultAction(2)
                    impl.updateRememberedValue(fallback)
                }
                onClick = fallback as Action0
            } else {
                impl.startReplaceGroup(896347709)
            }
            impl.endReplaceGroup()
            val clickableModifier = ClickableModifiers.clickable(modifier, interactionSource, null, false, null, onClick, 28)
            val measurePolicy = ComposeHelpers.boxMeasurePolicy(Alignments.topStart, false)
            val compositeKeyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentCompositionLocalMap
            val materializedModifier = ModifierMaterializer.materialize(impl, clickableModifier)
            val nodeFactory = ComposeNodeKeys.nodeFactory
            // Creates the box node on insertion and reuses it on recomposition, then sets its
            // measure policy, locals, key hash and modifier before the badge is composed as its
            // child.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.setMeasurePolicy, measurePolicy)
            ImageResourceLoader.set(impl, ComposeNodeKeys.setLocals, localMap)
            ImageResourceLoader.setCompositeKeyHash(impl, compositeKeyHash, ComposeNodeKeys.setCompositeKeyHash)
            ImageResourceLoader.init(impl, ComposeNodeKeys.checkDeactivated)
            ImageResourceLoader.set(impl, ComposeNodeKeys.setModifier, materializedModifier)
            StreamerRankComposables.StatusContent(getUiState(), impl, 0)
            impl.endNode()
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // A non-null scope gets the dispatcher, so a state change recomposes only this badge
            // by calling renderContent again.
            scope.updateScope(ComposeLambdaDispatcher(this, changed, 23))
        }
    }
}

/** The badge's restart block: recomposes [view]'s content with the caller's changed bits (kind 23). */
private class ComposeLambdaDispatcher(
    private val view: StreamerRankBadgeView,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Reruns with the captured bits plus 1: changed 0 becomes 1, dirty becomes 2 or 1 = 3, and
        // 3 and 3 = 3 is not 2, so it does not skip.
        view.renderContent(changed or 1, composer)
    }
}
