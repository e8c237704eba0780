/*
 * Turns a page of fan-club limited contents into Epoxy models, ending with a footer that shows
 * whether paging is done, failed or still loading. buildModels adds one model per content. Movie
 * and image clicks reach the listener, which is cast to FanclubContentsViewModel and gets
 * selections through selectedMovie and selectedImageUrl. Setup that depends on the content kind
 * runs in bindContent each time a row is bound, not when the models are built.
 */
package tv.quasalia.controller

import android.view.View
import com.airbnb.epoxy.Typed3EpoxyController
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.fanclub.FanclubLimitedContent
import tv.quasalia.service.data.fanclub.FanclubMessage
import tv.quasalia.util.addSpace
import unnamed.BindingHolder
import unnamed.FanclubContentBinding
import unnamed.FanclubContentsListener
import unnamed.FanclubContentsViewModel
import unnamed.FanclubLimitedContentsBindingModel_
import unnamed.LoadingBindingModel_
import unnamed.MovieClickEvent
import unnamed.MovieClickHandler
import unnamed.MovieImageCallback
import unnamed.RefreshBindingModel_

class FanclubContentsController(private val fanclubContentsLisetener: FanclubContentsListener) : Typed3EpoxyController<List<FanclubLimitedContent>, Boolean, Boolean>() {

    public override fun buildModels(fanclubLimitedContents: List<FanclubLimitedContent>, isError: Boolean, isLastPage: Boolean) {
        // An empty list adds no models at all, not even the loading or refresh footer.
        if (fanclubLimitedContents.isEmpty()) {
            return
        }

        addSpace(modelCountBuiltSoFar, 8f)

        fanclubLimitedContents.forEach { content ->
            val contentModel = FanclubLimitedContentsBindingModel_()
            contentModel.markMutated()
            // The caller runs on every bind of this row, so bindContent is applied again to
            // whichever holder the row is using at that moment.
            contentModel.caller = { _: FanclubLimitedContentsBindingModel_, holder: BindingHolder, _: Int ->
                bindContent(content, holder)
            }
            contentModel.setIds(content.id)
            contentModel.markMutated()
            contentModel.fanclubContent = content
            val movieHandler = MovieClickHandler()
            // A click on a content without a movie is ignored; otherwise the view and the movie
            // are published as a MovieClickEvent.
            val onMovieClick = { view: View, movie: Movie? ->
                if (movie != null) {
                    (fanclubContentsLisetener as FanclubContentsViewModel).selectedMovie.value = MovieClickEvent(view, movie)
                }
            }
            // The movie is read once, at build time, and the click handler keeps this value until
            // the models are rebuilt.
            val movie = content.movie
            movieHandler.onClick = { view: View -> onMovieClick(view, movie) }
            contentModel.markMutated()
            contentModel.movieHandler = movieHandler
            addInternal(contentModel)
            contentModel.verifyAdded(this)
        }

        // Only one footer is chosen, and isLastPage wins over isError: a last page that also
        // failed gets only the 3f space and no refresh row.
        if (isLastPage) {
            addSpace(modelCountBuiltSoFar, 3f)
        } else if (isError) {
            val refreshModel = RefreshBindingModel_()
            // The id is the count of models added so far, so it follows the row's position rather
            // than any content.
            refreshModel.setIds(modelCountBuiltSoFar)
            refreshModel.markMutated()
            refreshModel.listener = fanclubContentsLisetener
            // Takes the full row width
            refreshModel.spanSizeOverride = { totalSpanCount: Int, _: Int, _: Int -> totalSpanCount }
            addInternal(refreshModel)
            refreshModel.verifyAdded(this)
        } else {
            val loadingModel = LoadingBindingModel_()
            loadingModel.setIds(modelCountBuiltSoFar)
            // Takes the full row width
            loadingModel.spanSizeOverride = { totalSpanCount: Int, _: Int, _: Int -> totalSpanCount }
            addInternal(loadingModel)
            loadingModel.verifyAdded(this)
        }
    }

    /**
     * Branches on the content kind; kinds other than MOVIE_NEW and IMAGE_NEW leave the binding
     * untouched.
     */
    private fun bindContent(fanclubLimitedContents: FanclubLimitedContent, holder: BindingHolder) {
        val binding = holder.binding as FanclubContentBinding
        val movieView = binding.movie
        when (fanclubLimitedContents.kind) {
            FanclubMessage.Kind.MOVIE_NEW -> {
                movieView.setCallback(MovieImageCallback(binding))
                // No load starts when the movie or its thumbnail URL is null.
                fanclubLimitedContents.movie?.thumbnailUrl?.also {
                    movieView.load(it, true)
                }
            }

            FanclubMessage.Kind.IMAGE_NEW -> {
                // The image URL is read when the click happens, and a click on a content without
                // an image URL does nothing.
                binding.imageView.setOnClickListener { _ ->
                    fanclubLimitedContents.image?.imageUrl?.also { imageUrl ->
                        (fanclubContentsLisetener as FanclubContentsViewModel).selectedImageUrl.value = imageUrl
                    }
                }
            }

            else -> {
            }
        }
    }
}
