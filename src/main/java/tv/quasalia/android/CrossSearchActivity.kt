/*
 * Runs a search screen built from an inflated view layout with a Compose text field embedded in
 * it, switching between the refresh layout and a search-mode container. onCreate checks and binds
 * the required views, loads the comma-joined history from preferences, restores the mode and
 * query, starts the suggestions request and mounts the field. The field's focus and back callbacks
 * flip isSearchMode and call showSearchResults, which swaps the two containers and rebuilds the
 * history rows. The Compose state objects (isSearchMode, searchQuery, hasSearchFocus,
 * refreshCount) are shared between the activity callbacks and SearchField, so a write on either
 * side recomposes the field. History is written back on every pause, and the event bus
 * registration and layout listener last from onCreate to onDestroy.
 */
package tv.quasalia.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.tencent.xmagic.R

import io.repro.android.Repro

import unnamed.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException

import tv.quasalia.service.data.RecommendTagMovies
import tv.quasalia.service.data.RecommendUser
import tv.quasalia.service.log.FanRecommendUserLog
import tv.quasalia.util.observeOn
import tv.quasalia.util.setupStatusBar
import tv.quasalia.widget.NetworkRefreshLayout
import tv.quasalia.widget.user.RecommendUserGridView

import unnamed.AnalyticsLogger
import unnamed.ApiRequest
import unnamed.AppPreferences
import unnamed.BaseActivity
import unnamed.CrossSearchBinding
import unnamed.CrossSearchCallback
import unnamed.ErrorLogger
import unnamed.ErrorUtils
import unnamed.FanRecommendEvent
import unnamed.KeyboardVisibilityListener
import unnamed.RequestAction
import unnamed.SearchTagClickListener
import unnamed.ViewFinder
import unnamed.execute
import unnamed.failure
import unnamed.response

class CrossSearchActivity : BaseActivity() {

    companion object {
        const val NONE = 0
        /** NONE under the name TypedHolder2 and SwitchLambda6 read. */
        const val DEFAULT_MODE = NONE
        /**
         * Bundle keys under which onSaveInstanceState stores the mode and query text and onCreate
         * reads them back.
         */
        private const val EXTRA_SEARCH_MODE = "is_search_mode"
        private const val EXTRA_SEARCH_QUERY = "search_query"
    }

    /**
     * Terms in display and storage order; null until onCreate assigns an empty list, and while
     * null, loading, saving and rendering all skip it.
     */
    @JvmField
    var searchHistory: ArrayList<String>? = null
    lateinit var binding: CrossSearchBinding
    /**
     * Set in onPause and cleared in onResume.
     */
    @JvmField
    var paused = false
    /**
     * Cleared in onPause and whenever the window loses focus.
     */
    @JvmField
    var focused = false
    /**
     * Raised by openSearchResult before it starts the result screen, and lowered again in
     * onResume.
     */
    @JvmField
    var launchingResult = false
    /**
     * Read by SearchField during composition, so writes from focus gain, clearSearch or state
     * restore recompose the field with the new active flag.
     */
    @JvmField
    val isSearchMode = mutableStateOf(false)
    /**
     * Holds the full field value, including cursor and IME composition; onSaveInstanceState keeps
     * only the text.
     */
    @JvmField
    val searchQuery = mutableStateOf(TextFieldValue(""))
    @JvmField
    val hasSearchFocus = mutableStateOf(false)
    /**
     * Bumped only to re-run SearchField's LaunchedEffect; its value matters only in that it
     * changes.
     */
    val refreshCount = mutableIntStateOf(0)
    /**
     * Read by onFanRecommendUser and updateVisibility; an empty list hides the recommendation
     * header and grid.
     */
    @JvmField
    var recommendedUsers: List<RecommendUser> = emptyList()
    @JvmField
    var suggestions: ArrayList<RecommendTagMovies> = arrayListOf()
    /**
     * Added to the root's view tree in onCreate and removed in onDestroy; removal needs this same
     * instance.
     */
    val layoutListener = KeyboardVisibilityListener(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Tracked only on a fresh start, so a recreate does not count the screen a second
            // time.
            Repro.track("【画面】検索", emptyMap())
        }

