/*
 * Runs the background-music list screen: onCreate adds a MusicListFragment to content_container,
 * wires pull-to-refresh to re-fetch from MusicViewModel, and attaches four LiveData observers,
 * each a BgmPickerCallback with its own index from 0 to 3. Refresh UI moves between two states,
 * and overlayView's visibility gates both. updateRefreshState acts only while the overlay is
 * VISIBLE. onContentShown acts only while it is GONE.
 */
package tv.quasalia.android.ugsv

import android.os.Bundle
import android.view.View

import java.util.ArrayList

import tv.quasalia.android.R
import tv.quasalia.media.base.NativeBackend
import tv.quasalia.util.ActivityViewBindingProperty
import tv.quasalia.util.NetworkUtils
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.setupStatusBar
import tv.quasalia.util.showErrorToast

import unnamed.BgmPickerCallback
import unnamed.ClickCallback
import unnamed.HomeCallbacks
import unnamed.LazyValue
import unnamed.MusicListFragment
import unnamed.MusicMenuBinding
import unnamed.MusicViewModel
import unnamed.StateSupplier

class MovieEditMusicMenuActivity : HomeCallbacks() {

    companion object

    val binding: MusicMenuBinding by ActivityViewBindingProperty(MusicMenuBinding::bind)
    val stateLazy = LazyValue(StateSupplier(this, 0))
    val viewModelLazy = LazyValue(StateSupplier(this, 1))

    // BgmPickerCallback's names for the members here: the start position, and the two refresh steps.
    @JvmField val bgmPosition = stateLazy
    fun setControlsEnabled(enabled: Boolean) = updateRefreshState(enabled)
    fun handleEvent() = refreshMusicList()

    /**
     * Stops the refresh indicator, passing isStart straight to stopRefreshing, and re-enables
     * child clicks in contentLayout.
     */
    fun updateRefreshState(isStart: Boolean) {
        if (binding.overlayView.visibility == View.VISIBLE) {
            binding.refreshLayout.stopRefreshing(isStart)
            binding.contentLayout.setChildClick(true)
        }
    }

    /**
     * Starts the refresh indicator without the flag and blocks child clicks, so the list can't be
     * tapped while a fetch runs.
     */
    fun onContentShown() {
        if (binding.overlayView.visibility == View.GONE) {
            val refreshLayout = binding.refreshLayout
            refreshLayout.startRefreshing(false)
            binding.contentLayout.setChildClick(false)
        }
    }

    fun refreshMusicList() {
        // With no network, the error toast is shown and updateRefreshState ends the refresh, so
        // the pull-to-refresh spinner does not stay on.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showErrorToast(this, R.string.error_network)
            updateRefreshState(true)
        } else {
            // Nothing is fetched until onCreate's transaction has put a fragment in
            // content_container.
            if (supportFragmentManager.findFragmentById(R.id.content_container) == null) return
            val vm = viewModelLazy.value as MusicViewModel
            // The list is replaced by a fresh empty ArrayList before fetchMusicList, so results
            // are not added to the previous list.
            vm.musicList = ArrayList()
            (viewModelLazy.value as MusicViewModel).fetchMusicList(this)
            onContentShown()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NativeBackend.load()

        val res = resources
        setupStatusBar(false, res.getColor(2131099704, null), false)

        val activityBinding = binding
        activityBinding.refreshLayout.setOnRefreshListener { refreshMusicList() } // TaggedDispatcher kind 21
        activityBinding.contentLayout.setChildClick(true)
        activityBinding.actionButton.setOnClickListener(ClickCallback(this, 0))

        val header = activityBinding.toolbar
        header.setTitleText(getString(2131952123))
        header.setBackButtonVisible(true)
        header.setOnBackClickListener(ClickCallback(this, 1))

        val vm = viewModelLazy.value as MusicViewModel

        // All four observers are tied to this activity's lifecycle and differ only in the LiveData
        // and the BgmPickerCallback index.
        observeNonNullOn(vm.musicListLiveData, this, BgmPickerCallback(this, 0))
        observeNonNullOn(vm.loadingLiveData, this, BgmPickerCallback(this, 1))
        observeNonNullOn(vm.errorLiveData, this, BgmPickerCallback(this, 2))
        observeNonNullOn(vm.selectionLiveData, this, BgmPickerCallback(this, 3))

        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.add(R.id.content_container, MusicListFragment(), null)
        ft.commit()
    }
}
