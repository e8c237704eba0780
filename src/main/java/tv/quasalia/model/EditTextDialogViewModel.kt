package tv.quasalia.model

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity

class EditTextDialogViewModel : ViewModel() {

    companion object {
        /**
         * Each Fragment or Activity gets its own instance, kept across configuration changes.
         */
        fun obtain(owner: LifecycleOwner): EditTextDialogViewModel {
            return when(owner) {
                is Fragment -> ViewModelProviders.of(owner).get(EditTextDialogViewModel::class.java)
                is FragmentActivity -> ViewModelProviders.of(owner).get(EditTextDialogViewModel::class.java)
                else -> TODO("Implement other creator")
            }
        }
    }

    private var textData = MutableLiveData<String>()

    /**
     * textData stays private, so callers can only observe it.
     */
    fun observe(owner: LifecycleOwner, observer: Observer<String>) {
        textData.observe(owner, observer)
    }
}
