/*
 * Renders the gem and skip card section with Compose using two view models. One is shared with the
 * parent fragment, and the other is owned by this fragment and refreshed each time the view is
 * created.
 */
package tv.quasalia.android.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.GemAndSkipCardSection
import unnamed.MyPageViewModel
import unnamed.SuperfanRankViewModel

class MyPageGemAndSkipCardFragment : Fragment() {
    private val viewModel: MyPageViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { ViewModelProvider.NewInstanceFactory() },
    )
    private val skipCardViewModel: SuperfanRankViewModel by viewModels(
        factoryProducer = { ViewModelProvider.NewInstanceFactory() },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GemAndSkipCardSection(viewModel, skipCardViewModel)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the fragment's lifecycleScope, so the refresh is cancelled only when the fragment
        // itself is destroyed, not when its view is.
        lifecycleScope.launch {
            skipCardViewModel.refresh()
        }
    }
}
