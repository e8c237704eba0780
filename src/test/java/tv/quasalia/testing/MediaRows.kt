package tv.quasalia.testing

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric

/**
 * The device's media store for a test (Robolectric has no "media" provider): rows inserted into a
 * collection come back from queries of that collection, with the asked-for columns.
 */
class MediaRows : ContentProvider() {
    private val rows = mutableMapOf<String, MutableList<ContentValues>>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val list = rows.getOrPut(uri.path!!) { mutableListOf() }
        val row = ContentValues(values).apply { put(MediaStore.MediaColumns._ID, list.size + 1L) }
        list.add(row)
        return ContentUris.withAppendedId(uri, list.size.toLong())
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val list = rows[uri.path!!].orEmpty()
        val columns = projection ?: list.firstOrNull()?.keySet()?.toTypedArray() ?: arrayOf(MediaStore.MediaColumns._ID)
        return MatrixCursor(columns).apply { list.forEach { row -> addRow(columns.map { row.get(it) }) } }
    }

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /** Registers an empty media store for this test. */
        fun install() {
            Robolectric.setupContentProvider(MediaRows::class.java, MediaStore.AUTHORITY)
        }
    }
}
