package tv.quasalia.testing

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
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
        val list = rows[uri.path!!] ?: itemOf(uri)
        val columns = projection ?: list.firstOrNull()?.keySet()?.toTypedArray() ?: arrayOf(MediaStore.MediaColumns._ID)
        return MatrixCursor(columns).apply { list.forEach { row -> addRow(columns.map { row.get(it) }) } }
    }

    /** An item's uri (its collection's uri with its id) answers its own row. */
    private fun itemOf(uri: Uri): List<ContentValues> =
        rows[uri.path!!.substringBeforeLast('/')].orEmpty().filter { it.getAsLong(MediaStore.MediaColumns._ID) == uri.lastPathSegment?.toLongOrNull() }

    /** An item's bytes are those of the file its _data names. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(java.io.File(itemOf(uri).single().getAsString(MediaStore.MediaColumns.DATA)), ParcelFileDescriptor.MODE_READ_ONLY)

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
