/*
 * Contract for anything that supplies a banner image URL and link URL.
 */
package tv.quasalia.service.data

interface Banner {
    val bannerImageUrl: String
    val bannerLinkUrl: String
}
