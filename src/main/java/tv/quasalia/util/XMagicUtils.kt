/*
 * Maps a display value to a progress measured from the display minimum, and back again; with a
 * minimum of -50, a display value of 20 gives a progress of 70.
 */
package tv.quasalia.util

import com.tencent.xmagic.XmagicProperty

fun XmagicProperty.XmagicPropertyValues.getProgressValue(): Float = currentDisplayValue - displayMinValue

fun XmagicProperty.XmagicPropertyValues.updateCurrentDisplayValue(progressValue: Float) {
    currentDisplayValue = progressValue + displayMinValue
}
