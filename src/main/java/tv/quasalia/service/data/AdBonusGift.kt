/*
 * Wraps one SpecialGiftDelegate built from a general JSON object plus portrait and landscape JSON
 * objects, and exposes it through SpecialGiftProtocol. Every property and method forwards straight
 * to that delegate, so all state lives there and setters write through to it immediately.
 * Orientation-specific results come from methods that take an isPortrait flag. There is no logic
 * here beyond forwarding.
 */
package tv.quasalia.service.data

import android.graphics.PointF

import org.json.JSONObject

class AdBonusGift(source: JSONObject, portraitSource: JSONObject, landscapeSource: JSONObject) : SpecialGiftProtocol {
    /**
     * Built once in the constructor and never replaced, so every read after a setter call on this
     * object sees the delegate's updated value.
     */
    private val delegate = SpecialGiftDelegate(source, portraitSource, landscapeSource)

    override var liveSessionId: Long
        get() = delegate.liveSessionId
        set(value) {
            delegate.liveSessionId = value
        }
    override var purchaseId: Long
        get() = delegate.purchaseId
        set(value) {
            delegate.purchaseId = value
        }
    override var user: User?
        get() = delegate.user
        set(value) {
            delegate.user = value
        }
    override var targetUser: User?
        get() = delegate.targetUser
        set(value) {
            delegate.targetUser = value
        }
    override var order: Long
        get() = delegate.order
        set(value) {
            delegate.order = value
        }
    override var expire: Long
        get() = delegate.expire
        set(value) {
            delegate.expire = value
        }
    override var created: Long
        get() = delegate.created
        set(value) {
            delegate.created = value
        }
    override var anonymous: Boolean
        get() = delegate.anonymous
        set(value) {
            delegate.anonymous = value
        }
    override var kind: BaseGiftProtocol.ItemKind
        get() = delegate.kind
        set(value) {
            delegate.kind = value
        }
    override var messageId: String
        get() = delegate.messageId
        set(value) {
            delegate.messageId = value
        }
    override var type: BaseGiftProtocol.ResourceType
        get() = delegate.type
        set(value) {
            delegate.type = value
        }
    /**
     * Read-only here, since it has no setter; to change it, change how the delegate derives it
     * from its sources.
     */
    override val priority: Int
        get() = delegate.priority
    override var isManager: Boolean
        get() = delegate.isManager
        set(value) {
            delegate.isManager = value
        }

    override var tagImagePath: String
        get() = delegate.tagImagePath
        set(value) {
            delegate.tagImagePath = value
        }
    /**
     * Like priority, previewImagePath, logName, isValid and resource, this has only a getter and
     * cannot be assigned through this class.
     */
    override val previewSetItemPath: String
        get() = delegate.previewSetItemPath
    override val previewImagePath: String
        get() = delegate.previewImagePath
    override val logName: String
        get() = delegate.logName
    override var viewStat: Int
        get() = delegate.viewStat
        set(value) {
            delegate.viewStat = value
        }
    override var minAppVersion: Int
        get() = delegate.minAppVersion
        set(value) {
            delegate.minAppVersion = value
        }
    override val isValid: Boolean
        get() = delegate.isValid
    override val resource: SpecialGiftProtocol.Resource
        get() = delegate.resource

    /**
     * The caller's isPortrait flag is passed unchanged; which of the two orientation sources the
     * delegate reads is decided there.
     */
    override fun getCurrentFitPoint(isPortrait: Boolean): PointF {
        return delegate.getCurrentFitPoint(isPortrait)
    }

    override fun getVideoSourcePath(isPortrait: Boolean): String {
        return delegate.getVideoSourcePath(isPortrait)
    }

    override fun getPreviewDetailPath(isPortrait: Boolean): String {
        return delegate.getPreviewDetailPath(isPortrait)
    }

    /**
     * Returns whatever list the delegate builds for the given role and orientation; this method
     * adds no filtering or copying of its own.
     */
    override fun loadStates(
        isBroadcaster: Boolean,
        isPortrait: Boolean
    ): ArrayList<SpecialGiftProtocol.State> {
        return delegate.loadStates(isBroadcaster, isPortrait)
    }

    /**
     * Accepts null and hands it on unchanged, so any handling of a missing payload is the
     * delegate's.
     */
    override fun setWebsocketData(data: JSONObject?) {
        delegate.setWebsocketData(data)
    }
}
