/*
 * Searches tags while the user types and returns the chosen name to the caller. Each text change
 * is posted to queryInput. searchTags turns a query into a LiveData pair of query and tags, and
 * the observer caches and displays the results. Submitting typed text, or tapping a listed tag,
 * goes through submitTag. If the name fits within 16 characters, submitTag sets RESULT_OK with a
 * "tag" extra and finishes. The ComponentHost methods delegate to a TagStoreImpl.
 */
package tv.quasalia.android

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import android.view.Menu
import android.view.inputmethod.EditorInfo
import org.json.JSONObject
import unnamed.ActivityTagSearchBinding as TagSearchBinding
import unnamed.RowPositionHolder
import tv.quasalia.model.ComponentHost
import tv.quasalia.model.TagStoreImpl
import tv.quasalia.service.LiveDataApi
import tv.quasalia.service.data.Tag
import tv.quasalia.util.getDp
import tv.quasalia.util.map
import tv.quasalia.util.observeOn
import tv.quasalia.util.setupStatusBar
import tv.quasalia.util.switchMap
import tv.quasalia.widget.TagSearchView
import tv.quasalia.widget.tag.LimitedTagListView

class TagSearchActivity : BaseActivity2(),ComponentHost {
    private val tagStore= TagStoreImpl()
    private val queryInput= MutableLiveData<String>()
    /**
     * This cache is keyed by query text and filled by the observer. Nothing removes entries from
     * it here.
     */
    private val tagsByQuery = mutableMapOf<String,List<Tag>>()
    private lateinit var searchView: TagSearchView

    /**
     * Each new value of queryInput is passed to searchTags to obtain its result source.
     */
    private val tagResults = queryInput.switchMap { query ->
        searchTags(query)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: TagSearchBinding= DataBindingUtil.setContentView(
            this, R.layout.activity_tag_search
        )

        // Null results are ignored. Otherwise the list is cached under its query and then shown.
        tagResults.observeOn(this) {result ->
            if (result == null) {
                return@observeOn
            }
            tagsByQuery[result.first] = result.second
            binding.tagList.setData(result.second)
        }
        // A tapped tag's name is submitted directly, exactly like typed text.
        binding.tagList.tagListener = object : RowPositionHolder { // LimitedTagListView.TagListListener
            private var position = 0
            override fun getRow() = position
            override fun setRow(row: Int) { position = row }

            override fun openTagSearch(data: Tag) {
                submitTag(data.name)
            }
        }

        // The view is built here because onCreateOptionsMenu attaches it to the menu, and the
        // lateinit field must be set before then.
        searchView = TagSearchView(this).apply {
            setIconifiedByDefault(false)
            setSubmitButtonEnabled(false)
            queryHint = getString(R.string.tag_search_hint)
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            m()
            c(0xFF003048.toInt(), Color.rgb(222, 222, 222))
            setTextSize(14f)
            setBackgroundResource(R.drawable.bg_searchview)

            closeButton.setImageResource(R.drawable.ic_clear)
            n()
            setPadding(0, getDp(8), 0, getDp(8))

            setOnQueryTextListener(object: SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    submitTag(query)
                    return true
                }

                // Every change, including an empty one, is posted. The listener reports the event
                // as handled only for non-empty text.
                override fun onQueryTextChange(newText: String?): Boolean {
                    queryInput.postValue(newText)
                    return !newText.isNullOrEmpty()
                }
            })
        }

        val actionBar = h()
        actionBar?.a(false)
        setupStatusBar(this)
    }

    /**
     * There are three paths. A null or empty query posts ("", []) at once. A cached query such as
     * "cat" posts its stored list without a request. Any other query goes to findTags.
     */
    fun searchTags(query: String?): LiveData<Pair<String, List<Tag>>> {
        val forQuery= query ?: ""
        if (forQuery.isEmpty()) {
            return MutableLiveData<Pair<String, List<Tag>>>().apply {
                postValue(Pair(forQuery, emptyList()))
            }
        }

        val cachedResult= tagsByQuery[forQuery]
        if (cachedResult != null) {
            return MutableLiveData<Pair<String, List<Tag>>>().apply {
                postValue(Pair(forQuery, cachedResult))
            }
        }

        // The request is started here, and its successData is mapped to the pair below.
        val indexApi= LiveDataApi<JSONObject>(this)
        indexApi.startWithLoad(this) {
            it.findTags(forQuery, indexApi.callback)
        }

        // A missing "tags" array gives an empty list, and entries that are not objects are
        // skipped. For example, [obj, 5, obj] yields two tags.
        return indexApi.successData.map { result: JSONObject ->
            val tagJsonArray= result.optJSONArray("tags")
            Pair(forQuery, if (tagJsonArray == null) {
                emptyList()
            }
            else {
                (0 until tagJsonArray.length()).mapNotNull { index: Int ->
                    tagJsonArray.optJSONObject(index)?.let { Tag(it) }
                }
            })
        }
    }

    /**
     * A null query counts as empty and is accepted. A name longer than 16 characters shows a toast
     * with the limit and keeps the screen open, while exactly 16 characters passes.
     */
    private fun submitTag(query: String?) {
        val name= query ?: ""
        val lengthLimit= TAG_LENGTH_LIMIT
        if (name.length > lengthLimit) {
            quasaliaToast(getString(R.string.tag_within, lengthLimit))
            return
        }

        searchView.clearFocus()
        setResult(Activity.RESULT_OK, Intent().putExtra("tag", name))
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The search view becomes the action view of this menu item.
        menu.addMenuItem(SEARCH_MENU_ID, R.string.search, R.drawable.ico_search, 2)
            .setActionView(searchView)
        return true
    }

    /**
     * Both ComponentHost calls return whatever tagStore holds.
     */
    override fun <X> getByTag(tag: Any): X? {
        return tagStore.getByTag(tag)
    }

    override fun tagMap(): Map<Any, Any> {
        return tagStore.tagMap()
    }

    companion object {
        private const val SEARCH_MENU_ID = 2

        private const val TAG_LENGTH_LIMIT = 16
    }
}
