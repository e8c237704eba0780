/*
 * Defines the shared contract for gift items and builds concrete gift objects from JSON looked up
 * through GiftResourceManager. Both factories fetch the gift's own JSON plus its portrait and
 * landscape resource JSON, using empty objects when either is missing, and then pick an
 * implementation by type. createFromResourceId chooses by the JSON "type" field through
 * ResourceType. createFromItemKind chooses by a caller-given ItemKind and also stores that kind on
 * the result. Validity is a version check against the fixed value 200300.
 */
package tv.quasalia.service.data

import org.json.JSONObject

import tv.quasalia.util.GiftResourceManager
import tv.quasalia.util.instance

interface BaseGiftProtocol {

    /**
     * Numbering differs from ResourceType: here L1Gift is 3 and Stamp is 2, while ResourceType
     * uses 2 and 3, so an id from one enum must not be passed to the other's fromId.
     */
    enum class ItemKind(val id: Int) {
        SuperComment(1),
        Stamp(2),
        L1Gift(3),
        SpecialGift(4),
        MediumGift(5),
        AdBonusGift(6),
        RunEffect(7),
        Undefined(-1);

        companion object {
            // Unknown ids map to Undefined
            fun fromId(id: Int): ItemKind {
                return values().firstOrNull { it.id == id } ?: Undefined
            }
        }
    }

    enum class MetaType(val id: Int) {
        BoxLevel(101),
        BoxExplosion(102),
        BoxResource(103);

        companion object {
            @JvmStatic
            fun contains(id: Int): Boolean {
                return values().firstOrNull { it.id == id } != null
            }
        }
    }

    enum class ResourceType(val id: Int) {
        SuperComment(1),
        L1Gift(2),
        Stamp(3),
        SpecialGift(6),
        Undefined(-1);

        companion object {
            /**
             * Unlike ItemKind.fromId, an unknown id returns null rather than Undefined, and
             * Undefined comes back only for an explicit -1; ids 4 and 5 are unassigned, so type 5
             * yields null.
             */
            fun fromId(id: Int): ResourceType? {
                for (type in values()) {
                    if (type.id == id) {
                        return type
                    }
                }
                return null
            }
        }
    }

    var kind: ItemKind

    val logName: String

    var minAppVersion: Int

    var order: Long

    fun getPreviewDetailPath(isPortrait: Boolean): String?

    val previewImagePath: String?

    val previewSetItemPath: String?

    var tagImagePath: String

    var type: ResourceType

    var user: User?

    val isValid: Boolean get() {
        // Valid when minAppVersion is at most 200300; for example 200300 passes and 200301 fails.
        return 200300 >= minAppVersion
    }

    companion object {

        /**
         * Does not assign kind on the result, unlike createFromItemKind, so the object keeps
         * whatever kind its own constructor sets.
         */
        fun createFromResourceId(resourceId: Int): BaseGiftProtocol? {
            val giftJsonObject = GiftResourceManager.instance.getJsonObject(resourceId)
            val portResource = giftJsonObject.optString("portrait_resource");
            val landResource = giftJsonObject.optString("landscape_resource");
            // A missing orientation resource becomes an empty JSONObject, so the SpecialGift
            // constructor is always handed non-null portrait and landscape objects.
            val jsonObjectPort = GiftResourceManager.instance.getJsonObject(portResource)
                .let { if (it == null) JSONObject() else it }
            val jsonObjectLand = GiftResourceManager.instance.getJsonObject(landResource)
                .let { if (it == null) JSONObject() else it }

            // An unknown type gives null and type -1 gives Undefined, and both produce no gift; a
            // missing type field reads as 0 through optInt and also ends in null.
            return when (ResourceType.fromId(giftJsonObject.optInt("type"))) {
                ResourceType.SuperComment -> SuperComment(giftJsonObject)
                ResourceType.L1Gift -> L1Gift(resourceId, giftJsonObject)
                ResourceType.Stamp -> CommunicationStamp(giftJsonObject)
                ResourceType.SpecialGift -> SpecialGift(
                    giftJsonObject,
                    jsonObjectPort,
                    jsonObjectLand
                )
                ResourceType.Undefined -> null
                null -> null
            }
        }

        var counter: Long = 0

        fun createFromItemKind(resourceId: Int, itemKind: ItemKind): BaseGiftProtocol? {

            val giftJsonObject = GiftResourceManager.instance.getJsonObject(resourceId)
            val portResource = giftJsonObject.optString("portrait_resource");
            val landResource = giftJsonObject.optString("landscape_resource");
            val jsonObjectPort = GiftResourceManager.instance.getJsonObject(portResource)
                .let { if (it == null) JSONObject() else it }
            val jsonObjectLand = GiftResourceManager.instance.getJsonObject(landResource)
                .let { if (it == null) JSONObject() else it }

            // MediumGift and SpecialGift both construct SpecialGift, so only the kind assigned
            // below tells them apart.
            val resultProtocol = when (itemKind) {
                ItemKind.SuperComment -> SuperComment(giftJsonObject)
                ItemKind.L1Gift -> L1Gift(resourceId, giftJsonObject)
                ItemKind.Stamp -> CommunicationStamp(giftJsonObject)
                ItemKind.MediumGift -> SpecialGift(giftJsonObject, jsonObjectPort, jsonObjectLand)
                ItemKind.SpecialGift -> SpecialGift(giftJsonObject, jsonObjectPort, jsonObjectLand)
                ItemKind.AdBonusGift -> AdBonusGift(giftJsonObject, jsonObjectPort, jsonObjectLand)
                ItemKind.RunEffect -> RunEffect(giftJsonObject, jsonObjectPort, jsonObjectLand)
                ItemKind.Undefined -> null
            }

            // Overwrites kind after construction so that the result reports the requested ItemKind
            // rather than the one its constructor chose.
            resultProtocol?.apply {

                kind = itemKind
            }

            return resultProtocol
        }

        /**
         * A missing android_version reads as 0 through optInt and therefore passes the check.
         */
        fun isValid(jsonObject: JSONObject): Boolean {
            return 200300 >= jsonObject.optInt("android_version")
        }
    }


}
