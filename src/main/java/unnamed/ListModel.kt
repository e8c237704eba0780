package unnamed

import androidx.lifecycle.ViewModel

/** A list page's loaded data, kept across the page's re-creation (RankingMeta.model). */
class ListModel : ViewModel() {
    @JvmField
    var data: Any? = null
}
