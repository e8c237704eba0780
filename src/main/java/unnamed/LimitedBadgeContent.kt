/*
 * Composable body for a limited badge, where mode picks the layout: mode 0 draws a clickable badge
 * label over a limit-type background, and other modes show an action button or a message matching
 * the limit type. Both clickable paths cache a LimitedBadgeClickAction in the composer's
 * remembered slot and rebuild it only when onClick or the state changes, so recomposition keeps a
 * stable click handler.
 */
package unnamed
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

import tv.quasalia.util.compose.clickableNoRipple

class LimitedBadgeContent(
    val mode: Int,
    val onClick: (LimitedBadgeState) -> Unit,
    val state: LimitedBadgeState,
) : Function2<Composer?, Int, Unit> {

    override fun invoke(p1: Composer?, p2: Int) {
        val composer = p1 as Composer
        // p2 carries the change flags; when its low bits equal 2 nothing changed, and the composer
        // may skip the whole body through skipToGroupEnd below.
        if (composer.shouldExecute((p2 and 3) != 2, p2 and 1)) {
            val empty = ComposeDefaults.DEFAULT_POOL
            val b = state
            when (mode) {
                0 -> {
                    val text = b.text
                    val changed = composer.changed(onClick) or composer.changed(b)
                    var clickAction = composer.rememberedValue()
                    // empty marks a slot that was never written, so the first composition always
                    // creates the action.
                    if (changed || clickAction == empty) {
                        clickAction = LimitedBadgeClickAction(0, onClick, b)
                        composer.updateRememberedValue(clickAction)
                    }
                    // Modifiers nest innermost first: the clickable area is sized to 70, then
                    // given the limit-type background, then padded by 5.
                    LimitedBadgeViews.badgeLabel(
                        text,
                        SpacingModifiers.padding(
                            LimitedBadgeViews.limitBackground(
                                UiBuilders.size(
                                    Modifier.clickableNoRipple(onClick = clickAction as () -> Unit),
                                    70.0f,
                                ),
                                b.limitType,
                                composer,
                            ),
                            5.0f,
                        ),
                        composer,
                        0,
                    )
                }
                else -> {
                    // Each branch opens its own replace group with a distinct key, so switching
                    // branches replaces the emitted content instead of reusing old slots.
                    if (b.isActionable) {
                        composer.startReplaceGroup(603114051)
                        val changed = composer.changed(onClick) or composer.changed(b)
                        var clickAction = composer.rememberedValue()
                        if (changed || clickAction == empty) {
                            // The action is built with mode 1, unlike the label's action, which
                            // uses mode 0.
                            clickAction = LimitedBadgeClickAction(1, onClick, b)
                            composer.updateRememberedValue(clickAction)
                        }
                        LimitedBadgeViews.actionButton(0, composer, clickAction as () -> Unit, null)
                        composer.endReplaceGroup()
                    } else if (b.limitType == LimitedBadgeType.NEW_USER_LIMITED) {
                        composer.startReplaceGroup(603117829)
                        LimitedBadgeViews.newUserLimitedMessage(null, composer, 0)
                        composer.endReplaceGroup()
                    } else if (b.limitType == LimitedBadgeType.SUPERFAN_LIMITED) {
                        composer.startReplaceGroup(603120678)
                        LimitedBadgeViews.superfanLimitedMessage(null, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        // An empty group is still opened when no branch applies, so the group
                        // structure stays present even though nothing is drawn.
                        composer.startReplaceGroup(1516917840)
                        composer.endReplaceGroup()
                    }
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
