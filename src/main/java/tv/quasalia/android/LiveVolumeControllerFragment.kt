/*
 * Volume panel for a live broadcast: it inflates a data-bound layout, tints its icons and sets the
 * view model's range to 100–600 with progress starting at the maximum. The mute switch calls
 * VolumeViewModel.setMuted through VolumeListener. setMuted then reaches back through
 * fragmentBridge to this fragment's controllerHolder to mute the streamer and update the bottom
 * controller's view model. On rotation while muted, the full and compact panels swap.
 * volumeToProgress maps levels from -60 to 0 onto a 0–600 progress value.
 */
package tv.quasalia.android

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tv.quasalia.widget.LiveBroadcastBottomControllerView
import unnamed.BroadcastListener
import unnamed.ObserverAdapter
import unnamed.VariantHolder
import unnamed.VolumeControllerState
import unnamed.VolumeMapper
import unnamed.toLiveValue

class LiveVolumeControllerFragment : Fragment() {

    lateinit var binding: VolumeControllerState

    /**
     * Read by setMuted through the bridge; while null, muting changes only the view model.
     */
    var controllerHolder: VariantHolder? = null

    /**
     * Both this delegate and the ViewModelProvider call in onCreateView use the fragment as owner
     * and the same class, so they return the same instance.
     */
    private val volumeViewModel: VolumeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_liveapp_volume, container, false)
        // Ties LiveData-bound views to the view lifecycle so that they stop updating once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        with (binding) {
            // The same tint colour is applied to all four volume icons.
            muteIcon.setColorFilter(Color.parseColor("#bfbfc3"), PorterDuff.Mode.SRC_IN)
            lowVolumeIcon.setColorFilter(Color.parseColor("#bfbfc3"), PorterDuff.Mode.SRC_IN)
            highVolumeIcon.setColorFilter(Color.parseColor("#bfbfc3"), PorterDuff.Mode.SRC_IN)
            maxVolumeIcon.setColorFilter(Color.parseColor("#bfbfc3"), PorterDuff.Mode.SRC_IN)
        }

        val viewModel = ViewModelProvider(this).get(VolumeViewModel::class.java)
        with (viewModel) {
            minVolume.value = 100
            maxVolume.value = 600
            progressValue.value = 600
            fragmentBridge = LiveVolumeControllerHolder(this@LiveVolumeControllerFragment)
        }
        binding.viewModel = viewModel
        binding.volumeListener = VolumeListener(viewModel::setMuted)

        return binding.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Returns when the binding has no view model or muted has no value; the panels change only
        // while muted.
        val muted = binding.viewModel?.muted?.value ?: return

        if (!muted) return

        // In landscape the full panel is swapped for the compact one if it is showing. In any
        // other orientation it is swapped back if hidden.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (binding.controlPanel.visibility == View.VISIBLE) {
                binding.controlPanel.visibility = View.GONE
                binding.compactPanel.visibility = View.VISIBLE
            }
        } else {
            if (binding.controlPanel.visibility == View.GONE) {
                binding.controlPanel.visibility = View.VISIBLE
                binding.compactPanel.visibility = View.GONE
            }
        }
    }

    /** What the panel's mute switches (VolumeCheckedListener) report to: the view model's setMuted. */
    fun interface VolumeListener { fun onMutedChanged(isMuted: Boolean) }

    class VolumeViewModel : ViewModel() {
        val muted = MutableLiveData<Boolean>().apply { value = false }
        val rawVolume = MutableLiveData<Int>().apply { value = 0 }
        val volumeText = MediatorLiveData<String>().apply { value = "" }
        val isMuted = false.toLiveValue()
        val minVolume = MutableLiveData<Int>().apply { value = 0 }
        val maxVolume = MutableLiveData<Int>().apply { value = 0 }
        val statusText = MediatorLiveData<String>().apply { value = "" }
        @JvmField val bufferValue = MutableLiveData<Int>().apply { value = 0 }
        val progressValue = MutableLiveData<Int>().apply { value = 0 }

        var fragmentBridge: LiveVolumeControllerHolder? = null

        init {
            // volumeText is recomputed from rawVolume, and statusText from bufferValue, each
            // through its own VolumeMapper.
            volumeText.addSource(rawVolume, ObserverAdapter(8, VolumeMapper(this, 0)))
            statusText.addSource(bufferValue, ObserverAdapter(8, VolumeMapper(this, 1)))
        }

        fun setMuted(isMuted: Boolean) {
            muted.value = isMuted

            val bridge = fragmentBridge
            if (bridge != null) {
                // The mute state is read back from the LiveData just written, so a null would
                // count as unmuted.
                val muteState = muted.value == true
                val holder = bridge.fragment.controllerHolder
                if (holder != null) {
                    val bottomController = holder.root as LiveBroadcastBottomControllerView
                    val listener = bottomController.listener
                    if (listener != null) {
                        val controller = (listener as BroadcastListener).controller
                        // A released streamer is skipped, but the controller view model below is
                        // still updated.
                        if (!controller.streamer.isReleased) {
                            controller.streamer.setMute(muteState)
                        }
                    }
                    val controllerViewModel = bottomController.binding.viewModel
                    if (controllerViewModel != null) {
                        // postValue delivers the update on the main thread later rather than right
                        // away.
                        controllerViewModel.isMuted.postValue(muteState)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun volumeToProgress(inputVolume: Float): Int {
            return when {
                // Values under -60 clamp to 0 and values over 0 clamp to 600. In between, ratio =
                // (60 + v) / 60 is raised to the power 1.333 and scaled to 600, then truncated.
                // For example, -30 gives 0.5, then about 0.397, then 238. The curve pushes quieter
                // values lower.
                inputVolume < -60f -> 0
                inputVolume > 0f -> 600
                else -> {
                    val ratio = ((60f + inputVolume) / 60.0).toFloat()
                    val adjustedRatio = Math.pow(ratio.toDouble(), 1.333).toFloat()
                    (adjustedRatio * 600f).toInt()
                }
            }
        }
    }
}
