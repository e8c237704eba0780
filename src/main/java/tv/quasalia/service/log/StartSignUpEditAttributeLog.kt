/*
 * Log with no fields of its own, named "start_signup_edit_attribute".
 */
package tv.quasalia.service.log

class StartSignUpEditAttributeLog : BaseLog("start_signup_edit_attribute")
