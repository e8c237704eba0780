/*
 * Shows the fan clubs the user subscribes to, fed from the view model shared with the parent
 * fragment. onViewCreated collects fanClubSubscriptionFlow, hands each emission to the list, and
 * attaches a listener built from this fragment for list events.
 */
package tv.quasalia.android.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tv.quasalia.R
import unnamed.FanclubEventListener
import unnamed.MyPageViewModel
import unnamed.MyPageSubscribedFanClubBinding as SubscribedFanClubBinding

class MyPageSubscribedFanClubFragment : Fragment() {
    /**
     * Shares the parent fragment's view model with the other my-page sections;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val viewModel: MyPageViewModel by viewModels<MyPageViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    lateinit var binding: SubscribedFanClubBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.subscribed_fan_club, container, false)
        // The fragment, not its view, is set as lifecycle owner, so bound values update while the
        // fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fails early without a binding and creates the view model before collecting.
        binding
        viewModel
        // Collects for the view lifecycle only.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels unfinished handling of an older emission when a newer one
            // arrives, so only the latest subscription data is applied.
            viewModel.fanClubSubscriptionFlow.collectLatest {
                with(binding) {
                    // 팬클럽 구독 정보
                    list.updateFanclubList(it)
                }
            }
        }
        // The list reports its events to a listener that receives this fragment.
        binding.list.listener = FanclubEventListener(this)
        super.onViewCreated(view, savedInstanceState)
    }
}
