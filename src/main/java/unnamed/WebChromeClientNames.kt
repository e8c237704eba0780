package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A web page screen's model that takes the page's title as its query (SwitchingWebChromeClient kind 2). */
class WebContentViewModel : ViewModel() {
    val query = MutableLiveData<String>()
}

/** A web form screen's model whose search input shows the page's title (SwitchingWebChromeClient kind 3). */
class WebTitleViewModel : ViewModel() {
    val searchInput = MutableLiveData<String?>()
}
