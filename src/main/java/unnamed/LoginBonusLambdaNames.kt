@file:JvmName("LoginBonusLambdaNames")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import tv.quasalia.service.data.ScheduledLoginBonus

/** What LoginBonusLambda's login bonus card (kind 2) draws: the scheduled day (its badge) and the count. */
class UiState(@JvmField val day: ScheduledLoginBonus.ScheduledLoginDays, @JvmField val count: Int)

/** What LoginBonusLambda's default kind reads: the input field's value (its placeholder shows while it is empty). */
class InputFieldState(@JvmField val fieldValue: TextFieldValue)

/** A span's baseline shift as a multiple of the font size (compose's BaselineShift; SpanStyleSpec applies it). */
class BaselineOffset(@JvmField val multiplier: Float)

/** The scope's maximum width in dp (BoxWithConstraintsScope.maxWidth, whose getter Java cannot name). */
fun maxWidthOf(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

/** One entry of LoginBonusLambda's navigation column (kind 1): it draws itself. */
interface NavItem {
    fun render(modifier: Modifier, composer: Composer, changed: Int)
}

/** The navigation column's entries and its two composables (LoginBonusLambda kind 1). */
object NavItemList {
    /** The entries the column lists, in order. Which entries these are is in no file: none are added. */
    @JvmField
    val ITEMS: MutableList<NavItem> = mutableListOf()

    /** One entry, under [modifier] (null: none). */
    @JvmStatic
    fun renderItem(item: NavItem, modifier: Modifier?, composer: Composer, changed: Int) {
        item.render(modifier ?: Modifier, composer, changed)
    }

    /** The column's closing spacer under [modifier]; a tap runs [onClick]. */
    @JvmStatic
    fun renderSpacer(changed: Int, composer: Composer, onClick: () -> Unit, modifier: Modifier?) {
        ComposeCalls.call(composer, changed) { Spacer((modifier ?: Modifier).clickable(onClick = onClick)) }
    }
}

/** material3 Switch showing [checked]; a toggle runs [onToggle] (MathUtils.ToggleSwitch). */
fun toggleSwitch(changed: Int, composer: Composer, onToggle: () -> Unit, modifier: Modifier?, checked: Boolean) {
    ComposeCalls.call(composer, changed) { Switch(checked = checked, onCheckedChange = { onToggle() }, modifier = modifier ?: Modifier) }
}

/** An empty Spacer under [modifier] (MathUtils.renderPlaceholder; null: none). */
@Suppress("UNUSED_PARAMETER")
fun placeholder(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) {
    ComposeCalls.call(composer, changed) { Spacer(modifier ?: Modifier) }
}
