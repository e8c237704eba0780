/*
 * Records one showing of the app-rating prompt: when it was made, the stars chosen (-1 on cancel),
 * the version it belongs to and how often it has been shown. Logs are built through make or
 * makeAsCancel, decoded by a generated Moshi adapter, and written to a Parcel.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewNavigationLog(
    val created: Long = System.currentTimeMillis(),
    val stars: Int,
    val version: Int,
    val viewedCount: Int

) : Parcelable {

    companion object {
        /**
         * 星を押した状態で Make
         *
         * @param stars 選択した星の数
         * @param version ノウハウ更新バージョン
         */
        fun make(stars: Long, version: Int): ReviewNavigationLog = ReviewNavigationLog(stars = stars.toInt(), version = version, viewedCount = 1)

        /**
         * アプリ評価ダイアログをキャンセルした Make
         *
         * @param previous ベースログ
         * @param version ノウハウ更新バージョン
         */
        fun makeAsCancel(previous: ReviewNavigationLog?, version: Int): ReviewNavigationLog {
            var count = 0
            // The view count carries over only within the same version: previous version 3 with
            // viewedCount 2 gives 3 for version 3, but 1 for version 4 or with no previous log.
            if (previous != null && previous.version == version) {
                count = previous.viewedCount
            }
            return ReviewNavigationLog(stars = -1, version = version, viewedCount = count + 1)
        }

        /**
         * JvmField exposes CREATOR as a static field, the name Android looks up when rebuilding a
         * Parcelable.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReviewNavigationLog> {
            // Reads a long then three ints in the order writeToParcel writes them; changing one
            // side alone would shift every later field.
            override fun createFromParcel(source: Parcel): ReviewNavigationLog =
                    ReviewNavigationLog(
                            created = source.readLong(),
                            stars = source.readInt(),
                            version = source.readInt(),
                            viewedCount = source.readInt()
                    )

            override fun newArray(size: Int): Array<ReviewNavigationLog?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(created)
        dest.writeInt(stars)
        dest.writeInt(version)
        dest.writeInt(viewedCount)
    }

    /**
     * The age is in whole minutes by integer division, so a log made 150000 ms ago shows 2.
     */
    override fun toString(): String = "version = $version, created = ${(System.currentTimeMillis() - created) / (60 * 1000)}分前, stars = $stars, viewedCount = $viewedCount"
}
