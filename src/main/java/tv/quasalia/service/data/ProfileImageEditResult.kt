/*
 * Pairs a ProfileImageInfo with the isUpdate flag and holds no logic.
 */
package tv.quasalia.service.data

import unnamed.ProfileImageInfo

data class ProfileImageEditResult(
    val info: ProfileImageInfo,
    val isUpdate: Boolean
)
