package tv.quasalia.widget

import android.app.Application
import android.widget.SeekBar
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import tv.quasalia.media.facesetting.BeautyFilter
import tv.quasalia.media.facesetting.ColorFilter
import unnamed.BeautySettingsViewModel
import unnamed.MakeUpMode

/**
 * The broadcaster's face settings slider: a drag sets the selected beauty filter's strength in the
 * view model and the stored settings; after a switch to the colour filter mode the same slider
 * sets the selected colour filter's strength instead.
 */
@RunWith(RobolectricTestRunner::class)
class FaceFilterSeekBarTest {
    @Test
    fun draggingTheSliderSetsTheSelectedModesValue() {
        val app: Application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = BeautySettingsViewModel(app)
        viewModel.sliderStateLive.observeForever { }
        ShadowLooper.idleMainLooper()
        assertEquals(MakeUpMode.BEAUTY, viewModel.selectedBeautyLive.value)

        val slider = FaceFilterSeekBar(activity, null)
        slider.onSeekBarChangeListener = viewModel.lifecycleHelper
        val seekBar = slider.findViewById<SeekBar>(com.tencent.xmagic.R.id.seek_bar)
        viewModel.makeUpLoadingLive.value = BeautyFilter.SKIN_SMOOTHING
        slider.onProgressChanged(seekBar, 30, true)
        ShadowLooper.idleMainLooper()

        assertEquals(30f, viewModel.beautyParameter.getSeekBarValue(BeautyFilter.SKIN_SMOOTHING))
        assertEquals(30f, viewModel.sliderStateLive.value)
        assertEquals(30f, BeautySettingsViewModel(app).beautyParameter.getSeekBarValue(BeautyFilter.SKIN_SMOOTHING))

        viewModel.selectedBeautyLive.value = MakeUpMode.COLOR_FILTER
        viewModel.selectedColorFilterLive.value = ColorFilter.ROSY
        slider.onProgressChanged(seekBar, 70, true)
        ShadowLooper.idleMainLooper()

        assertEquals(70f, viewModel.colorFilterParameter.getRatio(ColorFilter.ROSY))
        assertEquals(30f, viewModel.beautyParameter.getSeekBarValue(BeautyFilter.SKIN_SMOOTHING))
    }
}
