package tv.quasalia.service.data

import android.graphics.PointF
import java.util.ArrayList
import org.json.JSONObject

/**
 * 스페셜 선물 구현 객체입니다.
 */
class SpecialGiftDelegate(source: JSONObject, portraitSource: JSONObject, landscapeSource: JSONObject) :
        BaseGiftProtocol, // 기본 선물 정보 입니다.
        SpecialGiftProtocol { // 스페셜 선물 입니다.

    // 기본 선물 정보 입니다.
    private val baseGiftDelegate = BaseGiftDelegate(source)

    /**
     * These fields are held only on this object. A value of -1, an empty string or null means not
     * set.
     */
    override var anonymous: Boolean = false // 선물 전송자 비식별 여부 입니다.
    override var isManager: Boolean = false // 선물 전송자 매니저 여부 입니다.
    override var targetUser: User? = null // 선물 대상 사용자 입니다.
    override var viewStat: Int = -1
    override var liveSessionId: Long = -1L // 생방송 세션 ID 입니다.
    override var messageId: String = "" // 선물 메시지 ID 입니다.
    override var purchaseId: Long = -1 // 선물 구매 ID 입니다.
    override var created: Long = -1 // 선물 생성 시각 입니다.
    override var expire: Long = -1 // 선물 만료 시각 입니다.

    /**
     * From here on, properties read and write baseGiftDelegate, so changes show up in the shared
     * base state.
     */
    override var kind: BaseGiftProtocol.ItemKind // 선물 종류 입니다.
        get() = baseGiftDelegate.kind
        set(value) { baseGiftDelegate.kind = value }

    override var minAppVersion: Int // 선물을 지원하는 최소 앱 버전 입니다.
        get() = baseGiftDelegate.minAppVersion
        set(value) { baseGiftDelegate.minAppVersion = value }

    override var order: Long // 선물 순서 입니다.
        get() = baseGiftDelegate.order
        set(value) { baseGiftDelegate.order = value }

    override var tagImagePath: String // 선물 태그 이미지 경로 입니다.
        get() = baseGiftDelegate.tagImagePath
        set(value) { baseGiftDelegate.tagImagePath = value }

    override var type: BaseGiftProtocol.ResourceType // 선물 자원 종류 입니다.
        get() = baseGiftDelegate.type
        set(value) { baseGiftDelegate.type = value }

    override var user: User? // 선물 전송 사용자 입니다.
        get() = baseGiftDelegate.user
        set(value) { baseGiftDelegate.user = value }

    /** 자원 정보 입니다. */
    override val resource: SpecialGiftProtocol.Resource by lazy {
        // The resource is built during construction anyway, because previewImagePath and logName
        // read it in their initializers. Malformed resource JSON therefore fails here, not on
        // later access.
        SpecialGiftProtocol.Resource(source, portraitSource, landscapeSource)
    }

    /**
     * Validity depends only on the base source. Portrait and landscape data are not checked.
     */
    override val isValid: Boolean
        get() = baseGiftDelegate.isValid

    override fun getCurrentFitPoint(isPortrait: Boolean): PointF {
        // The qualified super calls the SpecialGiftProtocol default, even though this class also
        // implements BaseGiftProtocol.
        return super<SpecialGiftProtocol>.getCurrentFitPoint(isPortrait)
    }

    override val priority: Int
        get() = super<SpecialGiftProtocol>.priority

    override fun getPreviewDetailPath(isPortrait: Boolean): String {
        return if (isPortrait)
            resource.portraitResource.pathPreviewDetail
        else
            resource.landscapeResource.pathPreviewDetail
    }

    /** 미리보기 이미지 입니다. */
    override val previewImagePath: String = resource.pathPreview

    /** 미리보기(세트 아이템 설정용) 이미지 입니다. */
    override val previewSetItemPath: String = resource.pathPreviewSetItem ?: previewImagePath

    override fun getVideoSourcePath(isPortrait: Boolean): String {
        return super<SpecialGiftProtocol>.getVideoSourcePath(isPortrait)
    }

    override fun loadStates(isBroadcaster: Boolean, isPortrait: Boolean): ArrayList<SpecialGiftProtocol.State> {
        return super<SpecialGiftProtocol>.loadStates(isBroadcaster, isPortrait)
    }

    /**
     * 소켓 통신 데이터를 객체에게 할당합니다.
     */
    override fun setWebsocketData(wsData: JSONObject?) {
        super<SpecialGiftProtocol>.setWebsocketData(wsData)
    }

    /**
     * Fixed at construction from the resource.
     */
    override val logName: String = resource.logName

}