        // Inflated without a parent; the root is cast to LinearLayout when the binding is built.
        val view = layoutInflater.inflate(R.layout.dialog_search, null, false)
        // Id of the first required child view that is missing, or null once the binding is built
        val missingId: Int? = run {
            // At the first absent view, the run block returns that view's id; three of the views
            // are only checked for presence and are not passed to the binding.
            val searchBar = ViewFinder.find(2131361874, view) as ComposeView? ?: return@run 2131361874
            ViewFinder.find(R.id.content, view) as LinearLayout? ?: return@run R.id.content
            ViewFinder.find(2131362434, view) as ImageView? ?: return@run 2131362434
            val recommendHeader = ViewFinder.find(2131362711, view) as LinearLayout? ?: return@run 2131362711
            val recommendTitle = ViewFinder.find(2131362712, view) as TextView? ?: return@run 2131362712
            ViewFinder.find(2131362979, view) as ProgressBar? ?: return@run 2131362979
            val nestedScrollView = ViewFinder.find(2131363253, view) as NestedScrollView? ?: return@run 2131363253
            val recyclerView = ViewFinder.find(2131363480, view) as RecyclerView? ?: return@run 2131363480
            val suggestionLayout = ViewFinder.find(2131363481, view) as LinearLayout? ?: return@run 2131363481
            val networkRefreshLayout = ViewFinder.find(2131363499, view) as NetworkRefreshLayout?
                ?: return@run 2131363499
            val scrollView = ViewFinder.find(2131363581, view) as ScrollView? ?: return@run 2131363581
            val gridView = ViewFinder.find(2131364031, view) as RecommendUserGridView? ?: return@run 2131364031
            val historyLayout = ViewFinder.find(2131364032, view) as LinearLayout? ?: return@run 2131364032
            // Reached only when all thirteen lookups succeed; the block then yields null.
            binding = CrossSearchBinding(
                view as LinearLayout, searchBar, recommendHeader, recommendTitle, nestedScrollView,
                recyclerView, suggestionLayout, networkRefreshLayout, scrollView, gridView, historyLayout
            )
            null
        }
        // Reports the missing view by resource name and stops setup, so setContentView, the
        // listeners and the event bus registration below never run.
        if (missingId != null) {
            ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            return
        }
        setContentView(binding.root)

        // Starts from an empty list because loadSearchHistory appends to it.
        searchHistory = arrayListOf()
        val editText = binding.scrollView
        val refreshLayout = binding.refreshLayout as NetworkRefreshLayout
        // Parks focus on the scroll view so the search field starts unfocused; if the field took
        // focus here, its focus callback would switch straight into search mode.
        editText.isFocusableInTouchMode = true
        editText.requestFocus()

        // A JSONException ends onCreate here, before the state restore, the refresh listener, the
        // request and the search field are set up.
        try {
            loadSearchHistory()
        } catch (e: JSONException) {
            ErrorLogger.log(e, null)
            return
        }

        // Runs only after a recreate. The cursor goes to the end of the text, so "abc" gets a
        // collapsed selection at 3. The search container is shown again if search mode was on.
        savedInstanceState?.let { state ->
            isSearchMode.value = state.getBoolean(EXTRA_SEARCH_MODE)
            val query = state.getString(EXTRA_SEARCH_QUERY) ?: ""
            searchQuery.value = TextFieldValue(query, TextRange(query.length, query.length))
            if (inSearchMode()) showSearchResults(true)
        }

