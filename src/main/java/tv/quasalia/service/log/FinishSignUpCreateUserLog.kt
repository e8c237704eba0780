package tv.quasalia.service.log

import unnamed.l7b

/**
 * Passes "finish_signup_create_user" to BaseLog and carries only the new user id.
 */
class FinishSignUpCreateUserLog(
    @l7b("user_id") val userId: Long,
) : BaseLog("finish_signup_create_user")
