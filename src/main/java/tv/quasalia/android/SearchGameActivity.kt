/*
 * Runs a game search screen on a view-bound layout. Seven view-model streams are observed into
 * SearchGameCallbacks. Typing feeds the view model's query watcher, and the edit text's tab,
 * editor-action and button events go to handler objects that all receive this activity. setLoading
 * switches the screen between the view pager and the search view, and a SearchGameFragment fills
 * the container on first creation only.
 */
package tv.quasalia.android

import android.os.Bundle
import android.view.View
import com.tencent.qcloud.ugckit.R
import tv.quasalia.util.ActivityViewBindingProperty
import tv.quasalia.util.bgModel
import tv.quasalia.util.fitsSystemBottomUi
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.setBgModel
import tv.quasalia.util.setupStatusBar
import unnamed.ActivitySearchGameBinding
import unnamed.ActivityViewModel
import unnamed.AppContainer
import unnamed.BackPressUtils
import unnamed.BaseActivity
import unnamed.EditorActionHandler
import unnamed.FragmentTransactionUtils
import unnamed.SearchGameBindingInflater
import unnamed.SearchGameCallbacks
import unnamed.SearchGameClickListener
import unnamed.SearchGameFragment
import unnamed.TabSelectedHandler

class SearchGameActivity : BaseActivity() {

    /**
     * The binding is inflated by SearchGameBindingInflater on first access through the delegate,
     * and every method below reads its views through it.
     */
    val binding: ActivitySearchGameBinding by ActivityViewBindingProperty(SearchGameBindingInflater.INSTANCE)

    /**
     * These three handlers are held as fields so the same instances are registered in onCreate;
     * the other listeners are created inline there.
     */
    private val tabSelectedListener = TabSelectedHandler(this, 3)
    private val editorActionListener = EditorActionHandler(this, 4)
    private val searchClickListener = SearchGameClickListener(this, 1)

    /**
     * true hides the view pager, shows the search view and expands the edit text; false reverses
     * all three, so right after a call exactly one of the two views is visible.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            binding.let {
                it.viewPager.visibility = View.GONE
                it.search.visibility = View.VISIBLE
                it.searchGameEditText.expand()
            }
        } else {
            binding.let {
                it.viewPager.visibility = View.VISIBLE
                it.search.visibility = View.GONE
                it.searchGameEditText.collapse()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupStatusBar()

        // Back presses go to a callback registered with this activity as its lifecycle owner.
        BackPressUtils.addCallback(onBackPressedDispatcher, this, SearchGameCallbacks(this, 3))

        val viewModel = AppContainer.viewModelProvider(this, null).get(ActivityViewModel::class.java)

        viewModel.searchActive.observeNonNullOn(this, SearchGameCallbacks(this, 4))
        viewModel.searchLoading.observeNonNullOn(this, SearchGameCallbacks(this, 5))
        viewModel.recommendVisible.observeNonNullOn(this, SearchGameCallbacks(this, 6))
        viewModel.backEvent.observeNonNullOn(this, SearchGameCallbacks(this, 7))
        viewModel.clearEvent.observeNonNullOn(this, SearchGameCallbacks(this, 8))
        viewModel.resultReady.observeNonNullOn(this, SearchGameCallbacks(this, 0))
        viewModel.selectedTab.observeNonNullOn(this, SearchGameCallbacks(this, 1))

        binding.searchGameEditText.addTextChangedListener(viewModel.queryWatcher)
        binding.searchGameEditText.setBgModel(bgModel(SearchGameCallbacks(this, 2)))
        binding.searchGameEditText.fitsSystemBottomUi(null, true)

        binding.backButton.setOnClickListener(SearchGameClickListener(this, 0))
        binding.closeButton.setOnClickListener(SearchGameClickListener(this, 2))
        binding.searchGameEditText.addOnTabSelectedListener(tabSelectedListener)
        binding.searchGameEditText.setOnEditorActionListener(editorActionListener)
        binding.game.setOnClickListener(SearchGameClickListener(this, 3))
        binding.search.setOnClickListener(searchClickListener)

        // After recreation the FragmentManager restores the existing fragment from saved state, so
        // adding one here again would stack a second copy.
        if (savedInstanceState == null) {
            val fragmentManager = supportFragmentManager
            val transaction = FragmentTransactionUtils.beginTransaction(fragmentManager, fragmentManager)
            transaction.add(R.id.container, SearchGameFragment(), null)
            transaction.commit()
        }
    }

    companion object
}
