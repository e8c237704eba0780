/*
 * Lists the game titles of one GameMaker, passed as an argument, in a RecyclerView backed by
 * GameTitleAdapter. onCreate builds a GameTitleViewModel and fetches the activity-scoped
 * ActivityViewModel, attaching LiveData observers to both. onActivityCreated binds them to the
 * view inflated in onCreateView and sends the title, button text and search word to the activity.
 * The search word survives recreation through the "searchWord" bundle key, which
 * onSaveInstanceState writes and onCreate reads back.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import tv.quasalia.android.R
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import tv.quasalia.service.data.GameMaker
import tv.quasalia.service.data.GameTitle
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.bgModel
import tv.quasalia.util.observeNonNull
import tv.quasalia.util.observeNonNullOn
import kotlin.reflect.KProperty

class GameMakerFragment : Fragment() {
    companion object {
        /** GameMakerFragmentFactory (Java) sets makerArgument through index 0. */
        @JvmField
        val DELEGATED_PROPERTIES: Array<KProperty<*>> = arrayOf(GameMakerFragment::maker)
    }

    private lateinit var binding: GameSearchItemBinding2
    /**
     * The adapter starts empty with the paging state HAS_NEXT. The real maker is set in
     * onActivityCreated.
     */
    @JvmField val adapter = GameTitleAdapter().apply {
        titles = emptyList<GameTitle>()
        gameMaker = GameMaker.emptyData()
        titleState = PagingState.HAS_NEXT
    }
    @JvmField val makerArgument = FragmentArgumentDelegate<GameMaker>()
    val maker: GameMaker by makerArgument
    lateinit var fragmentViewModel: GameTitleViewModel
    lateinit var activityViewModel: ActivityViewModel
    private val scrollListener = ScrollListener3(this, 14)
    @JvmField val itemClickListener = ItemClickListener4(this, 27)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an activity, both lateinit view models stay unset. The later callbacks read
        // them, so they rely on this check having passed.
        val activity = activity ?: return

        val viewModel = ViewModelProvider.AndroidViewModelFactory(activity.application)
            .create(GameTitleViewModel::class.java)
            .apply {
                observeNonNull(this@GameMakerFragment, count, GameMakerFragmentCallbacks(this@GameMakerFragment, 1))
                observeNonNull(this@GameMakerFragment, title, GameMakerFragmentCallbacks(this@GameMakerFragment, 2))
                observeNonNullOn(errorEvent, this@GameMakerFragment, ErrorAndFeaturesHandler(activity, 3))
                this@GameMakerFragment.lifecycle.addObserver(this)
            }

        // Restores the search word saved under the same key in onSaveInstanceState, so a recreated
        // fragment keeps its query.
        savedInstanceState?.getString("searchWord")?.let { viewModel.searchWord = it }

        fragmentViewModel = viewModel

        // This view model is scoped to the activity, so the fragment shares it with the host
        // rather than owning it. Showing progress is the first change the fragment makes to it.
        activityViewModel = ViewModelProviders.of(activity, null)
            .get(ActivityViewModel::class.java)
            .apply {
                progressVisible.postValue(true)
                observeNonNull(
                    this@GameMakerFragment, backgroundDrawableRes,
                    GameMakerFragmentCallbacks(this@GameMakerFragment, 3)
                )
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<GameSearchItemBinding2>(inflater, R.layout.fragment_search_game_title, container, false)
            .also { it.lifecycleOwner = this }
            .also { it.setClickHandler(ActivityClickListener(this, 0)) }
            .also { it.bgModel = bgModel(GameMakerFragmentCallbacks(this, 0)) }
            .also { binding = it }
            .root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = activity ?: return

        binding.viewModel = fragmentViewModel
        binding.setGame(maker)

        // An empty maker gets a fixed string as the title instead of its name.
        activityViewModel.title.postValue(if (maker.isEmpty()) getString(2131953576) else maker.name)
        activityViewModel.buttonText.postValue(getString(2131953579))
        activityViewModel.searchWord.postValue(fragmentViewModel.searchWord)

        adapter.binding = itemClickListener
        adapter.gameMaker = maker

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(scrollListener)

        val itemDecoration = DividerItemDecoration(activity, LinearLayoutManager(activity).orientation)
        // getDrawable can return null; the decoration then keeps its default divider.
        ResourcesCompat.getDrawable(
            resources,
            2131231170,
            null
        )?.let { itemDecoration.setDrawable(it) }
        binding.recyclerView.addItemDecoration(itemDecoration)

        binding.rootLayout.setOnClickListener(ActivityClickListener(this, 1))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the key that onCreate reads back.
        outState.putString("searchWord", fragmentViewModel.searchWord)
    }
}
