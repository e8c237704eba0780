/*
 * Log with no fields of its own, named "start_signup_create_user".
 */
package tv.quasalia.service.log

class StartSignUpCreateUserLog : BaseLog("start_signup_create_user")
