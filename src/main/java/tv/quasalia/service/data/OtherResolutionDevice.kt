package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 例外解像度情報を定義するようのモデル。
 */
@JsonClass(generateAdapter = true)
data class OtherResolutionDevice(
    @Json(name = "target_device")
    val targetDevice: List<OtherResolutionTargetDevice>
)
