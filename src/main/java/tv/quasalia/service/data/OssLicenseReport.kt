/*
 * Moshi model of one library's license entry; coordinates are required, name, license lists and
 * scm nullable.
 */
package tv.quasalia.service.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OssLicenseReport(
    val groupId: String,
    val artifactId: String,
    val version: String,
    val name: String?,
    val spdxLicenses: List<SpdxLicense>?,
    val unknownLicenses: List<UnknownLicense>?,
    val scm: Scm?
)
