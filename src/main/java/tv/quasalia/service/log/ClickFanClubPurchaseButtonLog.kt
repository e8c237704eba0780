/*
 * Logs click_fanclub_purchase_button with a caller-supplied place string under key place.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class ClickFanClubPurchaseButtonLog(
        @SerializedName("place")
        private val place: String
) : BaseLog("click_fanclub_purchase_button")
