/*
 * Logs the end of sign-up as finish_signup_create_user with the new user's id.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class FinishSignUpCreateUserLog(
    @SerializedName("user_id") val userId: Long,
) : BaseLog("finish_signup_create_user")
