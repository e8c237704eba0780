package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A web page screen's model that takes the page's title as its query (SwitchingWebChromeClient kind 2). */
class WebContentViewModel : ViewModel() {
    val query = MutableLiveData<String>()
}

/** The live game top page's model, whose search input takes the page's title (SwitchingWebChromeClient kind 3). */
typealias WebTitleViewModel = FormViewModel
