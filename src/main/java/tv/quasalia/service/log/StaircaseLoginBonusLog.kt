/*
 * Log with no fields of its own, named "staircase_login_bonus".
 */
package tv.quasalia.service.log

class StaircaseLoginBonusLog : BaseLog("staircase_login_bonus")
