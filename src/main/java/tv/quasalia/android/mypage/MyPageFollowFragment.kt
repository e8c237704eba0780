/*
 * Shows followed users in a grid. The binding is inflated in onCreateView. onViewCreated then
 * attaches the view model shared with the parent fragment, sets the follow button and grid
 * listeners, and mirrors every followState emission into the grid.
 */
package tv.quasalia.android.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.MyPageGridClickListener as ClickActionListener5
import unnamed.MyPageFollowBinding as FollowBinding
import unnamed.FollowGridListener as LruBucket
import unnamed.MyPageViewModel
import unnamed.viewState

class MyPageFollowFragment : Fragment() {
    /**
     * Public and lateinit, so it is valid from onCreateView onward and throws if accessed before
     * that.
     */
    lateinit var binding: FollowBinding

    /**
     * The owner is the parent fragment, so this fragment sees the same view model instance as its
     * siblings. requireParentFragment throws if there is no parent.
     */
    private val viewModel: MyPageViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { ViewModelProvider.NewInstanceFactory() },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, 2131558744, container, false)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        binding.apply {
            followButton.setOnClickListener(ClickActionListener5(this@MyPageFollowFragment, 3))

            followGrid.listener = LruBucket(this@MyPageFollowFragment, 16)
        }

        // Each emitted follow state replaces the grid's viewState; collection uses the fragment's
        // view lifecycleScope.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.followState.collect {
                binding.followGrid.viewState = it
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }
}
