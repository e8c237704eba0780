/*
 * Reads video and image rows from the device MediaStore and turns them into parcelable MediaObject
 * values or per-bucket Album lists. Every public query goes through one of two cursor paths,
 * queryVideosByBucket for videos or the inline images query in forEachRow, both sorted newest
 * modified first. Rows are read by column index, so the order of projection is what toMediaObject
 * and the image branch of query both depend on.
 */
package tv.quasalia.service

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore

import java.util.ArrayList

class MediaStoreService(private val context: Context) {

    companion object {
        const val MAX_SIZE = 8
        /**
         * Column order fixes the indices read elsewhere: 0 id, 1 bucket id, 2 bucket name, 3 file
         * path, 4 title, 6 width, 7 height, 8 duration. Reordering or inserting a column shifts
         * every getInt/getString call, and the image query keeps only the first eight entries, so
         * DURATION must stay last.
         */
        internal val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.DURATION,
        )
    }

    /**
     * A null or empty bucketId leaves the query unfiltered, returning every video. Otherwise the
     * id is passed as a bound argument. The caller owns the returned cursor and must close it.
     */
    private fun queryVideosByBucket(bucketId: String?): Cursor? {
        val selection = if (bucketId.isNullOrEmpty()) {
            null
        } else {
            "${MediaStore.Video.Media.BUCKET_ID} = ?"
        }
        val selectionArgs = if (bucketId.isNullOrEmpty()) {
            null
        } else {
            arrayOf(bucketId)
        }
        return context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            "${MediaStore.Video.Media.DATE_MODIFIED} DESC"
        )
    }

    /**
     * Expects the cursor already positioned on a row of the video projection. Null strings become
     * empty so the fields stay non-null, orientation is fixed at 0, and the integer duration is
     * widened to Float, e.g. 90500 becomes 90500.0f.
     */
    private fun toMediaObject(cursor: Cursor): MediaObject =
        MediaObject(
            cursor.getInt(0),
            true,
            cursor.getString(1).orEmpty(),
            cursor.getString(2).orEmpty(),
            cursor.getString(3).orEmpty(),
            cursor.getString(4).orEmpty(),
            cursor.getInt(6),
            cursor.getInt(7),
            0,
            cursor.getInt(8).toFloat()
        )

    /**
     * An empty cursor fails moveToFirst and yields an empty list. A null cursor skips both the
     * loop and the close through the safe-call chain.
     */
    fun loadVideos(): ArrayList<MediaObject> {
        val list = arrayListOf<MediaObject>()
        queryVideosByBucket(null)?.also { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    list.add(toMediaObject(cursor))
                } while (cursor.moveToNext())
            }
        }?.close()
        return list
    }

    /** The items of one bucket (MaterialListActivity), newest first. */
    fun queryBucket(bucketId: String, isVideo: Boolean): ArrayList<MediaObject> = query(isVideo, bucketId)

    fun queryAllImages(): ArrayList<MediaObject> = query(false, null)

    fun queryAllVideos(): ArrayList<MediaObject> = query(true, null)

    /** The buckets of the images or videos (AlbumListAdapter), in the order of their newest items. */
    fun queryAlbums(isVideo: Boolean): ArrayList<Albums.Album> {
        // A LinkedHashMap keeps insertion order, and rows arrive newest first, so each bucket
        // takes the position of its newest item. getOrPut keeps the first row's name and ignores
        // later rows of that bucket. Rows with a null bucket id share one album keyed by the empty
        // string.
        val albums = linkedMapOf<String, Albums.Album>()
        forEachRow(isVideo, null) { c ->
            val id = c.getString(1).orEmpty()
            albums.getOrPut(id) { Albums.Album(id, c.getString(2).orEmpty()) }
        }
        return ArrayList(albums.values)
    }

    /** Images are read from the same columns as videos less the duration, in the image collection. */
    private fun query(isVideo: Boolean, bucketId: String?): ArrayList<MediaObject> {
        val list = arrayListOf<MediaObject>()
        // Images get duration 0f because the image cursor has no column 8.
        forEachRow(isVideo, bucketId) { c ->
            list.add(if (isVideo) toMediaObject(c) else MediaObject(c.getInt(0), false, c.getString(1).orEmpty(), c.getString(2).orEmpty(),
                c.getString(3).orEmpty(), c.getString(4).orEmpty(), c.getInt(6), c.getInt(7), 0, 0f))
        }
        return list
    }

    /**
     * A fresh cursor sits before its first row, so moveToNext alone visits every record, and use
     * closes the cursor even if row throws. Unlike the video path, the image branch treats only
     * null as unfiltered, so an empty bucketId selects rows whose bucket id equals the empty
     * string.
     */
    private fun forEachRow(isVideo: Boolean, bucketId: String?, row: (Cursor) -> Unit) {
        val cursor = if (isVideo) queryVideosByBucket(bucketId) else context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection.copyOfRange(0, 8),
            if (bucketId == null) null else "${MediaStore.Images.Media.BUCKET_ID} = ?",
            if (bucketId == null) null else arrayOf(bucketId),
            "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
        )
        cursor?.use { c -> while (c.moveToNext()) row(c) }
    }

    class MediaObject(
        val id: Int,
        val isVideo: Boolean,
        private val bucketId: String,
        private val bucketName: String,
        private val data: String,
        val title: String,
        val width: Int,
        val height: Int,
        private val orientation: Int,
        val duration: Float
    ) : Parcelable, Albums.CheckedItem {
        /** The file's path (the DATA column), as the fanclub movie upload worker reads it. */
        val path: String get() = data

        /**
         * Computed once at construction from id and the collection matching isVideo. For example,
         * video id 42 gives the video external content Uri with 42 appended.
         */
        val uri = when (isVideo) {
            true -> ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id.toLong())
            false -> ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toLong())
        }!!

        /**
         * MINI_KIND is used for both media types. Null when the media cannot be decoded.
         */
        fun getThumbnail(resolver: ContentResolver): Bitmap? =
            when (isVideo) {
                true -> MediaStore.Video.Thumbnails.getThumbnail(resolver, id.toLong(), MediaStore.Images.Thumbnails.MINI_KIND, null)
                false -> MediaStore.Images.Thumbnails.getThumbnail(resolver, id.toLong(), MediaStore.Images.Thumbnails.MINI_KIND, null)
            }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order here must match createFromParcel exactly, since a Parcel carries no
         * field names. The Boolean travels as 1 or 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeInt(id)
                writeInt(if (isVideo) 1 else 0)
                writeString(bucketId)
                writeString(bucketName)
                writeString(data)
                writeString(title)
                writeInt(width)
                writeInt(height)
                writeInt(orientation)
                writeFloat(duration)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MediaObject) return false

            if (id != other.id) return false
            if (isVideo != other.isVideo) return false
            if (bucketId != other.bucketId) return false
            if (bucketName != other.bucketName) return false
            if (data != other.data) return false
            if (title != other.title) return false
            if (width != other.width) return false
            if (height != other.height) return false
            if (orientation != other.orientation) return false
            if (duration.compareTo(other.duration) != 0) return false

            return true
        }

        /**
         * Combines the same fields as equals with the usual 31 multiplier, so objects that compare
         * equal also hash alike.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + isVideo.hashCode()
            result = 31 * result + bucketId.hashCode()
            result = 31 * result + bucketName.hashCode()
            result = 31 * result + data.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + width.hashCode()
            result = 31 * result + height.hashCode()
            result = 31 * result + orientation.hashCode()
            result = 31 * result + duration.hashCode()
            return result
        }

        override fun toString(): String {
            return "MediaObject(id=$id, isVideo=$isVideo, bucketId=$bucketId, bucketName=$bucketName, data=$data, title=$title, width=$width, height=$height, orientation=$orientation, duration=$duration)"
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MediaObject> {
                // The !! calls hold for parcels written by writeToParcel, which writes only
                // non-null String fields.
                override fun createFromParcel(parcel: Parcel) = MediaObject(
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readFloat()
                )

                override fun newArray(size: Int) = arrayOfNulls<MediaObject>(size)
            }
        }
    }
}
