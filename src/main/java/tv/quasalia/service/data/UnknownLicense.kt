/*
 * Holds a license's name and link as a LicenseDetails with a generated JSON adapter.
 */
package tv.quasalia.service.data

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class UnknownLicense(
    override val name: String,
    override val url: String
) : LicenseDetails
