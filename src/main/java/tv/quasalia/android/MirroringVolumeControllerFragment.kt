/*
 * Inflates the volume controller layout, tints its icon with a fixed color and binds a
 * fragment-scoped VolumeViewModel. onCreateView sets that model's maximum to 600 and points its
 * listener back at this fragment. Inside the model, volume is a mediator that takes progress as
 * its source through a ValueHandler, so each progress change is passed on to volume.
 */
package tv.quasalia.android

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import unnamed.BaseViewModel
import unnamed.MirroringCallback
import unnamed.MirroringVolumeControllerBinding
import unnamed.ObserverAdapter
import unnamed.StateLiveData
import unnamed.StateMediatorLiveData
import unnamed.ValueHandler
import unnamed.ViewModelHelper

class MirroringVolumeControllerFragment : Fragment() {

    var volumeHandler: MirroringCallback? = null
    /**
     * Assigned in onCreateView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MirroringVolumeControllerBinding

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, 2131559063, viewGroup, false)
        // Uses the view lifecycle so that bound LiveData stops updating the layout once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.volumeIcon.setColorFilter(Color.parseColor("#bfbfc3"), PorterDuff.Mode.SRC_IN)
        binding.viewModel = ViewModelHelper.forFragment(this).get(VolumeViewModel::class.java).apply {
            maxVolume.value = 600
            listener = MirroringVolumeControllerHolder(this@MirroringVolumeControllerFragment)
        }
        return binding.root
    }

    /**
     * All fields start at 0 or false. maxVolume is overwritten with 600 by the fragment.
     */
    class VolumeViewModel : BaseViewModel() {
        var listener: MirroringVolumeControllerHolder? = null
        val volume: StateMediatorLiveData<Int> = StateMediatorLiveData<Int>().apply { value = 0 }
        val progress = StateLiveData<Int>().apply { value = 0 }
        val isMuted = StateLiveData<Boolean>().apply { value = false }
        val maxVolume = StateLiveData<Int>().apply { value = 0 }
        val isShown = StateLiveData<Boolean>().apply { value = false }

        init {
            val handler = ValueHandler(this, 21)
            // Registers progress as the source of volume. Each progress value passes through the
            // adapter and the handler before volume sees it.
            volume.addSource(progress, ObserverAdapter(6, handler))
        }
    }
}
