package ranking

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** Written from its callers (in no file of the tree): a ranking page of RankingActivity, the live streamers' or their supporters'. */
class RankingFragment : Fragment() {

    enum class RankingType {
        BROADCASTER,
        AUDIENCE
    }

    companion object {
        fun newInstance(type: RankingType): RankingFragment {
            return RankingFragment().apply { arguments = bundleOf("type" to type.name) }
        }
    }
}
