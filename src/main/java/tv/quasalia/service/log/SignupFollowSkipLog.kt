/*
 * Log with no fields of its own; its event name is "recommend_skip", not a name derived from the
 * class.
 */
package tv.quasalia.service.log

class SignupFollowSkipLog : BaseLog("recommend_skip")
