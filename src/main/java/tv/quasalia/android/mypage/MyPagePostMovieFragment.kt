/*
 * Shows the user's posted short movies in a grid and opens a detail screen when one is tapped. A
 * tap selects the movie, builds an item from shortMovieItems at the tapped position and launches
 * the detail activity through resultLauncher. When that activity returns an item with a short
 * movie id, the id is handed to MyPageActivity. Loading of the posted movies starts once the grid
 * is wired.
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
import kotlinx.coroutines.launch
import tv.quasalia.R
import tv.quasalia.service.log.EventContext
import unnamed.MyPageViewModel
import unnamed.MyPagePostMovieBinding as PostMovieBinding
import unnamed.vb

class MyPagePostMovieFragment : Fragment() {
    val viewModel: MyPageViewModel by viewModels<MyPageViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    lateinit var binding: PostMovieBinding

    /**
     * Registered during construction, as activity-result launchers must be; the callback ignores a
     * null result, a missing item or an item without a short movie id.
     */
    val resultLauncher = registerForActivityResult(
        vb(2)
        ) {
            it?.getParcelableExtra<PostShortcutItem>(PostMovieDetailActivity.POST_MOVIE_ID_KEY)?.shortMovieId?.let { id ->
                MyPageActivity.setShortMovieId(id)
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.post_movie, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.button.setOnClickListener { viewModel.viewPostMovie() }

        binding.grid.apply {
            listener = PostMovieView.Listener { movieId, order ->
                viewModel.selectPostMovie(movieId)
                // Only an exact true picks the live shortcut form; a null or false value picks the
                // event form.
                val shortShortcutItem = if (binding.viewModel?.directLiveFlow?.value == true) {
                    // order indexes shortMovieItems directly, so it must lie within that list's
                    // range or the lookup throws.
                    viewModel.shortMovieItems[order].toLiveShortcutItem()
                } else {
                    viewModel.shortMovieItems[order].toEventItem()
                }
                startMovieDetailActivity(
                    resultLauncher,
                    shortShortcutItem,
                    EventContext.MyPage
                )
            }
            setViewData(2131558586)
        }
        // Runs in the fragment's lifecycleScope rather than the view's, so the load is cancelled
        // only when the fragment itself is destroyed.
        lifecycleScope.launch { viewModel.loadPostMovies() }

        super.onViewCreated(view, savedInstanceState)
    }
}
