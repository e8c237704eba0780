/*
 * Identifies a device by manufacturer and model, both required non-null strings.
 */
package tv.quasalia.service.data

data class OtherResolutionTargetDevice(
    val manufacturer: String,
    val model: String,
)
