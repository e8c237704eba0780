/*
 * Shows a pager of movies backed by a view model shared with the host activity. In onCreate, five
 * of that model's LiveData fields are observed with the fragment as owner, each through a
 * NaviMoviesUpdater built with its own number from 1 to 5. Page changes from the binding go
 * through an updater built with 0. The binding exists only from onCreateView on, and onViewCreated
 * then fills the pager, so updateUserInputEnabled and onPause rely on the view having been
 * created. On pause, the secret of the movie on the current page is stored in AppPreferences.
 */
package tv.quasalia.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import tv.quasalia.service.data.NaviMovies
import tv.quasalia.util.CrashlyticsLogger
import tv.quasalia.util.bgModel
import tv.quasalia.util.observeNonNullOn

import unnamed.AppPreferences
import unnamed.DataBindingUtil as BindingInflater
import unnamed.FragmentNaviMoviesBinding
import unnamed.LazyValue
import unnamed.NaviMoviesAdapter
import unnamed.NaviMoviesUpdater
import unnamed.ViewClickHandler
import unnamed.ViewModelFactory

class NaviMoviesFragment : Fragment() {
    lateinit var binding: FragmentNaviMoviesBinding

    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance; the first
     * read calls requireActivity, which throws if the fragment is not attached.
     */
    private val viewModel = LazyValue { ViewModelProvider(requireActivity())[NaviHost.NaviMoviesViewModel::class.java] } // ViewModelFactory kind 0

    @JvmField var lastPosition = 0
    @JvmField var currentPosition = 0

    @JvmField var movies = NaviMovies()
    @JvmField var cachedMovies = NaviMovies()

    fun naviViewModel(): NaviHost.NaviMoviesViewModel =
        viewModel.value as NaviHost.NaviMoviesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CrashlyticsLogger.log("ScreenName : ${NaviMoviesFragment::class.java.simpleName}", true)
        // Registered in onCreate with the fragment, not its view, as owner, so each observer is
        // added once per fragment instance rather than once per created view.
        naviViewModel().run {
            pagerPosition.observeNonNullOn(this@NaviMoviesFragment, NaviMoviesUpdater(this@NaviMoviesFragment, 1))
        }
        naviViewModel().run {
            refreshState.observeNonNullOn(this@NaviMoviesFragment, NaviMoviesUpdater(this@NaviMoviesFragment, 2))
        }
        naviViewModel().run {
            headsetConnected.observeNonNullOn(this@NaviMoviesFragment, NaviMoviesUpdater(this@NaviMoviesFragment, 3))
        }
        naviViewModel().run {
            headsetDetected.observeNonNullOn(this@NaviMoviesFragment, NaviMoviesUpdater(this@NaviMoviesFragment, 4))
        }
        naviViewModel().run {
            microphoneOn.observeNonNullOn(this@NaviMoviesFragment, NaviMoviesUpdater(this@NaviMoviesFragment, 5))
        }
    }

    // 세 상태가 모두 false일 때만 스와이프 허용
    fun updateUserInputEnabled(isActiveFragment: Boolean) {
        // A null value fails the == false test just as true does, so swiping stays off until all
        // three flags hold false. For example, active with no headset connected or detected but
        // microphoneOn still null gives false. binding must already be inflated.
        binding.pager.isUserInputEnabled = isActiveFragment &&
                (naviViewModel().headsetConnected.value == false) &&
                (naviViewModel().microphoneOn.value == false) &&
                (naviViewModel().headsetDetected.value == false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting the lifecycle owner lets bound LiveData expressions refresh the layout, and auto
        // scroll starts off.
        binding = (BindingInflater.inflate(
            inflater, R.layout.fragment_navi_movies, container, false
        ) as FragmentNaviMoviesBinding).apply {
            setLifecycleOwner(this@NaviMoviesFragment)
            setPageChangeListener(bgModel(NaviMoviesUpdater(this@NaviMoviesFragment, 0)))
            setAutoScrollEnabled(false)
            setCoachMarkClickListener(ViewClickHandler(this@NaviMoviesFragment, 21))
        }
        return binding.root
    }

    override fun onPause() =
        super.onPause()
            .let {
                // With an empty list the ?. chain yields null and an empty string is saved; with
                // three movies and the pager on item 2, the third movie's secret is saved.
                AppPreferences.getInstance(context).apply {
                    setLastViewedFollowMovie(
                        movies.movies.takeIf { it.isNotEmpty() }
                            ?.get(binding.pager.currentItem)?.secret.orEmpty()
                    )
                }
                // Unit makes the expression body match onPause's Unit return type.
                Unit
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pager.apply {
            // The adapter is set here, after onCreateView has assigned binding, and
            // offscreenPageLimit 1 keeps one page on each side of the current one built.
            registerOnPageChangeCallback(ShortcutPageChangeListener(this@NaviMoviesFragment))
            adapter = NaviMoviesAdapter(this@NaviMoviesFragment)
            offscreenPageLimit = 1
        }
    }
}
