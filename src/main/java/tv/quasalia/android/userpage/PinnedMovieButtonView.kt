/*
 * Hosts a composable pinned-movie button inside a classic view, so callers can attach an ordinary
 * View.OnClickListener to it. setOnClickListener stores a wrapped listener in a Compose state.
 * Content reads that state through renderContent, so replacing the listener changes what the
 * composable receives on its next recomposition.
 */
package tv.quasalia.android.userpage
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import unnamed.ListenerLambda as ActionLauncher
import unnamed.ComposeViewBase
import unnamed.ColorResolver
import unnamed.NoArgFunction
import unnamed.NoArgLambdas
import unnamed.ObservableState
import unnamed.PinnedMovieButtonComposable
import androidx.compose.runtime.MutableState

class PinnedMovieButtonView : ComposeViewBase {
  constructor(context: Context, attrs : AttributeSet) : super(context, attrs, 0)

  companion object {
    /** Read by the shared click holder (ActionRunner2 kind 15) before it clicks a button. */
    @JvmField
    val DEFAULT_CODE = 0
  }

  /**
   * Starts with the same default lambda that a null listener restores, so onClick always holds a
   * NoArgFunction.
   */
  private val onClickState: ObservableState = mutableStateOf(NoArgLambdas(14))

  private var onClick: NoArgFunction
    get() = (onClickState as MutableState<Any?>).value as NoArgFunction
    set(value) {
      (onClickState as MutableState<Any?>).value = value
    }

  @Composable
  override fun Content() {
    renderContent(0, currentComposer)
  }

  fun renderContent(changed: Int, composerHandle: Composer) {
    val composer = composerHandle as Composer
    composer.startRestartGroup(1585114284)
    // 4 marks this view as changed, 2 as unchanged
    val i = (if (composer.changed(this)) 4 else 2) or changed
    // When i and 3 equals 2, nothing is marked changed and the body may be skipped. For example, a
    // caller passing 0 with an unchanged view gives i = 2.
    if (composer.shouldExecute(i and 3 != 2, i and 1)) {
      PinnedMovieButtonComposable.pinnedMovieButton(0, composer, onClick, null)
    } else {
      composer.skipToGroupEnd()
    }
    // The registered update scope lets the runtime re-run this method alone with fresh flags when
    // the state it read changes.
    composer.endRestartGroup()?.updateScope { c, _ -> renderContent(ColorResolver.updateChangedFlags(1), c) }
  }

  override fun setOnClickListener(onClickListener: View.OnClickListener?) {
    // A null listener resets onClick to the default lambda.
    onClick = if (onClickListener != null) ActionLauncher(onClickListener, this, 15) else NoArgLambdas(14)
  }
}
