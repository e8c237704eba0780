package tv.quasalia.service.data.directmessage

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * ダイレクトメッセージ情報を表すクラスです。
 *
 * @see [DirectMessageType]
 * @property messageId メッセージ ID
 * @property userId エンドユーザ ID
 * @property body メッセージ文字列
 * @property paidCoin アドコール時に送金 / 送信に消費したコイン数（アドコール時以外は null）
 * @property backgroundImageUrl 背景画像の URL
 * @property headerImageUrl ヘッダー画像の URL
 * @property footerImageUrl フッター画像の URL
 * @property fontColor テキストのフォントカラー
 * @property detailsButtonColor 詳細ボタンのカラー
 * @property created ダイレクトメッセージの生成日時（UTC タイムスタンプ値、秒単位）
 * @property isThanksMessage このメッセージがサンクスメッセージの場合は true
 * @property deleteKind メッセージの種類
 * @property messageType 金銭授受種別（フリー、アドコール、サンクス）
 * @property createdMillis ダイレクトメッセージの生成日時（UTC タイムスタンプ値、ミリ秒単位）
 * @property status メッセージの状態
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class DirectMessage(
        @Json(name = "id") val messageId: Long,
        @Json(name = "user_id") val userId: Long,
        val body: String,
        @Json(name = "paid_coin") private val paidCoin: Int? = null,
        @Json(name = "background_image_url") val backgroundImageUrl: String,
        @Json(name = "header_image_url") val headerImageUrl: String,
        @Json(name = "footer_image_url") val footerImageUrl: String,
        @Json(name = "font_color") val fontColor: String,
        @Json(name = "details_button_color") val detailsButtonColor: String,
        private val created: Long,
        @Json(name = "is_thanks") private val isThanksMessage: Boolean,
        @Json(name = "deletion_reason_kind") private val deleteKind: Int = DirectMessageStatus.NORMAL.value
) : Parcelable {

    val messageType: DirectMessageType
        get() = when {
            // The thanks flag is checked before paidCoin, so a thanks message that also carries a
            // coin count is still Thanks, not Billed.
            isThanksMessage -> DirectMessageType.Thanks
            paidCoin != null -> DirectMessageType.Billed(paidCoin)
            else -> DirectMessageType.Free
        }

    /**
     * Not written to the parcel; it is recomputed from created whenever the constructor runs, e.g.
     * 1_700 seconds gives 1_700_000 milliseconds.
     */
    @IgnoredOnParcel
    val createdMillis = created * 1000L

    /**
     * Also rebuilt from deleteKind rather than parcelled; deleteKind falls back to NORMAL when the
     * JSON omits it.
     */
    @IgnoredOnParcel
    val status = DirectMessageStatus.fromValue(deleteKind)
}
