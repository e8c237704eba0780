/*
 * Shows favorite movies in a grid bound to the view model shared with the parent fragment.
 * onCreateView inflates the binding. onViewCreated then connects the more button, the grid's item
 * listener and display options, and keeps the grid's viewState in step with favoriteState.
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
import unnamed.MyPageFavMovieBinding as FavMovieBinding
import unnamed.FavMovieItemListener
import unnamed.MyPageViewModel
import unnamed.viewState

class MyPageFavMovieFragment : Fragment() {
    /**
     * Assigned in onCreateView. Reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FavMovieBinding

    /**
     * The parent fragment is the owner, so this fragment and its siblings share one instance.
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
        binding = DataBindingUtil.inflate(inflater, 2131558743, container, false)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.moreButton.setOnClickListener(ClickActionListener5(this, 2))
        binding.movieGrid.apply {
            listener = FavMovieItemListener(this@MyPageFavMovieFragment)
            setIsVisiblePrivateLabel(true)

            setViewData(2131558586)
        }

        // Runs in the view's lifecycleScope, so collection ends when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.favoriteState.collect {
                // Each emission replaces the whole view state rather than merging into it. collect
                // keeps running until the coroutine is cancelled.
                binding.movieGrid.viewState = it
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }
}
