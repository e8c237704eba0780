/*
 * Shows a volume level and an on/off effect flag, and switches between a collapsed and an expanded
 * layout inflated into itself. Each switch clears the children, inflates the other layout, rebinds
 * the view references and calls refresh. Refresh pushes the stored volume and effect state into
 * whichever views that layout has and attaches fresh listeners. Seek bar and effect label changes
 * update that state and report the volume to listener as a fraction of fullVolume. Tapping the
 * background overlay expands or collapses the toolbar, or asks listener to handle it when
 * collapsing is disabled.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import tv.quasalia.android.R

class ViewAudioAdjustmentToolbar : RelativeLayout {

    private var volumeLabel: TextView? = null
    private var effectLabel: TextView? = null
    private var expandButton: ImageView? = null
    private var backgroundOverlay: View? = null
    private var volumeSeeker: SeekBar? = null

    /**
     * Kept on the seek bar scale of 0 to maxVolume, where fullVolume (100) means 1.0; for example,
     * a progress of 150 is reported as 1.5.
     */
    private var volume: Int = defaultVolume
    private var effectOn: Boolean = false

    var listener: ToolbarListener?= null

    /**
     * Setting any value, even the current one, re-inflates the layout and replaces every view
     * reference.
     */
    var expanded : Boolean = false
    set(expanded) {
        field = expanded
        // animate the switch between the collapsed and expanded layouts
        TransitionManager.beginDelayedTransition(this, TransitionSet()
                .addTransition(ChangeBounds().excludeTarget(R.id.effect_label, true))
                .addTransition(Fade().addTarget(R.id.effect_label)))

        removeAllViews()

        val layoutId = if (expanded) R.layout.view_audio_adjustment_toolbar_expanded
        else R.layout.view_audio_adjustment_toolbar_collapsed
        View.inflate(context, layoutId, this)

        bindViews()
        refresh()
    }

    /**
     * Only read by the overlay click handler while expanded.
     */
    var collapsible : Boolean = true
    /**
     * One instance is reused for every effect label the layouts inflate.
     */
    private val effectClickListener = VolumeToggleListener()

    /**
     * Inflates the collapsed layout directly instead of going through the expanded setter, so
     * construction runs no transition and expanded stays false.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.view_audio_adjustment_toolbar_collapsed, this)
        bindViews()
        refresh()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.view_audio_adjustment_toolbar_collapsed, this)
        bindViews()
        refresh()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        View.inflate(context, R.layout.view_audio_adjustment_toolbar_collapsed, this)
        bindViews()
        refresh()
    }

    /**
     * The fraction is scaled by fullVolume and truncated, so 0.805 becomes 80. When the seek bar
     * is not re-inflated, its listener from an earlier refresh is still attached as refresh sets a
     * changed progress, so the value can be reported back to listener.
     */
    fun applyVolume(volume: Float, enableEcho: Boolean) {
        this.effectOn = enableEcho
        this.volume = (ViewAudioAdjustmentToolbar.fullVolume * volume).toInt()
        refresh()
    }

    /**
     * Both layouts must contain the volume label, effect label, expand button and background
     * overlay, or the non-null assertions below throw; the seek bar is optional.
     */
    private fun bindViews() {
        volumeLabel = findViewById<TextView>(R.id.volume_label)
        effectLabel = findViewById<TextView>(R.id.effect_label)
        expandButton = findViewById<ImageView>(R.id.expand_button)
        backgroundOverlay = findViewById<View>(R.id.background_overlay)
        volumeSeeker = findViewById<SeekBar>(R.id.volume_seeker)

        ViewCompat.setTransitionName(volumeLabel!!, R.id.volume_label.toString())
        ViewCompat.setTransitionName(effectLabel!!, R.id.effect_label.toString())
        ViewCompat.setTransitionName(expandButton!!, R.id.expand_button.toString())
        ViewCompat.setTransitionName(backgroundOverlay!!, R.id.background_overlay.toString())
    }

    private fun refresh() {
        if (volumeSeeker != null) {
            // A max of 200 lets the user go up to twice fullVolume.
            volumeSeeker!!.max = ViewAudioAdjustmentToolbar.maxVolume
            volumeSeeker!!.progress = this.volume
            // Replaced on every refresh, so only the current seek bar reports changes.
            volumeSeeker!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    volume = progress
                    if (volumeLabel != null)
                        volumeLabel!!.text = String.format("Vol %d", volume)
                    listener?.onVolumeChanged(volume.toFloat() / ViewAudioAdjustmentToolbar.fullVolume, effectOn)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {

                }
            })
        }

        if (volumeLabel != null) {
            volumeLabel!!.text = kotlin.String.format("Vol %d", this.volume)
        }

        // Expanded shows the effect as a clickable background drawable; collapsed shows it as the
        // text "voice" or "off".
        if (effectLabel != null) {
            if (expanded) {
                effectLabel!!.setOnClickListener(effectClickListener)
                effectLabel!!.setBackgroundResource(if (effectOn) R.drawable.btn_echo_on else R.drawable.btn_effect_off)
            } else {
                effectLabel!!.text = if (effectOn) "voice" else "off"
            }
        }

        if (backgroundOverlay != null) {
            // Expanded and collapsible collapses, expanded and not collapsible notifies listener
            // instead, and collapsed always expands.
            backgroundOverlay!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (expanded && collapsible) {
                        expanded = false
                    } else if (expanded && !collapsible) {
                        listener?.onExpandRejected()
                    } else {
                        expanded = true
                    }
                }
            })
        }

        invalidate()
    }

    /**
     * Flips the effect, updates the label for the current layout, and reports it with the
     * unchanged volume fraction.
     */
    private inner class VolumeToggleListener : View.OnClickListener {
        override fun onClick(view: View?) {
            effectOn = !effectOn

            if (!expanded) {
                if (effectLabel != null) {
                    effectLabel!!.text = if (effectOn) "voice" else "off"
                }
            } else {
                if (effectLabel != null) {
                    effectLabel!!.setBackgroundResource(if (effectOn) R.drawable.btn_echo_on else R.drawable.btn_effect_off)
                }
            }
            listener?.onVolumeChanged(volume.toFloat() / ViewAudioAdjustmentToolbar.fullVolume, effectOn)
        }
    }

    /**
     * onVolumeChanged gets the volume divided by fullVolume, so 1.0 is progress 100.
     */
    interface ToolbarListener {
        fun onExpandRejected()
        fun onVolumeChanged(volume: Float, enableEcho: Boolean)
    }

    companion object {
        private val maxVolume = 200
        private val fullVolume = 100
        private val defaultVolume = 80
    }
}
