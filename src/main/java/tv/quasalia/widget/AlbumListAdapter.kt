package tv.quasalia.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import tv.quasalia.service.Albums
import tv.quasalia.service.MediaStoreService

/**
 * Written from its caller (in no file of the tree): MaterialImportActivity's list of the photo
 * (or, with movie true, video) albums, one row per MediaStore bucket showing its name.
 */
class AlbumListAdapter(context: Context, private val movie: Boolean) :
    ArrayAdapter<Albums.Album>(context, android.R.layout.simple_list_item_1) {
    val albumList = arrayListOf<Albums.Album>()

    /** Reads the buckets off the main thread and shows them. */
    fun loadAlbums() {
        Thread {
            val albums = MediaStoreService(context).queryAlbums(movie)
            android.os.Handler(android.os.Looper.getMainLooper()).post {
                albumList.clear()
                albumList.addAll(albums)
                clear()
                addAll(albums)
            }
        }.start()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = super.getView(position, convertView, parent)
        (row as android.widget.TextView).text = albumList[position].name
        return row
    }
}
