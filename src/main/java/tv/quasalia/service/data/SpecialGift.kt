package tv.quasalia.service.data

import org.json.JSONObject

/**
 * 스페셜 선물 입니다.
 */
class SpecialGift(source: JSONObject, portraitSource: JSONObject, landscapeSource: JSONObject) : SpecialGiftProtocol by SpecialGiftDelegate(source, portraitSource, landscapeSource)
