package tv.quasalia.media.facesetting

import android.content.Context
import com.tencent.xmagic.XmagicProperty
import com.tencent.xmagic.XmagicProperty.XmagicPropertyValues
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.media.broadcast.beauty.BeautyParam
import unnamed.AppPreferences

/**
 * The broadcast's beauty sliders (BeautyParameter, BeautySettingsViewModel): a slider runs from 0 at the
 * effect's display minimum, and what is set is saved and read back on the next broadcast.
 */
@RunWith(RobolectricTestRunner::class)
class BeautyParameterTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun theSliderIsOffsetFromTheRangeMinimumAndTheSettingIsSavedAndReadBack() {
        val values = XmagicPropertyValues(-100f, 100f, -20f)
        val parameter = BeautyParameter(mutableListOf(
            BeautyParam(BeautyFilter.THIN_FACE, XmagicProperty(XmagicProperty.Category.BEAUTY, "thin", null, "thin", values))))
        assertEquals(80f, parameter.getSeekBarValue(BeautyFilter.THIN_FACE), 0f)
        assertEquals(-100f to 100f, parameter.getSeekBarRange(BeautyFilter.THIN_FACE))
        // A filter with no setting: a plain 0..100 slider at 0.
        assertEquals(0f to 100f, parameter.getSeekBarRange(BeautyFilter.V_FACE))
        assertEquals(0f, parameter.getSeekBarValue(BeautyFilter.V_FACE), 0f)

        parameter.updateParameter(context, BeautyFilter.THIN_FACE, 150f)
        assertEquals(50f, values.currentDisplayValue, 0f)
        val loaded = BeautyParameter().apply { loadParameter(context) }
        assertFalse(loaded.isUnset())
        assertEquals(150f, loaded.getSeekBarValue(BeautyFilter.THIN_FACE), 0f)
        assertEquals(-100f to 100f, loaded.getSeekBarRange(BeautyFilter.THIN_FACE))
    }

    @Test
    fun nothingOrSomethingUnreadableSavedLoadsAsUnsetAndAResetSavesEveryFilter() {
        val preferences = AppPreferences.getInstance(context)
        preferences.setLiveBeautyFilterParams("")
        val parameter = BeautyParameter().apply { loadParameter(context) }
        assertTrue(parameter.isUnset())
        preferences.setLiveBeautyFilterParams("{not a list")
        parameter.loadParameter(context)
        assertTrue(parameter.isUnset())

        parameter.reset(context)
        val loaded = BeautyParameter().apply { loadParameter(context) }
        assertEquals(BeautyParam.Preset.values().map { it.param.beautyFilter }, loaded.restoreBeautyParams().map { it.beautyFilter })
    }
}
