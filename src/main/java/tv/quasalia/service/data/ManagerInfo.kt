/*
 * Parcelable unlock flag and manager counts; every property is a mutable var.
 */
package tv.quasalia.service.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ManagerInfo (
    var unlock: Boolean,
    var managersCount: Int,
    var managersRemaining: Int,
) : Parcelable
