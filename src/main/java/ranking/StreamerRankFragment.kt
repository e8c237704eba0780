package ranking

import androidx.fragment.app.Fragment

/** Written from its callers (in no file of the tree): the streamer rank page of RankingActivity. */
class StreamerRankFragment : Fragment() {

    companion object {
        fun newInstance(): StreamerRankFragment {
            return StreamerRankFragment()
        }
    }
}
