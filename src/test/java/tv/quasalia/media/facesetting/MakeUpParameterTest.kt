package tv.quasalia.media.facesetting

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The broadcast's make-up (MakeUpParameter, BeautySettingsViewModel): one colour chosen a filter, off
 * until set, a reset choosing the natural cheek and the coral lipstick; the slider shows the chosen
 * colour's strength; choices and strengths are saved and read back.
 */
@RunWith(RobolectricTestRunner::class)
class MakeUpParameterTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun aResetChoosesTheDefaultColoursAndTheSliderFollowsTheChosenColour() {
        val parameter = MakeUpParameter()
        assertTrue(parameter.isUnset())
        assertEquals(MakeUpFilterColor.CHEEK_OFF, parameter.getMakeUpColorSelect(MakeUpFilter.CHEEK))
        assertEquals(MakeUpFilterColor.LIPSTICK_OFF, parameter.getMakeUpColorSelect(MakeUpFilter.LIPSTICK))

        parameter.reset(context)
        assertFalse(parameter.isUnset())
        assertEquals(MakeUpFilterColor.CHEEK_NATURAL, parameter.getMakeUpColorSelect(MakeUpFilter.CHEEK))
        assertEquals(MakeUpFilterColor.LIPSTICK_CORAL, parameter.getMakeUpColorSelect(MakeUpFilter.LIPSTICK))
        assertEquals(setOf(MakeUpFilterColor.CHEEK_NATURAL, MakeUpFilterColor.LIPSTICK_CORAL),
            parameter.restoreMakeUpParams().map { it.filter }.toSet())

        parameter.updateParameter(context, MakeUpFilterColor.LIPSTICK_CORAL, 30f)
        assertEquals(30f, parameter.getSeekBarValue(MakeUpFilter.LIPSTICK), 0f)
        parameter.updateMakeUpColorSelect(context, MakeUpFilterColor.LIPSTICK_OFF)
        assertEquals(0f, parameter.getSeekBarValue(MakeUpFilter.LIPSTICK), 0f)

        val loaded = MakeUpParameter().apply { loadParameter(context) }
        assertEquals(MakeUpFilterColor.LIPSTICK_OFF, loaded.getMakeUpColorSelect(MakeUpFilter.LIPSTICK))
        assertEquals(MakeUpFilterColor.CHEEK_NATURAL, loaded.getMakeUpColorSelect(MakeUpFilter.CHEEK))
        assertEquals(30f, loaded.getBeautyParam(MakeUpFilterColor.LIPSTICK_CORAL)!!.property.effValue.currentDisplayValue, 0f)
    }
}
