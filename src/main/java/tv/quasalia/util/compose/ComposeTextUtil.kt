/*
 * Converts sizes between dp and sp inside composition, reading the current Density so each getter
 * uses the screen density and font scale in effect where it is called.
 */
package tv.quasalia.util.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * ComposeTextUtil
 *
 * ComposeでSPを取得するための拡張プロパティを含むユーティリティです。
 */

/**
 * Int型(DP)からSPを算出する
 *
 * @return TextUnit
 */
val Int.fontDp: TextUnit
    /**
     * The number is taken as dp and divided by the font scale, e.g. 16 with a font scale of 1.5
     * gives about 10.67 sp, so text keeps a 16 dp height whatever the user's font setting.
     */
    @Composable
    get() = with(LocalDensity.current) {
        this@fontDp.dp.toSp()
    }

/**
 * Float型(DP)からSPを算出する
 *
 * @return TextUnit
 */
val Float.toSp: TextUnit
    @Composable
    get() = with(LocalDensity.current) {
        this@toSp.dp.toSp()
    }

/**
 * TextUnitからDPを算出する
 *
 * @return Dp
 */
val TextUnit.toDp: Dp
    @Composable
    get() = with(LocalDensity.current) {
        this@toDp.toDp()
    }

/**
 * Double型(DP)からSPを算出する
 *
 * @return TextUnit
 */
val Double.fontDp: TextUnit
    @Composable
    get() = with(LocalDensity.current) {
        this@fontDp.dp.toSp()
    }
