/*
 * Shows a paged list of liked videos to pick from. onCreate sets the status bar and the binding,
 * then builds the RecyclerView with a LikedMovieAdapter and a paging scroll listener. It then
 * assigns the view model's two loading-event handlers, registers four observers and finally calls
 * lookup to fetch the first page. initList and stopRefreshIfEmpty toggle the refresh indicator
 * together with fullRoundActionView.isChildClick. appendLoadingItem adds a progress row, or reuses
 * the one already added, and then asks for the next page.
 */
package tv.quasalia.android

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.service.data.renewMovieEdit.LikedMovieListItem
import tv.quasalia.util.ActivityBindingProperty
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.setupStatusBar
import unnamed.ActivityCallback
import unnamed.ActivityLikedMoviePickerBinding
import unnamed.BaseActivity
import unnamed.LikedMovieAdapter
import unnamed.LikedMoviePickerListener
import unnamed.LikedMovieType
import unnamed.LikedMovieViewModel
import unnamed.PagingScrollListener
import unnamed.PickerEventHandler
import unnamed.PickerObserver
import unnamed.ViewModelSupplier

/**
 * 영상 편집 재료 - 좋아요한 영상
 */
class LikedMoviePickerActivity : BaseActivity() {
    /*
    Data Binding
     */
    val binding: ActivityLikedMoviePickerBinding by ActivityBindingProperty(R.layout.activity_liked_movie_picker)

    /*
    Media Picker
     */
    val viewModel: LikedMovieViewModel by lazy(ViewModelSupplier(this, 0))
    /**
     * Created once with the activity and handed to the adapter, so every row reports to the same
     * listener.
     */
    private val pickerListener = LikedMoviePickerListener(this)

    /**
     * 새로고침 상태를 설정
     */
    fun initList(isRefreshing: Boolean) {
        // isChildClick is set to true whatever isRefreshing is; only stopRefreshIfEmpty sets it
        // back to false.
        binding.viewNetworkRefresh.setRefreshing(isRefreshing)
        binding.fullRoundActionView.apply {
            isChildClick = true
        }
    }

    /**
     * 좋아요한 동영상 목록 로딩을 끝냄
     * 아이템이 visible이면 종료하지 않음
     */
    fun stopRefreshIfEmpty() {
        // Loading is hidden and isChildClick cleared only when the no-video view is GONE; if it is
        // VISIBLE or INVISIBLE nothing changes.
        if (binding.visibilityNoVideo.visibility == View.GONE) {
            binding.viewNetworkRefresh.showLoading(false)
            binding.fullRoundActionView.apply {
                isChildClick = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupStatusBar(
            false,
            ResourcesCompat.getColor(resources, R.color.system_background_color, null),
            false
        )

        binding.apply {
            lifecycleOwner = this@LikedMoviePickerActivity
            // Starts as true; the stopRefreshIfEmpty call near the end of onCreate may clear it.
            fullRoundActionView.isChildClick = true

            viewNetworkRefresh.setOnRefreshListener(ActivityCallback(this@LikedMoviePickerActivity, 25))

            recyclerVideo.apply {
                layoutManager = LinearLayoutManager(this@LikedMoviePickerActivity)
                setHasFixedSize(false)
                adapter = LikedMovieAdapter().apply {
                    items = arrayListOf()
                    // NO_POSITION means no progress row has been added yet; appendLoadingItem
                    // checks this to choose between inserting and updating.
                    position = RecyclerView.NO_POSITION
                    setHasStableIds(true)
                    listener = pickerListener
                }
                addOnScrollListener(PagingScrollListener(this@LikedMoviePickerActivity, 9))
            }

            // setContentView is called only after the children are configured, with the root of
            // the same binding.
            setContentView(root)
        }

        // Both handlers are set before the observers and the first lookup, so events from the
        // first load find them.
        viewModel.apply {
            refreshLoadingEvent = PickerEventHandler(this@LikedMoviePickerActivity, 0)
            finishLoadingEvent = PickerEventHandler(this@LikedMoviePickerActivity, 1)
        }

        // Liked 비디오 리스트에 대한 observer
        viewModel.liveLikedMovies.observeNonNullOn(this, PickerObserver(this, 0))
        viewModel.liveLoadMore.observeNonNullOn(this, PickerObserver(this, 1))
        viewModel.liveVideo.observeNonNullOn(this, PickerObserver(this, 2))
        viewModel.liveVideoLoadDone.observeNonNullOn(this, PickerObserver(this, 3))

        binding.viewModel = viewModel

        stopRefreshIfEmpty()

        // Starts loading only after the adapter, observers and binding view model are all wired.
        viewModel.lookup(this)
    }

    companion object {
        /**
         * Example: with 20 items and NO_POSITION, position becomes 20, a PROGRESS item is appended
         * at index 20 and notifyItemInserted(20) fires; a later call only sets items[20].type back
         * to PROGRESS and calls notifyItemChanged(20). If the adapter is missing or is not a
         * LikedMovieAdapter, the function returns without calling lookup.
         */
        fun appendLoadingItem(activity: LikedMoviePickerActivity) {
            (activity.binding.recyclerVideo.adapter as? LikedMovieAdapter)?.run {
                if (position == RecyclerView.NO_POSITION) {
                    // Position is taken before the add, so it equals the index of the row about to
                    // be appended.
                    position = items.size
                    items.add(
                        LikedMovieListItem(
                            type = LikedMovieType.PROGRESS,
                        )
                    )
                    notifyItemInserted(position)
                } else {
                    items[position].type = LikedMovieType.PROGRESS
                    notifyItemChanged(position)
                }
            } ?: return
            // The next page is requested only after the progress row is shown.
            activity.viewModel.lookup(activity)
        }
    }
}
