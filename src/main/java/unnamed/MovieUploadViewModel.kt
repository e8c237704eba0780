package unnamed

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A movie file request's state as ApiResponseCallback kind 8 leaves it: DEFAULT, none running. */
enum class UploadState { DEFAULT }

/**
 * The view model of a movie file request (ApiResponseCallback kind 8, the file's answer): the file comes as
 * an intent's data (result), a failed request only says it is done; either way no request runs after.
 */
class MovieUploadViewModel : ViewModel() {
    @JvmField val done = MutableLiveData<Unit>()
    @JvmField val result = MutableLiveData<Intent>()
    @JvmField var state = UploadState.DEFAULT
}
