/*
 * Models a special gift whose animation resources come in portrait and landscape variants.
 * Resource is built from JSON and holds one DetailResource per orientation. Each accessor takes a
 * portrait flag to choose between them. loadStates reads a state file through GiftResourceManager
 * and turns each entry into a six-float State. setWebsocketData fills the mutable fields and the
 * user from one socket payload.
 */
package tv.quasalia.service.data

import android.graphics.PointF

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

import tv.quasalia.service.data.fanrank.SuperfanRank
import tv.quasalia.util.GiftResourceManager
import tv.quasalia.util.forEachArray
import tv.quasalia.util.optBooleanInt
import tv.quasalia.util.optStringOrDefault

interface SpecialGiftProtocol : BaseGiftProtocol {
    val resource: Resource
    var viewStat: Int
    var expire: Long
    var purchaseId: Long
    var liveSessionId: Long
    var anonymous: Boolean
    var messageId: String
    var targetUser: User?
    var created: Long
    var isManager: Boolean

    /**
     * Priority is simply the resource level, so it cannot change while resource stays the same.
     */
    val priority: Int get() = resource.level

    fun getCurrentFitPoint(portrait: Boolean): PointF {
        return if (portrait) resource.portraitResource.fitPoint else resource.landscapeResource.fitPoint
    }

    fun getVideoSourcePath(portrait: Boolean): String {
        return if (portrait) resource.portraitResource.pathVideo else resource.landscapeResource.pathVideo
    }

    /**
     * The path is chosen first by role, then by orientation: isBroadcaster=false and portrait=true
     * reads portraitResource.pathStateVisitor. If the manager returns no object or there is no
     * "states" array, the list comes back empty, and null entries are skipped.
     */
    fun loadStates(isBroadcaster: Boolean, portrait: Boolean): ArrayList<State> {
        val result: ArrayList<State> = ArrayList()
        val path: String = if (isBroadcaster) {
            if (portrait) resource.portraitResource.pathStateBroadcaster else resource.landscapeResource.pathStateBroadcaster
        } else {
            if (portrait) resource.portraitResource.pathStateVisitor else resource.landscapeResource.pathStateVisitor
        }
        GiftResourceManager.getInstance().getJsonObject(path)?.let {
            it.optJSONArray("states")?.forEachArray { values ->
                if (values != null) {
                    result.add(State(values))
                }
            }
        }
        return result
    }

    /**
     * A null payload returns at once and leaves every field as it was.
     */
    fun setWebsocketData(data: JSONObject?) {
        if (data == null) {
            return
        }
        // With the anonymous flag set, the whole payload goes to AnonymousUser.create. Otherwise a
        // User is built from the individual keys.
        user = if (data.optBooleanInt("anonymous")) {
            AnonymousUser.create(data)
        } else {
            val user_id = data.optLong("user_id")
            val name = data.optStringOrDefault("name")
            val profile_image_url = data.optStringOrDefault("profile_image_url")
            // A missing superfan_rank is looked up as rank 0.
            val superfan_rank = SuperfanRank.getRank(data.optInt("superfan_rank", 0))
            // An absent vip_rank object falls back to VipRank.DEFAULT instead of failing.
            val vip_rank: VipRank =
                data.optJSONObject("vip_rank")?.let {
                    VipRank.fromJson(it)
                } ?: VipRank.DEFAULT
            User(
                id = user_id,
                name = name,
                profileImagePath = profile_image_url,
                superfanRank = superfan_rank,
                vipRank = vip_rank
            )
        }
        // optLong and optInt yield 0 for absent keys, so a sparse payload zeroes these fields
        // rather than throwing.
        purchaseId = data.optLong("item_purchase_id")
        viewStat = data.optInt("display")
        created = data.optLong("created")
        expire = data.optLong("expire")
        liveSessionId = data.optLong("live_session_id")
        messageId = data.optString("message_id")
        // Only an exact value of 1 counts as manager, so a missing key (default 0) or 2 gives
        // false.
        isManager = data.optInt("is_manager", 0) == 1
        // This field is set from an exact comparison with 1, separately from the optBooleanInt
        // check that picked the user type above.
        anonymous = data.optInt("anonymous") == 1
    }

    data class State(
        val centerX: Float,
        val centerY: Float,
        val scaleX: Float,
        val scaleY: Float,
        val rotation: Float,
        val alpha: Float
    ) {
        /**
         * Array positions 0 to 5 map in order to centerX, centerY, scaleX, scaleY, rotation and
         * alpha. A missing position yields NaN from optDouble.
         */
        constructor(values: JSONArray) : this(
            values.optDouble(0).toFloat(),
            values.optDouble(1).toFloat(),
            values.optDouble(2).toFloat(),
            values.optDouble(3).toFloat(),
            values.optDouble(4).toFloat(),
            values.optDouble(5).toFloat(),
        )
    }

    data class DetailResource(
        val pathVideo: String,
        val pathStateBroadcaster: String,
        val pathStateVisitor: String,
        val pathMaskBroadcaster: String,
        val pathMaskVisitor: String,
        val pathFrameBroadcaster: String,
        val pathFrameVisitor: String,
        val pathPreviewDetail: String,
        val fitPoint: PointF,
        val opacity: Float
    ) {
        /**
         * Opacity defaults to 1.0 when absent. The fit point coordinates become NaN if their keys
         * are missing.
         */
        constructor(values: JSONObject) : this(
            values.optString("video"),
            values.optString("state_broadcaster"),
            values.optString("state_visitor"),
            values.optString("mask_broadcaster"),
            values.optString("mask_visitor"),
            values.optString("frame_broadcaster"),
            values.optString("frame_visitor"),
            values.optString("preview_detail"),
            PointF(
                values.optDouble("fit_point_x").toFloat(),
                values.optDouble("fit_point_y").toFloat(),
            ),
            values.optDouble("opacity", 1.0).toFloat()
        )

    }

    data class Resource(
        val portraitResource: DetailResource,
        val landscapeResource: DetailResource,
        val pathPreview: String,
        val level: Int,
        val logName: String,
        val pathPreviewSetItem: String?,
    ) {
        /**
         * The two orientation objects are separate arguments. preview_set_item stays null when
         * absent because of its explicit null fallback.
         */
        constructor(values: JSONObject, portraitData: JSONObject, landscapeData: JSONObject) : this(
            DetailResource(portraitData),
            DetailResource(landscapeData),
            values.optString("preview"),
            values.optInt("level"),
            values.optString("log_name"),
            values.optString("preview_set_item",null)
        )
    }
}
