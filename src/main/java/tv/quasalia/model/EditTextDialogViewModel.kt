/*
 * Shares one text LiveData between a dialog and its owner; obtain scopes the ViewModel to a
 * Fragment or FragmentActivity, and observe lets callers watch the text.
 */
package tv.quasalia.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class EditTextDialogViewModel : ViewModel() {

    companion object {
        fun obtain(owner: LifecycleOwner): EditTextDialogViewModel {
            return when(owner) {
                is Fragment -> ViewModelProviders.of(owner).get(EditTextDialogViewModel::class.java)
                is FragmentActivity -> ViewModelProviders.of(owner).get(EditTextDialogViewModel::class.java)
                else -> TODO("Implement other creator")
            }
        }
    }

    /**
     * Kept private; callers reach it only through observe, which ties delivery to the given
     * owner's lifecycle.
     */
    private var textData = MutableLiveData<String>()

    fun observe(owner: LifecycleOwner, observer: Observer<String>) {
        textData.observe(owner, observer)
    }
}
