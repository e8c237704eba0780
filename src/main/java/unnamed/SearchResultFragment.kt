/*
 * Shows search results in a recycler view with load-more paging and links the screen to the
 * activity's shared view model. onCreate builds the fragment view model, registers observers and
 * restores the saved search word. onCreateView inflates the binding. onActivityCreated needs both
 * of these and wires the binding, the adapter, the list, and the activity's title, hint and search
 * word. The search word goes out through the saved instance state and comes back in onCreate.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import tv.quasalia.util.bgModel
import tv.quasalia.util.observeNonNull
import tv.quasalia.util.observeNonNullOn
import unnamed.LoadMoreState as LoadState

class SearchResultFragment : Fragment() {
    companion object {
        const val KEY_SEARCH_WORD: String = "searchWord"
    }

    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    lateinit var binding: SearchResultBinding

    lateinit var activityViewModel: ActivityViewModel

    lateinit var fragmentViewModel: FragmentViewModel

    /**
     * Created with the fragment rather than the view, so it and its items outlive view recreation.
     */
    val adapter = SearchResultAdapter2().apply {
        items = emptyList()
        state = LoadState.HAS_NEXT
    }

    private val onScrollListener = FragmentScrollListener(this, 13)

    private val onLoadMoreListener = FragmentLoadMoreListener(this, 20)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Returns early when the fragment is not attached to an activity.
        val activity = activity ?: return

        binding.setViewModel(fragmentViewModel)

        activityViewModel.title.postValue(getString(R.string.fragment_search_title))
        activityViewModel.hint.postValue(getString(R.string.fragment_search_search_hint))
        // Seeds the activity's search field with the word restored in onCreate.
        activityViewModel.searchWord.postValue(fragmentViewModel.searchWord)

        val adapter = adapter.also { it.loadMoreListener = onLoadMoreListener }

        binding.recyclerView.also {
            it.adapter = adapter
            it.addOnScrollListener(onScrollListener)
            // The divider orientation comes from a default LinearLayoutManager, which is vertical.
            val divider = DividerItemDecoration(activity, LinearLayoutManager(activity).orientation)
            // If the drawable cannot be loaded, the divider keeps its default drawable.
            ResourcesCompat.getDrawable(resources, R.drawable.divider_20dp, null)?.let { drawable -> divider.setDrawable(drawable) }
            it.addItemDecoration(divider)
        }

        binding.button.setOnClickListener(SearchResultClickListener(this, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = activity ?: return

        // The view model is created from the factory directly rather than through a
        // ViewModelStore, so each onCreate gets a new instance.
        fragmentViewModel = ViewModelProvider.AndroidViewModelFactory(activity.application).create(FragmentViewModel::class.java).also { fragmentViewModel ->
            observeNonNull(fragmentViewModel.results, SearchResultCallback(this, 0))
            observeNonNull(fragmentViewModel.pageState, SearchResultCallback(this, 1))
            fragmentViewModel.activityEvent.observeNonNullOn(this, ActivityMessageObserver(activity, 2))
            fragmentViewModel.navigationEvent.observeNonNullOn(this, SearchResultCallback(this, 2))

            // Registering it as a lifecycle observer lets the view model receive this fragment's
            // lifecycle events.
            lifecycle.addObserver(fragmentViewModel)
        }

        // Runs after the observers are registered. If the key is missing, the view model keeps its
        // own default word.
        savedInstanceState?.getString(KEY_SEARCH_WORD)?.let { fragmentViewModel.searchWord = it }

        activityViewModel = ViewModelStoreHelper.of(activity, null).get(ActivityViewModel::class.java).also { activityViewModel ->
            activityViewModel.showSearchBar.postValue(true)
            observeNonNull(activityViewModel.events, SearchResultCallback(this, 3))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View = SearchResultBinding.inflate(inflater, group, false)
        .apply {
            lifecycleOwner = this@SearchResultFragment
            setClickListener(SearchResultClickListener(this@SearchResultFragment, 1))
            setBgModel(bgModel(SearchResultCallback(this@SearchResultFragment, 4)))
        }
        .also {
            binding = it
        }
        .root

    override fun onPause() {
        super.onPause()

        // Hides the result list whenever the fragment pauses.
        binding.recyclerView.visibility = View.GONE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Read back in onCreate under the same key.
        outState.putString(KEY_SEARCH_WORD, fragmentViewModel.searchWord)
    }
}