        // SearchRefreshListener (CallbackDispatcher2 kind 19): stops the spinner, drops the results
        // shown and loads them again.
        refreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            refreshLayout.isRefreshing = false
            resetResults()
            loadResults(false)
        })
        // Pull-to-refresh starts disabled, with the loading view shown for the first request.
        refreshLayout.isEnabled = false
        refreshLayout.showLoading(true)
        observeSuggestions()
        setupStatusBar()

        (binding.searchBar as ComposeView).setContent {
            SearchField(
                searchQuery.value, inSearchMode(), refreshCount.intValue, Modifier,
                { searchQuery.value = it },
                { isFocused ->
                    hasSearchFocus.value = isFocused
                    // Only gaining focus outside search mode enters it; losing focus just records
                    // the flag, and clearSearch is what leaves search mode.
                    if (isFocused && !inSearchMode()) {
                        isSearchMode.value = true
                        showSearchResults(true)
                    }
                },
                { clearSearch() },
                // CrossSearchCallback kind 3: the searched word leads the history, then its results open.
                CrossSearchCallback(this, 3)
            )
        }

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // Pairs with the unregister in onDestroy; onFanRecommendUser receives events only between
        // the two.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Removes the same listener instance that onCreate added.
        binding.root.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * A stateless single-line field: text changes, focus changes, back and submit go out through
     * the callbacks, and the caller owns all the state.
     */
    @Composable
    fun SearchField(
        value: TextFieldValue,
        active: Boolean,
        refreshKey: Int,
        modifier: Modifier,
        onValueChange: (TextFieldValue) -> Unit,
        onFocusChanged: (Boolean) -> Unit,
        onBack: () -> Unit,
        onSearch: (String) -> Unit
    ) {
        val focusManager = LocalFocusManager.current
        val focusRequester = remember { FocusRequester() }

        // Re-runs whenever active or refreshKey changes, so bumping refreshKey while active asks
        // for focus again even though active stayed true.
        LaunchedEffect(active, refreshKey) {
            if (active) {
                focusRequester.requestFocus()
            }
        }
        // Enabled only while active. Back then clears focus and calls onBack; outside search mode,
        // back falls through to the default handling.
        BackHandler(active) {
            focusManager.clearFocus()
            onBack()
        }

        // Converting dp to sp divides by the font scale, so the text stays 12dp tall whatever the
        // system font size.
        val fontSize = with(LocalDensity.current) { 12.dp.toSp() }
        // Captures the value passed to this composition, which holds the current text because each
        // edit recomposes.
        val imeAction: KeyboardActionScope.() -> Unit = { onSearch(value.text) }
        // The same submit lambda fills all six KeyboardActions slots, so whichever action key the
        // IME shows submits the current text.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier
                .fillMaxWidth(1.0f)
                .height(32.dp)
                .focusRequester(focusRequester)
                .background(colorResource(2131100896), RoundedCornerShape(5.dp))
                .border(1.dp, colorResource(2131100891), RoundedCornerShape(5.dp))
                .onFocusChanged { onFocusChanged(it.isFocused) },
            readOnly = false,
            textStyle = TextStyle(color = colorResource(2131100522), fontSize = fontSize),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(imeAction, imeAction, imeAction, imeAction, imeAction, imeAction),
            singleLine = true,
            cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The text is padded 8dp on each side and centred vertically within the 32dp
                    // height.
                    innerTextField()
                }
            }
        )
    }


    @Subscribe
    fun onFanRecommendUser(event: FanRecommendEvent) {
        // Logs only the first recommended user whose id matches the event's user, with its kind
        // and similarity, then stops; no match logs nothing.
        recommendedUsers.forEach {
            if (it.user.id == event.user.id) {
                AnalyticsLogger.log(
                    FanRecommendUserLog(
                        it.user.id,
                        it.kind,
                        it.similarity
                    )
                )
                return
            }
        }
    }

    fun inSearchMode(): Boolean = isSearchMode.value

    fun loadSearchHistory() {
        val appPreferences = AppPreferences.getInstance(this)
        // Stored as one comma-joined string; for example, "cat,dog" appends cat and then dog, and
        // duplicates are kept.
        val history = appPreferences.getSearchHistory()
        searchHistory?.let { searchHistory ->
            if (history.isNotEmpty()) {
                val historyItems = history.split(",")
                historyItems.forEach { item ->
                    searchHistory.add(item)
                }
            }
        }
    }

    fun saveSearchHistory() {
        val history = searchHistory ?: return
        val text = StringBuilder()
        val appPreferences = AppPreferences.getInstance(this)
        val historyItems = history
        historyItems.let { items ->
            for (index in items.indices) {
                text.append(items[index])
                if (items.size - 1 != index) {
                    text.append(",")
                }
            }
        }
        appPreferences.setSearchHistory(text.toString())
    }

    fun openSearchResult(query: String) {
        launchingResult = true
        // Hides the keyboard from whichever view holds focus; with no focused view, the keyboard
        // is left as is.
        currentFocus?.let { focus ->
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(focus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        val intent = Intent(this, CrossSearchResultActivity::class.java)
        // The term is passed under the "query" key.
        intent.putExtra("query", query)
        startActivity(intent)
    }

    fun showSearchResults(show: Boolean) {
        val searchingLayout = binding.refreshLayout
        val searchResultsLayout = binding.searchModeContainer
        // true shows the search-mode container and hides the refresh layout, and false does the
        // reverse.
        if (show) {
            searchResultsLayout.visibility = View.VISIBLE
            searchingLayout.visibility = View.GONE
        } else {
            searchResultsLayout.visibility = View.GONE
            searchingLayout.visibility = View.VISIBLE
        }
        // The history rows are rebuilt from searchHistory on every call, in either mode.
        renderHistory()
    }

    /**
     * Resync visibility of all involved components
     */
    fun updateVisibility() {
        // With no users and three suggestions, for example, the recommendation header and grid
        // hide, the suggestion header and list show, and showEmpty gets false; the empty view
        // shows only when both lists are empty.
        val hasRecommendations = recommendedUsers.isNotEmpty()
        val hasSuggestions = suggestions.isNotEmpty()

        binding.recommendHeader.visibility = if (hasRecommendations) View.VISIBLE else View.GONE
        // Each list takes its header's visibility, so a header never shows without its list.
        binding.recommendUserGrid.visibility = binding.recommendHeader.visibility
        binding.suggestionHeader.visibility = if (hasSuggestions) View.VISIBLE else View.GONE
        binding.suggestionList.visibility = binding.suggestionHeader.visibility

        (binding.refreshLayout as NetworkRefreshLayout).showEmpty(!hasRecommendations && !hasSuggestions)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Losing window focus only clears focused.
        if (!hasFocus) {
            focused = false
            return
        }
        // Regaining window focus in search mode while the field is unfocused bumps refreshCount,
        // which re-runs SearchField's LaunchedEffect and puts focus back in the field.
        if (inSearchMode() && !hasSearchFocus.value) {
            refreshCount.intValue = refreshCount.intValue + 1
        }
    }

    override fun onPause() {
        paused = true
        focused = false
        // Dropping the composing region keeps the typed text but ends any pending IME composition
        // before the screen is left.
        searchQuery.value = searchQuery.value.copy(composition = null)
        this.currentFocus?.clearFocus()
        super.onPause()
        try {
            // History is written on every pause, after super.onPause; a JSONException is only
            // logged.
            saveSearchHistory()
        } catch (e: JSONException) {
            ErrorLogger.log(e, null)
        }
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Coming back lowers the flag and redraws the current mode's container, which also
        // rebuilds the history rows.
        launchingResult = false
        showSearchResults(inSearchMode())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the mode and the plain text are saved; onCreate rebuilds the cursor at the end.
        outState.putBoolean(EXTRA_SEARCH_MODE, inSearchMode())
        outState.putString(EXTRA_SEARCH_QUERY, searchQuery.value.text)
    }

    /**
     * Pull to refresh (SearchRefreshListener = CallbackDispatcher2 kind 19) first drops the
     * recommended users and the suggestions shown.
     */
    fun resetResults() {
        recommendedUsers = emptyList()
        suggestions = arrayListOf()
    }

    /**
     * Requests the recommended users again, as onCreate does; their answer requests the
     * suggestions. showLoading shows the loading view meanwhile (the refresh passes false: its
     * own spinner has just been stopped).
     */
    fun loadResults(showLoading: Boolean) {
        (binding.refreshLayout as NetworkRefreshLayout).showLoading(showLoading)
        observeSuggestions()
    }

    fun observeRecommendations() {
        // Observers are attached before execute runs the request; response and failure go to
        // CrossSearchCallback kinds 6 and 0, and the request is run with RequestAction kind 0.
        val request = ApiRequest(this, 6)
        request.response.observeOn(this, CrossSearchCallback(this, 6))
        request.failure.observeOn(this, CrossSearchCallback(this, 0))
        request.execute(this, RequestAction(request, 0))
    }

    fun observeSuggestions() {
        // Each call builds a new request with its own observers, so a refresh does not reuse the
        // first one; it runs with RequestAction kind 1 and callback kinds 4 and 5.
        val request = ApiRequest(this, 6)
        request.response.observeOn(this, CrossSearchCallback(this, 4))
        request.failure.observeOn(this, CrossSearchCallback(this, 5))
        request.execute(this, RequestAction(request, 1))
    }

    fun renderHistory() {
        val container = binding.historyContainer
        // Clearing first keeps repeated calls from stacking duplicate rows. If searchHistory is
        // null, the container stays empty and the header keeps its current visibility.
        container.removeAllViews()

        searchHistory?.let { history ->
            binding.historyHeader.visibility = if (history.isEmpty()) View.GONE else View.VISIBLE
            for (term in history) {
                // One row is added per term, in list order; the row and its add view get separate
                // listeners, kinds 1 and 0, built with this activity.
                val view = layoutInflater.inflate(R.layout.layout_cross_search_history, container, false)
                val textView = view.findViewById<View>(R.id.text) as TextView
                textView.text = term
                view.findViewById<View>(R.id.add)!!.setOnClickListener(SearchTagClickListener(this, 0))
                view.setOnClickListener(SearchTagClickListener(this, 1))
                container.addView(view)
            }
        }
    }

    fun clearSearch() {
        val inputMgr = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falls back to the root's token when nothing is focused; with neither token, the keyboard
        // is left as is.
        val windowToken: IBinder? = currentFocus?.windowToken ?: binding.root.windowToken
        if (windowToken != null) {
            inputMgr.hideSoftInputFromWindow(windowToken, 0)
        }
        // Query, mode and focus flag are reset before focus moves, so the field's focus-loss
        // callback only records the loss and does not re-enter search mode.
        searchQuery.value = TextFieldValue("")
        isSearchMode.value = false
        hasSearchFocus.value = false
        binding.searchBar.clearFocus()
        binding.scrollView.requestFocus()
        // Swaps back to the refresh layout and rebuilds the history rows.
        showSearchResults(false)
    }

}
