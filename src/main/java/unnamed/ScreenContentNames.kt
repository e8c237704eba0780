package unnamed

import android.os.SystemClock
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tv.quasalia.android.R

/*
 * Names in no file of the tree, written from ScreenContentLambda2 (their only caller): its two-action
 * contents, the click guard its kind 2 reads, and the close button and outlined button of its kind 4.
 */

/** Two actions drawn with stock Compose: a button for each (OK runs [primary], Cancel runs [secondary]). */
fun twoActionButtons(primary: () -> Any?, secondary: () -> Any?, composer: Composer) {
    ComposeCalls.call(composer, 0) {
        Row {
            Button({ primary() }) { Text(stringResource(android.R.string.ok)) }
            Button({ secondary() }, Modifier.padding(start = 8.dp)) { Text(stringResource(android.R.string.cancel)) }
        }
    }
}

/** The two-action content of ScreenContentLambda2's kind 1. */
object TwoActionContent {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(primary: () -> Any?, secondary: () -> Any?, composer: Composer, changed: Int) = twoActionButtons(primary, secondary, composer)
}

/** The two-action panel of ScreenContentLambda2's default kind. */
object TwoActionPanel {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun s(primary: () -> Any?, secondary: () -> Any?, composer: Composer, changed: Int) = twoActionButtons(primary, secondary, composer)
}

/**
 * The click guard shared by the buttons under one provider (xs8.a): a tap runs only when no tap of
 * the group ran in the last [WINDOW_MS], so a double tap does not run two actions. GUESS: the window.
 */
class ws8 {
    private var lastRun = 0L

    fun run(action: () -> Any?) {
        val now = SystemClock.uptimeMillis()
        if (lastRun == 0L || now - lastRun >= WINDOW_MS) {
            lastRun = now
            action()
        }
    }

    private companion object {
        const val WINDOW_MS = 500L
    }
}

/** The composition local that hands the group's click guard to its buttons (a fresh guard where none is provided). */
object xs8 {
    @JvmField
    val a: ProvidableCompositionLocal<ws8> = staticCompositionLocalOf { ws8() }
}

/** A button's click through the group's guard: runs [action] through [owner]. [kind] names the button (2 first, 3 second). */
class OwnerCallbackLambda(private val owner: ws8, private val action: () -> Any?, val kind: Int) : () -> Unit {
    override fun invoke() = owner.run(action)
}

/** The close button of a card: ic_close at [size] dp inside [padding], which runs [onClick]. */
@Suppress("UNUSED_PARAMETER")
fun closeButton(onClick: () -> Any?, size: Float, padding: PaddingValues, modifier: Modifier, color: Long, composer: Composer) {
    ComposeCalls.call(composer, 0) {
        IconButton({ onClick() }, modifier) {
            Image(painterResource(R.drawable.ic_close), null, Modifier.padding(padding).size(size.dp))
        }
    }
}
