/*
 * Holds the face morph screen's state as LiveData. The four morph values are integer thousandths
 * for seek bars, and morphValues combines them into one FaceMorphParams of fractions, with a
 * missing value read as 0. The view model also keeps the collapsed, enabled and dragging flags and
 * the background style. ValueConverter maps between fractions and thousandths.
 */
package tv.quasalia.widget

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import android.view.View
import android.widget.SeekBar
import tv.quasalia.model.BackgroundDrawableBuilder
import tv.quasalia.util.CombinedLiveData
import tv.quasalia.util.asMutable
import tv.quasalia.util.bgModel
import tv.quasalia.util.fallbackTo
import tv.quasalia.util.getDp
import tv.quasalia.util.map

class FaceMorphSettingViewModel: ViewModel() {
    /**
     * These start with opposite values, and the fragment's layout reacts to collapsed, which
     * starts as true.
     */
    val expanded = MutableLiveData<Boolean>().apply { value = false }
    val collapsed = MutableLiveData<Boolean>().apply { value = true }

    // face morph values, scaled to integer
    val morphValueOne = MutableLiveData<Int>()
    val morphValueTwo = MutableLiveData<Int>()
    val morphValueThree = MutableLiveData<Int>()
    val morphValueFour = MutableLiveData<Int>()
    val enabled = MutableLiveData<Boolean>().apply { value = true }

    // morph values as Fraction
    val morphValues = CombinedLiveData(morphValueOne, morphValueTwo, morphValueThree, morphValueFour)
            .nonNull()
            .map { values ->
                FaceMorphParams(
                        values[0]?.let { toFraction(it) } ?: 0f,
                        values[1]?.let { toFraction(it) } ?: 0f,
                        values[2]?.let { toFraction(it) } ?: 0f,
                        values[3]?.let { toFraction(it) } ?: 0f)
            }
            .asMutable()

    val dragging = MutableLiveData<Boolean>()

    fun onProgressChanged(seekBar: SeekBar, value: Int, isUser: Boolean) {
        // postValue hands the value to the main thread, so this works from any thread. isUser is
        // true when the change came from the user's touch.
        dragging.postValue(isUser)
    }

    val bgModel: BackgroundDrawableBuilder = bgModel {
        fillColor(0x33000000) // black at 20% opacity
        cornerRadius(getDp(16))
    }

    fun View.toggleEnabled() {
        // Stores the negation of what fallbackTo(enabled, true) returns.
        enabled.value = !fallbackTo(enabled, true)
    }

    fun View.onClick() {
    }

    companion object ValueConverter {
        /**
         * Multiplying and truncating keeps three decimals: 0.1234f becomes 123, and
         * toFraction(123) gives back 0.123f.
         */
        fun toScaled(value: Float): Int = (value * 1000).toInt()
        fun toFraction(value: Int): Float = value.toFloat() / 1000
    }
}
