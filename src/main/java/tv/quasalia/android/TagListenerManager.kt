/*
 * Exposes one tag entry and one movie-selection handler as the entries of a ListenerViewModel, and
 * forwards each selection to the optional TagListener. When no listener is set, a selection is
 * ignored.
 */
package tv.quasalia.android

import androidx.databinding.Bindable
import android.view.View
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.Tag
import tv.quasalia.service.listener.ListenerViewModel
import tv.quasalia.service.listener.OnMovieSelectionListener
import tv.quasalia.util.OneShotPropertyDelegate

class TagListenerManager : ListenerViewModel() {

    var listener: TagListener? = null

    interface TagListener {
        fun onTagSelected(view: View, selectedTag: Movie)
    }

    init {
        // The selection object forwards to whatever listener is set at the moment of the call, so
        // the listener can be assigned after construction.
        this.entries = listOf(TagItem(), object : OnMovieSelectionListener {
            override fun onMovieSelected(view: View, data: Movie) {
                listener?.onTagSelected(view, data)
            }

            override var index: Int = -1
        })
    }

    /**
     * Holds a bindable tag for the tag adapter; onClear does nothing.
     */
    class TagItem : TagAdapter.TagBindable {

        @get:Bindable
        override var tag: Tag by OneShotPropertyDelegate(Tag(""))

        override fun onClear() = Unit
    }
}
