package tv.quasalia.service.log

import unnamed.l7b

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
     * giftCount and giftValue are both Int and passed by position, so swapping their order still
     * compiles but swaps the values. payOrderId comes last and stays null unless given.
     */
    data class Param(
        @field:l7b("item_id") val itemId: String,
        @field:l7b("item_type") val itemType: String,
        @field:l7b("creator_id") val creatorId: String,
        @field:l7b("gift_id") val giftId: String,
        @field:l7b("gift_count") val giftCount: Int,
        @field:l7b("gift_value") val giftValue: Int,
        @field:l7b("pay_type") val payType: String,
        @field:l7b("pay_order_id") val payOrderId: String? = null
    ) : ActionParam
}
