/*
 * Records a gift sent on a content item under the action "CONTENT_GIFT". Gift id, count, value and
 * pay type are required. The order id is optional and comes after pageInfo in the constructor, so
 * a caller passing it by position must pass pageInfo first.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


/**
 * 赠送礼物
 */
class ContentGiftLog(
    itemId: String,
    itemType: String,
    creatorId: String,
    giftId: String,
    giftCount: Int,
    giftValue: Int,
    payType: String,
    pageInfo: RecommendLog.PageInfo? = null,
    payOrderId: String? = null
) : RecommendLog(
    "CONTENT_GIFT",
    Param(itemId, itemType = itemType, creatorId, giftId, giftCount, giftValue, payType, payOrderId),
    pageInfo
) {
    /**
     * Count and value are Int, so fractional amounts cannot be stored. payOrderId stays null
     * unless a caller supplies one, and Gson leaves null fields out unless it is set to serialize
     * nulls.
     */
    data class Param(
        @field:SerializedName("item_id") val itemId: String,
        @field:SerializedName("item_type") val itemType: String,
        @field:SerializedName("creator_id") val creatorId: String,
        @field:SerializedName("gift_id") val giftId: String,
        @field:SerializedName("gift_count") val giftCount: Int,
        @field:SerializedName("gift_value") val giftValue: Int,
        @field:SerializedName("pay_type") val payType: String,
        @field:SerializedName("pay_order_id") val payOrderId: String? = null
    ) : ActionParam
}
