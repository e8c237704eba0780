package tv.quasalia.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tv.quasalia.service.data.User

/**
 * Parcelable so it can be passed through Intent extras and Bundles; every field is required,
 * including the nested User, but the three URLs (an ad bonus gift's message may lack them).
 */
@Parcelize
data class AdBonus(
        val id: Long,
        val start: Long,
        val end: Long,
        val totalCoin: Long,
        val user: User,
        val meterOnIconUrl: String?,
        val meterOffIconUrl: String?,
        val helpPageUrl: String?
) : Parcelable
