/*
 * Declares the display name and URL a license entry exposes.
 */
package tv.quasalia.service.data

interface LicenseDetails {
    val name: String
    val url: String
}
