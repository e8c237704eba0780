/*
 * Models one recruitable event that a generated Moshi adapter parses and that is parcelable, shown
 * through the Banner interface.
 */
package tv.quasalia.service.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class EventRecruit(
    val id: Long,
    val banner: String,
    val link: String,
    val title: String,
    val message: String,
    val start: Long,
    val end: Long
) : Parcelable, Banner {
    /**
     * Banner's link URL comes from link, and its image URL comes from banner.
     */
    override val bannerLinkUrl: String
        get() = link
    override val bannerImageUrl: String
        get() = banner
}
