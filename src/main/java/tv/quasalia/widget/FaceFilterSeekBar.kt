/*
 * Combines a seek bar with a default-value marker and draws the thumb as a bitmap of a separate
 * view that shows the current value. Code sets progressValue, range and defaultProgressValue. User
 * drags arrive in onProgressChanged, which redraws the thumb and writes the new strength into the
 * view model reached through onSeekBarChangeListener, for whichever category is selected. Changes
 * made from code never reach that model.
 */
package tv.quasalia.widget

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.xmagic.R

import tv.quasalia.media.facesetting.BeautyFilter
import tv.quasalia.media.facesetting.ColorFilter
import tv.quasalia.media.facesetting.MakeUpFilterColor

import unnamed.ActivityLaunchAction
import unnamed.CoroutineUtils
import unnamed.FaceFilterSeekBarListener
import unnamed.FaceSettingProgressCallback
import unnamed.LazyValue
import unnamed.MakeUpMode
import unnamed.MakeUpViewModel
import unnamed.MovieEvent
import unnamed.TwoViewBinding
import unnamed.n52
import unnamed.E

@SuppressLint("InflateParams")
class FaceFilterSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), SeekBar.OnSeekBarChangeListener {
    private val binding: TwoViewBinding
    private val thumbViewLazy: LazyValue<View>
    var onSeekBarChangeListener: FaceFilterSeekBarListener? = null
    var defaultProgressValue = 0f
        set(value) {
            field = value
            // Stores the value divided by 100 (e.g. 30 becomes 0.3). The params are assigned back
            // to the marker so the change takes effect.
            val layoutParams = binding.first.layoutParams as n52
            layoutParams.E = field/100f
            binding.first.layoutParams = layoutParams
        }

    var progressValue = 0f
        set(value) {
            field = value
            (binding.second as SeekBar).apply {
                // Setting progress from code reports fromUser as false, and onProgressChanged
                // ignores that.
                progress = field.toInt()
                setThumb(createThumbDrawable(field.toInt()))
            }
        }

    var range = MovieEvent(0f, 100f)
        set(value) {
            field = value
            (binding.second as SeekBar).apply {
                // max is the span of the range, e.g. (-50, 50) gives 100. Progress is set again so
                // it is held within the new max.
                max = ((value.second as Number).toFloat() - (value.first as Number).toFloat()).toInt()
                progress = progressValue.toInt()
                setThumb(createThumbDrawable(progressValue.toInt()))
            }
        }

    init {
        val inf = LayoutInflater.from(context).inflate(2131559011, this, false)
        addView(inf)

        // Both child views are required; report the first one that is missing
        var missingId = 2131362345
        var seekBar: SeekBar? = null
        val defaultMarker = CoroutineUtils.findChildViewById(2131362345, inf)
        if (defaultMarker != null) {
            missingId = R.id.seek_bar
            seekBar = CoroutineUtils.findChildViewById(R.id.seek_bar, inf) as SeekBar?
        }
        if (defaultMarker == null || seekBar == null) {
            throw NullPointerException("Missing required view with ID: " + inf.resources.getResourceName(missingId))
        }
        binding = TwoViewBinding(inf as ConstraintLayout, defaultMarker, seekBar, 13)

        // The thumb view is created on first use, not during construction.
        thumbViewLazy = LazyValue(ActivityLaunchAction(context, 2)) as LazyValue<View> // the Java Function0 is raw

        // Registered last, after binding is assigned, because every callback reads binding.
        seekBar.setOnSeekBarChangeListener(this)
    }

    private fun getThumbView(): View = thumbViewLazy.value

    fun createThumbDrawable(progress: Int): BitmapDrawable {
        // The label shows range.first plus progress, e.g. a first of -50 and a progress of 30 give
        // -20. It is set before measuring so the measured size fits the text.
        getThumbView().findViewById<TextView>(2131363442)!!.text = (((range.first as Number).toDouble() + progress).toInt().toString())
        getThumbView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // A new bitmap is made on each call, i.e. once per user change. Measure and layout must
        // run first because draw needs the view's size and position.
        val bitmap = Bitmap.createBitmap(
            getThumbView().measuredWidth,
            getThumbView().measuredHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        getThumbView().layout(0, 0, getThumbView().measuredWidth, getThumbView().measuredHeight)
        getThumbView().draw(canvas)

        return BitmapDrawable(context.resources, bitmap)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Changes made from code are ignored here.
        if(fromUser) {
            (binding.second as SeekBar).setThumb(createThumbDrawable(progress))
            onSeekBarChangeListener?.let {
                // The raw seek-bar progress, from 0 to max, is passed on without adding
                // range.first.
                val percentProgress = progress.toFloat()
                // Any listener that is set must be a FaceSettingProgressCallback, or this cast
                // throws.
                val callback = it as FaceSettingProgressCallback
                val application: Context = callback.application as Application
                val viewModel = callback.viewModel as MakeUpViewModel
                val beautyParameter = viewModel.beautyParameter
                val isChanged = viewModel.beautyEnabledState
                val makeUpParameter = viewModel.makeUpParameter
                val colorFilterParameter = viewModel.colorFilterParameter
                // Apply the new strength to the filter of the currently selected category
                when (viewModel.selectedBeautyLive.value as MakeUpMode?) {
                    // Each branch acts only when an item of its category is selected. The beauty
                    // and make-up branches also post true to the enabled state; the colour-filter
                    // branch does not.
                    MakeUpMode.BEAUTY -> {
                        val filter = viewModel.makeUpLoadingLive.value as BeautyFilter?
                        if (filter != null) {
                            beautyParameter.updateParameter(application.applicationContext, filter, percentProgress)
                            val list = listOf(beautyParameter.getBeautyParam(filter))
                            viewModel.beautyParamsLive.postValue(list)
                            isChanged.postValue(true)
                        }
                    }
                    MakeUpMode.MAKE_UP -> {
                        val color = viewModel.beautyChangedLive.value as MakeUpFilterColor?
                        if (color != null) {
                            makeUpParameter.updateParameter(application.applicationContext, color, percentProgress)
                            viewModel.makeUpParamsLive.postValue(listOf(makeUpParameter.getBeautyParam(color)))
                            isChanged.postValue(true)
                        }
                    }
                    MakeUpMode.COLOR_FILTER -> {
                        val filter = viewModel.selectedColorFilterLive.value as ColorFilter?
                        if (filter != null) {
                            colorFilterParameter.saveRatio(application.applicationContext, filter, percentProgress)
                            viewModel.colorFilterParamsLive.postValue(colorFilterParameter.getParam(filter))
                        }
                    }
                    else -> {}
                }
                // Posted on every user change while a listener is set, even when no category or
                // item is selected. postValue delivers the value later on the main thread.
                viewModel.sliderStateLive.postValue(percentProgress)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
