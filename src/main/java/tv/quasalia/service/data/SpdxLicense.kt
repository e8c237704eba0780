package tv.quasalia.service.data

import com.squareup.moshi.JsonClass

/**
 * SPDX 라이선스(https://spdx.org/licenses/) 정보입니다.
 */

@JsonClass(generateAdapter = true)
data class SpdxLicense(

        val identifier: String,
        override val name: String,
        override val url: String

) : LicenseDetails
