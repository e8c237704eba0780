package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.tabs.TabLayout
import tv.quasalia.android.R
import tv.quasalia.android.SearchGameActivity
import tv.quasalia.service.data.GameMaker
import tv.quasalia.service.data.GameTitle
import tv.quasalia.util.dp

/*
 * The game search screen's names (SearchGameActivity: pick a game title for a game live). Its pages are the
 * first commit's GameMakerFragment (a maker's titles; the empty maker's are all titles) and SearchResultFragment
 * (the maker search), which share the activity's ActivityViewModel.
 */

/** The screen's views (layout activity_search_game). */
class ActivitySearchGameBinding(
    private val rootView: LinearLayout,
    @JvmField val backButton: ImageView,
    @JvmField val title: TextView,
    @JvmField val game: ImageView,
    @JvmField val closeButton: ImageView,
    @JvmField val searchGameEditText: SearchGameBar,
    @JvmField val progress: ProgressBar,
    @JvmField val viewPager: FrameLayout,
    @JvmField val search: FrameLayout,
) : ViewBindingBase {
    override fun getRoot(): View = rootView
}

/** The screen's binding inflater (the `::inflate` reference the activity's binding property takes). */
class SearchGameBindingInflater : (LayoutInflater) -> ActivitySearchGameBinding {
    override fun invoke(inflater: LayoutInflater): ActivitySearchGameBinding {
        val root = inflater.inflate(R.layout.activity_search_game, null, false) as LinearLayout
        return ActivitySearchGameBinding(
            root, root.findViewById<ImageView>(R.id.back_button)!!, root.findViewById<TextView>(R.id.title)!!,
            root.findViewById<ImageView>(R.id.game)!!, root.findViewById<ImageView>(R.id.close_button)!!,
            root.findViewById<SearchGameBar>(R.id.search_game_edit_text)!!, root.findViewById<ProgressBar>(R.id.progress)!!,
            root.findViewById<FrameLayout>(R.id.viewPager)!!, root.findViewById<FrameLayout>(R.id.search_game_panel)!!,
        )
    }

    companion object {
        @JvmField val INSTANCE = SearchGameBindingInflater()
    }
}

/**
 * The screen's search bar: the word field over the two searches' tabs (0 the game titles, 1 the makers).
 * Expanded (while the search panel is open) it shows the tabs and takes the keyboard; collapsed it hides both.
 */
class SearchGameBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    @JvmField val editText = EditText(context)
    @JvmField val tabs = TabLayout(context)

    init {
        orientation = VERTICAL
        val pad = 8.dp
        setPadding(pad, pad, pad, pad)
        editText.setHint(R.string.search_game_hint)
        editText.setSingleLine()
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        tabs.addTab(tabs.newTab().setText(R.string.search_game_tab_title))
        tabs.addTab(tabs.newTab().setText(R.string.search_game_tab_maker))
        tabs.visibility = GONE
        addView(tabs, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun expand() {
        tabs.visibility = VISIBLE
        editText.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun collapse() {
        tabs.visibility = GONE
        editText.clearFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(editText.windowToken, 0)
    }

    fun addTextChangedListener(watcher: TextWatcher) = editText.addTextChangedListener(watcher)

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) = editText.setOnEditorActionListener(listener)

    fun addOnTabSelectedListener(listener: TabLayout.OnTabSelectedListener) = tabs.addOnTabSelectedListener(listener)

    var text: String
        get() = editText.text.toString()
        set(value) {
            if (value != editText.text.toString()) {
                editText.setText(value)
                editText.setSelection(value.length)
            }
        }

    var hint: CharSequence?
        get() = editText.hint
        set(value) { editText.hint = value }
}

/** The screen's first page: all game titles (the titles page of the empty maker). */
fun SearchGameFragment(): Fragment = GameMakerFragment().apply {
    arguments = android.os.Bundle().apply { putParcelable("maker", GameMaker.emptyData()) }
}

/** A transaction on the screen's fragment manager. */
object FragmentTransactionUtils {
    @JvmStatic
    fun beginTransaction(fragmentManager: FragmentManager, owner: Any?): FragmentTransaction = fragmentManager.beginTransaction()
}

/** The extra under which the screen answers the picked game title. */
const val EXTRA_GAME_TITLE = "game_title"

/**
 * The screen's observers, its back handler and its bar's background, by kind: 0 a picked title (the screen
 * answers it and closes), 1 the pages' word (the bar shows it), 2 the bar's background, 3 back (the search panel
 * closes first, then the pages go back, then the screen closes), 4 the search panel, 5 the progress, 6 the bar
 * shown, 7 the page's title, 8 the bar's hint.
 */
class SearchGameCallbacks(private val activity: SearchGameActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = activity.binding
        when (kind) {
            0 -> {
                activity.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_GAME_TITLE, value as GameTitle))
                activity.finish()
            }
            1 -> binding.searchGameEditText.text = value as String
            2 -> {
                val background = value as BackgroundModel
                background.cornerRadius = 18.dp
                background.setColor(activity.resources.getColor(2131100522, null))
            }
            3 -> when {
                binding.search.visibility == View.VISIBLE -> activity.viewModel().showSearchPanel.value = false
                activity.supportFragmentManager.backStackEntryCount > 0 -> activity.supportFragmentManager.popBackStack()
                else -> activity.finish()
            }
            4 -> activity.setLoading(value as Boolean)
            5 -> binding.progress.visibility = if (value as Boolean) View.VISIBLE else View.GONE
            6 -> binding.searchGameEditText.visibility = if (value as Boolean) View.VISIBLE else View.GONE
            7 -> binding.title.text = value as String
            else -> binding.searchGameEditText.hint = value as String
        }
    }
}

private fun SearchGameActivity.viewModel(): ActivityViewModel = AppContainer.viewModelProvider(this, null).get(ActivityViewModel::class.java)

/** The screen's taps: 0 back, 1 the search panel's shade (closes it), 2 close, 3 the search button (opens the panel). */
class SearchGameClickListener(private val activity: SearchGameActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> activity.viewModel().showSearchPanel.value = false
            2 -> activity.finish()
            else -> activity.viewModel().showSearchPanel.value = true
        }
    }
}

/**
 * The bar's tabs (kind 3): the game titles tab goes back to the titles page, the makers tab opens the maker
 * search (SearchResultFragment) over it, as the titles page's search row does.
 */
class TabSelectedHandler(private val activity: SearchGameActivity, private val kind: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val fragmentManager = activity.supportFragmentManager
        if (tab.position == 0) {
            if (fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        } else if (fragmentManager.findFragmentById(R.id.container) !is SearchResultFragment) {
            fragmentManager.beginTransaction()
                .replace(R.id.container, SearchResultFragment(), null)
                .addToBackStack("SearchGameMakerFragment")
                .commit()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}

/** The bar's word as typed, for the pages: the maker search reads it from [ActivityViewModel.events], the titles page from its word. */
class SearchGameQueryWatcher(private val viewModel: ActivityViewModel) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val word = s?.toString().orEmpty()
        viewModel.events.value = word
        viewModel.typedWord.value = word
    }
}
