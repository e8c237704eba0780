package tv.quasalia.media.facesetting

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The broadcast's colour filters (ColorFilterParameter, BeautySettingsViewModel): a strength of 60 until
 * one is known, strengths saved and read back.
 */
@RunWith(RobolectricTestRunner::class)
class ColorFilterParameterTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun aSavedStrengthIsReadBack() {
        val parameter = ColorFilterParameter()
        assertEquals(60f, parameter.getRatio(ColorFilter.NATURAL), 0f)
        parameter.loadRatioValues(context)
        assertEquals(ColorFilter.NONE, ColorFilterParameter().getParam(ColorFilter.SWEET).colorFilter)

        parameter.saveRatio(context, ColorFilter.NATURAL, 70f)
        val loaded = ColorFilterParameter().apply { loadRatioValues(context) }
        assertEquals(70f, loaded.getRatio(ColorFilter.NATURAL), 0f)
    }
}
