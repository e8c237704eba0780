/*
 * Shows recommended movies in a pager backed by the activity-scoped HomeViewModel. onCreate
 * observes six view model streams, including three paging flags. onCreateView builds the binding,
 * and onViewCreated wires the pager and starts event collection. onPause saves the current movie's
 * secret.
 */
package tv.quasalia.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import tv.quasalia.service.data.NaviMovies
import tv.quasalia.util.CrashlyticsLogger
import tv.quasalia.util.bgModel
import tv.quasalia.util.observeNonNullOn
import unnamed.AppPreferences
import unnamed.DataBindingUtil as BindingInflater
import unnamed.CoroutineLauncher
import unnamed.LazyValue
import unnamed.LifecycleScopes
import unnamed.NaviMoviesBinding
import unnamed.NaviMoviesConsumer
import unnamed.NaviMoviesAdapter as NaviMoviesPagerAdapter

class NaviMoviesFragment2 : Fragment() {
  /**
   * viewModelLazy uses requireActivity(), so the first access needs the fragment attached.
   */
  val viewModel: HomeFragment.HomeViewModel
    get() = viewModelLazy.value as HomeFragment.HomeViewModel
  /**
   * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var binding: NaviMoviesBinding
  @JvmField var movies = NaviMovies()
  @JvmField var pendingSelection = 0
  @JvmField var previousMovies = NaviMovies()
  @JvmField var scrollTarget = 0
  @JvmField var lastPosition = 0
  val viewModelLazy = LazyValue { ViewModelProvider(requireActivity())[HomeFragment.HomeViewModel::class.java] } // ViewModelProducer kind 1: the activity's HomeViewModel

  /**
   * Input is enabled only if the argument is true and all three flags are exactly false, so a null
   * flag blocks. Example: true, locked false, held null gives false.
   */
  fun updateUserInputEnabled(isUserInputEnabled: Boolean) {
      val shouldEnable = isUserInputEnabled && let {
        viewModel.isPagingLocked.value == false &&
        viewModel.isPagingSuspended.value == false &&
        viewModel.isPagingHeld.value == false
      }
      binding.pager.isUserInputEnabled = shouldEnable
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    CrashlyticsLogger.log("ScreenName : ${javaClass.simpleName}", true)

    // The fragment, not viewLifecycleOwner, is passed as owner, before any binding exists.
    viewModel.moviesUpdates.observeNonNullOn(this, NaviMoviesConsumer(this, 1))
    viewModel.positionUpdates.observeNonNullOn(this, NaviMoviesConsumer(this, 2))
    viewModel.refreshEvents.observeNonNullOn(this, NaviMoviesConsumer(this, 3))
    viewModel.isPagingLocked.observeNonNullOn(this, NaviMoviesConsumer(this, 4))
    viewModel.isPagingHeld.observeNonNullOn(this, NaviMoviesConsumer(this, 5))
    viewModel.isPagingSuspended.observeNonNullOn(this, NaviMoviesConsumer(this, 6))
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val inflatedBinding = BindingInflater.inflate(inflater, R.layout.navi_movies,
      container, false) as NaviMoviesBinding

    inflatedBinding.setOwner(this)
    inflatedBinding.setBgModel(bgModel(NaviMoviesConsumer(this, 0)))
    inflatedBinding.setIsLoading(false)
    inflatedBinding.setIsVisible(true)
    inflatedBinding.setOnClickHandler { viewModel.sidebarState.postValue(Unit) } // ClickActionListener5 kind 20: the home's refresh (HomeFragment reloads)

    binding = inflatedBinding
    return binding.rootView
  }

  override fun onPause() {
    super.onPause()

    // Saves only in entranceSwitchMode 0 with a non-empty list. The pager index is used directly
    // as the list index.
    if (AppPreferences.getInstance(context).entranceSwitchMode == 0 &&
      movies.movies.isNotEmpty()) {
      val naviMovie = movies.movies[binding.pager.currentItem]
      AppPreferences.getInstance(context)
        .setLastViewedRecommendMovie(naviMovie.secret)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Clearing first drops anything already in outState before the superclass adds its own state.
    outState.clear()
    super.onSaveInstanceState(outState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.pager.registerOnPageChangeCallback(BannerPageChangeListener(this))
    binding.pager.adapter = NaviMoviesPagerAdapter(this)
    binding.pager.offscreenPageLimit = 1

    // SuspendCaseWorker kind 19: collects the home's movie-list events (naviMoviesCollectCoroutine).
    val collectMovies: suspend CoroutineScope.() -> Unit = { naviMoviesCollectCoroutine() }
    // Launched in viewLifecycleOwner's scope, so collection follows the view rather than the
    // fragment.
    CoroutineLauncher.launch(
      LifecycleScopes.scopeOf(viewLifecycleOwner),
      null,
      null,
      collectMovies as Function2<*, *, *>,
      3
    )
  }
}
