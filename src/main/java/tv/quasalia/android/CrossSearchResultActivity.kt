/*
 * Shows the combined search results for one query as three sections: movies, users and tags. On a
 * fresh start onCreate binds the layout and runs one request for the query behind a spinner, with
 * results going to CrossSearchResultObserver and failures to SpinnerErrorObserver. On recreation
 * no request is sent; instead onRestoreInstanceState rebuilds the movie grid, user list and tags
 * from the movies, users and tags properties, then recomputes which sections show. Persistent
 * state goes through one ActivityBundler, which the Recoverable methods and the bundle property
 * all share.
 */
package tv.quasalia.android

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.service.data.MovieThumbnail
import tv.quasalia.util.ActivityBundler
import tv.quasalia.util.Recoverable
import tv.quasalia.util.observeOn
import tv.quasalia.util.setupStatusBar
import tv.quasalia.util.showSpinner
import tv.quasalia.widget.FullScreenMovieGridView
import tv.quasalia.widget.tag.LimitedTagListView
import tv.quasalia.widget.user.LimitedUserListView
import unnamed.ActivityHolder
import unnamed.BaseActivity
import unnamed.BillingItemHolder
import unnamed.CrossSearchClickListener
import unnamed.CrossSearchRequest
import unnamed.CrossSearchResultBinding
import unnamed.CrossSearchResultObserver
import unnamed.CrossSearchTagClickHandler
import unnamed.CrossSearchUserSelector
import unnamed.ApiRequest as DelayedLifecycleObserver
import unnamed.error
import unnamed.execute
import unnamed.result
import unnamed.DelegatingHolder
import unnamed.ErrorUtils as Dispatcher
import unnamed.SearchMovieSelectListener
import unnamed.SpinnerErrorObserver
import tv.quasalia.android.BundleDelegate as StateHolder
import unnamed.ViewBindingUtils

class CrossSearchResultActivity : BaseActivity(), Recoverable {

    /**
     * Assigned in onCreate only after every required view is found, so reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CrossSearchResultBinding

    /**
     * The one bundler behind bundle, saveTo, recoverFrom and onSaveInstanceState, so all of them
     * work on the same state.
     */
    private val bundler = ActivityBundler()

    /**
     * Read in onCreate for the request and its observer; recoverFrom runs first so the holder can
     * see the intent and saved state.
     */
    var query: String by StateHolder(this)
    /**
     * Read in onRestoreInstanceState; elements that are not MovieThumbnail are dropped there.
     */
    var movies: List<Any> by ActivityHolder(this)
    /**
     * Copied into a new ArrayList for the user list on restore.
     */
    var users: List<Any> by DelegatingHolder(this)
    /**
     * Passed to showTags on restore.
     */
    var tags: List<Any> by BillingItemHolder(this)

    /**
     * Gives the tag list its view data, a fresh ArrayList copy of the tags, and a click handler
     * bound to this activity.
     */
    fun showTags(tags: List<Any>) = with(binding) {
        tagList.run {
            setViewData(2131558608)
            setData(ArrayList(tags))
            tagListener = CrossSearchTagClickHandler(this@CrossSearchResultActivity)
        }
    }

    /**
     * The empty view shows only when all three flags are false. For example, hasMovies=false,
     * hasUsers=true, hasTags=false leaves the user container visible, hides the movie title, grid
     * and tag container, and also hides the empty view.
     */
    fun updateVisibility(hasMovies: Boolean, hasUsers: Boolean, hasTags: Boolean) {
        with(binding) {
            userContainer.visibility = if (hasUsers) View.VISIBLE else View.GONE
            tagContainer.visibility = if (hasTags) View.VISIBLE else View.GONE
            movieTitle.visibility = if (hasMovies) View.VISIBLE else View.GONE
            movieGrid.visibility = if (hasMovies) View.VISIBLE else View.GONE
            emptyView.visibility = if (!hasMovies && !hasTags && !hasUsers) View.VISIBLE else View.GONE
        }
    }

    /**
     * Exposes the bundler's bundle to Recoverable callers.
     */
    override val bundle: Bundle
        get() = bundler.bundle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view work so query can be read later in this method.
        recoverFrom(intent, savedInstanceState)
        setupStatusBar()

