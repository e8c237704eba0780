/*
 * Shows a swipe-refreshable list backed by a LiveRecruitViewModel scoped to this fragment.
 * onCreate obtains the ViewModel, restores the selected kind and watches refresh and error state
 * for the fragment's whole life. onCreateView binds the inflated views and attaches the list
 * adapter, onViewCreated watches the three item streams for the view's life, and onActivityCreated
 * starts the load. The selected kind round-trips through the saved-state bundle under
 * keySelectGenre.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tencent.xmagic.R
import tv.quasalia.android.common.MikkumaErrorView
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.setColorfulColorScheme
import unnamed.InjectableFragment as uk0
import androidx.lifecycle.viewModelScope

internal class GenreListFragment : uk0() {

    // MARK: - View Properties
    var binding: LayoutGenreLiverListBinding? = null

    // MARK: - ViewModel
    lateinit var fragmentViewModel: LiveRecruitViewModel

    // MARK: - Lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fragmentViewModel is assigned only inside this block. With no activity attached it stays
        // uninitialised, and every later callback that reads it throws.
        activity?.run {
            val viewModel = ViewModelProvider(this@GenreListFragment, ViewModelProvider.AndroidViewModelFactory(application)).get(LiveRecruitViewModel::class.java)
            savedInstanceState?.run {
                this.getString("keySelectGenre")?.let {
                    viewModel.listController.selectedKind = it
                }
            }
            // These observers use the fragment as owner, not viewLifecycleOwner, so they keep
            // running while the view is destroyed and recreated.
            viewModel.refreshing.observeNonNullOn(this@GenreListFragment, GenreListObserver(this@GenreListFragment, 3))
            viewModel.errorState.observeNonNullOn(this@GenreListFragment, GenreErrorObserver(this@GenreListFragment, this, 2))
            this@GenreListFragment.fragmentViewModel = viewModel
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(2131558708, container, false)
        // Resource ID reported when a required child view is missing
        var missingId = 2131362441
        // Each lookup sets missingId first, so a failure reports the first child that is absent.
        val headerLayout = pt7.C(2131362441, view) as RelativeLayout?
        if (headerLayout != null) {
            missingId = R.id.icon
            if ((pt7.C(R.id.icon, view) as ImageView?) != null) {
                missingId = 2131363260
                val errorView = pt7.C(2131363260, view) as MikkumaErrorView?
                if (errorView != null) {
                    missingId = 2131363498
                    val recyclerView = pt7.C(2131363498, view) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = 2131363778
                        val swipeRefresh = pt7.C(2131363778, view) as SwipeRefreshLayout?
                        if (swipeRefresh != null) {
                            // The inflated root must be a FrameLayout; any other type throws
                            // ClassCastException here.
                            val root = view as FrameLayout
                            val newBinding = LayoutGenreLiverListBinding(root, headerLayout, errorView, recyclerView, swipeRefresh, 0)
                            recyclerView.adapter = fragmentViewModel.listController.adapter
                            recyclerView.setItemViewCacheSize(100)
                            errorView.setOnClickListener(ErrorViewClickListener(this, 13))
                            swipeRefresh.setColorfulColorScheme()
                            swipeRefresh.setOnRefreshListener(GenreRefreshListener(this, 6))
                            binding = newBinding
                            return root
                        }
                    }
                }
            }
        }
        // This is reached only when one of the five lookups returned null. In that case binding is
        // left as it was.
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ends each subscription when the view is destroyed, so
        // a recreated view does not add duplicates. The second GenreListObserver argument is what
        // tells the three streams apart.
        fragmentViewModel.liveItems.observeNonNullOn(viewLifecycleOwner, GenreListObserver(this, 0))
        fragmentViewModel.genreItems.observeNonNullOn(viewLifecycleOwner, GenreListObserver(this, 1))
        fragmentViewModel.adItems.observeNonNullOn(viewLifecycleOwner, GenreListObserver(this, 2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the references to the destroyed view hierarchy.
        binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = fragmentViewModel
        // This runs on each activity creation. The block is given the ViewModel's viewModelScope,
        // not a scope bound to the view.
        pt7.P(viewModel.viewModelScope, null, null, LiveRecruitLoadBlock(4, viewModel, null, false), 3)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads this value back when the fragment is recreated.
        outState.putString("keySelectGenre", fragmentViewModel.listController.selectedKind)
    }

}
