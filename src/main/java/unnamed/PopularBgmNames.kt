package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.io.File


/**
 * Written from PopularBgmMovieBinding (the popular BGM row, view_popular_bgm_movie), in no file of the tree:
 * the screen that holds the rows (ItemHolder4.holder). Its lifecycle gives the download's context, and
 * [state] is its popular BGM view model.
 */
open class HolderState : Fragment() {
    @JvmField val state: Lazy<PopularBgmViewModel> = lazy { ViewModelProvider(this)[PopularBgmViewModel::class.java] }
}

/** The popular BGM list's view model: a tapped row posts [events], its movie file arrives in [downloadedFile]. */
class PopularBgmViewModel : ViewModel() {
    @JvmField val events = MutableLiveData<Any>()
    @JvmField val downloadedFile = MutableLiveData<File>()
    @JvmField val downloadError = MutableLiveData<ApiError>()
}

/** The download of a tapped row's movie (kind 0): the file or the failure goes to the row's view model. */
class DownloadCallback(private val target: Any?, private val context: Context?, private val kind: Int) : ResultCallback6<File> {
    override fun onSuccess(result: File) {
        (target as PopularBgmViewModel).downloadedFile.postValue(result)
    }

    override fun onError(error: ApiError) {
        (target as PopularBgmViewModel).downloadError.postValue(error)
    }
}
