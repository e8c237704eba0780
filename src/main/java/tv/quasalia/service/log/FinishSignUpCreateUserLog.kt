package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName as l7b

/**
 * Passes "finish_signup_create_user" to BaseLog and carries only the new user id.
 */
class FinishSignUpCreateUserLog(
    @l7b("user_id") val userId: Long,
) : BaseLog("finish_signup_create_user")
