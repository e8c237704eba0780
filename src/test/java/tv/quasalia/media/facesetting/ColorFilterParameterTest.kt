package tv.quasalia.media.facesetting

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The broadcast's colour filters (ColorFilterParameter, BeautySettingsViewModel): a strength of 60 until
 * one is known, the presets' resources under the app's xmagic folder, strengths saved and read back.
 */
@RunWith(RobolectricTestRunner::class)
class ColorFilterParameterTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun presetsLiveUnderTheXmagicFolderAndASavedStrengthIsReadBack() {
        val parameter = ColorFilterParameter()
        assertEquals(60f, parameter.getRatio(ColorFilter.NATURAL), 0f)
        // Nothing saved: the presets, their resources in files/xmagic (once, however often loaded).
        parameter.loadRatioValues(context)
        parameter.loadRatioValues(context)
        val natural = File(File(context.filesDir, "xmagic"), "NATURAL").absolutePath
        assertEquals(natural, parameter.getParam(ColorFilter.NATURAL).property.resPath)
        assertEquals(ColorFilter.NONE, ColorFilterParameter().getParam(ColorFilter.SWEET).colorFilter)

        parameter.saveRatio(context, ColorFilter.NATURAL, 70f)
        val loaded = ColorFilterParameter().apply { loadRatioValues(context) }
        assertEquals(70f, loaded.getRatio(ColorFilter.NATURAL), 0f)
        assertEquals(natural, loaded.getParam(ColorFilter.NATURAL).property.resPath)
    }
}
