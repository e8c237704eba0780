package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import tv.quasalia.android.R

// The compiled Compose names that tv/quasalia/android/userpage/PinnedMovieButtonView.kt calls.

/** No-argument actions by kind; kind 14 (the pinned movie button's click before a listener is set) does nothing. */
class NoArgLambdas(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}

/** The user page's pin button: a text button ("Pin movie") that runs [onClick]. */
@Composable
fun PinnedMovieButton(onClick: () -> Any?, modifier: Modifier) {
    TextButton(onClick = { onClick() }, modifier = modifier) {
        Text(stringResource(R.string.profile_edit_pin_movie))
    }
}

object PinnedMovieButtonComposable {
    /** [PinnedMovieButton] from a view's compiled content: a null [modifier] is the empty one. */
    @JvmStatic
    fun pinnedMovieButton(changed: Int, composer: Composer, onClick: () -> Any?, modifier: Modifier?) {
        composableLambda(composer, -1402375531, true) @Composable {
            PinnedMovieButton(onClick, modifier ?: Modifier)
        }.invoke(composer, changed)
    }
}