        // Inflated without a parent; the root becomes the content view only after all lookups
        // succeed.
        val view = layoutInflater.inflate(2131558438, null, false)
        // Each required view is looked up in turn; the id of the first missing one is reported
        var id = 2131361874
        val headerView = ViewBindingUtils.findChildViewById(2131361874, view) as ActionHeaderView?
        if (headerView != null) {
            id = 2131362439
            val emptyText = ViewBindingUtils.findChildViewById(2131362439, view) as TextView?
            if (emptyText != null) {
                id = 2131363119
                val movieGridView = ViewBindingUtils.findChildViewById(2131363119, view) as FullScreenMovieGridView?
                if (movieGridView != null) {
                    id = 2131363129
                    val movieTitleText = ViewBindingUtils.findChildViewById(2131363129, view) as TextView?
                    if (movieTitleText != null) {
                        id = 2131363253
                        if (ViewBindingUtils.findChildViewById(2131363253, view) as NestedScrollView? != null) {
                            id = 2131363796
                            val tagLayout = ViewBindingUtils.findChildViewById(2131363796, view) as LinearLayout?
                            if (tagLayout != null) {
                                id = 2131363798
                                val tagListView = ViewBindingUtils.findChildViewById(2131363798, view) as LimitedTagListView?
                                if (tagListView != null) {
                                    id = 2131363799
                                    val tagMoreText = ViewBindingUtils.findChildViewById(2131363799, view) as TextView?
                                    if (tagMoreText != null) {
                                        id = 2131363810
                                        if (ViewBindingUtils.findChildViewById(2131363810, view) as TextView? != null) {
                                            id = 2131364008
                                            val userLayout = ViewBindingUtils.findChildViewById(2131364008, view) as LinearLayout?
                                            if (userLayout != null) {
                                                id = 2131364017
                                                val userListView = ViewBindingUtils.findChildViewById(2131364017, view) as LimitedUserListView?
                                                if (userListView != null) {
                                                    id = 2131364020
                                                    val userMoreText = ViewBindingUtils.findChildViewById(2131364020, view) as TextView?
                                                    if (userMoreText != null) {
                                                        id = 2131364029
                                                        if (ViewBindingUtils.findChildViewById(2131364029, view) as TextView? != null) {
                                                            // The root must be a LinearLayout; any other type
                                                            // throws ClassCastException here.
                                                            val root = view as LinearLayout
                                                            // Takes the root plus ten views; the scroll view and
                                                            // two of the text views are only checked for
                                                            // presence and are not kept.
                                                            binding = CrossSearchResultBinding(
                                                                root, headerView, emptyText, movieGridView,
                                                                movieTitleText, tagLayout, tagListView, tagMoreText,
                                                                userLayout, userListView, userMoreText
                                                            )
                                                            setContentView(root)

                                                            with(binding) {
                                                                // Both "more" buttons share one listener class, told
                                                                // apart by the second argument: 0 for users, 1 for
                                                                // tags.
                                                                userMoreButton.setOnClickListener(CrossSearchClickListener(this@CrossSearchResultActivity, 0))
                                                                tagMoreButton.setOnClickListener(CrossSearchClickListener(this@CrossSearchResultActivity, 1))
                                                            }

                                                            // Only on a fresh start; after recreation the
                                                            // sections come from the saved lists in
                                                            // onRestoreInstanceState instead of a new request.
                                                            if (savedInstanceState == null) {
                                                                val searchQuery = query
                                                                // The same spinner goes to both observers, so either
                                                                // outcome can end it.
                                                                val spinner = showSpinner(getString(2131952879), false)
                                                                val request = DelayedLifecycleObserver(this, 6)
                                                                observeOn(request.result, this, CrossSearchResultObserver(spinner, this, searchQuery, 10))
                                                                observeOn(request.error, this, SpinnerErrorObserver(spinner, 20))
                                                                // The request is given the same query value that the
                                                                // result observer received.
                                                                request.execute(this, CrossSearchRequest(searchQuery, request, 0))
                                                            }
                                                            // Runs on both the fresh and the restored path.
                                                            binding.header.setHeaderTitle(getString(2131953590))
                                                            return
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds the failed lookup's value, so
        // if the movie grid is missing, the grid's resource name is reported.
        Dispatcher.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Android calls this after onCreate and only when there is saved state, so binding is already
     * set.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // filterIsInstance keeps only MovieThumbnail elements; with an empty list the grid gets
        // nothing appended.
        val movieList = movies
        binding.movieGrid.run {
            appendThumbnails(ArrayList(movieList.filterIsInstance<MovieThumbnail>()))
            setMovieSelectListener(SearchMovieSelectListener(this@CrossSearchResultActivity)) // ListenerDispatcher kind 7
        }

        val userItems = users
        binding.userList.run {
            setData(ArrayList(userItems))
            userListener = CrossSearchUserSelector(this@CrossSearchResultActivity)
        }

        showTags(tags)

        // Uses the same three lists used to fill the sections; if all three are empty, only the
        // empty view is visible.
        updateVisibility(movies.isNotEmpty(), users.isNotEmpty(), tags.isNotEmpty())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundler writes its state into outState after super, and recoverFrom reads it back on
        // recreation.
        bundler.saveTo(outState)
    }

    override fun recoverFrom(intent: Intent?, bundle: Bundle?) {
        bundler.recoverFrom(intent, bundle)
    }

    override fun saveTo(bundle: Bundle) {
        bundler.saveTo(bundle)
    }
}
