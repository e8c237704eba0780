package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import tv.quasalia.android.MirroringVolumeControllerFragment

/**
 * The LiveData names MirroringVolumeControllerFragment's build uses: its binding (MirroringVolumeBinding)
 * casts the settable ones to ObservableField and the mediator to BaseModel, the library-name subclasses
 * the tree already has (MutableLiveData / MediatorLiveData). Java callers (StreamLoadController) say ObservableField.
 */
typealias StateLiveData<T> = ObservableField<T>
typealias StateMediatorLiveData<T> = BaseModel<T>

/** The view model providers the mirroring screens ask for (= androidx ViewModelProvider, as AppUtils.viewModelProvider). */
object ViewModelHelper {
    @JvmStatic
    fun forFragment(fragment: Fragment): ViewModelProvider = ViewModelProvider(fragment)

    @JvmStatic
    fun forActivity(activity: FragmentActivity, factory: ViewModelProvider.Factory?): ViewModelProvider =
        AppUtils.viewModelProvider(activity, factory)
}

/**
 * A merged observer (R8): kind selects the owner's work. Kind 21 is the mirroring volume panel's:
 * the shown volume is the seek bar's progress in percent of its maximum (the body is in no file; the
 * other build of the panel, MultiLambdaDispatcher kind 2, computes its level as volume * 100 / max).
 * Kind 18 is the mirroring broadcast screen's: the bottom controller shows the game title its view model holds.
 */
class ValueHandler(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            21 -> {
                val viewModel = target as MirroringVolumeControllerFragment.VolumeViewModel
                viewModel.volume.value = (value as Int) * 100 / viewModel.maxVolume.value!!
            }
            18 -> (target as tv.quasalia.widget.MirroringBroadcastBottomControllerView).setGameTitle(value as tv.quasalia.service.data.GameTitle)
        }
    }
}

/**
 * The mirroring volume panel's handler slot (MirroringVolumeControllerFragment.volumeHandler; the
 * bottom controller fills it when MirroringBroadcastActivity comes in). A merged holder: target and kind only.
 */
class MirroringCallback(val target: Any, val kind: Int)
