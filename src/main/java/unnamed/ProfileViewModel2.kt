/*
 * Holds profile screen state as LiveData and sends repository work to Dispatchers.IO. Construction
 * seeds most fields with defaults, takes the saved profile name from preferences, then starts
 * loading the profile in viewModelScope. nameLive and profileNameLive re-derive their values
 * through name and desc whenever their source changes.
 */
package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileViewModel2(
    private val prefs: SharedPreferences,
    val repository: ProfileDispatchers
) : BaseViewModel() {

    val nameInput = MutableLiveData<String>()
    
    val profileName = MutableLiveData<String>()
    
    val message = MutableLiveData<String>()
    
    val selectionState = MutableLiveData<ProfileSelection>()
    
    val enabledState = MutableLiveData<Boolean>()
    
    val iconState = MutableLiveData<Int?>()
    
    val statusState = MutableLiveData<Int?>()
    
    val countState = MutableLiveData<Int?>()
    
    val flagState = MutableLiveData<Boolean?>()

    /**
     * Declared before init, so the sources are already attached when init sets them and those
     * first values reach name and desc once observed.
     */
    val nameLive: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        addSource(nameInput) { value = name(it) }
    }
    val profileNameLive: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        addSource(profileName) { value = desc(it) }
    }

    init {
        nameInput.value = ""
        // A missing or null stored name becomes an empty string.
        profileName.value = prefs.getString("key_profile_name", null) ?: ""
        message.value = ""
        selectionState.value = ProfileSelection.NotSelected
        enabledState.value = true
        
        viewModelScope.launch {
            awaitProfileLoad()
        }
    }

    private suspend fun awaitProfileLoad() = withContext(Dispatchers.IO) {
        repository.loadProfile()
    }

    /**
     * Suspends the caller until the repository returns its result for this update.
     */
    suspend fun awaitProfileAction(update: ProfileUpdate): Boolean {
        return withContext(Dispatchers.IO) {
            repository.update(update)
        }
    }
}
