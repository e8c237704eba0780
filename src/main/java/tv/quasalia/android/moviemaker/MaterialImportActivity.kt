/*
 * Hosts a three-page ViewPager: photo albums, video albums and a movie grid, kept in step with a
 * TabView in both directions. Picking an album opens MaterialListActivity. Picking a grid movie
 * first downloads its file, then opens MovieImporterActivity. Both are launched with request code
 * 1, so an OK result from either one closes this screen with RESULT_OK. The album lists and the
 * grid are loaded once, on the first onResume.
 */
package tv.quasalia.android.moviemaker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import androidx.core.view.ViewCompat
import android.widget.ListView
import java.io.File
import tv.quasalia.android.BaseActivity2
import tv.quasalia.android.MovieImporterActivity
import tv.quasalia.android.R
import unnamed.ActivityMaterialImportBinding
import tv.quasalia.media.base.NativeBackend
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiError
import tv.quasalia.service.ApiRequest
import tv.quasalia.service.Albums
import tv.quasalia.service.tracking.Analytics
import tv.quasalia.service.data.Movie
import tv.quasalia.util.ActivityBindingProperty
import tv.quasalia.util.Display
import tv.quasalia.util.ViewUtils
import tv.quasalia.util.setupStatusBarMovieCreate
import tv.quasalia.widget.AlbumListAdapter
import tv.quasalia.widget.MaterialPagerAdapter
import tv.quasalia.widget.MovieFavGridView
import tv.quasalia.widget.MovieGridItemView
import tv.quasalia.widget.MovieGridView
import tv.quasalia.widget.TabView

class MaterialImportActivity : BaseActivity2() {


    /**
     * The binding inflates R.layout.activity_material_import and is read through the delegate
     * below.
     */
    private val bindingProperty = ActivityBindingProperty<ActivityMaterialImportBinding>(R.layout.activity_material_import)
    private val binding by bindingProperty

    /**
     * These pages are created lazily but are first touched in onCreate, so they exist once setup
     * finishes.
     */
    private val photoAlbumListView: ListView by lazy { ListView(this) }
    private val movieAlbumListView: ListView by lazy { ListView(this) }
    private val movieFavGridView: MovieFavGridView by lazy { MovieFavGridView(this) }

    private val photoAlbumListAdapter: AlbumListAdapter by lazy { AlbumListAdapter(this, false) }
    private val movieAlbumListAdapter: AlbumListAdapter by lazy { AlbumListAdapter(this, true) }

    /**
     * Makes loading happen on the first onResume only, so returning from a launched activity does
     * not reload the pages.
     */
    private var dataLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NativeBackend.load()

        setupStatusBarMovieCreate(this)

        binding.tab.setTabs(arrayOf(
                getString(R.string.material_import_photo_title),
                getString(R.string.material_import_video_title),
                getString(R.string.material_import_fav_video_title)
        ))
        // The tab drives the pager here, and the pager's listener below drives the tab back.
        binding.tab.setTabListener(object : TabView.OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                binding.viewPager.currentItem = position
            }
        })
        ViewCompat.setElevation(binding.tab, Display.dpToPx(this, 4).toFloat())
        movieFavGridView.setMovieGridListener(FavMovieGridListener())

        photoAlbumListView.adapter = photoAlbumListAdapter
        // The click position indexes albumList directly, so the list must stay in the same order
        // the adapter shows.
        photoAlbumListView.setOnItemClickListener { parent, view, position, id ->
            val album = photoAlbumListAdapter.albumList[position]
            openAlbum(album, false)
        }

        movieAlbumListView.adapter = movieAlbumListAdapter
        movieAlbumListView.setOnItemClickListener { parent, view, position, id ->
            val album = movieAlbumListAdapter.albumList[position]
            openAlbum(album, true)
        }

        // Pages are added in the same order as the tab titles, because tab and pager share their
        // indexes.
        val pagerAdapter = MaterialPagerAdapter()
        pagerAdapter.addPage(photoAlbumListView)
        pagerAdapter.addPage(movieAlbumListView)
        pagerAdapter.addPage(movieFavGridView)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The fractional position moves the indicator smoothly; for example, halfway from
                // page 0 to page 1 gives 0.5.
                binding.tab.setIndicatorPosition(position + positionOffset)
            }

            override fun onPageSelected(position: Int) {
                binding.tab.setCurrentItem(position)
            }
        })

        // The tab is also set explicitly, because setting the pager to the item it already shows
        // does not fire onPageSelected.
        binding.viewPager.currentItem = 0
        binding.tab.setCurrentItem(0)
    }

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            dataLoaded = true
            photoAlbumListAdapter.loadAlbums()
            movieAlbumListAdapter.loadAlbums()
            movieFavGridView.load()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is shared by the album list and the movie importer, and any OK from
        // either finishes this activity with no result data.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun openAlbum(album: Albums.Album, movie: Boolean) {
        // Request code 1 routes the result back to onActivityResult.
        startActivityForResult(MaterialListActivity.createIntent(this, true, album.id, album.name, movie), 1)
    }

    private inner class FavMovieGridListener : MovieGridView.MovieGridListener {
        override fun onMovieClick(view: MovieGridItemView, movie: Movie) {
            importMovie(movie)
        }

        /**
         * Returning false leaves long clicks unhandled.
         */
        override fun onMovieLongClick(view: MovieGridItemView, movie: Movie): Boolean {
            return false
        }
    }

    private fun importMovie(movie: Movie) {
        // The progress indicator is hidden in both callbacks, so it does not stay up after success
        // or failure.
        showProgress()
        ApiRequest(this).downloadFile(movie.filePath, object : ApiCallback<File> {
            override fun onSuccess(response: File) {
                val path = response.absolutePath
                // The downloaded file's absolute path is passed to the importer, and the analytics
                // event is recorded only after a successful download.
                startActivityForResult(MovieImporterActivity.createIntent(this@MaterialImportActivity, path), 1)
                hideProgress()
                Analytics.tracker.trackEvent(Analytics.EventCategory.Import, Analytics.EventAction.Like)
            }

            override fun onError(error: ApiError) {
                hideProgress()
                // Every error shows the same network failure message, whatever its cause.
                ViewUtils.showErrorToast(this@MaterialImportActivity, R.string.network_failed)
            }
        })
    }
}
