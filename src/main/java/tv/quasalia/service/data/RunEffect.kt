/*
 * Builds a gift effect from JSON data and its portrait and landscape variants, delegating all of
 * SpecialGiftProtocol to SpecialGiftDelegate.
 */
package tv.quasalia.service.data

import org.json.JSONObject

class RunEffect(source: JSONObject,
                        portraitSource: JSONObject,
                        landscapeSource: JSONObject
) : SpecialGiftProtocol by SpecialGiftDelegate(source, portraitSource, landscapeSource)
