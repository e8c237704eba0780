package tv.quasalia.android

import tv.quasalia.service.data.SnsInfo

/** The property form of SnsInfo.isRequireCaptcha() that SignupProfileActivity reads. */
val SnsInfo.isRequireCaptcha: Boolean get() = isRequireCaptcha()
