/*
 * Provides Modifier helpers for keyboard-aware padding and ripple-free click handling, plus a
 * dp-to-pixel conversion. The modifier factories wrap their work in composed so that each element
 * using them can read the current window insets and density and remember its own interaction
 * source. The conversion reads the density of the composition it is called from.
 */
package tv.quasalia.util.compose

import android.os.Build
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * キーボードを考慮したPaddingに変更します
 *
 * @return Modifier
 */
fun Modifier.imePadding(isActivityEdgeToEdge: Boolean): Modifier =
    composed {
        // Edge-to-edge layouts get the stock IME padding alone; otherwise the keyboard and
        // navigation-bar insets are inspected first.
        if (isActivityEdgeToEdge) {
            imePadding()
        } else {
            val isImeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0

            // Android 15以降でキーボード表示中の場合はナビゲーションバーの高さを追加で考慮する
            val navigationBarHeight =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && isImeVisible) {
                    val navigationBars = WindowInsets.navigationBars
                    // Converts the navigation-bar bottom inset from pixels to dp, e.g. 48 px at
                    // density 2.0 gives 24.dp.
                    with(LocalDensity.current) { navigationBars.getBottom(this).toDp() }
                } else {
                    0.dp
                }

            // The extra height is applied to top and bottom alike after the IME padding, so a
            // 24.dp bar removes 48.dp of height beyond the keyboard inset. Below Android 15, or
            // with the keyboard hidden, it adds nothing.
            imePadding()
                //キーボード表示時にImageが意図しない表示になるため対策
                .padding(vertical = navigationBarHeight)
        }
    }

/**
 * Modifier.clickableはRippleが表示されてしまうため、それを表示しない共通設定
 */
fun Modifier.clickableNoRipple(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier =
    composed {
        // The interaction source is remembered per element so press state survives recomposition.
        // The null indication is what suppresses the ripple, while click, semantics and enabled
        // handling stay as usual.
        this.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = onClick
        )
    }

/**
 * Modifier.combinedClickableはRippleが表示されてしまうため、それを表示しない共通設定
 */
@ExperimentalFoundationApi
fun Modifier.combinedClickableNoRipple(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onLongClickLabel: String? = null,
    onLongClick: (() -> Unit)? = null,
    hapticFeedbackEnabled: Boolean = true,
    onClick: () -> Unit
): Modifier =
    composed {
        // Same ripple-free setup, also forwarding the long-click label, callback and haptic flag.
        this.combinedClickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onLongClickLabel = onLongClickLabel,
            onLongClick = onLongClick,
            hapticFeedbackEnabled = hapticFeedbackEnabled,
            onClick = onClick
        )
    }

/**
 * DPをPXに変換する
 *
 * @return Float
 */
@Composable
fun Dp.toPx(): Float =
    with(LocalDensity.current) {
        // Multiplies by the current density, e.g. 10.dp at density 2.75 yields 27.5f.
        this@toPx.toPx()
    }
