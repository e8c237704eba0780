package tv.quasalia.service.data.directmessage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ダイレクトメッセージの詳細情報を表すクラスです。
 *
 * @property directMessage 送信ダイレクトメッセージ
 * @property isRead このメッセージを既読の場合は true
 * @property sender メッセージの送信者
 */
@JsonClass(generateAdapter = true)
data class DirectMessageDetail(
        @Json(name = "message") val directMessage: DirectMessage,
        @Json(name = "is_read") val isRead: Boolean,
        @Json(name = "user") val sender: Sender
) {

    /**
     * メッセージ送信者を表すクラスです。
     *
     * @property id エンドユーザ ID
     * @property name エンドユーザ名
     * @property profileImagePath プロフィール画像の URL
     */
    @JsonClass(generateAdapter = true)
    data class Sender(
            val id: Long,
            val name: String,
            @Json(name = "profile_image_url") val profileImagePath: String?
    )
}
